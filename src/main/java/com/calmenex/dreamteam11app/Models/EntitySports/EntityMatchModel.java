/*
 * Describes one match as Gson reads it from JSON: ids, titles, competition, format, both teams,
 * venue, start and end dates and timestamps, status and game state codes, toss, result fields and
 * officials. String getters return an empty string, and nested-object getters a new default
 * object, when a key is absent. The date getters pass stored values through DateFormatter with the
 * caller's zone id. The four is* methods classify the match from the status code alone.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Calendar;

import app.ui.DateFormatter;

import com.google.gson.annotations.SerializedName;

public class EntityMatchModel implements Serializable {
    @SerializedName("match_id")
    private int matchId;

    @SerializedName("short_title")
    private String shortName;

    @SerializedName("title")
    private String name;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("competition")
    private EntitySeriesModel competitionModel;

    @SerializedName("format")
    private int format;

    @SerializedName("format_str")
    private String formatStr;

    @SerializedName("domestic")
    private String domestic;

    /**
     * teama is exposed as the home team and teamb as the away team, so the JSON key alone decides
     * which side is which.
     */
    @SerializedName("teama")
    private EntityTeamModel homeTeam;

    @SerializedName("teamb")
    private EntityTeamModel awayTeam;

    @SerializedName("venue")
    private EntityVenueModel entityVenueModel;

    /**
     * date_start and date_end are kept as text and are read back only through the zone-converting
     * getters, which expect the yyyy-MM-dd HH:mm:ss layout.
     */
    @SerializedName("date_start")
    private String dateStart;

    @SerializedName("date_end")
    private String dateEnd;

    /**
     * Timestamps are stored as int seconds, and the getters widen them to milliseconds before use.
     */
    @SerializedName("timestamp_start")
    private int timestampStart;

    @SerializedName("timestamp_end")
    private int timestampEnd;

    @SerializedName("status")
    private int status;

    @SerializedName("status_str")
    private String statusStr;

    @SerializedName("status_note")
    private String statusNote;

    @SerializedName("game_state")
    private int gameState;

    @SerializedName("game_state_str")
    private String gameStateStr;

    @SerializedName("wagon")
    private int wagon;

    @SerializedName("win_margin")
    private String winMargin;

    @SerializedName("toss")
    private EntityTossModel toss;

    @SerializedName("winning_team_id")
    private int winningTeamId;

    @SerializedName("commentary")
    private int commentary;

    @SerializedName("live")
    private String live;

    @SerializedName("umpires")
    private String umpires;

    @SerializedName("referee")
    private String referee;

    @SerializedName("latest_inning_number")
    private int latestInningNumber;

    @SerializedName("equation")
    private String equation;

    @SerializedName("result")
    private String result;

    @SerializedName("result_type")
    private String resultType;

    public String getResultType() {
        return resultType == null ? "" : resultType;
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public EntitySeriesModel getCompetitionModel() {
        if (competitionModel == null)
            return new EntitySeriesModel();
        return competitionModel;
    }

    public int getFormat() {
        return format;
    }

    public String getFormatStr() {
        return formatStr == null ? "" : formatStr;
    }

    public String getDomestic() {
        return domestic == null ? "" : domestic;
    }

    public EntityTeamModel getHomeTeam() {
        if (homeTeam == null)
            return new EntityTeamModel();
        return homeTeam;
    }

    public EntityTeamModel getAwayTeam() {
        if (awayTeam == null)
            return new EntityTeamModel();
        return awayTeam;
    }

    public EntityVenueModel getVenueModel() {
        if (entityVenueModel == null)
            return new EntityVenueModel();
        return entityVenueModel;
    }

    /**
     * Passes the raw date_start string and its expected pattern to
     * DateFormatter.convertDateTimeZone with zoneId. If the server's date layout changes, the
     * pattern here must change with it.
     */
    public String getDateStart(@NonNull String zoneId) {
        return DateFormatter.convertDateTimeZone(dateStart, "yyyy-MM-dd HH:mm:ss", zoneId);
    }

    public String getDateEnd(@NonNull String zoneId) {
        return DateFormatter.convertDateTimeZone(dateEnd, "yyyy-MM-dd HH:mm:ss", zoneId);
    }

    /**
     * Builds the result from the seconds timestamp in two steps. A Calendar set to the epoch
     * milliseconds is formatted with the yyyy-MM-dd'T'HH:mm:ss pattern, and that same pattern is
     * then given to convertDateTimeZone along with zoneId. Both pattern strings must stay
     * identical, or the second call would be told the wrong layout.
     */
    public String getTimestampStart(@NonNull String zoneId) {
        Calendar c = Calendar.getInstance();
        // the timestamp is in seconds
        c.setTimeInMillis(timestampStart * 1000L);
        String matchTime = DateFormatter.formatDate(c.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
        return DateFormatter.convertDateTimeZone(matchTime, "yyyy-MM-dd'T'HH:mm:ss", zoneId);
    }

    /**
     * Mirrors getTimestampStart for timestamp_end, with the same two-step formatting and the same
     * need to keep both patterns equal.
     */
    public String getTimestampEnd(@NonNull String zoneId) {
        Calendar c = Calendar.getInstance();
        // the timestamp is in seconds
        c.setTimeInMillis(timestampEnd * 1000L);
        String matchTime = DateFormatter.formatDate(c.getTime(), "yyyy-MM-dd'T'HH:mm:ss");
        return DateFormatter.convertDateTimeZone(matchTime, "yyyy-MM-dd'T'HH:mm:ss", zoneId);
    }

    public int getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr == null ? "" : statusStr;
    }

    public String getStatusNote() {
        return statusNote == null ? "" : statusNote;
    }

    public int getGameState() {
        return gameState;
    }

    public String getGameStateStr() {
        return gameStateStr == null ? "" : gameStateStr;
    }

    public int getWagon() {
        return wagon;
    }

    public String getWinMargin() {
        return winMargin == null ? "" : winMargin;
    }

    public EntityTossModel getToss() {
        if (toss == null)
            return new EntityTossModel();
        return toss;
    }

    public int getWinningTeamId() {
        return winningTeamId;
    }

    public int getCommentary() {
        return commentary;
    }

    /**
     * Each of the four status checks compares against one code: 1 upcoming, 2 completed, 3 live, 4
     * cancelled or abandoned. Any other code makes all four false, and game_state is not
     * consulted.
     */
    public boolean isLive() {
        return getStatus() == 3;
    }

    public boolean isUpcoming() {
        return getStatus() == 1;
    }

    public boolean isCompleted() {
        return getStatus() == 2;
    }

    public boolean isCancelledOrAbandoned() {
        return getStatus() == 4;
    }

    public String getLive() {
        return live == null ? "" : live;
    }

    public String getUmpires() {
        return umpires == null ? "" : umpires;
    }

    public String getReferee() {
        return referee == null ? "" : referee;
    }

    public int getLatestInningNumber() {
        return latestInningNumber;
    }

    public String getEquation() {
        return equation == null ? "" : equation;
    }
}

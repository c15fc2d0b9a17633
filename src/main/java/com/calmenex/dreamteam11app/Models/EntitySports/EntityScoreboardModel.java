/*
 * Holds one match's scoreboard as read from JSON through Gson's @SerializedName keys, including
 * the competition, both teams, venue, toss, innings and player lists. Most readers never see null.
 * A missing string comes back as "", a missing nested model as a freshly built default instance,
 * and a missing list as a new empty ArrayList. The Integer fields are the exception and are
 * returned as stored, so they can be null. Player lookup by id walks the players list, and the
 * start date is formatted through DateFormatter with a time zone the caller supplies.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;

import app.ui.DateFormatter;

import com.google.gson.annotations.SerializedName;

public class EntityScoreboardModel implements Serializable {

    @SerializedName("competition")
    private EntitySeriesModel competition;

    @SerializedName("date_start")
    private String dateStart;

    @SerializedName("date_end")
    private String dateEnd;

    @SerializedName("timestamp_start")
    private Integer timestampStart;

    @SerializedName("timestamp_end")
    private Integer timestampEnd;

    @SerializedName("game_state")
    private Integer gameState;

    @SerializedName("game_state_str")
    private String gameStateStr;

    @SerializedName("status")
    private Integer status;

    @SerializedName("status_str")
    private String statusStr;

    @SerializedName("status_note")
    private String statusNote;

    @SerializedName("teama")
    private EntityTeamModel teama;

    @SerializedName("teamb")
    private EntityTeamModel teamb;

    @SerializedName("match_id")
    private Integer matchId;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("format")
    private Integer format;

    @SerializedName("format_str")
    private String formatStr;

    @SerializedName("short_title")
    private String shortTitle;

    @SerializedName("verified")
    private String verified;

    @SerializedName("pre_squad")
    private String preSquad;

    @SerializedName("odds_available")
    private String oddsAvailable;

    @SerializedName("venue")
    private EntityVenueModel venue;

    @SerializedName("live")
    private String live;

    @SerializedName("result")
    private String result;

    @SerializedName("result_type")
    private String resultType;

    @SerializedName("equation")
    private String equation;

    @SerializedName("live_inning_number")
    private String liveInningNumber;

    @SerializedName("team_batting_first")
    private String teamBattingFirst;

    @SerializedName("team_batting_second")
    private String teamBattingSecond;

    @SerializedName("winning_team_id")
    private Integer winningTeamId;

    @SerializedName("latest_inning_number")
    private Integer latestInningNumber;

    @SerializedName("current_over")
    private String currentOver;

    @SerializedName("previous_over")
    private String previousOver;

    @SerializedName("commentary")
    private Integer commentary;

    @SerializedName("wagon")
    private Integer wagon;

    @SerializedName("last_five_overs")
    private String lastFiveOvers;

    @SerializedName("is_followon")
    private Integer isFollowon;

    /**
     * Stays null when the JSON has no "innings" key, and getInnings hides that by returning a new
     * empty list; anything added to that returned list is not kept in the model.
     */
    @SerializedName("innings")
    private ArrayList<EntityInningModel> innings = null;

    @SerializedName("players")
    private ArrayList<EntityPlayerModel> players = null;

    @SerializedName("win_margin")
    private String winMargin;

    /**
     * Declared as Object, so Gson fills it with whatever general type matches the JSON value, such
     * as a String or a Map; callers have to check the runtime type before casting.
     */
    @SerializedName("man_of_the_match")
    private Object manOfTheMatch;

    @SerializedName("referee")
    private String referee;

    @SerializedName("umpires")
    private String umpires;

    @SerializedName("toss")
    private EntityTossModel toss;

    /**
     * The away side is read from the "teamb" key. When that key is absent, each call returns a new
     * EntityTeamModel that is not stored back, so changes made to it are lost.
     */
    public EntityTeamModel getAwayTeam() {
        return teamb == null ? new EntityTeamModel() : teamb;
    }

    /**
     * Returns the raw Integer, which is null when "commentary" was absent; unboxing it to int in
     * that case throws a NullPointerException, and the same holds for every Integer getter here.
     */
    public Integer getCommentary() {
        return commentary;
    }

    public EntitySeriesModel getCompetition() {
        return competition == null ? new EntitySeriesModel() : competition;
    }

    public String getCurrentOver() {
        return currentOver == null ? "" : currentOver;
    }

    public String getDateEnd() {
        return dateEnd == null ? "" : dateEnd;
    }

    /**
     * Unlike the other string getters, this one applies no "" default. dateStart is handed to
     * DateFormatter.convertDateTimeZone as stored, together with the pattern it is expected to
     * match and the target zone, and that call's result is returned.
     */
    public String getDateStart(String timeZone) {
        return DateFormatter.convertDateTimeZone(dateStart, "yyyy-MM-dd HH:mm:ss", timeZone);
    }

    public String getEquation() {
        return equation == null ? "" : equation;
    }

    public Integer getFormat() {
        return format;
    }

    public String getFormatStr() {
        return formatStr == null ? "" : formatStr;
    }

    public Integer getGameState() {
        return gameState;
    }

    public String getGameStateStr() {
        return gameStateStr == null ? "" : gameStateStr;
    }

    /**
     * The home side comes from "teama", with the same new-default-on-null rule as getAwayTeam.
     */
    public EntityTeamModel getHomeTeam() {
        return teama == null ? new EntityTeamModel() : teama;
    }

    public ArrayList<EntityInningModel> getInnings() {
        return innings == null ? new ArrayList<>() : innings;
    }

    public Integer getIsFollowon() {
        return isFollowon;
    }

    public String getLastFiveOvers() {
        return lastFiveOvers == null ? "" : lastFiveOvers;
    }

    public Integer getLatestInningNumber() {
        return latestInningNumber;
    }

    public String getLive() {
        return live == null ? "" : live;
    }

    public String getLiveInningNumber() {
        return liveInningNumber == null ? "" : liveInningNumber;
    }

    public Object getManOfTheMatch() {
        return manOfTheMatch;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public String getOddsAvailable() {
        return oddsAvailable == null ? "" : oddsAvailable;
    }

    /**
     * Scans getPlayers in order and returns the first player whose pid equals playerId. With no
     * match, or with no players list at all, it returns a new empty EntityPlayerModel rather than
     * null, so a null check cannot detect "not found". Example: for pids 10, 22, 22 and a request
     * for 22, the first player with pid 22 (the second list entry) is returned.
     */
    public EntityPlayerModel getPlayerById(int playerId) {
        EntityPlayerModel entityPlayerModel = new EntityPlayerModel();

        // Goes through getPlayers rather than the field, so an absent list just means zero
        // iterations.
        for (EntityPlayerModel playerModel : getPlayers()) {
            if (playerId == playerModel.getPid()) {
                entityPlayerModel = playerModel;
                // Stops at the first hit, so a later entry with the same pid is never returned.
                break;
            }
        }

        return entityPlayerModel;
    }

    public ArrayList<EntityPlayerModel> getPlayers() {
        return players == null ? new ArrayList<>() : players;
    }

    public String getPreSquad() {
        return preSquad == null ? "" : preSquad;
    }

    public String getPreviousOver() {
        return previousOver == null ? "" : previousOver;
    }

    public String getReferee() {
        return referee == null ? "" : referee;
    }

    public String getResult() {
        return result == null ? "" : result;
    }

    public String getResultType() {
        return resultType == null ? "" : resultType;
    }

    public String getShortTitle() {
        return shortTitle == null ? "" : shortTitle;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusNote() {
        return statusNote == null ? "" : statusNote;
    }

    public String getStatusStr() {
        return statusStr == null ? "" : statusStr;
    }

    public String getSubtitle() {
        return subtitle == null ? "" : subtitle;
    }

    public String getTeamBattingFirst() {
        return teamBattingFirst == null ? "" : teamBattingFirst;
    }

    public String getTeamBattingSecond() {
        return teamBattingSecond == null ? "" : teamBattingSecond;
    }

    public Integer getTimestampEnd() {
        return timestampEnd;
    }

    public Integer getTimestampStart() {
        return timestampStart;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    /**
     * Falls back to a new EntityTossModel, not stored, when "toss" is absent.
     */
    public EntityTossModel getToss() {
        return toss == null ? new EntityTossModel() : toss;
    }

    public String getUmpires() {
        return umpires == null ? "" : umpires;
    }

    public EntityVenueModel getVenue() {
        return venue == null ? new EntityVenueModel() : venue;
    }

    public String getVerified() {
        return verified == null ? "" : verified;
    }

    public Integer getWagon() {
        return wagon;
    }

    public String getWinMargin() {
        return winMargin == null ? "" : winMargin;
    }

    /**
     * Null when the JSON gives no winning team id, so compare with equals or check for null before
     * unboxing.
     */
    public Integer getWinningTeamId() {
        return winningTeamId;
    }
}

package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;

import app.ui.DateFormatter;
import app.ui.SessionHolder;

import z5.b_2;

/**
 * Scoreboard for one match. Object getters fall back to a fresh empty instance and String getters
 * to "", so these never return null. Integer getters have no guard and return null when the value
 * is absent.
 */
public class EntityScoreboardModel implements Serializable {

    @b_2("competition")
    private EntitySeriesModel competition;

    @b_2("date_start")
    private String dateStart;

    @b_2("date_end")
    private String dateEnd;

    @b_2("timestamp_start")
    private Integer timestampStart;

    @b_2("timestamp_end")
    private Integer timestampEnd;

    @b_2("game_state")
    private Integer gameState;

    @b_2("game_state_str")
    private String gameStateStr;

    @b_2("status")
    private Integer status;

    @b_2("status_str")
    private String statusStr;

    @b_2("status_note")
    private String statusNote;

    @b_2("teama")
    private EntityTeamModel teama;

    @b_2("teamb")
    private EntityTeamModel teamb;

    @b_2("match_id")
    private Integer matchId;

    @b_2("title")
    private String title;

    @b_2("subtitle")
    private String subtitle;

    @b_2("format")
    private Integer format;

    @b_2("format_str")
    private String formatStr;

    @b_2("short_title")
    private String shortTitle;

    @b_2("verified")
    private String verified;

    @b_2("pre_squad")
    private String preSquad;

    @b_2("odds_available")
    private String oddsAvailable;

    @b_2("venue")
    private EntityVenueModel venue;

    @b_2("live")
    private String live;

    @b_2("result")
    private String result;

    @b_2("result_type")
    private String resultType;

    @b_2("equation")
    private String equation;

    @b_2("live_inning_number")
    private String liveInningNumber;

    @b_2("team_batting_first")
    private String teamBattingFirst;

    @b_2("team_batting_second")
    private String teamBattingSecond;

    @b_2("winning_team_id")
    private Integer winningTeamId;

    @b_2("latest_inning_number")
    private Integer latestInningNumber;

    @b_2("current_over")
    private String currentOver;

    @b_2("previous_over")
    private String previousOver;

    @b_2("commentary")
    private Integer commentary;

    @b_2("wagon")
    private Integer wagon;

    @b_2("last_five_overs")
    private String lastFiveOvers;

    @b_2("is_followon")
    private Integer isFollowon;

    @b_2("innings")
    private ArrayList<EntityInningModel> innings = null;

    @b_2("players")
    private ArrayList<EntityPlayerModel> players = null;

    @b_2("win_margin")
    private String winMargin;

    @b_2("man_of_the_match")
    private Object manOfTheMatch;

    @b_2("referee")
    private String referee;

    @b_2("umpires")
    private String umpires;

    @b_2("toss")
    private EntityTossModel toss;

    /**
     * The away team is teamb and the home team is teama. The fallback is a new object on every
     * call, so changes made to it are not kept.
     */
    public EntityTeamModel getAwayTeam() {
        return teamb == null ? new EntityTeamModel() : teamb;
    }

    public Integer getCommentary() {
        return commentary;
    }

    public EntitySeriesModel getCompetition() {
        return competition == null ? new EntitySeriesModel() : competition;
    }

    public String getCurrentOver() {
        SessionHolder.getInstance();
        return currentOver == null ? "" : currentOver;
    }

    public String getDateEnd() {
        SessionHolder.getInstance();
        return dateEnd == null ? "" : dateEnd;
    }

    /**
     * dateStart is read with the pattern "yyyy-MM-dd HH:mm:ss", for example "2020-01-05 14:30:00".
     * The series model uses a date-only pattern instead.
     */
    public String getDateStart(String timeZone) {
        return DateFormatter.convertDateTimeZone(dateStart, "yyyy-MM-dd HH:mm:ss", timeZone);
    }

    public String getEquation() {
        SessionHolder.getInstance();
        return equation == null ? "" : equation;
    }

    public Integer getFormat() {
        return format;
    }

    public String getFormatStr() {
        SessionHolder.getInstance();
        return formatStr == null ? "" : formatStr;
    }

    public Integer getGameState() {
        return gameState;
    }

    public String getGameStateStr() {
        SessionHolder.getInstance();
        return gameStateStr == null ? "" : gameStateStr;
    }

    public EntityTeamModel getHomeTeam() {
        return teama == null ? new EntityTeamModel() : teama;
    }

    /**
     * When the list is set, the stored list itself is returned, so adding to it changes this
     * model. The empty fallback is thrown away after use.
     */
    public ArrayList<EntityInningModel> getInnings() {
        return innings == null ? new ArrayList<>() : innings;
    }

    public Integer getIsFollowon() {
        return isFollowon;
    }

    public String getLastFiveOvers() {
        SessionHolder.getInstance();
        return lastFiveOvers == null ? "" : lastFiveOvers;
    }

    public Integer getLatestInningNumber() {
        return latestInningNumber;
    }

    public String getLive() {
        SessionHolder.getInstance();
        return live == null ? "" : live;
    }

    public String getLiveInningNumber() {
        SessionHolder.getInstance();
        return liveInningNumber == null ? "" : liveInningNumber;
    }

    /**
     * Typed as Object, so callers must check the runtime type before casting.
     */
    public Object getManOfTheMatch() {
        return manOfTheMatch;
    }

    public Integer getMatchId() {
        return matchId;
    }

    public String getOddsAvailable() {
        SessionHolder.getInstance();
        return oddsAvailable == null ? "" : oddsAvailable;
    }

    /**
     * Linear search by pid, and the first match wins. When nothing matches, an empty player model
     * is returned instead of null, so callers cannot tell "not found" apart from a blank player.
     */
    public EntityPlayerModel getPlayerById(int playerId) {
        EntityPlayerModel entityPlayerModel = new EntityPlayerModel();

        for (EntityPlayerModel playerModel : getPlayers()) {
            if (playerId == playerModel.getPid()) {
                entityPlayerModel = playerModel;
                break;
            }
        }

        return entityPlayerModel;
    }

    /**
     * Same rule as getInnings: the stored list when set, otherwise a throwaway empty one.
     */
    public ArrayList<EntityPlayerModel> getPlayers() {
        return players == null ? new ArrayList<>() : players;
    }

    public String getPreSquad() {
        SessionHolder.getInstance();
        return preSquad == null ? "" : preSquad;
    }

    public String getPreviousOver() {
        SessionHolder.getInstance();
        return previousOver == null ? "" : previousOver;
    }

    public String getReferee() {
        SessionHolder.getInstance();
        return referee == null ? "" : referee;
    }

    public String getResult() {
        SessionHolder.getInstance();
        return result == null ? "" : result;
    }

    public String getResultType() {
        SessionHolder.getInstance();
        return resultType == null ? "" : resultType;
    }

    public String getShortTitle() {
        SessionHolder.getInstance();
        return shortTitle == null ? "" : shortTitle;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusNote() {
        SessionHolder.getInstance();
        return statusNote == null ? "" : statusNote;
    }

    public String getStatusStr() {
        SessionHolder.getInstance();
        return statusStr == null ? "" : statusStr;
    }

    public String getSubtitle() {
        SessionHolder.getInstance();
        return subtitle == null ? "" : subtitle;
    }

    public String getTeamBattingFirst() {
        SessionHolder.getInstance();
        return teamBattingFirst == null ? "" : teamBattingFirst;
    }

    public String getTeamBattingSecond() {
        SessionHolder.getInstance();
        return teamBattingSecond == null ? "" : teamBattingSecond;
    }

    /**
     * Integer, not int: unboxing a missing value throws NullPointerException. The same applies to
     * every Integer getter here.
     */
    public Integer getTimestampEnd() {
        return timestampEnd;
    }

    public Integer getTimestampStart() {
        return timestampStart;
    }

    public String getTitle() {
        SessionHolder.getInstance();
        return title == null ? "" : title;
    }

    public EntityTossModel getToss() {
        return toss == null ? new EntityTossModel() : toss;
    }

    public String getUmpires() {
        SessionHolder.getInstance();
        return umpires == null ? "" : umpires;
    }

    public EntityVenueModel getVenue() {
        return venue == null ? new EntityVenueModel() : venue;
    }

    public String getVerified() {
        SessionHolder.getInstance();
        return verified == null ? "" : verified;
    }

    public Integer getWagon() {
        return wagon;
    }

    public String getWinMargin() {
        SessionHolder.getInstance();
        return winMargin == null ? "" : winMargin;
    }

    public Integer getWinningTeamId() {
        return winningTeamId;
    }
}

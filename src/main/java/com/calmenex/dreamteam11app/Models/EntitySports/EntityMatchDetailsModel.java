package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import util.SliderPageChangeListener;

import z5.b_2;

/**
 * Detailed match view. Every object or list getter puts a new empty instance in place of a missing
 * field, and every string getter returns "" instead.
 */
public class EntityMatchDetailsModel implements Serializable {
    @b_2("mid")
    private int mId;

    @b_2("match_id")
    private int matchId;

    @b_2("status")
    private int status;

    @b_2("status_str")
    private String statusStr;

    @b_2("status_note")
    private String statusNote;

    @b_2("wagon")
    private int wagon;

    @b_2("game_state")
    private int gameState;

    @b_2("game_state_str")
    private String gameStateStr;


    @b_2("live_inning_number")
    private int liveInningNumber;

    @b_2("short_title")
    private String shortTitle;

    @b_2("title")
    private String title;

    @b_2("subtitle")
    private String subtitle;

    @b_2("teams")
    private ArrayList<EntityTeamModel> teams;

    @b_2("team_batting")
    private String teamBatting;

    @b_2("team_bowling")
    private String teamBowling;

    @b_2("live_score")
    private EntityLiveScoreModel liveScore;

    @b_2("innings")
    private ArrayList<EntityInningModel> inningModels;

    @b_2("live_inning")
    private EntityLiveInningModel liveInning;

    @b_2("commentary")
    private int commentary;

    @b_2("commentaries")
    private ArrayList<EntityCommentaryModel> commentaries;

    @b_2("players")
    private ArrayList<EntityPlayerModel> players;

    @b_2("batsmen")
    private ArrayList<EntityPlayerModel> batsmenList;

    @b_2("bowlers")
    private ArrayList<EntityPlayerModel> bowlerList;

    /**
     * Each call on a missing list returns a fresh empty list; changes to it are not kept.
     */
    public ArrayList<EntityPlayerModel> getBatsmenList() {
        if (batsmenList == null)
            return new ArrayList<>();
        return batsmenList;
    }

    public ArrayList<EntityPlayerModel> getBowlerList() {
        if (bowlerList == null)
            return new ArrayList<>();
        return bowlerList;
    }

    public ArrayList<EntityCommentaryModel> getCommentaries() {
        if (commentaries == null)
            return new ArrayList<>();
        return commentaries;
    }

    public String getTeamBowling() {
        // requireNonNull throws NullPointerException if getInstance() returns null. The same check
        // comes first in every string getter here.
        SliderPageChangeListener listener = SliderPageChangeListener.getInstance();
        Objects.requireNonNull(listener);
        return teamBowling == null ? "" : teamBowling;
    }

    public int getCommentary() {
        return commentary;
    }

    public ArrayList<EntityPlayerModel> getPlayers() {
        if (players == null)
            return new ArrayList<>();
        return players;
    }

    public ArrayList<EntityTeamModel> getTeams() {
        if (teams == null)
            return new ArrayList<>();
        return teams;
    }

    public String getTeamBatting() {
        SliderPageChangeListener listener = SliderPageChangeListener.getInstance();
        Objects.requireNonNull(listener);
        return teamBatting == null ? "" : teamBatting;
    }

    public int getLiveInningNumber() {
        return liveInningNumber;
    }

    /**
     * A missing live score gives a new default model whose numbers are all zero, so a zero score
     * does not prove a score was sent.
     */
    public EntityLiveScoreModel getLiveScore() {
        if (liveScore == null)
            return new EntityLiveScoreModel();
        return liveScore;
    }

    public ArrayList<EntityInningModel> getInningModelsList() {
        if (inningModels == null)
            return new ArrayList<>();
        return inningModels;
    }

    /**
     * Linear scan over players; the first entry with a matching pid wins. With no match, or no
     * players, a new empty model is returned rather than null, so callers never get null back.
     */
    public EntityPlayerModel getPlayerById(int pid) {
        EntityPlayerModel model = new EntityPlayerModel();
        // getPlayers() is called again on each pass. When players is null it returns a new empty
        // list, so the loop runs zero times.
        for (int i = 0; i < getPlayers().size(); i++) {
            if (getPlayers().get(i).getPid() == pid) {
                model = getPlayers().get(i);
                break;
            }
        }

        return model;
    }

    public int getGameState() {
        return gameState;
    }

    public int getWagon() {
        return wagon;
    }

    public int getStatus() {
        return status;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getmId() {
        return mId;
    }

    /**
     * A missing live inning gives a new default model instead of null.
     */
    public EntityLiveInningModel getLiveInning() {
        if (liveInning == null)
            return new EntityLiveInningModel();
        return liveInning;
    }

    public String getStatusStr() {
        SliderPageChangeListener listener = SliderPageChangeListener.getInstance();
        Objects.requireNonNull(listener);
        return statusStr == null ? "" : statusStr;
    }

    public String getStatusNote() {
        SliderPageChangeListener listener = SliderPageChangeListener.getInstance();
        Objects.requireNonNull(listener);
        return statusNote == null ? "" : statusNote;
    }

    public String getGameStateStr() {
        SliderPageChangeListener listener = SliderPageChangeListener.getInstance();
        Objects.requireNonNull(listener);
        return gameStateStr == null ? "" : gameStateStr;
    }
}

/*
 * Gathers the full detail of one match as Gson reads it from JSON: ids, status and game state
 * codes with their text forms, titles, teams, the batting and bowling sides, live score and live
 * inning, innings, commentary, and the player, batsmen and bowler lists. The string, list and
 * nested-object getters never return null. They substitute an empty string, a new empty list or a
 * new default object instead. getPlayerById searches the players list through that same fallback.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;


import com.google.gson.annotations.SerializedName;

public class EntityMatchDetailsModel implements Serializable {
    /**
     * mid and match_id are read as two separate ids, each with its own getter, and nothing here
     * ties one to the other.
     */
    @SerializedName("mid")
    private int mId;

    @SerializedName("match_id")
    private int matchId;

    @SerializedName("status")
    private int status;

    @SerializedName("status_str")
    private String statusStr;

    @SerializedName("status_note")
    private String statusNote;

    @SerializedName("wagon")
    private int wagon;

    @SerializedName("game_state")
    private int gameState;

    @SerializedName("game_state_str")
    private String gameStateStr;


    @SerializedName("live_inning_number")
    private int liveInningNumber;

    @SerializedName("short_title")
    private String shortTitle;

    @SerializedName("title")
    private String title;

    @SerializedName("subtitle")
    private String subtitle;

    @SerializedName("teams")
    private ArrayList<EntityTeamModel> teams;

    @SerializedName("team_batting")
    private String teamBatting;

    @SerializedName("team_bowling")
    private String teamBowling;

    @SerializedName("live_score")
    private EntityLiveScoreModel liveScore;

    @SerializedName("innings")
    private ArrayList<EntityInningModel> inningModels;

    @SerializedName("live_inning")
    private EntityLiveInningModel liveInning;

    @SerializedName("commentary")
    private int commentary;

    @SerializedName("commentaries")
    private ArrayList<EntityCommentaryModel> commentaries;

    @SerializedName("players")
    private ArrayList<EntityPlayerModel> players;

    @SerializedName("batsmen")
    private ArrayList<EntityPlayerModel> batsmenList;

    @SerializedName("bowlers")
    private ArrayList<EntityPlayerModel> bowlerList;

    /**
     * A missing list gives a new empty list on each call, so anything added to the returned list
     * is kept only when the JSON supplied the list.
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
        return teamBatting == null ? "" : teamBatting;
    }

    public int getLiveInningNumber() {
        return liveInningNumber;
    }

    /**
     * When live_score is absent, each call builds a new default EntityLiveScoreModel, so two calls
     * return different objects and edits to either are lost.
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
     * Scans players in order and returns the first one whose getPid equals pid, so with duplicate
     * ids the earliest wins. With no match or no players list, the result is a new default
     * EntityPlayerModel rather than null. Example: for players with pids 5, 9, 9, asking for pid 9
     * returns the second entry.
     */
    public EntityPlayerModel getPlayerById(int pid) {
        EntityPlayerModel model = new EntityPlayerModel();
        // getPlayers() is called again on every pass. When the list is absent, each call makes an
        // empty list, so size is 0 and the loop ends at once.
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

    public EntityLiveInningModel getLiveInning() {
        if (liveInning == null)
            return new EntityLiveInningModel();
        return liveInning;
    }

    public String getStatusStr() {
        return statusStr == null ? "" : statusStr;
    }

    public String getStatusNote() {
        return statusNote == null ? "" : statusNote;
    }

    public String getGameStateStr() {
        return gameStateStr == null ? "" : gameStateStr;
    }
}

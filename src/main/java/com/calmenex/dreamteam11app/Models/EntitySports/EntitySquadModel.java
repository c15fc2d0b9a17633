/*
 * Builds each side's lineup from a squad reply. The "players" array carries full player records,
 * while each team's "squads" entries carry ids and a playing-eleven flag. The list getters build a
 * pid-to-player map, walk the chosen team's squad entries, and replace each kept entry with the
 * full record that has the matching pid.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import app.ui.NumberParser;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class EntitySquadModel implements Serializable {

    @SerializedName("teama")
    private TeamSquad homeTeam;

    @SerializedName("teamb")
    private TeamSquad awayTeam;

    @SerializedName("players")
    private ArrayList<EntityPlayerModel> playerList;

    @SerializedName("teams")
    private ArrayList<EntityTeamModel> teamList;

    private TeamSquad getAwayTeam() {
        return awayTeam == null ? new TeamSquad() : awayTeam;
    }

    private TeamSquad getHomeTeam() {
        return homeTeam == null ? new TeamSquad() : homeTeam;
    }

    /**
     * Rebuilt on every call, so the home and away getters each build their own map; if two players
     * share a pid, the later one in the list wins.
     */
    private HashMap<Integer, EntityPlayerModel> getPlayerMap() {
        HashMap<Integer, EntityPlayerModel> playerMap = new HashMap<>();

        for (EntityPlayerModel player : getPlayerList()) {
            playerMap.put(player.getPid(), player);
        }

        return playerMap;
    }

    public ArrayList<EntityPlayerModel> getAwayTeamList() {
        return getAwayTeamList(false);
    }

    /**
     * With isAllPlayers false, only entries whose getPlaying11 is true are kept; with true, the
     * whole squad is kept, in squad order. The id string is parsed with NumberParser before
     * lookup. When no player in "players" has that pid, HashMap.get yields null and that null is
     * added to the result.
     */
    public ArrayList<EntityPlayerModel> getAwayTeamList(boolean isAllPlayers) {
        HashMap<Integer, EntityPlayerModel> playerMap = getPlayerMap();
        ArrayList<EntityPlayerModel> teamList = new ArrayList<>();

        // getAwayTeam never returns null, so a missing "teamb" simply gives an empty result.
        for (EntityPlayerModel player : getAwayTeam().getSquads()) {
            if (player.getPlaying11() || isAllPlayers) {
                teamList.add(playerMap.get(NumberParser.parseNumber(player.getPlayerId())));
            }
        }

        return teamList;
    }

    /**
     * The no-argument form returns only the playing eleven.
     */
    public ArrayList<EntityPlayerModel> getHomeTeamList() {
        return getHomeTeamList(false);
    }

    /**
     * Works like getAwayTeamList(boolean) but reads the "teama" squad.
     */
    public ArrayList<EntityPlayerModel> getHomeTeamList(boolean isAllPlayers) {
        HashMap<Integer, EntityPlayerModel> playerMap = getPlayerMap();
        ArrayList<EntityPlayerModel> teamList = new ArrayList<>();

        for (EntityPlayerModel player : getHomeTeam().getSquads()) {
            if (player.getPlaying11() || isAllPlayers) {
                teamList.add(playerMap.get(NumberParser.parseNumber(player.getPlayerId())));
            }
        }

        return teamList;
    }

    public ArrayList<EntityPlayerModel> getPlayerList() {
        return playerList == null ? new ArrayList<>() : playerList;
    }

    public ArrayList<EntityTeamModel> getTeamList() {
        return teamList == null ? new ArrayList<>() : teamList;
    }

    public class TeamSquad implements Serializable {

        @SerializedName("team_id")
        private int teamId;

        @SerializedName("squads")
        private ArrayList<EntityPlayerModel> squads;

        public ArrayList<EntityPlayerModel> getSquads() {
            return squads == null ? new ArrayList<>() : squads;
        }

        public int getTeamId() {
            return teamId;
        }
    }
}

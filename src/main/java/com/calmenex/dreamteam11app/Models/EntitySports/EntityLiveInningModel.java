/*
 * Maps a live innings snapshot from Gson: scores, summaries of recent overs, the live partnership
 * and the equations totals, with the same null-replacing getters as EntityInningModel. Unlike that
 * model, it holds no batsmen, bowlers or fall-of-wicket lists and reads its id from "lid" rather
 * than "iid". It also types current_partnership as EntityLiveScoreModel instead of
 * EntityPartnershipModel, so code written against one model's partnership type cannot take the
 * other's.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;


import com.google.gson.annotations.SerializedName;

public class EntityLiveInningModel implements Serializable
{
    @SerializedName("batting_team_id")
    private int battingTeamId;

    @SerializedName("lid")
    private int lId;

    @SerializedName("scores_full")
    private String scoresFull;

    /**
     * The recent scores and the five- and ten-over summaries keep the raw strings received and
     * come back as "" when absent.
     */
    @SerializedName("recent_scores")
    private String recentScores;

    @SerializedName("last_five_overs")
    private String lastFiveOvers;

    @SerializedName("last_ten_overs")
    private String lastTenOvers;

    @SerializedName("scores")
    private String scores;

    @SerializedName("name")
    private String name;

    @SerializedName("number")
    private int number;

    @SerializedName("short_name")
    private String shortName;

    /**
     * A missing status reads 0, below 1, the first InningsStatusCodes value.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("did_not_bat")
    private ArrayList<EntityPlayerScoreModel> didNotBat;

    @SerializedName("fielding_team_id")
    private int fieldingTeamId;

    @SerializedName("current_partnership")
    private EntityLiveScoreModel currentPartnership;

    @SerializedName("equations")
    private EntityEquationModel equations;

    @SerializedName("result")
    private int result;

    //region Getters
    public int getBattingTeamId()
    {
        return battingTeamId;
    }

    /**
     * A missing partnership yields a new empty EntityLiveScoreModel on each call, and it is not
     * stored; getEquations does the same with EntityEquationModel.
     */
    public EntityLiveScoreModel getCurrentPartnership()
    {
        return currentPartnership != null ? currentPartnership : new EntityLiveScoreModel();
    }

    public ArrayList<EntityPlayerScoreModel> getDidNotBat()
    {
        return didNotBat != null ? didNotBat : new ArrayList<>();
    }

    public EntityEquationModel getEquations()
    {
        return equations != null ? equations : new EntityEquationModel();
    }

    public int getFieldingTeamId()
    {
        return fieldingTeamId;
    }

    public int getLId()
    {
        return lId;
    }

    public String getLastFiveOvers()
    {
        return lastFiveOvers != null ? lastFiveOvers : "";
    }

    public String getLastTenOvers()
    {
        return lastTenOvers != null ? lastTenOvers : "";
    }

    public String getName()
    {
        return name != null ? name : "";
    }

    public int getNumber()
    {
        return number;
    }

    public String getRecentScores()
    {
        return recentScores != null ? recentScores : "";
    }

    public int getResult()
    {
        return result;
    }

    public String getScores()
    {
        return scores != null ? scores : "";
    }

    public String getScoresFull()
    {
        return scoresFull != null ? scoresFull : "";
    }

    public String getShortName()
    {
        return shortName != null ? shortName : "";
    }

    public int getStatus()
    {
        return status;
    }
    //endregion
}

package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;

import app.ui.SessionHolder;

import json.JsonFieldName;

/**
 * Live counterpart of EntityInningModel. It adds recent, last-five and last-ten overs text, and it
 * has no batsmen, bowlers or fall-of-wicket lists.
 */
public class EntityLiveInningModel implements Serializable
{
    @JsonFieldName("batting_team_id")
    private int battingTeamId;

    /**
     * Read from the "lid" key, unlike "iid" in EntityInningModel.
     */
    @JsonFieldName("lid")
    private int lId;

    @JsonFieldName("scores_full")
    private String scoresFull;

    @JsonFieldName("recent_scores")
    private String recentScores;

    @JsonFieldName("last_five_overs")
    private String lastFiveOvers;

    @JsonFieldName("last_ten_overs")
    private String lastTenOvers;

    @JsonFieldName("scores")
    private String scores;

    @JsonFieldName("name")
    private String name;

    @JsonFieldName("number")
    private int number;

    @JsonFieldName("short_name")
    private String shortName;

    /**
     * Compare with the InningsStatusCodes values in EntityConstant.
     */
    @JsonFieldName("status")
    private int status;

    @JsonFieldName("did_not_bat")
    private ArrayList<EntityPlayerScoreModel> didNotBat;

    @JsonFieldName("fielding_team_id")
    private int fieldingTeamId;

    /**
     * Same "current_partnership" key as in EntityInningModel, but parsed into EntityLiveScoreModel
     * instead of EntityPartnershipModel.
     */
    @JsonFieldName("current_partnership")
    private EntityLiveScoreModel currentPartnership;

    @JsonFieldName("equations")
    private EntityEquationModel equations;

    @JsonFieldName("result")
    private int result;

    //region Getters
    public int getBattingTeamId()
    {
        return battingTeamId;
    }

    public EntityLiveScoreModel getCurrentPartnership()
    {
        // A missing partnership yields a fresh object on each call, so changes to it are not kept.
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
        SessionHolder.getInstance();
        return lastFiveOvers != null ? lastFiveOvers : "";
    }

    public String getLastTenOvers()
    {
        SessionHolder.getInstance();
        return lastTenOvers != null ? lastTenOvers : "";
    }

    public String getName()
    {
        SessionHolder.getInstance();
        return name != null ? name : "";
    }

    public int getNumber()
    {
        return number;
    }

    public String getRecentScores()
    {
        SessionHolder.getInstance();
        return recentScores != null ? recentScores : "";
    }

    public int getResult()
    {
        return result;
    }

    public String getScores()
    {
        SessionHolder.getInstance();
        return scores != null ? scores : "";
    }

    public String getScoresFull()
    {
        SessionHolder.getInstance();
        return scoresFull != null ? scoresFull : "";
    }

    public String getShortName()
    {
        SessionHolder.getInstance();
        return shortName != null ? shortName : "";
    }

    public int getStatus()
    {
        return status;
    }
    //endregion
}

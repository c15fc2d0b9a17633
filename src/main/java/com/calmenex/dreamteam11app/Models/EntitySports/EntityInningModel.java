/*
 * Maps one innings scorecard from Gson: batting and bowling figures, did-not-bat players, fall of
 * wickets, the current partnership and the equations totals. Getters replace missing values so
 * callers need no null checks. Strings become "", lists become a new empty ArrayList, and the two
 * nested objects become a newly built empty model. Ints left absent read as 0.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;


import com.google.gson.annotations.SerializedName;

public class EntityInningModel implements Serializable
{
    @SerializedName("batting_team_id")
    private int battingTeamId;

    @SerializedName("iid")
    private int inningId;

    @SerializedName("scores_full")
    private String scoresFull;

    @SerializedName("scores")
    private String scores;

    @SerializedName("name")
    private String name;

    @SerializedName("number")
    private int number;

    @SerializedName("short_name")
    private String shortName;

    /**
     * InningsStatusCodes in EntityConstant start at 1, so an absent status of 0 matches none of
     * them.
     */
    @SerializedName("status")
    private int status;

    @SerializedName("did_not_bat")
    private ArrayList<EntityPlayerScoreModel> didNotBat;

    @SerializedName("batsmen")
    private ArrayList<EntityPlayerScoreModel> batsmenList;

    @SerializedName("bowlers")
    private ArrayList<EntityPlayerScoreModel> bowlersList;

    @SerializedName("fielding_team_id")
    private int fieldingTeamId;

    @SerializedName("current_partnership")
    private EntityPartnershipModel currentPartnershipModel;

    @SerializedName("equations")
    private EntityEquationModel equationModel;

    /**
     * An absent result stays 0, which equals InningsResultCodes_Default.
     */
    @SerializedName("result")
    private int result;

    /**
     * Fall-of-wicket entries reuse the player-score model rather than having a type of their own.
     */
    @SerializedName("fows")
    private ArrayList<EntityPlayerScoreModel> fallOfWicketList;

    //region Getters
    public ArrayList<EntityPlayerScoreModel> getBatsmenList()
    {
        return batsmenList != null ? batsmenList : new ArrayList<>();
    }

    public int getBattingTeamId()
    {
        return battingTeamId;
    }

    public ArrayList<EntityPlayerScoreModel> getBowlersList()
    {
        return bowlersList != null ? bowlersList : new ArrayList<>();
    }

    /**
     * When the field is null, each call returns a new EntityPartnershipModel that is not stored,
     * so changes made to it are not kept; getEquationModel behaves the same way.
     */
    public EntityPartnershipModel getCurrentPartnershipModel()
    {
        return currentPartnershipModel != null ? currentPartnershipModel : new EntityPartnershipModel();
    }

    public ArrayList<EntityPlayerScoreModel> getDidNotBat()
    {
        return didNotBat != null ? didNotBat : new ArrayList<>();
    }

    public EntityEquationModel getEquationModel()
    {
        return equationModel != null ? equationModel : new EntityEquationModel();
    }

    public ArrayList<EntityPlayerScoreModel> getFallOfWicketList()
    {
        return fallOfWicketList != null ? fallOfWicketList : new ArrayList<>();
    }

    public int getFieldingTeamId()
    {
        return fieldingTeamId;
    }

    public int getInningId()
    {
        return inningId;
    }

    public String getName()
    {
        return name != null ? name : "";
    }

    public int getNumber()
    {
        return number;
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

/*
 * Holds one ball-by-ball commentary entry as Gson decodes it, with each field bound to the JSON
 * key in its @SerializedName. No getter returns null: a missing string comes back as "" and a
 * missing player list as a new empty ArrayList. Absent numbers read as 0 and an absent
 * noball_dismissal as false.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class EntityCommentaryModel implements Serializable
{
    @SerializedName("ball")
    private String ball;

    @SerializedName("bats")
    private ArrayList<EntityPlayerModel> bats;

    /**
     * An id missing from the JSON stays 0, so a missing batsman or bowler cannot be told apart
     * from an id of 0.
     */
    @SerializedName("batsman_id")
    private int batsmanId;

    @SerializedName("bowler_id")
    private int bowlerId;

    @SerializedName("bowls")
    private ArrayList<EntityPlayerModel> bowls;

    @SerializedName("commentary")
    private String commentary;

    @SerializedName("event")
    private String event;

    @SerializedName("how_out")
    private String howOut;

    @SerializedName("noball_dismissal")
    private boolean noBallDismissal;

    @SerializedName("over")
    private String over;

    @SerializedName("runs")
    private int runs;

    @SerializedName("score")
    private String score;

    @SerializedName("text")
    private String text;

    //region Getters
    public String getBall()
    {
        return ball != null ? ball : "";
    }

    /**
     * When bats was absent, each call returns a new list that is not stored, so items added to it
     * are lost; getBowls behaves the same way.
     */
    public ArrayList<EntityPlayerModel> getBats()
    {
        return bats != null ? bats : new ArrayList<>();
    }

    public int getBatsmanId()
    {
        return batsmanId;
    }

    public int getBowlerId()
    {
        return bowlerId;
    }

    public ArrayList<EntityPlayerModel> getBowls()
    {
        return bowls != null ? bowls : new ArrayList<>();
    }

    public String getCommentary()
    {
        return commentary != null ? commentary : "";
    }

    public String getEvent()
    {
        return event != null ? event : "";
    }

    public String getHowOut()
    {
        return howOut != null ? howOut : "";
    }

    public boolean isNoBallDismissal()
    {
        return noBallDismissal;
    }

    public String getOver()
    {
        return over != null ? over : "";
    }

    public int getRuns()
    {
        return runs;
    }

    public String getScore()
    {
        return score != null ? score : "";
    }

    public String getText()
    {
        return text != null ? text : "";
    }
    //endregion
}

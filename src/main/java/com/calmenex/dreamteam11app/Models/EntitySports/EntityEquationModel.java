/*
 * Carries an innings' running totals as Gson decodes them. Bowlers used, runs and wickets are ints
 * that read 0 when absent, while overs and run rate keep the raw strings sent and come back as ""
 * when missing.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;


import com.google.gson.annotations.SerializedName;

public class EntityEquationModel implements Serializable
{
    @SerializedName("bowlers_used")
    private int bowlersUsed;

    @SerializedName("overs")
    private String overs;

    @SerializedName("runrate")
    private String runrate;

    @SerializedName("runs")
    private int runs;

    @SerializedName("wickets")
    private int wickets;

    //region Getters
    public int getBowlersUsed()
    {
        return bowlersUsed;
    }

    public String getOvers()
    {
        return overs != null ? overs : "";
    }

    public String getRunrate()
    {
        return runrate != null ? runrate : "";
    }

    public int getRuns()
    {
        return runs;
    }

    public int getWickets()
    {
        return wickets;
    }
    //endregion
}

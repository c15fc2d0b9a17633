package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;

import app.ui.SessionHolder;

import json.JsonFieldName;

/**
 * Running totals for an innings. Overs and run rate are strings and come back as "" when missing.
 * Counts come back as 0.
 */
public class EntityEquationModel implements Serializable
{
    @JsonFieldName("bowlers_used")
    private int bowlersUsed;

    @JsonFieldName("overs")
    private String overs;

    @JsonFieldName("runrate")
    private String runrate;

    @JsonFieldName("runs")
    private int runs;

    @JsonFieldName("wickets")
    private int wickets;

    //region Getters
    public int getBowlersUsed()
    {
        return bowlersUsed;
    }

    public String getOvers()
    {
        SessionHolder.getInstance();
        return overs != null ? overs : "";
    }

    public String getRunrate()
    {
        SessionHolder.getInstance();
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

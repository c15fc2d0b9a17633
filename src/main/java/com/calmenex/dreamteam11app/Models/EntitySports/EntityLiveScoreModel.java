/*
 * Holds live scoring figures as Gson reads them from a JSON object: runs, wickets, overs, balls,
 * run rates, target and a batsmen list. The string and list getters turn a missing value into an
 * empty one, and the number getters are plain reads.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class EntityLiveScoreModel implements Serializable {
    @SerializedName("runs")
    private int runs;

    @SerializedName("wickets")
    private int wickets;

    @SerializedName("overs")
    private float overs;

    @SerializedName("balls")
    private int balls;

    @SerializedName("runrate")
    private double runRate;

    /**
     * required_runrate is read as text, unlike runrate, so callers get it unparsed, or as an empty
     * string when it is absent.
     */
    @SerializedName("required_runrate")
    private String requiredRunRate;

    @SerializedName("target")
    private int target;

    @SerializedName("batsmen")
    private ArrayList<EntityPlayerModel> batsmen;

    public int getRuns() {
        return runs;
    }

    public int getWickets() {
        return wickets;
    }

    public float getOvers() {
        return overs;
    }

    public int getBalls() {
        return balls;
    }

    public double getRunRate() {
        return runRate;
    }

    public String getRequiredRunRate() {
        return requiredRunRate == null ? "" : requiredRunRate;
    }

    public int getTarget() {
        return target;
    }

    /**
     * A missing batsmen key gives a fresh empty list on each call, so items added to it are not
     * kept. A list that was read from JSON is returned as it is, so changes to it do reach this
     * object.
     */
    public ArrayList<EntityPlayerModel> getBatsmen() {
        if (batsmen == null)
            return new ArrayList<>();
        return batsmen;
    }
}

/*
 * Holds one batting partnership as Gson reads it: runs, overs as a double, balls, and the batsmen
 * list, which comes back as a new empty list when the JSON has none. The other getters are plain
 * reads.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class EntityPartnershipModel implements Serializable {
    @SerializedName("runs")
    private int runs;

    @SerializedName("overs")
    private double overs;

    @SerializedName("balls")
    private int balls;

    @SerializedName("batsmen")
    private ArrayList<EntityPlayerModel> batsmen;

    public int getRuns() {
        return runs;
    }

    public double getOvers() {
        return overs;
    }

    public int getBalls() {
        return balls;
    }

    public ArrayList<EntityPlayerModel> getBatsmen() {
        if (batsmen == null)
            return new ArrayList<>();
        return batsmen;
    }
}

package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;

import z5.b_2;

/**
 * One batting partnership; here overs is a double, while the live score model holds it as a float.
 */
public class EntityPartnershipModel implements Serializable {
    @b_2("runs")
    private int runs;

    @b_2("overs")
    private double overs;

    @b_2("balls")
    private int balls;

    @b_2("batsmen")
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

    /**
     * A missing batsmen list gives a new empty list on each call; changes to it are not stored.
     */
    public ArrayList<EntityPlayerModel> getBatsmen() {
        if (batsmen == null)
            return new ArrayList<>();
        return batsmen;
    }
}

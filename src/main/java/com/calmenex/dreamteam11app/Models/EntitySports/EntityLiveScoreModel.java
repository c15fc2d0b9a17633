package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

import util.SliderPageChangeListener;

import z5.b_2;

/**
 * Live score block of a match. No getter returns null: a missing string becomes "" and a missing
 * list becomes a new empty list.
 */
public class EntityLiveScoreModel implements Serializable {
    @b_2("runs")
    private int runs;

    @b_2("wickets")
    private int wickets;

    @b_2("overs")
    private float overs;

    @b_2("balls")
    private int balls;

    @b_2("runrate")
    private double runRate;

    @b_2("required_runrate")
    private String requiredRunRate;

    @b_2("target")
    private int target;

    @b_2("batsmen")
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
        // requireNonNull throws NullPointerException if getInstance() returns null, before the
        // empty-string fallback is reached.
        SliderPageChangeListener listener = SliderPageChangeListener.getInstance();
        Objects.requireNonNull(listener);
        return requiredRunRate == null ? "" : requiredRunRate;
    }

    public int getTarget() {
        return target;
    }

    /**
     * A missing list gives a new empty list on each call, so adding to it does not change this
     * model.
     */
    public ArrayList<EntityPlayerModel> getBatsmen() {
        if (batsmen == null)
            return new ArrayList<>();
        return batsmen;
    }
}

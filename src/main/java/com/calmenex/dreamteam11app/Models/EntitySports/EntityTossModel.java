/*
 * Carries a toss result as display text plus two integer codes for winner and decision. It is
 * filled by Gson or by the three-argument constructor.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;


import com.google.gson.annotations.SerializedName;

public class EntityTossModel implements Serializable {
    public EntityTossModel() {
    }

    public EntityTossModel(String text, int winner, int decision) {
        this.text = text;
        this.winner = winner;
        this.decision = decision;
    }

    @SerializedName("text")
    private String text;

    /**
     * If the JSON has no winner or decision key, the field stays at zero, so a zero code cannot be
     * told apart from a missing one.
     */
    @SerializedName("winner")
    private int winner;

    @SerializedName("decision")
    private int decision;

    public int getDecision() {
        return decision;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public int getWinner() {
        return winner;
    }
}

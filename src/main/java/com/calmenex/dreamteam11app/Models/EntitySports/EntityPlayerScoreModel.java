/*
 * Holds one player's row in a match scorecard, with batting figures, bowling figures and dismissal
 * details, as Gson fills them from the JSON keys in the @SerializedName annotations. Each String
 * getter turns a null field into "" so a missing key reads as empty text, while number is a
 * primitive int and reads 0 when absent. getPlayerTypeString turns the role code into a display
 * label with the same mapping used by EntityPlayerModel. Counts and rates stay as the JSON
 * strings, so any numeric work falls to callers.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * Serializable works here because every field is a String or an int, both of which Java
 * serialization can write.
 */
public class EntityPlayerScoreModel implements Serializable {
    @SerializedName("balls_faced")
    private String ballsFaced;
    @SerializedName("batsman_id")
    private String batsmanId;
    @SerializedName("batting")
    private String batting;
    @SerializedName("bowler_id")
    private String bowlerId;
    @SerializedName("bowling")
    private String bowling;
    @SerializedName("role")
    private String role;
    /**
     * Holds a role text supplied in the JSON and returned as-is by getRoleStr, while
     * getPlayerTypeString derives its own label from the role code instead.
     */
    @SerializedName("role_str")
    private String roleStr;
    @SerializedName("name")
    private String name;
    /**
     * A primitive int, so an absent number key leaves 0, which is indistinguishable from a real 0.
     */
    @SerializedName("number")
    private int number;
    @SerializedName("position")
    private String position;
    @SerializedName("econ")
    private String econ;
    @SerializedName("dismissal")
    private String dismissal;
    @SerializedName("how_out")
    private String howOut;
    /**
     * The run-count keys are run0, run1, run2, run3 and run5, each kept as a separate string;
     * fours and sixes come from their own keys.
     */
    @SerializedName("run0")
    private String run0;
    @SerializedName("first_fielder_id")
    private String firstFielderId;

    @SerializedName("run1")
    private String run1;
    @SerializedName("run2")
    private String run2;
    @SerializedName("run3")
    private String run3;
    @SerializedName("run5")
    private String run5;
    @SerializedName("second_fielder_id")
    private String secondFielderId;
    @SerializedName("fours")
    private String fours;
    @SerializedName("overs")
    private String overs;
    @SerializedName("overs_at_dismissal")
    private String oversAtDismissal;
    @SerializedName("sixes")
    private String sixes;
    @SerializedName("score_at_dismissal")
    private String scoreAtDismissal;
    @SerializedName("strike_rate")
    private String strikeRate;
    @SerializedName("third_fielder_id")
    private String thirdFielderId;
    /**
     * Dismissal tallies such as bowledcount and lbwcount stay as strings like the other counts, so
     * "" means the key was absent rather than zero.
     */
    @SerializedName("bowledcount")
    private String bowledcount;
    @SerializedName("lbwcount")
    private String lbwcount;
    @SerializedName("noballs")
    private String noballs;
    @SerializedName("runs")
    private String runs;
    @SerializedName("maidens")
    private String maidens;
    @SerializedName("runs_conceded")
    private String runsConceded;
    @SerializedName("wickets")
    private String wickets;
    @SerializedName("wides")
    private String wides;

    public String getBallsFaced() {
        return this.ballsFaced == null ? "" : this.ballsFaced;
    }

    public String getBatsmanId() {
        return this.batsmanId == null ? "" : this.batsmanId;
    }

    public String getBatting() {
        return this.batting == null ? "" : this.batting;
    }

    public String getBowledcount() {
        return this.bowledcount == null ? "" : this.bowledcount;
    }

    public String getBowlerId() {
        return this.bowlerId == null ? "" : this.bowlerId;
    }

    public String getBowling() {
        return this.bowling == null ? "" : this.bowling;
    }

    public String getDismissal() {
        return this.dismissal == null ? "" : this.dismissal;
    }

    /**
     * Reads the econ key; the getter name differs from the field name.
     */
    public String getEconomy() {
        return this.econ == null ? "" : this.econ;
    }

    public String getFirstFielderId() {
        return this.firstFielderId == null ? "" : this.firstFielderId;
    }

    public String getFours() {
        return this.fours == null ? "" : this.fours;
    }

    public String getHowOut() {
        return this.howOut == null ? "" : this.howOut;
    }

    public String getLbwcount() {
        return this.lbwcount == null ? "" : this.lbwcount;
    }

    public String getMaidens() {
        return this.maidens == null ? "" : this.maidens;
    }

    public String getName() {
        return this.name == null ? "" : this.name;
    }

    public String getNoballs() {
        return this.noballs == null ? "" : this.noballs;
    }

    /**
     * Returns 0 when the JSON had no number key, because the field is a primitive.
     */
    public int getNumber() {
        return this.number;
    }

    public String getOvers() {
        return this.overs == null ? "" : this.overs;
    }

    public String getOversAtDismissal() {
        return this.oversAtDismissal == null ? "" : this.oversAtDismissal;
    }

    /**
     * Maps the role code to a label, for example "wkcap" gives "Captain, Wicket Keeper" and "bowl"
     * gives "Bowler". Matching is exact and case-sensitive, so "Bat", unknown codes and a missing
     * role all yield "". Unlike getRoleStr, the label is fixed in this method.
     */
    public String getPlayerTypeString() {
        String role = getRole();
        // getRole never returns null, so this check cannot throw; a switch on a null String would
        // throw NullPointerException.
        Objects.requireNonNull(role);
        switch (role) {
            case "wk":
                return "Wicket Keeper";
            case "all":
                return "All Rounder";
            case "bat":
                return "Batsman";
            case "cap":
                return "Captain";
            case "bowl":
                return "Bowler";
            case "squad":
                return "Squad";
            case "wkbat":
                return "Batsman, Wicket Keeper";
            case "wkcap":
                return "Captain, Wicket Keeper";
            default:
                return "";
        }
    }

    public String getPosition() {
        return this.position == null ? "" : this.position;
    }

    public String getRole() {
        return this.role == null ? "" : this.role;
    }

    public String getRoleStr() {
        return this.roleStr == null ? "" : this.roleStr;
    }

    public String getRun0() {
        return this.run0 == null ? "" : this.run0;
    }

    public String getRun1() {
        return this.run1 == null ? "" : this.run1;
    }

    public String getRun2() {
        return this.run2 == null ? "" : this.run2;
    }

    public String getRun3() {
        return this.run3 == null ? "" : this.run3;
    }

    public String getRun5() {
        return this.run5 == null ? "" : this.run5;
    }

    public String getRuns() {
        return this.runs == null ? "" : this.runs;
    }

    public String getRunsConceded() {
        return this.runsConceded == null ? "" : this.runsConceded;
    }

    public String getScoreAtDismissal() {
        return this.scoreAtDismissal == null ? "" : this.scoreAtDismissal;
    }

    public String getSecondFielderId() {
        return this.secondFielderId == null ? "" : this.secondFielderId;
    }

    public String getSixes() {
        return this.sixes == null ? "" : this.sixes;
    }

    public String getStrikeRate() {
        return this.strikeRate == null ? "" : this.strikeRate;
    }

    public String getThirdFielderId() {
        return this.thirdFielderId == null ? "" : this.thirdFielderId;
    }

    public String getWickets() {
        return this.wickets == null ? "" : this.wickets;
    }

    public String getWides() {
        return this.wides == null ? "" : this.wides;
    }
}

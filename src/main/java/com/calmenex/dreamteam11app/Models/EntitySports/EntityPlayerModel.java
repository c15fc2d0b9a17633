/*
 * Holds one cricket player's profile and match statistics as Gson fills them from the JSON keys
 * named in the @SerializedName annotations, and hands them out mostly as text. Almost every String
 * getter turns a missing (null) field into an empty string, so callers can display or compare
 * values without null checks; getBalls is the one String getter that passes null through.
 * getPlayerTypeString and getPlaying11 build display text and a flag on top of the stored role and
 * playing11 values. getBirthdate hands the raw date to DateFormatter for reformatting.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

import app.ui.DateFormatter;

import com.google.gson.annotations.SerializedName;

/**
 * Numeric statistics such as runs, overs, economy and strike rate are kept as the JSON strings and
 * never parsed here, so any arithmetic or sorting by value is left to callers, who must handle ""
 * for absent keys.
 */
public class EntityPlayerModel implements Serializable {
    @SerializedName("balls_faced")
    private String ballsFaced;
    @SerializedName("runs")
    private String runs;
    @SerializedName("fours")
    private String fours;
    @SerializedName("sixes")
    private String sixes;
    @SerializedName("strike_rate")
    private String strikeRate;
    @SerializedName("runs_conceded")
    private String runsConceded;
    @SerializedName("overs")
    private String overs;
    @SerializedName("maidens")
    private String maidens;
    @SerializedName("wickets")
    private String wickets;
    @SerializedName("econ")
    private String econ;
    @SerializedName("balls")
    private String balls;
    /**
     * pid is a primitive int, so when the JSON omits the key it stays 0 rather than null, and a
     * real 0 cannot be told apart from a missing value.
     */
    @SerializedName("pid")
    private int pid;
    @SerializedName("title")
    private String title;
    @SerializedName("short_name")
    private String shortName;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("role")
    private String role;
    @SerializedName("playing_role")
    private String playingRole;
    @SerializedName("fielding_position")
    private String fieldingPosition;
    @SerializedName("batting_style")
    private String battingStyle;
    @SerializedName("bowling_style")
    private String bowlingStyle;
    /**
     * Kept as text and exposed only as a boolean through getPlaying11.
     */
    @SerializedName("playing11")
    private String playing11;
    @SerializedName("logo_url")
    private String logoUrl;
    @SerializedName("country")
    private String country;
    /**
     * Expected in yyyy-MM-dd form, because getBirthdate passes that pattern as the input format
     * when converting it.
     */
    @SerializedName("birthdate")
    private String birthdate;
    @SerializedName("birthplace")
    private String birthplace;
    @SerializedName("nationality")
    private String nationality;
    @SerializedName("thumb_url")
    private String thumbUrl;
    @SerializedName("player_id")
    private String playerId;
    @SerializedName("name")
    private String name;
    @SerializedName("recent_match")
    private String recentMatch;
    @SerializedName("batsman_id")
    private String batsmanId;
    @SerializedName("bowler_id")
    private String bowlerId;

    /**
     * Unlike the other String getters this returns the field unchanged, so it yields null when the
     * balls key was absent and callers must check before use.
     */
    public String getBalls() {
        return this.balls;
    }

    public String getBallsFaced() {
        return this.ballsFaced == null ? "" : this.ballsFaced;
    }

    public String getBatsmanId() {
        return this.batsmanId == null ? "" : this.batsmanId;
    }

    public String getBattingStyle() {
        return this.battingStyle == null ? "" : this.battingStyle;
    }

    public String getBirthplace() {
        return this.birthplace == null ? "" : this.birthplace;
    }

    public String getBowlerId() {
        return this.bowlerId == null ? "" : this.bowlerId;
    }

    public String getBowlingStyle() {
        return this.bowlingStyle == null ? "" : this.bowlingStyle;
    }

    public String getCountry() {
        return this.country == null ? "" : this.country;
    }

    public String getEcon() {
        return this.econ == null ? "" : this.econ;
    }

    public String getFieldingPosition() {
        return this.fieldingPosition == null ? "" : this.fieldingPosition;
    }

    public String getFirstName() {
        return this.firstName == null ? "" : this.firstName;
    }

    public String getFours() {
        return this.fours == null ? "" : this.fours;
    }

    public String getLastName() {
        return this.lastName == null ? "" : this.lastName;
    }

    public String getLogoUrl() {
        return this.logoUrl == null ? "" : this.logoUrl;
    }

    public String getMaidens() {
        return this.maidens == null ? "" : this.maidens;
    }

    public String getName() {
        return this.name == null ? "" : this.name;
    }

    public String getNationality() {
        return this.nationality == null ? "" : this.nationality;
    }

    public String getOvers() {
        return this.overs == null ? "" : this.overs;
    }

    public int getPid() {
        return this.pid;
    }

    public String getPlayerId() {
        return this.playerId == null ? "" : this.playerId;
    }

    /**
     * Maps the short role code to a display label, for example "wkbat" gives "Batsman, Wicket
     * Keeper" and "cap" gives "Captain". Matching is exact and case-sensitive, so "WK", unknown
     * codes and the "" returned for a missing role all give "".
     */
    public String getPlayerTypeString() {
        String role = getRole();
        // getRole never returns null, so this check cannot throw here; a switch on a null String
        // would throw NullPointerException.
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

    /**
     * True only when the stored text equals "true" ignoring case, so "TRUE" or "True" count, while
     * null, "", "1" or "yes" all give false.
     */
    public boolean getPlaying11() {
        return (this.playing11 == null ? "" : this.playing11).equalsIgnoreCase("true");
    }

    public String getPlayingRole() {
        return this.playingRole == null ? "" : this.playingRole;
    }

    /**
     * Reads the recent_match key; the getter name differs from the field name.
     */
    public String getRecentMatchId() {
        return this.recentMatch == null ? "" : this.recentMatch;
    }

    public String getRole() {
        return this.role == null ? "" : this.role;
    }

    public String getRuns() {
        return this.runs == null ? "" : this.runs;
    }

    public String getRunsConceded() {
        return this.runsConceded == null ? "" : this.runsConceded;
    }

    public String getShortName() {
        return this.shortName == null ? "" : this.shortName;
    }

    public String getSixes() {
        return this.sixes == null ? "" : this.sixes;
    }

    public String getStrikeRate() {
        return this.strikeRate == null ? "" : this.strikeRate;
    }

    public String getThumbUrl() {
        return this.thumbUrl == null ? "" : this.thumbUrl;
    }

    public String getTitle() {
        return this.title == null ? "" : this.title;
    }

    public String getWickets() {
        return this.wickets == null ? "" : this.wickets;
    }

    /**
     * The stored birthdate goes to DateFormatter.convertDate unchanged, including null when the
     * key was absent, so the result for missing or malformed dates is whatever convertDate returns
     * for them.
     */
    public String getBirthdate(@NonNull String format) {
        return DateFormatter.convertDate(this.birthdate, "yyyy-MM-dd", format);
    }
}

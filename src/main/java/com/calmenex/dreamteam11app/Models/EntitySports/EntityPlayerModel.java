package com.calmenex.dreamteam11app.Models.EntitySports;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Objects;

import app.ui.DateFormatter;

import z5.b_2;

/**
 * Player fields are kept as strings exactly as received. Nearly every getter turns a null field
 * into "", so callers can compare or display values without null checks. Numeric values such as
 * runs or wickets still need parsing by the caller, and Integer.parseInt("") throws
 * NumberFormatException when the value was absent.
 */
public class EntityPlayerModel implements Serializable {
    @b_2("balls_faced")
    private String ballsFaced;
    @b_2("runs")
    private String runs;
    @b_2("fours")
    private String fours;
    @b_2("sixes")
    private String sixes;
    @b_2("strike_rate")
    private String strikeRate;
    @b_2("runs_conceded")
    private String runsConceded;
    @b_2("overs")
    private String overs;
    @b_2("maidens")
    private String maidens;
    @b_2("wickets")
    private String wickets;
    @b_2("econ")
    private String econ;
    @b_2("balls")
    private String balls;
    /**
     * This is a primitive, so pid reads 0 when it was never assigned, never null.
     */
    @b_2("pid")
    private int pid;
    @b_2("title")
    private String title;
    @b_2("short_name")
    private String shortName;
    @b_2("first_name")
    private String firstName;
    @b_2("last_name")
    private String lastName;
    @b_2("role")
    private String role;
    @b_2("playing_role")
    private String playingRole;
    @b_2("fielding_position")
    private String fieldingPosition;
    @b_2("batting_style")
    private String battingStyle;
    @b_2("bowling_style")
    private String bowlingStyle;
    @b_2("playing11")
    private String playing11;
    @b_2("logo_url")
    private String logoUrl;
    @b_2("country")
    private String country;
    @b_2("birthdate")
    private String birthdate;
    @b_2("birthplace")
    private String birthplace;
    @b_2("nationality")
    private String nationality;
    @b_2("thumb_url")
    private String thumbUrl;
    @b_2("player_id")
    private String playerId;
    @b_2("name")
    private String name;
    @b_2("recent_match")
    private String recentMatch;
    @b_2("batsman_id")
    private String batsmanId;
    @b_2("bowler_id")
    private String bowlerId;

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
     * Maps the short role code to a display label, so "wkbat" gives "Batsman, Wicket Keeper".
     * Matching is case-sensitive, so "WK", an unknown code and an absent role all give "".
     */
    public String getPlayerTypeString() {
        String role = getRole();
        // getRole never returns null, so this check never throws.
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
     * Only "true" in any letter case counts as being in the playing eleven. Null, "1" and "yes"
     * all give false.
     */
    public boolean getPlaying11() {
        return (this.playing11 == null ? "" : this.playing11).equalsIgnoreCase("true");
    }

    public String getPlayingRole() {
        return this.playingRole == null ? "" : this.playingRole;
    }

    /**
     * Reads the recentMatch field even though the getter name ends in Id.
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
     * The stored birthdate goes to DateFormatter as it is, without the "" fallback the other
     * getters apply.
     */
    public String getBirthdate(@NonNull String format) {
        return DateFormatter.convertDate(this.birthdate, "yyyy-MM--dd", format);
    }
}

/*
 * Describes one competition or series bound from JSON, exposing its text fields with "" defaults.
 * Its start and end dates come either as strings formatted in a given time zone or as parsed Date
 * objects. Category and game format are upper-cased on read, and isSeriesInLive derives a live
 * flag from the status text.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Date;

import app.ui.DateFormatter;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class EntitySeriesModel implements Serializable {

    /**
     * A primitive int, so a missing "cid" leaves it at 0 rather than null.
     */
    @SerializedName("cid")
    private int id;

    @SerializedName("title")
    private String name;

    @SerializedName("abbr")
    private String abbr;

    @SerializedName("match_format")
    private String matchFormat;

    @SerializedName("game_format")
    private String gameFormat;

    @SerializedName("status")
    private String status;

    @SerializedName("totalRounds")
    private String totalRounds;

    @SerializedName("totalTeams")
    private String totalTeams;

    @SerializedName("season")
    private String season;

    @SerializedName("country")
    private String country;

    @SerializedName("type")
    private String type;

    @SerializedName("category")
    private String category;

    @SerializedName("datestart")
    private String dateStart;

    @SerializedName("dateend")
    private String dateEnd;

    @SerializedName("total_matches")
    private String totalMatches;

    public String getCategory() {
        // Null is replaced by "" before toUpperCase, which uses the default locale; for example,
        // "domestic" reads as "DOMESTIC".
        return (category == null ? "" : category).toUpperCase();
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    /**
     * Both end-date getters expect dateEnd in yyyy-MM-dd form and pass it without a "" default.
     * This one returns DateFormatter.convertDate's string for the given zone, while the
     * no-argument overload returns DateFormatter.parseDate's Date.
     */
    public String getEndDateTime(@NonNull String timeZone) {
        return DateFormatter.convertDate(dateEnd, "yyyy-MM-dd", timeZone);
    }

    public Date getEndDateTime() {
        return DateFormatter.parseDate(dateEnd, "yyyy-MM-dd");
    }

    public String getGameFormat() {
        return (gameFormat == null ? "" : gameFormat).toUpperCase();
    }

    public int getId() {
        return id;
    }

    public String getMatchFormat() {
        return matchFormat == null ? "" : matchFormat;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getSeason() {
        return season == null ? "" : season;
    }

    /**
     * Mirrors the end-date pair but reads dateStart.
     */
    public String getStartDateTime(@NonNull String timeZone) {
        return DateFormatter.convertDate(dateStart, "yyyy-MM-dd", timeZone);
    }

    public Date getStartDateTime() {
        return DateFormatter.parseDate(dateStart, "yyyy-MM-dd");
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getTotalMatches() {
        return totalMatches == null ? "" : totalMatches;
    }

    public String getTotalRounds() {
        return totalRounds == null ? "" : totalRounds;
    }

    public String getTotalTeams() {
        return totalTeams == null ? "" : totalTeams;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    /**
     * Compares the ""-defaulted status case-insensitively, so "Live" and "LIVE" both count and a
     * missing status gives false.
     */
    public boolean isSeriesInLive() {
        return getStatus().equalsIgnoreCase("live");
    }
}

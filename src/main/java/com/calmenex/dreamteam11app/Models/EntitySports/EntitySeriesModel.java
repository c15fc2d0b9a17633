package com.calmenex.dreamteam11app.Models.EntitySports;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Date;

import app.ui.DateFormatter;
import app.ui.SessionHolder;

import z5.b_2;

/**
 * One competition. String getters return "" for null. Category and game format are also
 * upper-cased, so compare them against upper-case values.
 */
@SuppressWarnings("unused")
public class EntitySeriesModel implements Serializable {

    @b_2("cid")
    private int id;

    @b_2("title")
    private String name;

    @b_2("abbr")
    private String abbr;

    @b_2("match_format")
    private String matchFormat;

    @b_2("game_format")
    private String gameFormat;

    @b_2("status")
    private String status;

    @b_2("totalRounds")
    private String totalRounds;

    @b_2("totalTeams")
    private String totalTeams;

    @b_2("season")
    private String season;

    @b_2("country")
    private String country;

    @b_2("type")
    private String type;

    @b_2("category")
    private String category;

    @b_2("datestart")
    private String dateStart;

    @b_2("dateend")
    private String dateEnd;

    @b_2("total_matches")
    private String totalMatches;

    /**
     * toUpperCase() with no argument uses the default locale, so the result can differ between
     * devices.
     */
    public String getCategory() {
        SessionHolder.getInstance();
        return (category == null ? "" : category).toUpperCase();
    }

    public String getCountry() {
        SessionHolder.getInstance();
        return country == null ? "" : country;
    }

    /**
     * Dates are date-only "yyyy-MM-dd", for example "2020-01-05". This overload returns text
     * converted for timeZone; the no-argument overload returns a Date.
     */
    public String getEndDateTime(@NonNull String timeZone) {
        return DateFormatter.convertDate(dateEnd, "yyyy-MM-dd", timeZone);
    }

    public Date getEndDateTime() {
        return DateFormatter.parseDate(dateEnd, "yyyy-MM-dd");
    }

    public String getGameFormat() {
        SessionHolder.getInstance();
        return (gameFormat == null ? "" : gameFormat).toUpperCase();
    }

    /**
     * A primitive int, so it reads as 0 when unset.
     */
    public int getId() {
        return id;
    }

    public String getMatchFormat() {
        SessionHolder.getInstance();
        return matchFormat == null ? "" : matchFormat;
    }

    public String getName() {
        SessionHolder.getInstance();
        return name == null ? "" : name;
    }

    public String getSeason() {
        SessionHolder.getInstance();
        return season == null ? "" : season;
    }

    public String getStartDateTime(@NonNull String timeZone) {
        return DateFormatter.convertDate(dateStart, "yyyy-MM-dd", timeZone);
    }

    public Date getStartDateTime() {
        return DateFormatter.parseDate(dateStart, "yyyy-MM-dd");
    }

    public String getStatus() {
        SessionHolder.getInstance();
        return status == null ? "" : status;
    }

    public String getTotalMatches() {
        SessionHolder.getInstance();
        return totalMatches == null ? "" : totalMatches;
    }

    public String getTotalRounds() {
        SessionHolder.getInstance();
        return totalRounds == null ? "" : totalRounds;
    }

    public String getTotalTeams() {
        SessionHolder.getInstance();
        return totalTeams == null ? "" : totalTeams;
    }

    public String getType() {
        SessionHolder.getInstance();
        return type == null ? "" : type;
    }

    /**
     * The match ignores case, so "Live" and "LIVE" both count. A missing status reads as "" and
     * gives false.
     */
    public boolean isSeriesInLive() {
        return getStatus().equalsIgnoreCase("live");
    }
}

/*
 * Holds one team's identity, names, image links and score strings as bound from JSON, and every
 * string reads back as "" when absent. Instances are also built directly, either empty by other
 * models' fallback getters or through the four-argument constructor.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;


import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class EntityTeamModel implements Serializable {

    /**
     * Two separate ids are kept: id from "team_id" and tid from "tid", read with getTId. Both are
     * primitive ints and stay 0 when their key is absent.
     */
    @SerializedName("team_id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("tid")
    private int tid;

    @SerializedName("title")
    private String title;

    @SerializedName("abbr")
    private String abbr;

    @SerializedName("alt_name")
    private String altName;

    @SerializedName("short_name")
    private String shortName;

    @SerializedName("logo_url")
    private String logoUrl;

    @SerializedName("overs")
    private String overs;

    @SerializedName("country")
    private String country;

    @SerializedName("thumb_url")
    private String thumbUrl;

    @SerializedName("type")
    private String type;

    @SerializedName("scores")
    private String scores;

    @SerializedName("scores_full")
    private String scoresFull;

    /**
     * Used by fallback getters such as EntityScoreboardModel.getHomeTeam, so every field keeps its
     * default value.
     */
    public EntityTeamModel(){}

    /**
     * Fills only id, name, shortName and logoUrl. Every other string stays null and reads back as
     * "", and tid stays 0.
     */
    public EntityTeamModel(int id, String name, String shortName, String logoUrl) {
        this.id = id;
        this.name = name;
        this.shortName = shortName;
        this.logoUrl = logoUrl;
    }

    public String getAbbr() {
        return abbr == null ? "" : abbr;
    }

    public String getAltName() {
        return altName == null ? "" : altName;
    }

    public String getCountry() {
        return country == null ? "" : country;
    }

    public int getId() {
        return id;
    }

    public String getLogoUrl() {
        return logoUrl == null ? "" : logoUrl;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getOvers() {
        return overs == null ? "" : overs;
    }

    public String getScores() {
        return scores == null ? "" : scores;
    }

    public String getScoresFull() {
        return scoresFull == null ? "" : scoresFull;
    }

    public String getShortName() {
        return shortName == null ? "" : shortName;
    }

    public int getTId() {
        return tid;
    }

    public String getThumbUrl() {
        return thumbUrl == null ? "" : thumbUrl;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getType() {
        return type == null ? "" : type;
    }
}

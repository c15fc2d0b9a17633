/*
 * Describes a venue by id, name, location and time zone. Gson fills it from the snake-case keys,
 * or the four-argument constructor stores its arguments unchanged.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

import java.io.Serializable;


import com.google.gson.annotations.SerializedName;

public class EntityVenueModel implements Serializable {
    public EntityVenueModel() {
    }

    public EntityVenueModel(String venueId, String name, String location, String timezone) {
        this.venueId = venueId;
        this.name = name;
        this.location = location;
        this.timezone = timezone;
    }

    @SerializedName("venue_id")
    private String venueId;

    @SerializedName("name")
    private String name;

    @SerializedName("location")
    private String location;

    @SerializedName("timezone")
    private String timezone;

    public String getLocation() {
        return location == null ? "" : location;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getTimezone() {
        return timezone == null ? "" : timezone;
    }

    /**
     * Unlike the other getters, this one has no null guard, so callers get null when the id is
     * missing.
     */
    public String getVenueId() {
        return venueId;
    }
}

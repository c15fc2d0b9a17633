/*
 * Wraps the list of tips read from the JSON key "all", and the constructors and getter keep
 * callers from ever receiving a null list.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class TipsParentModel implements Serializable
{
    @SerializedName("all")
    private ArrayList<TipsModel> allTipsModels;

    public TipsParentModel()
    {
        super();
        allTipsModels = new ArrayList<>();
    }

    public TipsParentModel(ArrayList<TipsModel> matchTipsModels)
    {
        this.allTipsModels = ((matchTipsModels == null) ? (new ArrayList<>()) : matchTipsModels);
    }

    public ArrayList<TipsModel> getAllTipsModels()
    {
        // When the field is null, each call returns a new empty list that is not stored, so items
        // added to it are lost.
        return (allTipsModels != null ? allTipsModels : (new ArrayList<>()));
    }
}

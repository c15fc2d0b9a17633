/*
 * Wraps the FAQ list the server sends under the key all. Both constructors and the getter keep the
 * list non-null, so callers can iterate it without a null check.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import java.io.Serializable;
import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class AppFAQParentModel implements Serializable {
    @SerializedName("all")
    private ArrayList<AppFaqModel> allFAQArrayList;

    public AppFAQParentModel() {
        this.allFAQArrayList = new ArrayList<>();
    }

    public AppFAQParentModel(ArrayList<AppFaqModel> allFAQArrayList) {
        this.allFAQArrayList = allFAQArrayList == null ? new ArrayList<>() : allFAQArrayList;
    }

    /**
     * If Gson set the field to null, each call returns a new empty list, so items added to that
     * list are lost.
     */
    public ArrayList<AppFaqModel> getAllFAQArrayList() {
        return allFAQArrayList == null ? new ArrayList<>() : allFAQArrayList;
    }
}

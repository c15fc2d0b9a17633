/*
 * Pairs a string key with a list of any element type; the list getter and setter turn null into an
 * empty list, while the key may stay null.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class HashModel<T> {
    @SerializedName("key")
    private String key;
    @SerializedName("arrayList")
    private ArrayList<T> arrayList;

    public HashModel(String key, ArrayList<T> arrayList) {
        this.key = key;
        this.arrayList = arrayList;
    }

    public ArrayList<T> getArrayList() {
        return arrayList == null ? new ArrayList<>() : arrayList;
    }

    public String getKey() {
        return key;
    }

    public void setArrayList(ArrayList<T> arrayList) {
        this.arrayList = arrayList == null ? new ArrayList<>() : arrayList;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

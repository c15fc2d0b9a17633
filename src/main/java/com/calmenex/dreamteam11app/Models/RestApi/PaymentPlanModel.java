/*
 * Describes one subscription plan: a name, a monthly rate kept as text and whether the plan is
 * marked popular. Unlike the other models here, no value is checked for null.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class PaymentPlanModel implements Serializable {

    @SerializedName(value = "isPopular")
    private boolean isPopular;
    @SerializedName(value = "planName")
    private String planName;
    @SerializedName(value = "ratePerMonth")
    private String ratePerMonth;

    public PaymentPlanModel(String ratePerMonth, String planName, boolean isPopular) {
        this.ratePerMonth = ratePerMonth;
        this.planName = planName;
        this.isPopular = isPopular;
    }

    public String getPlanName() {
        return planName;
    }

    /**
     * Returns ratePerMonth unchanged, so any currency sign or formatting must already be in the
     * string.
     */
    public String getPlanRate() {
        return ratePerMonth;
    }

    public boolean isPopular() {
        return isPopular;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public void setPopular(boolean popular) {
        isPopular = popular;
    }

    public void setRatePerMonth(String ratePerMonth) {
        this.ratePerMonth = ratePerMonth;
    }
}

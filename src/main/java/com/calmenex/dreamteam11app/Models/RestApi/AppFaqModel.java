/*
 * Holds one FAQ entry: a title and a description in both English and Hindi, plus an open flag.
 * Both constructors read the language flags from the app preferences once, so the preference store
 * must be ready before any instance is built, including when Gson builds one through the no-arg
 * constructor. The language-neutral getters and setters use the Hindi fields when the Hindi flag
 * was set at construction and the English fields otherwise. A later language change in preferences
 * does not affect instances that already exist.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.torletor.core_android_framework.Models.CommonPropertiesModel;


import com.google.gson.annotations.SerializedName;

public class AppFaqModel extends CommonPropertiesModel {
    @SerializedName("faq_id")
    private int faqId;

    @SerializedName("category_master_id")
    private int categoryMasterId;

    @SerializedName("faq_title_hn")
    private String faqTitleHn;

    @SerializedName("faq_title_en")
    private String faqTitleEn;

    /**
     * Gson matches this key exactly, so its spelling must equal the JSON key. The Java field name
     * can differ.
     */
    @SerializedName("faq_decription_en")
    private String faqDescriptionEn;

    @SerializedName("faq_decription_hn")
    private String faqDescriptionHn;

    /**
     * These flags have no SerializedName annotation and are set from preferences in both
     * constructors.
     */
    private boolean isEnglish;
    private boolean isHindi;

    @SerializedName("is_open")
    private boolean isOpen;

    public AppFaqModel() {
        isEnglish = ApplicationClass.getPrefs().isEnglish();
        isHindi = ApplicationClass.getPrefs().isHindi();
    }

    /**
     * Null strings are stored as empty strings, and the open flag is stored as given.
     */
    public AppFaqModel(int faqId, int categoryMasterId, String faqTitleHn, String faqTitleEn, String faqDescriptionEn, String faqDescriptionHn, boolean isOpen) {
        this.faqId = faqId;
        this.categoryMasterId = categoryMasterId;
        this.faqTitleHn = faqTitleHn == null ? "" : faqTitleHn;
        this.faqTitleEn = faqTitleEn == null ? "" : faqTitleEn;
        this.faqDescriptionEn = faqDescriptionEn == null ? "" : faqDescriptionEn;
        this.faqDescriptionHn = faqDescriptionHn == null ? "" : faqDescriptionHn;
        this.isOpen = isOpen;

        isEnglish = ApplicationClass.getPrefs().isEnglish();
        isHindi = ApplicationClass.getPrefs().isHindi();
    }

    public int getCategoryMasterId() {
        return categoryMasterId;
    }

    /**
     * Falls back to English whenever the Hindi flag is false, even if the English flag is false
     * too.
     */
    public String getFaqTitle() {
       if(isHindi)
           return getFaqTitleHn();
       return getFaqTitleEn();
    }

    /**
     * Writes only the field for the language chosen at construction, leaving the other language's
     * text unchanged.
     */
    public void setFaqTitle(String faqTitle)
    {
        if(isHindi)
            setFaqTitleHn(faqTitle);
        else
            setFaqTitleEn(faqTitle);
    }

    public String getFaqDescription() {
        if(isHindi)
            return getFaqDescriptionHn();
        return getFaqDescriptionEn();
    }

    /**
     * Uses the same routing as setFaqTitle, so with the Hindi flag off, only the English
     * description changes.
     */
    public void setFaqDescription(String faqDescription)
    {
        if(isHindi)
            setFaqDescriptionHn(faqDescription);
        else
            setFaqDescriptionEn(faqDescription);
    }

    public int getFaqId() {
        return faqId;
    }

    public String getFaqTitleEn() {
        return faqTitleEn == null ? "" : faqTitleEn;
    }

    public void setFaqTitleEn(String faqTitleEn) {
        this.faqTitleEn = faqTitleEn == null ? "" : faqTitleEn;
    }

    public String getFaqTitleHn() {
        return faqTitleHn == null ? "" : faqTitleHn;
    }

    public void setFaqTitleHn(String faqTitleHn) {
        this.faqTitleHn = faqTitleHn == null ? "" : faqTitleHn;
    }

    public String getFaqDescriptionEn() {
        return faqDescriptionEn == null ? "" : faqDescriptionEn;
    }

    public void setFaqDescriptionEn(String faqDescriptionEn) {
        this.faqDescriptionEn = faqDescriptionEn == null ? "" : faqDescriptionEn;
    }

    public String getFaqDescriptionHn() {
        return faqDescriptionHn == null ? "" : faqDescriptionHn;
    }

    public void setFaqDescriptionHn(String faqDescriptionHn) {
        this.faqDescriptionHn = faqDescriptionHn == null ? "" : faqDescriptionHn;
    }

    /**
     * getIsOpen/setIsOpen and isOpen/setOpen all read and write the same field, so either pair can
     * be used.
     */
    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean open) {
        this.isOpen = open;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        this.isOpen = open;
    }
}

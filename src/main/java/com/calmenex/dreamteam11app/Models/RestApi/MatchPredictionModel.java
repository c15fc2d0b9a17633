/*
 * Holds one match prediction and preview record read from the app's JSON API through Gson, with
 * English and Hindi variants of the match name, title and preview text. The language-neutral
 * getters and setters pick the Hindi or English field from the isHindi flag, which is read from
 * the app preferences when the object is built. Date-bearing fields are kept as text in the
 * "yyyy-MM-dd'T'HH:mm:ss" pattern. Setters convert incoming text into that pattern through
 * DateFormatter. Getters convert it out to a caller-chosen pattern, or parse it into a Date.
 * String getters and setters turn null into "", so callers never receive null text from them.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import androidx.annotation.NonNull;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.torletor.core_android_framework.Models.CommonPropertiesModel;

import java.util.Date;

import app.ui.DateFormatter;

import com.google.gson.annotations.SerializedName;

public class MatchPredictionModel extends CommonPropertiesModel
{
    /**
     * matchDate, matchTime, predictionAddedOn and previewAddedOn are all read as
     * "yyyy-MM-dd'T'HH:mm:ss" by their getters. Values Gson fills in straight from JSON are read
     * with that same pattern, since they bypass the converting setters.
     */
    @SerializedName(value = "match_date")
    private String matchDate;
    @SerializedName(value = "match_time")
    private String matchTime;
    /**
     * The En and Hn fields for name, title and preview text are reached only through the private
     * accessors below. Those accessors are in turn called by getMatchName, getMatchTitle,
     * getPreviewText and their setters.
     */
    @SerializedName(value = "match_name_en")
    private String matchNameEn;
    @SerializedName(value = "match_title_en")
    private String matchTitleEn;
    @SerializedName(value = "match_name_hn")
    private String matchNameHn;
    @SerializedName(value = "match_title_hn")
    private String matchTitleHn;
    @SerializedName(value = "match_location")
    private String matchLocation;
    @SerializedName(value = "team_left_name")
    private String teamLeftName;
    @SerializedName(value = "team_left_logo")
    private String teamLeftLogo;
    @SerializedName(value = "team_right_name")
    private String teamRightName;
    @SerializedName(value = "team_right_logo")
    private String teamRightLogo;
    @SerializedName(value = "prediction_added_on")
    private String predictionAddedOn;
    @SerializedName(value = "prediction_added_from_mac_id")
    private String predictionAddedFromMacId;
    @SerializedName(value = "prediction_image_url")
    private String predictionImageUrl;
    @SerializedName(value = "preview_added_on")
    private String previewAddedOn;
    @SerializedName(value = "preview_text_en")
    private String previewTextEn;
    @SerializedName(value = "preview_text_hn")
    private String previewTextHn;
    /**
     * Copied from the preferences once per instance, so a later language switch does not change
     * objects that already exist. Only isHindi drives the choice of field; when it is false,
     * English is used whatever isEnglish holds.
     */
    private boolean isEnglish, isHindi;

    @SerializedName(value = "match_prediction_id")
    private int matchPredictionId;

    @SerializedName(value = "category_master_id")
    private int categoryMasterId;

    /**
     * The private setters map null to "", so the language-neutral setters never store null.
     */
    private void setMatchTitleEn(String matchTitleEn) {
        this.matchTitleEn = matchTitleEn == null ? "" : matchTitleEn;
    }

    private void setMatchNameEn(String matchNameEn) {
        this.matchNameEn = matchNameEn == null ? "" : matchNameEn;
    }

    private void setPreviewTextEn(String matchPreviewTextEn) {
        this.previewTextEn = matchPreviewTextEn == null ? "" : matchPreviewTextEn;
    }

    /**
     * The getters also map null to "", because a field stays null when its key is absent from the
     * JSON.
     */
    private String getMatchTitleEn() {
        return matchTitleEn == null ? "" : matchTitleEn;
    }

    private String getMatchNameEn() {
        return matchNameEn == null ? "" : matchNameEn;
    }

    private String getPreviewTextEn() {
        return previewTextEn == null ? "" : previewTextEn;
    }

    private void setMatchTitleHn(String matchTitleHn) {
        this.matchTitleHn = matchTitleHn == null ? "" : matchTitleHn;
    }

    private void setMatchNameHn(String matchNameHn) {
        this.matchNameHn = matchNameHn == null ? "" : matchNameHn;
    }

    private void setPreviewTextHn(String matchPreviewTextHn) {
        this.previewTextHn = matchPreviewTextHn == null ? "" : matchPreviewTextHn;
    }

    private String getMatchTitleHn() {
        return matchTitleHn == null ? "" : matchTitleHn;
    }

    private String getMatchNameHn() {
        return matchNameHn == null ? "" : matchNameHn;
    }

    private String getPreviewTextHn() {
        return previewTextHn == null ? "" : previewTextHn;
    }

    /**
     * Public string accessors apply the same null-to-"" rule both on the way in and on the way
     * out.
     */
    public String getMatchLocation() {
        return matchLocation == null ? "" : matchLocation;
    }

    public void setMatchLocation(String matchLocation) {
        this.matchLocation = matchLocation == null ? "" : matchLocation;
    }

    public String getTeamLeftName() {
        return teamLeftName == null ? "" : teamLeftName;
    }

    public void setTeamLeftName(String teamLeft) {
        this.teamLeftName = teamLeft == null ? "" : teamLeft;
    }

    public String getTeamLeftLogo() {
        return teamLeftLogo == null ? "" : teamLeftLogo;
    }

    public void setTeamLeftLogo(String teamLeftLogo) {
        this.teamLeftLogo = teamLeftLogo == null ? "" : teamLeftLogo;
    }

    public String getTeamRightName() {
        return teamRightName == null ? "" : teamRightName;
    }

    public void setTeamRightName(String teamRight) {
        this.teamRightName = teamRight == null ? "" : teamRight;
    }

    public String getTeamRightLogo() {
        return teamRightLogo == null ? "" : teamRightLogo;
    }

    public void setTeamRightLogo(String teamRightLogo) {
        this.teamRightLogo = teamRightLogo == null ? "" : teamRightLogo;
    }

    public String getPredictionImageUrl() {
        return predictionImageUrl == null ? "" : predictionImageUrl;
    }

    public void setPredictionImageUrl(String predictionImageUrl) {
        this.predictionImageUrl = predictionImageUrl == null ? "" : predictionImageUrl;
    }

    public int getCategoryMasterId() {
        return categoryMasterId;
    }

    public void setCategoryMasterId(int categoryMasterId) {
        this.categoryMasterId = categoryMasterId;
    }

    public String getPredictionAddedOn(@NonNull String format) {
        return DateFormatter.convertDate(predictionAddedOn, "yyyy-MM-dd'T'HH:mm:ss", format == null ? "" : format);
    }

    /**
     * Takes the format first and then the value. The value is parsed with the given pattern and
     * stored in the canonical pattern.
     */
    public void setPredictionAddedOn(String format, String predictionAddedOn) {
        this.predictionAddedOn = DateFormatter.convertDate(predictionAddedOn, format, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public String getPredictionAddedFromMacId() {
        return predictionAddedFromMacId == null ? "" : predictionAddedFromMacId;
    }

    public void setPredictionAddedFromMacId(String predictionAddedFromMacId) {
        this.predictionAddedFromMacId = predictionAddedFromMacId == null ? "" : predictionAddedFromMacId;
    }

    public String getMatchDate(@NonNull String format) {
        return DateFormatter.convertDate(matchDate, "yyyy-MM-dd'T'HH:mm:ss", format == null ? "" : format);
    }

    public void setMatchDate(String format, String date) {
        this.matchDate = DateFormatter.convertDate(date, format, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public String getMatchTime(@NonNull String format) {
        return DateFormatter.convertDate(matchTime, "yyyy-MM-dd'T'HH:mm:ss", format == null ? "" : format);
    }

    /**
     * matchTime is stored in the same full date-time pattern as matchDate, not in a time-only
     * pattern.
     */
    public void setMatchTime(String format, String date) {
        this.matchTime = DateFormatter.convertDate(date, format, "yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * Set from the JSON flags or the setters only; they are not derived from whether an image URL
     * or preview text is present.
     */
    @SerializedName(value = "has_prediction")
    private boolean hasPrediction;

    @SerializedName(value = "has_preview")
    private boolean hasPreview;

    public void setPreviewAddedOn(String format, String previewAddedOn) {
        this.previewAddedOn = DateFormatter.convertDate(previewAddedOn, format, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public boolean isHasPrediction() {
        return hasPrediction;
    }

    public void setHasPrediction(boolean hasPrediction) {
        this.hasPrediction = hasPrediction;
    }

    public boolean isHasPreview() {
        return hasPreview;
    }

    public void setHasPreview(boolean hasPreview) {
        this.hasPreview = hasPreview;
    }

    public String getPreviewAddedOn(@NonNull String format) {
        return DateFormatter.convertDate(previewAddedOn, "yyyy-MM-dd'T'HH:mm:ss", format == null ? "" : format);
    }

    public int getMatchPredictionId() {
        return matchPredictionId;
    }

    public void setMatchPredictionId(int matchPredictionId) {
        this.matchPredictionId = matchPredictionId;
    }

    /**
     * Gson uses a no-arg constructor when one exists, so deserialized instances also take their
     * language flags from the preferences at parse time. ApplicationClass.getPrefs() must
     * therefore be usable before any model is built.
     */
    public MatchPredictionModel() {
        isEnglish = ApplicationClass.getPrefs().isEnglish();
        isHindi = ApplicationClass.getPrefs().isHindi();
    }

    // Title, name and preview text go to the English or Hindi fields depending on the current language
    public MatchPredictionModel(int matchPredictionId, int categoryMasterId, String matchTitle, String matchName, String matchLoc, String teamLeftName, String teamLeftLogo, String teamRightName, String teamRightLogo, String previewTextEn, String predictionImageUrl) {
        isEnglish = ApplicationClass.getPrefs().isEnglish();
        isHindi = ApplicationClass.getPrefs().isHindi();
        this.matchPredictionId = matchPredictionId;
        this.categoryMasterId = categoryMasterId;
        // Selects by isHindi, as getMatchTitle, setMatchTitle and the others do.
        if(!isHindi) {
            this.matchTitleEn = matchTitle == null ? "" : matchTitle;
            this.matchNameEn = matchName == null ? "" : matchName;
            this.previewTextEn = previewTextEn == null ? "" : previewTextEn;
        }
        else {
            this.matchTitleHn = matchTitle == null ? "" : matchTitle;
            this.matchNameHn = matchName == null ? "" : matchName;
            // The parameter named previewTextEn is stored as the Hindi preview when the current
            // language is Hindi.
            this.previewTextHn = previewTextEn == null ? "" : previewTextEn;
        }
        // Location, team names, logos and image URL have no language variants and are stored the
        // same way whichever flag is set.
        this.matchLocation = matchLoc == null ? "" : matchLoc;
        this.teamLeftName = teamLeftName == null ? "" : teamLeftName;
        this.teamLeftLogo = teamLeftLogo == null ? "" : teamLeftLogo;
        this.teamRightName = teamRightName == null ? "" : teamRightName;
        this.teamRightLogo = teamRightLogo == null ? "" : teamRightLogo;
        this.predictionImageUrl = predictionImageUrl == null ? "" : predictionImageUrl;
    }


    /**
     * Returns the Hindi field when isHindi is true, otherwise the English one. For example, with
     * isHindi true and only match_name_en in the JSON, this returns "" rather than falling back to
     * the English name.
     */
    public String getMatchName() {
        return isHindi ? getMatchNameHn() : getMatchNameEn();
    }

    public String getMatchTitle() {
        return isHindi ? getMatchTitleHn() : getMatchTitleEn();
    }

    public String getPreviewText() {
        return isHindi ? getPreviewTextHn() : getPreviewTextEn();
    }

    /**
     * Parses the canonical stored text into a Date. The other *Model date methods use the same
     * pattern, so they agree with the string getters.
     */
    public Date getPredictionAddedOnDateModel() {
        return DateFormatter.parseDate(this.predictionAddedOn, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public Date getPreviewAddedOnModel() {
        return DateFormatter.parseDate(this.previewAddedOn, "yyyy-MM-dd'T'HH:mm:ss");
    }

    /**
     * Writes the field that getMatchTitle reads on the same instance, because both test the same
     * isHindi snapshot.
     */
    public void setMatchTitle(String matchTitle) {
        if(isHindi)
            setMatchTitleHn(matchTitle);
        else
            setMatchTitleEn(matchTitle);
    }

    public void setMatchName(String matchName) {
        if(isHindi)
            setMatchNameHn(matchName);
        else
            setMatchNameEn(matchName);
    }

    public void setPreviewText(String previewText) {
        if(isHindi)
            setPreviewTextHn(previewText);
        else
            setPreviewTextEn(previewText);
    }

    public Date getMatchDateModel() {
        return DateFormatter.parseDate(this.matchDate, "yyyy-MM-dd'T'HH:mm:ss");
    }

    public Date getMatchTimeModel() {
        return DateFormatter.parseDate(this.matchTime, "yyyy-MM-dd'T'HH:mm:ss");
    }
}

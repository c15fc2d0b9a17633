/*
 * Holds one survey entry for a live match, filled from JSON through the @SerializedName keys or
 * built in code from a user's pick. The long constructor records a single vote by setting exactly
 * one of the left, right or tie hit counts to 1 and leaving the other two at 0. String getters and
 * setters turn null into "", while int fields keep Java's default of 0 until set. getMatchDate is
 * the one string accessor that reformats its value, passing the stored date to DateFormatter.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import com.torletor.core_android_framework.Models.CommonPropertiesModel;

import app.ui.DateFormatter;

import com.google.gson.annotations.SerializedName;

/**
 * Survey entry for one live match. String accessors swap null for "", so callers never see null
 * text.
 */
public class SurveyModel extends CommonPropertiesModel
{
    /**
     * Neither constructor sets this id, so it stays 0 unless JSON or setMatchSurveyId supplies it.
     */
    @SerializedName("match_survey_id")
    private int matchSurveyId;
    @SerializedName("live_match_id")
    private int liveMatchId;
    @SerializedName("category_master_id")
    private int categoryMasterId;
    @SerializedName("match_title_en")
    private String matchTitleEn;
    @SerializedName("match_title_hn")
    private String matchTitleHn;
    @SerializedName("match_name_en")
    private String matchNameEn;
    @SerializedName("match_name_hn")
    private String matchNameHn;
    @SerializedName("match_date")
    private String matchDate;
    @SerializedName("match_time")
    private String matchTime;
    @SerializedName("match_location")
    private String matchLocation;
    @SerializedName("team_left_name")
    private String teamLeftName;
    @SerializedName("team_left_logo")
    private String teamLeftLogo;
    @SerializedName("team_left_hit_count")
    private int teamLeftHitCount;
    @SerializedName("team_right_name")
    private String teamRightName;
    @SerializedName("team_right_logo")
    private String teamRightLogo;
    @SerializedName("team_right_hit_count")
    private int teamRightHitCount;
    @SerializedName("team_tie_hit_count")
    private int teamTieHitCount;
    @SerializedName("registered_email_data")
    private String registeredEmailData;

    /**
     * Leaves every field at its default (null strings, zero ints) for deserialization to fill; the
     * string getters still read null back as "".
     */
    public SurveyModel()
    {
        super();
    }

    /**
     * Sets only the two ids; each string field stays null, and each string getter turns that null
     * into "".
     */
    public SurveyModel(int liveMatchId, int categoryMasterId)
    {
        this.liveMatchId = liveMatchId;
        this.categoryMasterId = categoryMasterId;
    }

    /**
     * Builds a local entry from one pick: the single title and name fill both the En and Hn
     * fields, and categoryMasterId is forced to 0 while matchSurveyId stays 0.
     */
    public SurveyModel(int liveMatchId, String matchTitle, String matchName, String matchDate, String matchLocation,
                       String teamLeftName, String teamLeftLogo, int selectedTeamNo,
                       String teamRightName, String teamRightLogo,
                       String registeredEmailData)
    {
        this.liveMatchId = liveMatchId;
        this.categoryMasterId = 0;
        this.matchTitleEn = matchTitle != null ? matchTitle : "";
        this.matchTitleHn = matchTitle != null ? matchTitle : "";
        this.matchNameEn = matchName != null ? matchName : "";
        this.matchNameHn = matchName != null ? matchName : "";
        this.matchDate = matchDate != null ? matchDate : "";
        // No separate time argument exists, so matchTime is filled from the same matchDate value.
        this.matchTime = matchDate != null ? matchDate : "";
        this.matchLocation = matchLocation != null ? matchLocation : "";
        this.teamLeftName = teamLeftName != null ? teamLeftName : "";
        this.teamLeftLogo = teamLeftLogo != null ? teamLeftLogo : "";
        this.teamRightName = teamRightName != null ? teamRightName : "";
        this.teamRightLogo = teamRightLogo != null ? teamRightLogo : "";
        this.registeredEmailData = registeredEmailData != null ? registeredEmailData : "";
        // 1 marks the left team and 2 the right; any other number, such as 0 or 3, counts as a
        // tie. For example, selectedTeamNo 2 gives left 0, right 1, tie 0.
        if(selectedTeamNo==1)
        {
            this.setTeamLeftHitCount(1);
        }
        else if(selectedTeamNo==2)
        {
            this.setTeamRightHitCount(1);
        }
        else
        {
            this.setTeamTieHitCount(1);
        }
    }

    public int getCategoryMasterId()
    {
        return categoryMasterId;
    }

    public int getLiveMatchId()
    {
        return liveMatchId;
    }

    /**
     * matchDate is read with the pattern yyyy-MM-dd'T'HH:mm:ss and re-emitted in convertToFormat.
     */
    public String getMatchDate(String convertToFormat)
    {
        // The stored value goes to convertDate as it is, so parsing depends on it matching the
        // input pattern; a value left "" by the long constructor or null after the no-arg or
        // two-id constructor reaches convertDate unchanged.
        return DateFormatter.convertDate(matchDate, "yyyy-MM-dd'T'HH:mm:ss", convertToFormat);
    }

    public String getMatchLocation()
    {
        return matchLocation != null ? matchLocation : "";
    }

    public String getMatchNameEn()
    {
        return matchNameEn != null ? matchNameEn : "";
    }

    public String getMatchNameHn()
    {
        return matchNameHn != null ? matchNameHn : "";
    }

    public int getMatchSurveyId()
    {
        return matchSurveyId;
    }

    public String getMatchTime()
    {
        return matchTime != null ? matchTime : "";
    }

    public String getMatchTitleEn()
    {
        return matchTitleEn != null ? matchTitleEn : "";
    }

    public String getMatchTitleHn()
    {
        return matchTitleHn != null ? matchTitleHn : "";
    }

    public String getRegisteredEmailData()
    {
        return registeredEmailData != null ? registeredEmailData : "";
    }

    /**
     * Hit counts read back exactly what was set or parsed; the voting constructor only ever writes
     * 1 into one of them.
     */
    public int getTeamLeftHitCount()
    {
        return teamLeftHitCount;
    }

    public String getTeamLeftLogo()
    {
        return teamLeftLogo != null ? teamLeftLogo : "";
    }

    public String getTeamLeftName()
    {
        return teamLeftName != null ? teamLeftName : "";
    }

    public int getTeamRightHitCount()
    {
        return teamRightHitCount;
    }

    public String getTeamRightLogo()
    {
        return teamRightLogo != null ? teamRightLogo : "";
    }

    public String getTeamRightName()
    {
        return teamRightName != null ? teamRightName : "";
    }

    public int getTeamTieHitCount()
    {
        return teamTieHitCount;
    }

    public void setCategoryMasterId(int categoryMasterId)
    {
        this.categoryMasterId = categoryMasterId;
    }

    public void setLiveMatchId(int liveMatchId)
    {
        this.liveMatchId = liveMatchId;
    }

    /**
     * As with the other string setters, null is stored as "", so later getters and getMatchDate
     * never see null from this path.
     */
    public void setMatchDate(String matchDate)
    {
        this.matchDate = matchDate != null ? matchDate : "";
    }

    public void setMatchLocation(String matchLocation)
    {
        this.matchLocation = matchLocation != null ? matchLocation : "";
    }

    public void setMatchNameEn(String matchName)
    {
        this.matchNameEn = matchName != null ? matchName : "";
    }

    public void setMatchNameHn(String matchName)
    {
        this.matchNameHn = matchName != null ? matchName : "";
    }

    public void setMatchSurveyId(int matchSurveyId)
    {
        this.matchSurveyId = matchSurveyId;
    }

    public void setMatchTime(String matchTime)
    {
        this.matchTime = matchTime != null ? matchTime : "";
    }

    public void setMatchTitleEn(String matchTitle)
    {
        this.matchTitleEn = matchTitle != null ? matchTitle : "";
    }

    public void setMatchTitleHn(String matchTitle)
    {
        this.matchTitleHn = matchTitle != null ? matchTitle : "";
    }

    public void setRegisteredEmailData(String registeredEmailData)
    {
        this.registeredEmailData = registeredEmailData != null ? registeredEmailData : "";
    }

    /**
     * The hit count setters accept any int with no range check, negative values included.
     */
    public void setTeamLeftHitCount(int teamLeftHitCount)
    {
        this.teamLeftHitCount = teamLeftHitCount;
    }

    public void setTeamLeftLogo(String teamLeftLogo)
    {
        this.teamLeftLogo = teamLeftLogo != null ? teamLeftLogo : "";
    }

    public void setTeamLeftName(String teamLeftName)
    {
        this.teamLeftName = teamLeftName != null ? teamLeftName : "";
    }

    public void setTeamRightHitCount(int teamRightHitCount)
    {
        this.teamRightHitCount = teamRightHitCount;
    }

    public void setTeamRightLogo(String teamRightLogo)
    {
        this.teamRightLogo = teamRightLogo != null ? teamRightLogo : "";
    }

    public void setTeamRightName(String teamRightName)
    {
        this.teamRightName = teamRightName != null ? teamRightName : "";
    }

    public void setTeamTieHitCount(int teamTieHitCount)
    {
        this.teamTieHitCount = teamTieHitCount;
    }
}

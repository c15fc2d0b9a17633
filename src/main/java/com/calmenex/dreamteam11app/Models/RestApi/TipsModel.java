/*
 * A tip holding an English and a Hindi title and description, filled from JSON or by the full
 * constructor. Each constructor reads the language preferences once from
 * ApplicationClass.getPrefs() and caches the result. The getters and setters without a language
 * suffix then go to the Hindi fields when isHindi is true and to the English fields otherwise. The
 * open flag can be read and written under two names each.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.torletor.core_android_framework.Models.CommonPropertiesModel;

import com.google.gson.annotations.SerializedName;

/**
 * A tip carrying English and Hindi text. String accessors turn null into "".
 */
public class TipsModel extends CommonPropertiesModel
{
    @SerializedName("tip_id")
    private int tipId;
    @SerializedName("category_master_id")
    private int categoryMasterId;
    @SerializedName("tip_title_hn")
    private String tipTitleHn;
    @SerializedName("tip_title_en")
    private String tipTitleEn;
    /**
     * This key is matched literally against the JSON, so its spelling must stay as written even
     * where it differs from the field name.
     */
    @SerializedName("tip_decription_en")
    private String tipDescriptionEn;
    @SerializedName("tip_decription_hn")
    private String tipDescriptionHn;
    @SerializedName("is_open")
    private boolean isOpen;

    private boolean isEnglish;
    /**
     * Set only in the constructors, so a later language change in prefs does not change the
     * routing of tips that already exist.
     */
    private boolean isHindi;

    public TipsModel()
    {
        super();
        // getPrefs() must already be usable whenever a TipsModel is built, including when
        // deserialization builds it through this constructor.
        isEnglish = ApplicationClass.getPrefs().isEnglish();
        isHindi = ApplicationClass.getPrefs().isHindi();
    }

    /**
     * Null texts become "".
     */
    public TipsModel(int tipId, int categoryMasterId, String tipTitleHn, String tipTitleEn, String tipDescriptionEn, String tipDescriptionHn, boolean isOpen)
    {
        this.tipId = tipId;
        this.categoryMasterId = categoryMasterId;
        this.tipTitleHn = tipTitleHn != null ? tipTitleHn : "";
        this.tipTitleEn = tipTitleEn != null ? tipTitleEn : "";
        this.tipDescriptionEn = tipDescriptionEn != null ? tipDescriptionEn : "";
        this.tipDescriptionHn = tipDescriptionHn != null ? tipDescriptionHn : "";
        this.isOpen = isOpen;
        isEnglish = ApplicationClass.getPrefs().isEnglish();
        isHindi = ApplicationClass.getPrefs().isHindi();
    }

    public int getCategoryMasterId()
    {
        return categoryMasterId;
    }

    public boolean getIsOpen()
    {
        return isOpen;
    }

    public String getTipDescription()
    {
        // English is the fallback: with isHindi false the English text comes back even if
        // isEnglish is also false.
        if(isHindi)
        {
            return getTipDescriptionHn();
        }
        return getTipDescriptionEn();
    }

    public String getTipDescriptionEn()
    {
        return tipDescriptionEn != null ? tipDescriptionEn : "";
    }

    public String getTipDescriptionHn()
    {
        return tipDescriptionHn != null ? tipDescriptionHn : "";
    }

    public int getTipId()
    {
        return tipId;
    }

    public String getTipTitle()
    {
        // Uses the same isHindi choice as getTipDescription, so the title and the description
        // always come from the same language.
        if(isHindi)
        {
            return getTipTitleHn();
        }
        return getTipTitleEn();
    }

    public String getTipTitleEn()
    {
        return tipTitleEn != null ? tipTitleEn : "";
    }

    public String getTipTitleHn()
    {
        return tipTitleHn != null ? tipTitleHn : "";
    }

    public boolean isOpen()
    {
        return isOpen;
    }

    /**
     * setIsOpen and setOpen write the same field, and getIsOpen and isOpen read it.
     */
    public void setIsOpen(boolean isOpen)
    {
        this.isOpen = isOpen;
    }

    public void setOpen(boolean isOpen)
    {
        this.isOpen = isOpen;
    }

    public void setTipDescription(String description)
    {
        // Only the field for the current language is written; the other language's text is left
        // unchanged.
        if(isHindi)
        {
            setTipDescriptionHn(description);
        }
        else
        {
            setTipDescriptionEn(description);
        }
    }

    public void setTipDescriptionEn(String description)
    {
        this.tipDescriptionEn = description != null ? description : "";
    }

    public void setTipDescriptionHn(String description)
    {
        this.tipDescriptionHn = description != null ? description : "";
    }

    public void setTipTitle(String title)
    {
        if(isHindi)
        {
            setTipTitleHn(title);
        }
        else
        {
            setTipTitleEn(title);
        }
    }

    public void setTipTitleEn(String tipTitleEn)
    {
        this.tipTitleEn = tipTitleEn != null ? tipTitleEn : "";
    }

    public void setTipTitleHn(String tipTitleHn)
    {
        this.tipTitleHn = tipTitleHn != null ? tipTitleHn : "";
    }
}

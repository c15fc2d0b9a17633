/*
 * Pairs a match-type label with a selection flag; both can change through setters, and nothing
 * here keeps only one item selected across a list.
 */
package com.calmenex.dreamteam11app.Models.RestApi;

public class TempMatchTypeModel
{
    private String typeTitle;
    private boolean isSelected;

    public TempMatchTypeModel(String typeTitle, boolean isSelected)
    {
        this.typeTitle = typeTitle;
        this.isSelected = isSelected;
    }

    public String getTypeTitle()
    {
        return typeTitle;
    }

    public boolean isSelected()
    {
        return isSelected;
    }

    public void setSelected(boolean isSelected)
    {
        this.isSelected = isSelected;
    }

    public void setTypeTitle(String typeTitle)
    {
        this.typeTitle = typeTitle;
    }
}

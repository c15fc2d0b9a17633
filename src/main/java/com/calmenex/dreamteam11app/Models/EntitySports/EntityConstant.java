/*
 * Groups the integer and string codes that describe match status, format, game state, squad and
 * playing roles, toss decisions, innings status and results, and commentary availability. Codes
 * are grouped by the prefix before the underscore, and each value is distinct within its group.
 * The same number does repeat across groups, though: 1 means Scheduled, ODI, StartsShortly,
 * Batting or AllOut depending on the group, so a raw value only has meaning next to the field it
 * came from.
 */
package com.calmenex.dreamteam11app.Models.EntitySports;

public class EntityConstant
{

    //region Match Related Constants
    public static final int MatchStatusCodes_Scheduled = 1;
    public static final int MatchStatusCodes_Completed = 2;
    public static final int MatchStatusCodes_Live = 3;
    public static final int MatchStatusCodes_AbandonedCanceled = 4;

    public static final int MatchDomesticCodes_International = 0;
    public static final int MatchDomesticCodes_Domestic = 1;

    public static final int MatchFormatCodes_ODI = 1;
    public static final int MatchFormatCodes_Test = 2;
    public static final int MatchFormatCodes_T20International = 3;
    public static final int MatchFormatCodes_ListA = 4;
    public static final int MatchFormatCodes_FirstClass = 5;
    public static final int MatchFormatCodes_T20Domestic = 6;
    public static final int MatchFormatCodes_WomenODI = 7;
    public static final int MatchFormatCodes_WomenT20 = 8;
    public static final int MatchFormatCodes_YouthODI = 9;
    public static final int MatchFormatCodes_YouthT20 = 10;
    public static final int MatchFormatCodes_Other = 11;
    /**
     * Format codes run from 1 to 11 and then jump to 17 for T10; the numbers 12 to 16 match no
     * constant here, so a switch over this group falls to its default for them.
     */
    public static final int MatchFormatCodes_T10 = 17;

    /**
     * Game-state codes start at 0 for none, while the status codes start at 1.
     */
    public static final int MatchGameStateCodes_None = 0;
    public static final int MatchGameStateCodes_StartsShortly = 1;
    public static final int MatchGameStateCodes_Toss = 2;
    public static final int MatchGameStateCodes_PlayOngoing = 3;
    public static final int MatchGameStateCodes_Delayed = 4;
    public static final int MatchGameStateCodes_DrinkBrake = 5;
    public static final int MatchGameStateCodes_InningBrake = 6;
    public static final int MatchGameStateCodes_Stumps = 7;
    public static final int MatchGameStateCodes_LunchBreak = 8;
    public static final int MatchGameStateCodes_TeaBreak = 9;

    /**
     * Squad roles reuse the strings "bat", "bowl", "all" and "wk" from the playing-role group
     * below, so a match on one of those four cannot tell which group the value came from; "squad",
     * "cap" and "wkcap" exist only here.
     */
    public static final String MatchSquadRoleParameter_Squad = "squad";
    public static final String MatchSquadRoleParameter_Batsman = "bat";
    public static final String MatchSquadRoleParameter_Bowler = "bowl";
    public static final String MatchSquadRoleParameter_AllRounder = "all";
    public static final String MatchSquadRoleParameter_Wicketkeeper = "wk";
    public static final String MatchSquadRoleParameter_Captain = "cap";
    public static final String MatchSquadRoleParameter_WicketkeeperCaptain = "wkcap";

    public static final int MatchTossDecision_Batting = 1;
    public static final int MatchTossDecision_Fielding = 2;
    //endregion

    //region Innings Related Constants
    public static final int InningsStatusCodes_Scheduled = 1;
    /**
     * Innings status codes use the same numbers 1 to 4, with the same meanings, as the match
     * status codes.
     */
    public static final int InningsStatusCodes_Completed = 2;
    public static final int InningsStatusCodes_Live = 3;
    public static final int InningsStatusCodes_Abandoned = 4;

    /**
     * A result missing from the JSON decodes to an int of 0, which equals
     * InningsResultCodes_Default.
     */
    public static final int InningsResultCodes_Default = 0;
    public static final int InningsResultCodes_AllOut = 1;
    public static final int InningsResultCodes_Declared = 2;
    public static final int InningsResultCodes_TargetReached = 3;
    public static final int InningsResultCodes_OverReached = 4;
    //endregion

    //region Player Related Constants
    public static final String PlayingRoleParameter_Batsman = "bat";
    public static final String PlayingRoleParameter_Bowler = "bowl";
    public static final String PlayingRoleParameter_AllRounder = "all";
    public static final String PlayingRoleParameter_Wicketkeeper = "wk";
    /**
     * The only playing role whose string has no squad-role counterpart.
     */
    public static final String PlayingRoleParameter_WicketkeeperBatsman = "wkbat";
    //endregion



    public static final int CommentaryCodes_NotAvailable = 0;
    /**
     * Both 0 and 2 are named not available, so only a value equal to CommentaryCodes_Available
     * means commentary exists; a test against CommentaryCodes_NotAvailable alone misses 2.
     */
    public static final int CommentaryCodes_Available = 1;
    public static final int CommentaryCodes_NotAvailable1 = 2;
}

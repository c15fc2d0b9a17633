// Stand-in for the AppLovin MAX SDK: the placeholder ad and error values the stand-in reports.
package com.applovin.mediation;

public class StandInAd implements MaxAd, MaxError {
    public final String adUnitId;
    public final MaxAdFormat format;
    public final int code;
    public final String message;

    public StandInAd(String adUnitId, MaxAdFormat format) {
        this(adUnitId, format, 0, "");
    }

    public StandInAd(String adUnitId, MaxAdFormat format, int code, String message) {
        this.adUnitId = adUnitId;
        this.format = format;
        this.code = code;
        this.message = message;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }
}

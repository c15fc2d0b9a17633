// Stand-in for the AppLovin MAX SDK: the placeholder ad the stand-in reports as loaded and shown.
package com.applovin.mediation;

public class StandInAd implements MaxAd {
}

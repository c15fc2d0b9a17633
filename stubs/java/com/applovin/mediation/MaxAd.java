// Stand-in for the AppLovin MAX SDK: MaxAd (a loaded ad).
package com.applovin.mediation;

public interface MaxAd {
}

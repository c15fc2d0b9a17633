// Stand-in for the AppLovin MAX SDK: MaxError.
package com.applovin.mediation;

public interface MaxError {
    String getMessage();
}

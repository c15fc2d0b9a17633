/*
 * Holds a SplashActivity reference as a SplashListener and adds no behaviour of its own beyond
 * keeping that reference.
 */
package app.match.refresh;

import com.calmenex.dreamteam11app.Activity.LoginModule.SplashActivity;

import listeners.SplashListener;

public class SplashHolder implements SplashListener {

    public final SplashActivity activity;


    public SplashHolder(SplashActivity activity) {
        this.activity = activity;
    }

}

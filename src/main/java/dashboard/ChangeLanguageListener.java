/*
 * Carries the More fragment into the language dialog's button handlers and adds no methods of its
 * own.
 */
package dashboard;

import app.ui.BaseActivity;

public class ChangeLanguageListener implements BaseActivity.BaseActivityCallback {
    public final MoreFragment fragment;

    public ChangeLanguageListener(MoreFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Checks the debug JSON viewer switched by volume keys: while it is on, each request first appears
 * in a dialog and is sent only if the user continues. The switch is kept in BaseApplication's
 * preference helper, so it carries over to the activities built later in the same test. The
 * debuggable bit is set before each test and cleared after, so other tests run with it off.
 */
package start;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.view.KeyEvent;
import android.widget.TextView;

import com.calmenex.dreamteam11app.Activity.UserModule.FAQActivity;
import com.calmenex.dreamteam11app.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.core.BaseApplication;
import support.AppTestBase;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class JsonViewerTest extends AppTestBase {

    @Before
    public void debugBuild() {
        // Sets the bit in place on the shared application info; releaseBuild clears it again with
        // AND NOT.
        RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
    }

    @After
    public void releaseBuild() {
        RuntimeEnvironment.getApplication().getApplicationInfo().flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
    }

    static Dialog waitForJsonDialog(Dialog previous) {
        // The dialog must be a new one, be showing and hold the JSON text view, so an older or
        // unrelated dialog does not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.CustomJSONView_tvJsonData) != null);
        return ShadowDialog.getLatestDialog();
    }

    // In debug mode volume up switches the viewer on: each request first shows its JSON, "stop"
    // sends nothing and "continue" sends it; volume down switches it off. Off, requests go straight.
    @Test
    public void volumeKeysSwitchViewerStopAndContinue() {
        FAQActivity off = Robolectric.buildActivity(FAQActivity.class).setup().get();
        waitFor(() -> off.listView.getAdapter() != null);
        // This screen's request has already gone straight through; only now does the key switch
        // the viewer on.
        off.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(BaseApplication.getPrefHelper().isJsonViewerShown());

        FAQActivity stopped = Robolectric.buildActivity(FAQActivity.class).setup().get();
        Dialog json = waitForJsonDialog(null);
        String shown = ((TextView) json.findViewById(R.id.CustomJSONView_tvJsonData)).getText().toString();
        // Passing the text as the message prints it when the check fails.
        assertTrue(shown, shown.contains("/api/faq/all") && shown.contains("GET"));
        // Stop closes the dialog, and the stopped screen's list never gets an adapter, as checked
        // below.
        json.findViewById(R.id.CustomJSONView_tvBtnStopRequest).performClick();
        assertFalse(json.isShowing());

        FAQActivity continued = Robolectric.buildActivity(FAQActivity.class).setup().get();
        Dialog next = waitForJsonDialog(json);
        assertNotSame(json, next);
        next.findViewById(R.id.CustomAlertDialog_tvPositiveBtn).performClick();
        waitFor(() -> continued.listView.getAdapter() != null);
        // Checked after the continued screen has loaded, which gives a sent request time to
        // arrive.
        assertNull(stopped.listView.getAdapter());

        // Switching off uses ACTION_DOWN, whereas switching on used ACTION_UP.
        continued.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(BaseApplication.getPrefHelper().isJsonViewerShown());
    }
}

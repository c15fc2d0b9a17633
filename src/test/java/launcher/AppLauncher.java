/*
 * Runs the app headlessly and records each screen it shows. main starts the ReplacementServer,
 * runs the launch test through JUnitCore, stops the server and exits with 1 if any test failed.
 * The test follows the app from its launcher activity, pumping the paused main looper until
 * nothing new appears for IDLE_MILLIS. Each outgoing screen and its dialog go through show, which
 * prints their texts and writes PNGs through snapshot.
 */
package launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calmenex.dreamteam11app.Activity.ApplicationClass;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the replacement server on its default port, then runs the app
 * under Robolectric from the manifest's launcher activity, starting each activity the app asks for,
 * until the app is idle. Each screen's visible texts are printed and a PNG goes to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ApplicationClass.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    // How long the app may stay without a new screen or dialog before it counts as idle.
    static final long IDLE_MILLIS = Long.getLong("launcher.idleMillis", 8000);

    /**
     * The server is started before JUnit runs so the app's requests can reach it; its port is the
     * server.port property, 18080 by default.
     */
    public static void main(String[] args) {
        ReplacementServer server = ReplacementServer.start(Integer.getInteger("server.port", 18080));
        int failures = JUnitCore.runClasses(AppLauncher.class).getFailures().size();
        server.stop();
        System.exit(failures == 0 ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Set up by hand before the first activity is built, so that Picasso image loads made by
        // the screens find their provider in place.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity current = start(launch);
        Dialog shownDialog = null;
        int screen = 0;
        long quietSince = System.currentTimeMillis();
        // Idleness is measured in wall-clock time. Each round advances the main looper by 100 ms
        // so delayed tasks fire, then sleeps 50 ms so other threads can post back. At the default
        // 8000 ms, about 53 quiet rounds of 150 ms end the loop.
        while (System.currentTimeMillis() - quietSince < IDLE_MILLIS) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            frame(current);
            Thread.sleep(50);
            // Taking the intent removes it from the queue, so each request is followed once; an
            // intent without an explicit component is dropped.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                // The outgoing screen is recorded before it is replaced, numbered from 1; the
                // dialog slot is cleared because that dialog belonged to the old screen.
                show(++screen, current, shownDialog);
                current = start(next);
                shownDialog = null;
                quietSince = System.currentTimeMillis();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // Comparing by identity keeps one dialog from resetting the clock every round; only
            // the latest dialog per screen is kept.
            if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
                shownDialog = dialog;
                quietSince = System.currentTimeMillis();
            }
        }
        show(++screen, current, shownDialog);
    }

    static Activity start(Intent intent) throws ClassNotFoundException {
        // The class is loaded from the intent's component name; asSubclass throws if it is not an
        // Activity, and setup takes it through create, start and resume until it is visible.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== starting " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    // Draws the screen once, as a device does every frame, so slides and scrolls move on.
    static void frame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // A window not yet laid out has zero size and is skipped, since a bitmap cannot have a
        // zero side.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            root.draw(new android.graphics.Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    // Prints the visible texts of the screen (and of its dialog) and saves a screenshot of each.
    static void show(int number, Activity activity, Dialog dialog) throws Exception {
        String name = number + "-" + activity.getClass().getSimpleName();
        System.out.println("== screen " + name);
        snapshot(activity.getWindow().getDecorView(), name);
        // The dialog is checked again because it may have been dismissed after it was recorded.
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            System.out.println("== dialog on " + name);
            snapshot(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    static void snapshot(View root, String name) throws Exception {
        printTexts(root, "  ");
        // A view that was never laid out is measured at exactly 1080 wide and at most 1920 high,
        // then laid out at that size; the Math.max below keeps each side at least 1 pixel.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        File folder = new File("target/screens");
        folder.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(folder, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void printTexts(View view, String indent) {
        // A hidden view, INVISIBLE or GONE, ends the walk for its whole subtree; every line uses
        // the same indent, so nesting is not shown.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}

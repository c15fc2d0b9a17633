package support;

import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.squareup.picasso.PicassoProvider;

import server.ReplacementServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one replacement server per test JVM on a free port, with the app's API
 * settings pointed at it before anything reads them.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    public static ReplacementServer server;

    @BeforeClass
    public static synchronized void startServer() {
        String base = System.getProperty("api.contentBaseUrl");
        if (base == null) {
            server = ReplacementServer.start(0);
            base = "http://127.0.0.1:" + server.port() + "/";
            System.setProperty("api.contentBaseUrl", base);
            System.setProperty("api.sportsBaseUrl", base);
            System.setProperty("api.oneSignalBaseUrl", base);
        }
    }

    // Robolectric creates no content providers; Picasso needs its own to find the context.
    @Before
    public void setUpPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    // Runs the main looper until the condition holds; network replies arrive from OkHttp's threads.
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}

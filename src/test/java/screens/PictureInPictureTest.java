/*
 * Starts the picture-in-picture screen with a videoUrl extra on the local server. It waits until
 * the activity reports picture-in-picture mode, then checks the VideoView's URI and the aspect
 * ratio of the activity's params.
 */
package screens;

import android.content.Intent;
import android.util.Rational;

import com.calmenex.dreamteam11app.Activity.PictureInPictureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PictureInPictureTest extends ScreenTestBase {

    // By its own intent: the VideoView plays the URL; the first layout enters picture-in-picture at the view's ratio.
    @Test
    public void playsUrlAndEntersPictureInPicture() {
        String url = System.getProperty("api.contentBaseUrl") + "media/clip.mp4";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureInPictureActivity.class).putExtra("videoUrl", url);
        PictureInPictureActivity activity = Robolectric.buildActivity(PictureInPictureActivity.class, intent).setup().get();
        waitFor(activity::isInPictureInPictureMode);
        assertEquals(url, shadowOf(activity.videoView).getVideoURIString());
        // The expected ratio comes from the measured size after layout; Rational reduces both
        // sides, so 1920 by 1080 and 16:9 compare equal.
        assertEquals(new Rational(activity.videoView.getMeasuredWidth(), activity.videoView.getMeasuredHeight()),
                activity.pipParamsBuilder.build().getAspectRatio());
    }
}

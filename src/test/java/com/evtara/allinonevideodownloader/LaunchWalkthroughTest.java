/*
 * Drives a cold start end to end under Robolectric. It checks the application class, resolves the
 * package's launcher intent and starts that activity, then starts each activity the previous one
 * requested, clicking continue on onboarding along the way. Every activity passed to start is laid
 * out at 720x1280 pixels and drawn into a PNG under target/screens named after its class, so a run
 * leaves one screenshot per screen reached.
 */
package com.evtara.allinonevideodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.evtara.allinonevideodownloader.activities.MainActivity;
import com.evtara.allinonevideodownloader.activities.OnboardActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Starts the app as Android does (Application, then the launcher activity) and goes splash -> onboarding -> main. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchWalkthroughTest {

    @Test
    public void launcherReachesMainScreen() throws Exception {
        // Confirms Robolectric created the app's own Application class before any activity is
        // started.
        assertTrue(ApplicationProvider.getApplicationContext() instanceof Appcontroller);
        Intent launch = ApplicationProvider.getApplicationContext().getPackageManager()
                .getLaunchIntentForPackage("all.free.video.downloader.video.downloader");
        Activity splash = start(launch);
        // Advancing the main looper five seconds lets the first screen's delayed work run, which
        // is what queues the intent read on the next line.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        Activity onboard = start(shadowOf(splash).getNextStartedActivity());
        assertEquals(OnboardActivity.class, onboard.getClass());
        // The click queues the main screen and finishes onboarding; the idle runs any work the
        // click posted before the queued intent is read.
        onboard.findViewById(all.free.video.downloader.video.downloader.R.id.btnContinue).performClick();
        ShadowLooper.idleMainLooper();
        Activity main = start(shadowOf(onboard).getNextStartedActivity());
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(onboard.isFinishing());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        // The intent only names the class, so it is loaded reflectively; if the previous activity
        // started nothing, the intent is null and this throws NullPointerException.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() drives the activity through create, start, post-create, resume and visible
        // before returning it.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        System.out.println("Reached " + type.getSimpleName());
        View root = activity.getWindow().getDecorView();
        // 720x1280 pixels is the 360x640 dp screen from @Config at xhdpi (2x), so the bitmap
        // covers the whole configured screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        // mkdirs returns false when the folder already exists; the result is ignored, so repeated
        // runs overwrite the PNGs.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + type.getSimpleName() + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}

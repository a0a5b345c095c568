/*
 * Each check waits on the step before it. The splash is started and its preferences are checked
 * while the main looper's clock has not moved. Advancing the clock exactly 1000 ms lets the splash
 * start the next screen. The home screen is then built from the very intent the splash sent.
 * TestSupport.idleUntil polls until the server's reply has filled the list. Last, the window's
 * decor view is drawn into a bitmap, so the PNG shows whatever the home screen displays at that
 * moment.
 */
package app.day.xxjz;

import static app.day.xxjz.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.day.xxjz.activity.AdvertisingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The launcher job, and the README's start command: the splash writes the login defaults and
 * hands over to the home screen after 1 s; the home list comes from the jobs server. Writes
 * target/home.png of the screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp")
public class LauncherTest {

    @Test
    public void splashOpensHomeWithTheServersJobs() throws Exception {
        AdvertisingActivity splash = Robolectric.setupActivity(AdvertisingActivity.class);
        SharedPreferences sp = splash.getSharedPreferences("login", Context.MODE_PRIVATE);
        // contains only checks that a key exists, whatever its value, so all four defaults must
        // have been written.
        assertTrue(sp.contains("isLogin") && sp.contains("username") && sp.contains("userId") && sp.contains("First"));
        // The default is true, so a missing or true value fails; only a stored false passes.
        assertFalse(sp.getBoolean("isLogin", true));
        // Nothing has started yet, so the handoff waits for the clock rather than happening at
        // once.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // This moves the main looper's clock forward by exactly 1 s and runs what was posted for
        // that time. With a shorter wait, next would be null and next.getComponent() would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SecondManActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Passing the captured intent gives the home screen the same extras the splash sent.
        SecondManActivity home = Robolectric.buildActivity(SecondManActivity.class, next).setup().get();
        final RecyclerView list = home.findViewById(R.id.recycler_view1);
        // Replies come back on OkHttp threads, so one idle is not enough; a child count above zero
        // also means row 0 exists for the check below.
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(8, list.getAdapter().getItemCount());
        // texts ends each TextView with "|", so contains succeeds whenever that job title is any
        // of the first row's texts.
        assertTrue(TestSupport.texts(list.getChildAt(0)).contains("超市促销员"));

        // The NATIVE graphics mode and the fixed 360x760 dp qualifiers make this draw real pixels
        // at a known size; the quality of 100 has no effect for PNG, which is lossless.
        View screen = home.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Checks the about, agreement, web-page and static screens under Robolectric, with no server
 * involved. Each check launches a screen and then inspects either the intent it starts, the URL
 * its WebView was asked to load, or whether a back click finishes it.
 */
package app.day.xxjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import app.day.xxjz.activity.AboutOurActivity;
import app.day.xxjz.activity.H5Activity;
import app.day.xxjz.activity.JzBannerDetailActivity;
import app.day.xxjz.activity.NoMessageActivity;
import app.day.xxjz.activity.NoMessageActivity02;
import app.day.xxjz.activity.UserHttpsActivity;
import app.day.xxjz.activity.YdaogangActivity;
import app.day.xxjz.activity.YluquActivity;
import app.day.xxjz.activity.YwanchengActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/**
 * About, the agreement page, the web page screen and the static screens.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {

    @Test
    public void aboutShowsTheVersionAndOpensBothAgreements() {
        Activity about = Robolectric.setupActivity(AboutOurActivity.class);
        // The about screen shows the version name "1.0.0".
        assertEquals("1.0.0", ((TextView) about.findViewById(R.id.get_version)).getText().toString());
        about.findViewById(R.id.to_yhxy).performClick();
        Intent first = shadowOf(about).getNextStartedActivity();
        assertEquals(UserHttpsActivity.class.getName(), first.getComponent().getClassName());
        assertEquals(1, first.getIntExtra("tag", 0));
        about.findViewById(R.id.to_yszc).performClick();
        // The two links pass tag 1 and tag 2 to the same agreement screen.
        assertEquals(2, shadowOf(about).getNextStartedActivity().getIntExtra("tag", 0));
    }

    @Test
    public void agreementLoadsTheShippedPage() throws Exception {
        Activity activity = Robolectric.setupActivity(UserHttpsActivity.class);
        WebView webView = activity.findViewById(R.id.webView);
        // Robolectric only records the requested URL. The asset is therefore opened separately to
        // confirm the file exists and holds the agreement.
        assertEquals("file:////android_asset/html/anp.html", shadowOf(webView).getLastLoadedUrl());
        try (InputStream in = activity.getAssets().open("html/anp.html")) {
            // The "\\A" delimiter makes next() return the whole stream as a single token.
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("用户协议"));
        }
    }

    @Test
    public void webPageScreenLoadsItsUrl() {
        // The "url" extra is loaded into the WebView as given.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class).putExtra("url", "http://app.example/wap.html");
        Activity activity = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("http://app.example/wap.html", shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());
        TestSupport.clickBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void staticScreensCloseWithBack() {
        Class<?>[] screens = {YluquActivity.class, YdaogangActivity.class, YwanchengActivity.class, NoMessageActivity.class,
                NoMessageActivity02.class, JzBannerDetailActivity.class, AboutOurActivity.class, UserHttpsActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.setupActivity(screen.asSubclass(Activity.class));
            TestSupport.clickBack(activity);
            // The class name is the assertion message, so a failure shows which screen did not
            // close.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }
}

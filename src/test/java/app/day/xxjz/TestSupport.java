package app.day.xxjz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Waits that the tests share: for the jobs backend replacement that the build starts, and for
 * replies that OkHttp hands to the paused main looper.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Idles the main looper until the condition holds (OkHttp replies arrive on its threads). */
    public static void idleUntil(Callable<Boolean> condition) throws Exception {
        awaitServer();
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("condition not met in 10 s");
    }

    static void awaitServer() throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress("127.0.0.1", 443), 200);
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
        fail("the jobs server did not start");
    }

    /**
     * Runs the call with no network for the OkHttp clients that it builds: they take their proxy
     * from the default selector, and this one names a port where every connection is refused.
     */
    public static <T> T offline(Callable<T> call) throws Exception {
        ProxySelector before = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            return call.call();
        } finally {
            ProxySelector.setDefault(before);
        }
    }

    /** Signs a user up for a job on the jobs server, as the detail screen does. */
    public static void signUp(int userId, int jobId) throws Exception {
        awaitServer();
        String json = "{\"channelId\":3,\"jobId\":" + jobId + ",\"userId\":" + userId + "}";
        Request request = new Request.Builder().url("http://api.example/app.ashx?action=UpdateOrderByJson")
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        new OkHttpClient().newCall(request).execute().close();
    }

    /** Clicks a view, then runs what the click posted (ButterKnife takes clicks again only then). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the title bar's back button, which must show. */
    public static void clickBack(Activity activity) {
        View back = ((ViewGroup) activity.findViewById(R.id.titlebar)).getChildAt(0);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
    }

    /** Logs a user in as the login screen stores it. */
    public static void logIn(Context context, int userId) {
        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true)
                .putInt("userId", userId).putString("username", "13900000000").apply();
    }

    /** What the jobs backend replacement printed so far. */
    public static String serverLog() throws IOException {
        return new String(Files.readAllBytes(Paths.get("target/jobs-server.log")), StandardCharsets.UTF_8);
    }

    /** The text of the TextViews below a view, in order, joined by "|". */
    public static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }
}

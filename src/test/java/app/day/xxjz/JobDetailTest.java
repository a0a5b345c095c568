/*
 * Tests JzxqActivity against the jobs server, plus the finish, login and message screens it leads
 * to. open writes the login state and launches the detail page for a job id. detail additionally
 * waits until the description has arrived. Server responses, click reports and toasts arrive
 * asynchronously, so those checks poll with idleUntil.
 */
package app.day.xxjz;

import static app.day.xxjz.TestSupport.click;
import static app.day.xxjz.TestSupport.idleUntil;
import static app.day.xxjz.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.day.xxjz.activity.BaoMingFinshActivity;
import app.day.xxjz.activity.JzxqActivity;
import app.day.xxjz.activity.LoginActivity;
import app.day.xxjz.activity.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Job detail (JzxqActivity) against the jobs server, and the screens it and the messages lead to.
 * Each test takes a job of its own, since the server keeps favourites and sign-ups while it runs.
 */
@RunWith(RobolectricTestRunner.class)
public class JobDetailTest {

    /**
     * The preferences are written before the activity is built so it reads this login state at
     * start. apply() updates the in-memory values at once. A logged-in user gets id 401; a
     * logged-out one gets 0.
     */
    private static Activity open(int id, boolean loggedIn) {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putBoolean("isLogin", loggedIn)
                .putInt("userId", loggedIn ? 401 : 0).putString("username", "13900000401").apply();
        return Robolectric.buildActivity(JzxqActivity.class,
                new Intent(context, JzxqActivity.class).putExtra("id", id)).setup().get();
    }

    private static Activity detail(int id, boolean loggedIn) throws Exception {
        final Activity activity = open(id, loggedIn);
        // A non-empty description marks the job as loaded, since it is filled from the response.
        idleUntil(() -> ((TextView) activity.findViewById(R.id.Jz_neirong)).length() > 0);
        return activity;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheJobAndItsDescription() throws Exception {
        Activity activity = detail(3, false);
        assertEquals("【火爆兼职】传单派发", text(activity, R.id.xq_title));
        assertEquals("100", text(activity, R.id.item_price));
        // The price and its unit are shown in separate views.
        assertEquals("元/天", text(activity, R.id.item_pricedw));
        assertEquals("任何时间", text(activity, R.id.jz_time));
        assertEquals("任何地点", text(activity, R.id.jz_adress));
        assertEquals("联系电话:", text(activity, R.id.lx_typess));
        assertEquals("13812345678", text(activity, R.id.jz_lxfs));
        assertTrue(text(activity, R.id.Jz_neirong).contains("在指定商圈派发传单"));
        // The related list loads after the main job data, so it is polled separately.
        idleUntil(() -> texts(activity.findViewById(R.id.recycler_view1)).contains("超市促销员"));
    }

    @Test
    public void favouriteShowsTheServersMessageAndHidesTheButton() throws Exception {
        Activity activity = detail(5, true);
        click(activity.findViewById(R.id.xq_shoucang));
        idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful favourite hides xq_shoucang and shows No_shoucang in its place.
        assertEquals(View.GONE, activity.findViewById(R.id.xq_shoucang).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.No_shoucang).getVisibility());
        assertTrue(TestSupport.serverLog().contains("favourite job 5 by user 401"));
    }

    @Test
    public void signUpOpensTheFinishScreenWithTheContact() throws Exception {
        Activity activity = detail(7, true);
        String phone = text(activity, R.id.jz_lxfs);
        // Job 7's contact is one of two numbers, so the test reads the shown value instead of
        // fixing it.
        assertTrue(phone, phone.matches("1398765432[12]"));
        click(activity.findViewById(R.id.xq_baoming));
        Intent finish = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaoMingFinshActivity.class.getName(), finish.getComponent().getClassName());
        assertEquals("手机号", finish.getStringExtra("type"));
        // The finish screen gets the contact type and number as extras. It shows them as "手机号:"
        // plus the number and copies only the number.
        assertEquals(phone, finish.getStringExtra("Phone"));
        idleUntil(() -> "报名成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_baoming).getVisibility());

        Activity done = Robolectric.buildActivity(BaoMingFinshActivity.class, finish).setup().get();
        assertEquals("手机号:" + phone, text(done, R.id.finsh_contact));
        done.findViewById(R.id.finsh_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) done.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(phone, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void loggedOutSignUpOpensLogin() throws Exception {
        Activity activity = detail(8, false);
        click(activity.findViewById(R.id.xq_baoming));
        // Signing up while logged out sends the user to LoginActivity instead of the finish
        // screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactButtonFollowsTheContactType() throws Exception {
        Activity activity = detail(2, false);
        String wechat = text(activity, R.id.jz_lxfs);
        assertTrue(wechat, wechat.matches("naicha_hr0[12]"));
        click(activity.findViewById(R.id.jz_fz));
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(wechat, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // A copy is reported to the server as user 0, because this test is logged out.
        idleUntil(() -> TestSupport.serverLog().contains("copy job 2 by user 0"));

        activity = detail(4, false);
        // Job 4 shows is_gzh, and its copy button copies the fixed value "jianzhi_daily" instead
        // of the contact.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.is_gzh).getVisibility());
        click(activity.findViewById(R.id.jz_fz));
        assertEquals("jianzhi_daily", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity = detail(1, false);
        assertEquals("联系QQ:", text(activity, R.id.lx_typess));
        click(activity.findViewById(R.id.jz_fz));
        // Robolectric has no QQ app installed, so the QQ contact only produces the toast.
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unknownOrUnreachableJobDropsTheDialog() throws Exception {
        open(999, true);
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> {
            // Each poll advances the main looper 100 ms, so delayed work on the main thread can
            // run and dismiss the loading dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !loading.isShowing();
        });

        TestSupport.offline(() -> open(1, true));
        Dialog failed = ShadowDialog.getLatestDialog();
        idleUntil(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        // When the server cannot be reached, the failure toast is shown and the loading dialog is
        // dismissed.
        assertFalse(failed.isShowing());
    }

    @Test
    public void messageShowsItsContactAndOpensItsJob() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)
                .putExtra("type", "QQ").putExtra("lx", "3012345678<br/>3012345679").putExtra("id", 1);
        Activity message = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        // The type is prefixed with a colon, and each "<br/>" in the contact becomes a line break.
        assertEquals("QQ:\n3012345678\n3012345679", text(message, R.id.message_ms));
        message.findViewById(R.id.message_job).performClick();
        Intent job = shadowOf(message).getNextStartedActivity();
        assertEquals(JzxqActivity.class.getName(), job.getComponent().getClassName());
        assertEquals(1, job.getIntExtra("id", 0));
    }
}

/*
 * Each test calls messages(). That helper builds the home screen, clicks the messages tab, runs
 * the click's posted work and checks that the two tabs swapped colours. The tests then read the
 * tab's views. Login state comes from the "login" preferences, set through TestSupport.logIn or
 * written directly. Sign-ups are posted to the jobs server first, so the tab's request finds them.
 * view_null and view_full are checked as a pair: exactly one of them shows.
 */
package app.day.xxjz;

import static app.day.xxjz.TestSupport.idleUntil;
import static app.day.xxjz.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.day.xxjz.activity.LoginActivity;
import app.day.xxjz.activity.MessageActivity;
import app.day.xxjz.activity.NoMessageActivity;
import app.day.xxjz.activity.NoMessageActivity02;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The messages tab (MessageFragment) of the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private static Activity messages() {
        Activity home = Robolectric.setupActivity(SecondManActivity.class);
        home.findViewById(R.id.tab_message).performClick();
        // Idling runs what the tab click posted, so the page switch is done before the colours are
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // This ARGB value is the selected tab colour and 0xFF333333 the unselected one.
        assertEquals(0xFFFF5A3D, ((TextView) home.findViewById(R.id.tab_message)).getCurrentTextColor());
        assertEquals(0xFF333333, ((TextView) home.findViewById(R.id.tab_home)).getCurrentTextColor());
        return home;
    }

    private static String started(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so back-to-back calls see
        // successive starts in order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void withoutSignUpsShowsNoMessages() throws Exception {
        TestSupport.logIn(RuntimeEnvironment.getApplication(), 699);
        Activity home = messages();
        // The empty view shows only after the server's reply, so the test polls. User 699 is
        // expected to have no sign-ups.
        idleUntil(() -> home.findViewById(R.id.view_null).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.findViewById(R.id.view_full).getVisibility());
    }

    @Test
    public void loggedOutShowsNoMessagesAndAsksToLogIn() {
        RuntimeEnvironment.getApplication().getSharedPreferences("login", Context.MODE_PRIVATE).edit()
                .putBoolean("isLogin", false).apply();
        Activity home = messages();
        // No polling here: the logged-out empty state must show without any server reply.
        assertEquals(View.VISIBLE, home.findViewById(R.id.view_null).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.view_full).getVisibility());
        // Logged out, this row leads to login; logged in, it opens NoMessageActivity02, as the
        // last test checks.
        home.findViewById(R.id.user_xttz).performClick();
        assertEquals(LoginActivity.class.getName(), started(home));
    }

    @Test
    public void signedUpJobIsListedAndOpensItsMessage() throws Exception {
        TestSupport.signUp(601, 6);
        TestSupport.logIn(RuntimeEnvironment.getApplication(), 601);
        Activity home = messages();
        final RecyclerView list = home.findViewById(R.id.recycler_view3);
        idleUntil(() -> list.getChildCount() == 1);
        String row = texts(list.getChildAt(0));
        // The row starts with the company, then the contact text cut short with "...".
        assertTrue(row, row.startsWith("珠海聚贤亚洲人力资源|我的微信号:tutor_sz添加时请备注...|"));
        // The row must end with a time of one or two digits per part, for example "|9:5:12|", and
        // "0:0:0" is rejected.
        assertTrue(row, row.matches(".*\\|\\d{1,2}:\\d{1,2}:\\d{1,2}\\|") && !row.endsWith("|0:0:0|"));
        list.getChildAt(0).performClick();
        Intent message = shadowOf(home).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), message.getComponent().getClassName());
        assertEquals("微信", message.getStringExtra("type"));
        // lx is the plain contact, which MessageActivity shows after "微信:" with any "<br/>" turned
        // into a line break.
        assertEquals("tutor_sz", message.getStringExtra("lx"));
        assertEquals(6, message.getIntExtra("id", 0));
        home.findViewById(R.id.user_gzyy).performClick();
        assertEquals(NoMessageActivity.class.getName(), started(home));
        home.findViewById(R.id.user_xttz).performClick();
        assertEquals(NoMessageActivity02.class.getName(), started(home));
    }

    @Test
    public void customerServiceNeedsQq() throws Exception {
        Activity home = messages();
        home.findViewById(R.id.user_zxkf).performClick();
        // The first click finds no chat app installed and only shows the toast.
        idleUntil(() -> "本机未安装QQ应用".equals(ShadowToast.getTextOfLatestToast()));

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Adding the package to the shadow package manager lets the second click pass the install
        // check.
        shadowOf(home.getPackageManager()).installPackage(qq);
        home.findViewById(R.id.user_zxkf).performClick();
        // peekNextStartedActivity leaves the intent in place, so the getNextStartedActivity below
        // still returns it.
        idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        String chat = shadowOf(home).getNextStartedActivity().getData().toString();
        // Either of the two uin values passes, so the test does not fix which one the screen
        // chooses.
        assertTrue(chat, chat.matches("mqqwpa://im/chat\\?chat_type=wpa&uin=(800012345|800012346)&version=1"));
    }
}

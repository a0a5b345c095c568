/*
 * Drives the login, password-change and feedback screens under Robolectric. Checks the screens
 * make before any network call are asserted right after the click. Steps that depend on the server
 * poll with idleUntil, either for a toast or for a line in TestSupport.serverLog(). The server log
 * also carries the SMS codes the login test needs.
 */
package app.day.xxjz;

import static app.day.xxjz.TestSupport.click;
import static app.day.xxjz.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import app.day.xxjz.activity.LoginActivity;
import app.day.xxjz.activity.SqhzActivity;
import app.day.xxjz.activity.UpdatePwdActivity;
import app.day.xxjz.activity.UserHttpsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Login with an SMS code, password change (over https) and feedback, against the jobs server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Sets the text directly, without key events, which is enough for screens that read their
     * fields when a button is clicked.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Asserts immediately after the click, so it only suits validation toasts shown before any
     * request is sent.
     */
    private static void clickExpectingToast(Activity activity, int id, String toast) {
        click(activity.findViewById(id));
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * Polls because server-driven toasts appear only after the response has been handled.
     */
    private static void awaitToast(String toast) throws Exception {
        idleUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * "1390000" has seven digits and is rejected by both the get-code and the login buttons. The
     * toast is reset in between so the second assertion cannot pass on the first click's toast.
     */
    @Test
    public void loginChecksThePhoneAndTheCode() {
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_get_phone, "1390000");
        clickExpectingToast(login, R.id.zc_btn_yzm, "输入的手机号有误");
        ShadowToast.reset();
        clickExpectingToast(login, R.id.login_get_btn, "输入的手机号有误");
        type(login, R.id.login_get_phone, "13900000777");
        clickExpectingToast(login, R.id.login_get_btn, "验证码不能为空");
        click(login.findViewById(R.id.login_get_yhxy));
        // The user-agreement link carries tag 1, and the privacy link below carries tag 2; both
        // open UserHttpsActivity.
        assertEquals(1, shadowOf(login).getNextStartedActivity().getIntExtra("tag", 0));
        click(login.findViewById(R.id.longin_tv_yszc));
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(UserHttpsActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(2, agreement.getIntExtra("tag", 0));
    }

    @Test
    public void smsCodeLogsTheUserIn() throws Exception {
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        type(login, R.id.login_get_phone, "13900000777");
        TextView getCode = login.findViewById(R.id.zc_btn_yzm);
        click(getCode);
        // Matches the form CountDownTimerUtils.onTick writes: 60000 ms left / 1000 = 60 seconds,
        // and the button is made unclickable while counting.
        assertEquals("60秒后重发", getCode.getText().toString());
        assertFalse(getCode.isClickable());
        Pattern sent = Pattern.compile("SMS to 13900000777: (\\d{6})");
        idleUntil(() -> sent.matcher(TestSupport.serverLog()).find());
        Matcher m = sent.matcher(TestSupport.serverLog());
        String code = null;
        // Keeps the last match, since the log may hold older codes sent to the same number.
        while (m.find()) {
            code = m.group(1);
        }

        // Picks a code guaranteed to differ from the real one: "111111" when the real code is
        // "000000", otherwise "000000".
        type(login, R.id.login_get_pass, code.equals("000000") ? "111111" : "000000");
        click(login.findViewById(R.id.login_get_btn));
        awaitToast("验证码错误");

        type(login, R.id.login_get_pass, code);
        login.findViewById(R.id.login_get_btn).performClick();
        // The phone field is changed right after the click. The stored username still being
        // 13900000777 shows the login used the values read at click time.
        type(login, R.id.login_get_phone, "13900000999");
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(SecondManActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        SharedPreferences sp = login.getSharedPreferences("login", Context.MODE_PRIVATE);
        assertTrue(sp.getBoolean("isLogin", false));
        assertEquals("13900000777", sp.getString("username", ""));
        int id = sp.getInt("userId", 0);
        assertTrue(id > 0);
        // The display name is built from the server-assigned id, e.g. id 7 gives "西子用户:7".
        assertEquals("西子用户:" + id, sp.getString("NameId", ""));

        // Advancing the main looper by the full 60 seconds lets the countdown finish, which
        // restores the original label and clickability.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
        assertTrue(getCode.isClickable());
    }

    @Test
    public void passwordChangeNeedsEachFieldAndTheOldPassword() throws Exception {
        Activity activity = Robolectric.setupActivity(UpdatePwdActivity.class);
        clickExpectingToast(activity, R.id.sms_up_btn, "用户名不能为空");
        type(activity, R.id.sms_up_phone, "13800000000");
        clickExpectingToast(activity, R.id.sms_up_btn, "旧密码不能为空");
        // The toast order shows that sme_up_newPass holds the old password and sme_up_new_number
        // the new one. "wrong" is rejected by the server with "失败"; "123456" is then accepted.
        type(activity, R.id.sme_up_newPass, "wrong");
        clickExpectingToast(activity, R.id.sms_up_btn, "新密码不能为空");
        type(activity, R.id.sme_up_new_number, "654321");
        click(activity.findViewById(R.id.sms_up_btn));
        awaitToast("失败");

        type(activity, R.id.sme_up_newPass, "123456");
        click(activity.findViewById(R.id.sms_up_btn));
        awaitToast("修改成功");
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * The fields are validated in order: feedback text, then QQ, then phone format. Only then is
     * the request sent, and the server log records all three values.
     */
    @Test
    public void feedbackNeedsItsFieldsAndReachesTheServer() throws Exception {
        Activity activity = Robolectric.setupActivity(SqhzActivity.class);
        clickExpectingToast(activity, R.id.btn_order, "请输入您的反馈意见");
        type(activity, R.id.order_editText, "希望多一些周末兼职");
        clickExpectingToast(activity, R.id.btn_order, "请输入您的qq号");
        type(activity, R.id.order_qq, "12345678");
        type(activity, R.id.order_phone, "1234");
        clickExpectingToast(activity, R.id.btn_order, "输入的手机号有误");
        type(activity, R.id.order_phone, "13900000888");
        click(activity.findViewById(R.id.btn_order));
        awaitToast("提交成功");
        assertTrue(activity.isFinishing());
        assertTrue(TestSupport.serverLog().contains("from 13900000888 QQ 12345678: 希望多一些周末兼职"));
    }
}

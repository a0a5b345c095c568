/*
 * Runs phone-number login with an SMS code. A tapped button checks the phone against an 11-digit
 * pattern, then either requests a code, starting a 60-second countdown on the code button, or
 * verifies the entered code. Verification and login are two chained asynchronous OkHttp calls,
 * yzCode then OneJianDengLu, and each parses its reply with fastjson and returns to the UI thread
 * to show a toast or act on the result. On a successful login the user id and name are stored in
 * the "login" preferences and the app moves to SecondManActivity. The client and the preferences
 * are set up in onCreate, before any click can use them.
 */
package app.day.xxjz.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.day.xxjz.R;
import app.day.xxjz.SecondManActivity;
import app.day.xxjz.bean.CodeReturn;
import app.day.xxjz.bean.SMSBean;
import app.day.xxjz.bean.UserInfoBean;
import app.day.xxjz.bean.YJDLBean;
import app.day.xxjz.bean.YJDLFHBean;
import app.day.xxjz.util.CountDownTimerUtils;
import app.day.xxjz.util.SplitUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.login_get_phone)
    EditText loginGetPhone;
    @BindView(R.id.login_get_pass)
    EditText loginGetPass;
    @BindView(R.id.login_get_btn)
    Button loginGetBtn;
    @BindView(R.id.login_get_yhxy)
    TextView loginGetYhxy;
    @BindView(R.id.longin_tv_yszc)
    TextView longinTvYszc;
    @BindView(R.id.zc_btn_yzm)
    TextView zcBtnYzm;

    private boolean mHasPermission;
    private int tag = 0;
    /**
     * Built once in onCreate and shared by all three requests. Its 5-second read timeout sends a
     * stalled response to onFailure.
     */
    public OkHttpClient client;
    /**
     * The "login" preferences file, opened in onCreate and written by OneJianDengLu after a
     * successful login.
     */
    SharedPreferences sp;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Sets the analytics session-continue interval to 3000 ms (1000 * 3).
        MobclickAgent.setSessionContinueMillis(1000 * 3);
        client = new OkHttpClient.Builder()
                .readTimeout(5L, TimeUnit.SECONDS)
                .build();

        sp = getSharedPreferences("login",
                MODE_PRIVATE);

        // Logs only the check result for whatever the phone field holds at creation; an empty
        // field gives false.
        Log.w("jjj", "" + isChinaPhoneLegal(loginGetPhone.getText().toString()));
    }


    @OnClick({R.id.login_get_btn, R.id.login_get_yhxy, R.id.longin_tv_yszc, R.id.zc_btn_yzm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_get_btn:
                // Two checks must pass before any request: the phone must match the pattern below
                // and the code field must not be empty. Each failure shows a toast and leaves the
                // case through break.
                if (!isChinaPhoneLegal(loginGetPhone.getText().toString())) {
                    Toast.makeText(this, "输入的手机号有误", Toast.LENGTH_LONG).show();
                    break;
                }
                if (loginGetPass.getText().toString().equals("")) {
                    Toast.makeText(this, "验证码不能为空", Toast.LENGTH_LONG).show();
                    break;
                }

                // The shared user info is reset to a bean of empty strings before verification
                // starts, so it is blanked even when verification later fails.
                UserInfoBean bean = new UserInfoBean();
                bean.setUsername("");
                bean.setAge("");
                bean.setSex("");
                bean.setEnd_study_time("");
                bean.setStart_study_time("");
                bean.setGzjl("");
                bean.setZwpj("");
                SplitUtil.getInstance().setUserInfo(bean);
                // Starts the chain: yzCode verifies the code and calls OneJianDengLu with the same
                // phone only when the reply has status 1.
                yzCode(loginGetPhone.getText().toString(), loginGetPass.getText().toString());
                break;
            case R.id.login_get_yhxy:
                // Both text links open the same screen and differ only in the tag extra, 1 here
                // and 2 below.
                startActivity(new Intent(this, UserHttpsActivity.class).putExtra("tag", 1));
                break;
            case R.id.longin_tv_yszc:
                startActivity(new Intent(this, UserHttpsActivity.class).putExtra("tag", 2));
                break;
            case R.id.zc_btn_yzm:

                if (!isChinaPhoneLegal(loginGetPhone.getText().toString())) {
                    Toast.makeText(this, "输入的手机号有误", Toast.LENGTH_LONG).show();
                    break;
                }
                // The countdown (60000 ms in total, ticking every 1000 ms) starts before the
                // request is sent, so it runs even when the request fails.
                new CountDownTimerUtils(zcBtnYzm, 60000, 1000).start();
                getCode(loginGetPhone.getText().toString());
                break;
        }
    }

    /**
     * Sends the verified phone as user_name, with channel id 22, as JSON. On code 1 the first
     * entry of the reply's data list supplies the user id, so that list must hold at least one
     * item. Any other code shows the server's message.
     */
    private void OneJianDengLu(final String user_name) {
        YJDLBean bean = new YJDLBean();
        bean.setChannelId(22);
        bean.setUser_name(user_name);

        String json = new Gson().toJson(bean);
        Log.w("json", json);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        final Request request = new Request.Builder()
                .url("https://app.example/app.ashx?action=UpdateOrderByJson22")
                .post(requestBody)
                .build();
        // enqueue runs these callbacks on an OkHttp worker thread, which is why every toast and
        // the screen change go through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.i("--->", e.toString() + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LoginActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, so the success path needs no
                    // separate close.
                    String result = response.body().string();
                    final YJDLFHBean appBean = JSON.parseObject(result, YJDLFHBean.class);
                    Log.w("一键登录返回", result + "");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (appBean.getCode() == 1) {
                                // Each key is written with its own edit and apply. NameId is the
                                // fixed prefix followed by the id; for example, id 57 gives the
                                // prefix plus "57".
                                sp.edit().putBoolean("isLogin", true).apply();
                                sp.edit().putString("username", user_name).apply();
                                sp.edit().putInt("userId", appBean.getData().get(0).getId()).apply();
                                sp.edit().putString("NameId", "西子用户:" + appBean.getData().get(0).getId()).apply();
                                Intent intent = new Intent(LoginActivity.this, SecondManActivity.class);
                                // FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing
                                // SecondManActivity in the task instead of stacking another copy
                                // on top of them.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } else
                                Toast.makeText(LoginActivity.this, appBean.getMsg(), Toast.LENGTH_LONG).show();

                        }
                    });
                } else {
                    // The body of a failed response is not read, so the response is closed here to
                    // release the connection.
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(LoginActivity.this, "接口异常", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    // 获取验证码
    private void getCode(String phone) {

        // The phone is appended to the query string as it is; the caller has already checked it
        // against the phone pattern. A successful reply is only logged and changes nothing on
        // screen, so the countdown is the only visible feedback.
        final Request request = new Request.Builder()
                .url("https://sms.example/sms/sms.php?p=SMS_APP_ID&mobile=" + phone)
                .get()
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.i("--->", e.toString() + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LoginActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Log.w("getCode", result);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                        }
                    });


                } else {
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(LoginActivity.this, "接口异常", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    // 验证码校验
    private void yzCode(String phone, String code) {
        // The phone and the code go out together as JSON. Only status 1 in the reply leads on to
        // login; any other status shows the reply's msg.
        SMSBean bean = new SMSBean();
        bean.setMobile(phone);

        bean.setCode(code);

        String json = new Gson().toJson(bean);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        final Request request = new Request.Builder()
                .url("https://sms.example/sms/verify.php")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.i("--->", e.toString() + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(LoginActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    final CodeReturn codeBean = JSON.parseObject(result, CodeReturn.class);
                    Log.w("yzCode", result + "");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // phone is the method parameter captured by this callback. It is never
                            // reassigned, so it is effectively final and the inner class may use
                            // it.
                            if (codeBean.getStatus() == 1)
                                OneJianDengLu(phone);
                            else
                                Toast.makeText(LoginActivity.this, codeBean.getMsg(), Toast.LENGTH_LONG).show();

                        }
                    });
                } else {
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(LoginActivity.this, "接口异常", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    // 判断手机号是否合法
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // Accepts exactly 11 characters: a three-character prefix from the listed groups followed
        // by eight digits. For example, 13912345678 matches through 13[0-9]. 14612345678 fails
        // because only 145 and 147 are allowed after 14, and 15412345678 fails on 15[^4].
        String regExp = "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147)|(145))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        // matches() requires the whole input to fit the pattern, so a longer string or the empty
        // string returns false.
        return m.matches();
    }
}

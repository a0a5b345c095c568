/*
 * Collects feedback text, a phone number and a QQ number, checks them and posts them as a form to
 * a remote endpoint. A button click checks the fields in a fixed order, and order runs only when
 * all of them pass. The response callback returns to the UI thread to show a toast and, on
 * success, close the screen. onResume and onPause forward lifecycle events to the analytics agent.
 */
package app.day.xxjz.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.day.xxjz.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class SqhzActivity extends AppCompatActivity implements View.OnClickListener{
    @BindView(R.id.titlebar)
    CommonTitleBar titlebars;

    @BindView(R.id.order_editText)
    EditText orderEditText;
    @BindView(R.id.order_phone)
    EditText orderPhone;
    @BindView(R.id.btn_order)
    Button btnOrder;
    public OkHttpClient client;
    @BindView(R.id.order_qq)
    EditText orderQq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sqhz);
        ButterKnife.bind(this);
        MobclickAgent.setSessionContinueMillis(1000);

        client = new OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        titlebars.setBackgroundResource(R.drawable.shape_gradient);
        titlebars.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.btn_order)
    @Override
    public void onClick(View v) {
        // Checks stop at the first failure and show only that toast: text, then QQ, then phone.
        // Empty text with a bad phone shows only the feedback prompt.
        switch (v.getId()) {
            case R.id.btn_order:
                if (orderEditText.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的反馈意见", Toast.LENGTH_LONG).show();
                } else if (orderQq.getText().toString().equals("")) {
                    Toast.makeText(this, "请输入您的qq号", Toast.LENGTH_LONG).show();
                } else {
                    if (isChinaPhoneLegal(orderPhone.getText().toString())) {
                        order();
                    } else {
                        Toast.makeText(this, "输入的手机号有误", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    private void order() {
        // Field text is sent as typed, with no trimming, as form fields content, contact and qq.
        FormBody formbody = new FormBody.Builder()
                .add("content", orderEditText.getText().toString())
                .add("contact", orderPhone.getText().toString())
                .add("qq", orderQq.getText().toString())
                .build();
        final Request request = new Request.Builder()
                .url("http://feedback.example/json.php?act=send_cooper")
                .post(formbody)
                .build();
        //新建一个call对象
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.i("--->", e.toString() + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SqhzActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                if (response.isSuccessful()) {

                    // The body is read but not used further; success is decided only by the HTTP
                    // status.
                    final String result = response.body().string();

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SqhzActivity.this, "提交成功", Toast.LENGTH_LONG).show();
                            // finish runs after the toast is queued, so the message still shows
                            // while the screen closes.
                            finish();
                        }
                    });

                } else {
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SqhzActivity.this, "登陆失败", Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);       //统计时长   友盟统计
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * Needs a three-digit prefix from the listed groups followed by exactly eight digits.
     * "13812345678" matches through 13[0-9], while "15412345678" fails because 15[^4] excludes
     * 154. matches() must cover the whole input, so any extra or missing character fails. The
     * pattern is compiled again on every call.
     */
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        String regExp = "^((13[0-9])|(15[^4])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147)|(145))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }
}

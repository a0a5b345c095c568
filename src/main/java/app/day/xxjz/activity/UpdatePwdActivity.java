/*
 * Lets a user change a password by entering a user name, the old password and a new one. Tapping
 * the button checks that no field is empty, then UpdatePwd posts the three values as JSON. The
 * reply is parsed on the background thread and handled on the main thread. A code of 1 opens the
 * login screen and closes this one; any other code shows the server's message.
 */
package app.day.xxjz.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.day.xxjz.R;
import app.day.xxjz.bean.UpdatePwdBean;
import app.day.xxjz.bean.YJDLFHBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UpdatePwdActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.sms_up_phone)
    EditText smsUpPhone;
    @BindView(R.id.sme_up_newPass)
    EditText smeUpNewPass;
    @BindView(R.id.sme_up_new_number)
    EditText smeUpNewNumber;
    @BindView(R.id.sms_up_btn)
    Button smsUpBtn;
    /**
     * Created in onCreate with a 5 second read timeout and used only by UpdatePwd.
     */
    public OkHttpClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        ButterKnife.bind(this);

        titlebar.setBackgroundResource(R.drawable.shape_gradient);
        MobclickAgent.setSessionContinueMillis(3000);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    finish();
                }
            }
        });
        //访问网络的Okhttpclient
        client = new OkHttpClient.Builder().
                readTimeout(5, TimeUnit.SECONDS).
                build();
    }

    //按钮点击事件
    @OnClick(R.id.sms_up_btn)
    @Override
    public void onClick(View v) {
        // Fields are checked in order and only the first empty one is reported. The request is
        // sent only when all three hold text, with no trimming, so a lone space passes.
        if (v.getId() == R.id.sms_up_btn) {
            if (smsUpPhone.getText().toString().equals("")) {
                Toast.makeText(this, "用户名不能为空", Toast.LENGTH_LONG).show();
            } else if (smeUpNewPass.getText().toString().equals("")) {
                Toast.makeText(this, "旧密码不能为空", Toast.LENGTH_LONG).show();
            } else if (smeUpNewNumber.getText().toString().equals("")) {
                Toast.makeText(this, "新密码不能为空", Toast.LENGTH_LONG).show();
            } else {
                UpdatePwd();
            }
        }
    }

    /**
     * Copies the three inputs into the request bean under channel 1 and posts it as a JSON body.
     */
    private void UpdatePwd() {
        UpdatePwdBean updatePwdBean = new UpdatePwdBean();
        updatePwdBean.setChannelId(1);
        updatePwdBean.setUser_name(smsUpPhone.getText().toString());
        updatePwdBean.setOld_pwd(smeUpNewPass.getText().toString());
        updatePwdBean.setNew_pwd(smeUpNewNumber.getText().toString());
        String json = new Gson().toJson(updatePwdBean);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url("https://api.example/app.ashx?action=UpdateOrderByJson22")
                .post(body)
                .build();
        // Callbacks arrive off the main thread, so each toast and screen change is posted with
        // runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.i("--->", e.toString() + "");
                UpdatePwdActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(UpdatePwdActivity.this, "失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // Read and parsed on the background thread, because the body can be consumed
                    // only once.
                    final YJDLFHBean appBean = JSON.parseObject(response.body().string(), YJDLFHBean.class);
                    UpdatePwdActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Any code other than 1 keeps the user here with the server's message.
                            // Code 1 shows success, opens LoginActivity and finishes this screen.
                            if (appBean.getCode() != 1) {
                                Toast.makeText(UpdatePwdActivity.this, appBean.getMsg(), Toast.LENGTH_LONG).show();
                                return;
                            }
                            Toast.makeText(UpdatePwdActivity.this, "修改成功", Toast.LENGTH_LONG).show();
                            startActivity(new Intent(UpdatePwdActivity.this, LoginActivity.class));
                            finish();
                        }
                    });
                } else {
                    // The unread body is closed before the failure toast.
                    response.close();
                    UpdatePwdActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(UpdatePwdActivity.this, "失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

}

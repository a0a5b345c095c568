/*
 * Splash screen that prepares login preferences and then moves on after a fixed delay. onCreate
 * builds an OkHttp client, writes default values for the "login" keys and schedules a jump to
 * SecondManActivity one second later, after which the activity finishes itself. The shared handler
 * carries the delayed jumps, and onDestroy clears it so a pending jump cannot start after
 * destruction. getTag and start are network routines that pick the next screen from a server JSON
 * reply: MainActivity through IsLogin, SecondManActivity through IsLogin1, or a web page or app
 * update. TurboAgent is told about app activation and page resume and pause.
 */
package app.day.xxjz.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.day.xxjz.MainActivity;
import app.day.xxjz.R;
import app.day.xxjz.SecondManActivity;
import app.day.xxjz.bean.OpenTagBean;
import app.day.xxjz.bean.ResultBean;
import app.day.xxjz.bean.TagReturnBean;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.king.app.updater.AppUpdater;
import com.kwai.monitor.log.TurboAgent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.statistics.common.DeviceConfig;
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

public class AdvertisingActivity extends AppCompatActivity {
    /**
     * Built when the activity is created on the main thread, so its runnables run on the main
     * looper; IsLogin and IsLogin1 both post through it so onDestroy can cancel them together.
     */
    private Handler handler = new Handler();

    CommonTitleBar titlebar;
    SharedPreferences sp;
    public OkHttpClient client;
    /**
     * GET endpoint used by start() for the update and web-page switch JSON.
     */
    private String url = "http://mock-api.com/YOUR_PROJECT_ID.mock/xxjz";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertising);

        titlebar = findViewById(R.id.titlebar);
        ButterKnife.bind(this);
        MobclickAgent.setSessionContinueMillis(3000);
        init();

        TurboAgent.onAppActive();
    }

    protected void init() {
        // Only the read timeout is set, to 5 seconds; connect and write use OkHttp defaults.
        client = new OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.SECONDS)
                .build();

        sp = getSharedPreferences("login", Context.MODE_PRIVATE);
        // Each check writes the default back only when the stored value already equals that
        // default, so a missing key gets created and a real value is left alone. For example, a
        // missing "userId" reads as 0 and 0 is written, while a stored 7 is skipped.
        if (sp.getString("username", "").equals("")) {
            sp.edit().putString("username", "").apply();
        }
        if (sp.getInt("userId", 0) == 0) {
            sp.edit().putInt("userId", 0).apply();
        }
        if (!sp.getBoolean("isLogin", false)) {
            sp.edit().putBoolean("isLogin", false).apply();
        }
        if (sp.getInt("First", 0) == 0) {
            sp.edit().putInt("First", 0).apply();
        }

        // Only schedules the jump; init returns at once and navigation happens about 1000 ms
        // later.
        IsLogin1();
        // Logs the two-element device info array as JSON; an entry stays null if its lookup threw.
        Log.w("ggg", JSON.toJSONString(getTestDeviceInfo(this)));
    }


    private static final String[] mPermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * After 1000 ms opens MainActivity and finishes; both branches start the same screen, so the
     * isLogin flag does not change where the user goes.
     */
    private void IsLogin() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (sp.getBoolean("isLogin", false)) {
                    Intent intent = new Intent(AdvertisingActivity.this, MainActivity.class);
                    startActivity(intent);
                    AdvertisingActivity.this.finish();

                } else {
                    Intent intent = new Intent(AdvertisingActivity.this, MainActivity.class);
                    startActivity(intent);
                    AdvertisingActivity.this.finish();
                }

            }
        }, 1000);
    }

    /**
     * Same pattern as IsLogin, but the destination is SecondManActivity.
     */
    private void IsLogin1() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (sp.getBoolean("isLogin", false)) {
                    Intent intent = new Intent(AdvertisingActivity.this, SecondManActivity.class);
                    startActivity(intent);
                    AdvertisingActivity.this.finish();

                } else {
                    Intent intent = new Intent(AdvertisingActivity.this, SecondManActivity.class);
                    startActivity(intent);
                    AdvertisingActivity.this.finish();
                }

            }
        }, 1000);
    }


    /**
     * Posts {channelId: 802} as a JSON body. A successful reply with code 1 is branched on the
     * first data entry's isOpen: 0 leads to IsLogin, and any other value leads to IsLogin1. Any
     * other code toasts the server message, and an HTTP failure status toasts a fixed text.
     */
    private void getTag() {
        OpenTagBean bean = new OpenTagBean();
        bean.setChannelId(802);

        String json = new Gson().toJson(bean);
        Log.w("json", json);

        RequestBody formBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        Request request = new Request.Builder()
                .url("http://app.example/app.ashx?action=GetModelByChannelIdJson").post(formBody)
                .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", "" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    //成功返回内容
                    final String s = response.body().string();
                    // Parsing runs on OkHttp's background thread; the toast and navigation
                    // decisions are then posted to the main thread.
                    final TagReturnBean appBean = JSON.parseObject(s, TagReturnBean.class);
                    Log.w("内容返回成功", s);

                    AdvertisingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (appBean.getCode() == 1) {
                                // An empty data list makes get(0) throw on the main thread.
                                if (appBean.getData().get(0).getIsOpen() == 0) {
                                    IsLogin();
                                } else {
                                    IsLogin1();
                                }
                            } else {
                                Toast.makeText(AdvertisingActivity.this, appBean.getMsg(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    // The unread body is closed here; on the success path, string() consumes and
                    // closes it.
                    response.close();
                    AdvertisingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AdvertisingActivity.this, "接口异常", Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        TurboAgent.onPageResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TurboAgent.onPagePause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing null removes every pending runnable on this handler, including a not-yet-fired
        // delayed jump.
        handler.removeCallbacksAndMessages(null);
    }


    /**
     * Replaces the client with a default OkHttpClient, which drops the 5 s read timeout. When
     * isUpdate and isWap are both 0, IsLogin1 runs after 1000 ms, and its own 1000 ms delay makes
     * the jump come about 2 s later. An isWap of 1 opens H5Activity with wapUrl and wins over
     * isUpdate. Otherwise an isUpdate of 1 starts AppUpdater with updateUrl and calls IsLogin. Any
     * other combination, such as isUpdate 2 with isWap 0, leaves the screen where it is.
     */
    private void start() {

        Request request = new Request.Builder().url(url).get().build();
        client = new OkHttpClient();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", "" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    //成功返回内容
                    final String result = response.body().string();
                    AdvertisingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final ResultBean bean = JSON.parseObject(result, ResultBean.class);
                            if (bean.getIsUpdate() == 0 && bean.getIsWap() == 0) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        IsLogin1();

                                    }
                                }, 1000);
                            } else {
                                if (bean.getIsWap() == 1) {
                                    Intent intent = new Intent(AdvertisingActivity.this, H5Activity.class);
                                    intent.putExtra("url", bean.getWapUrl());
                                    startActivity(intent);
                                    finish();
                                } else {
                                    if (bean.getIsUpdate() == 1) {
                                        new AppUpdater(AdvertisingActivity.this, bean.getUpdateUrl()).start();
                                        IsLogin();
                                    }
                                }
                            }

                        }
                    });
                } else {
                    response.close();
                    AdvertisingActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AdvertisingActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Slot 0 gets Umeng's general device id and slot 1 the MAC address. A null context leaves both
     * null, and an exception on the second lookup keeps the first.
     */
    public static String[] getTestDeviceInfo(Context context) {
        String[] deviceInfo = new String[2];
        if (context != null) {
            try {
                deviceInfo[0] = DeviceConfig.getDeviceIdForGeneral(context);
                deviceInfo[1] = DeviceConfig.getMac(context);

            } catch (Exception e) {
            }
        }
        return deviceInfo;
    }
}

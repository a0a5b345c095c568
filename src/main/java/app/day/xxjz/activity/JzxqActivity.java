/*
 * Shows the detail page of one part-time job whose id comes from the launching intent, and records
 * the user's actions on it through a JSON POST backend. onCreate shows a loading dialog and starts
 * two independent requests on the shared OkHttpClient. initDate loads the job record, fills the
 * views and then calls getContent for the long description. initDate1 loads a short recommended
 * list into the RecyclerView. Every callback runs on an OkHttp worker thread and passes its view
 * updates to the UI thread through runOnUiThread. The click handlers read the contact state that
 * initDate fills (lxType, QQ, Wx, Dh, Gzh, JobId), so a click made before that response arrives
 * sees the empty defaults.
 */
package app.day.xxjz.activity;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.day.xxjz.R;
import app.day.xxjz.adpater.WNTJAdpater;
import app.day.xxjz.bean.GetModelBean;
import app.day.xxjz.bean.JzxqBean;
import app.day.xxjz.bean.ShouCangBean;
import app.day.xxjz.bean.ShouCangReturnBean;
import app.day.xxjz.bean.SpeacClickBean;
import app.day.xxjz.bean.WorkListReturnBean;
import app.day.xxjz.bean.workListBean;
import app.day.xxjz.util.MyDialog;
import app.day.xxjz.util.ShapeLoadingDialog;
import app.day.xxjz.util.SplitUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Each request body is a bean that Gson turns into JSON, and its numeric channelId selects the
 * backend operation. JSON responses are parsed with fastjson. ButterKnife.bind in onCreate injects
 * the bound views below, and they are null before that call.
 */
public class JzxqActivity extends AppCompatActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.xq_title)
    TextView xqTitle;
    @BindView(R.id.ms)
    TextView ms;
    @BindView(R.id.xq_shoucang)
    TextView xqShoucang;
    @BindView(R.id.item_price)
    TextView itemPrice;
    @BindView(R.id.item_pricedw)
    TextView itemPricedw;
    @BindView(R.id.jz_people)
    TextView jzPeople;
    @BindView(R.id.jz_time)
    TextView jzTime;
    @BindView(R.id.jz_adress)
    TextView jzAdress;
    @BindView(R.id.lx_typess)
    TextView lxTypess;
    @BindView(R.id.jz_lxfs)
    TextView jzLxfs;
    @BindView(R.id.jz_fz)
    TextView jzFz;
    @BindView(R.id.Jz_neirong)
    TextView JzNeirong;
    @BindView(R.id.xq_baoming)
    TextView xqBaoming;
    @BindView(R.id.recycler_view1)
    RecyclerView recyclerView1;
    @BindView(R.id.is_gzh)
    ImageView isGzh;
    @BindView(R.id.No_shoucang)
    TextView NoShoucang;
    @BindView(R.id.no_baoming)
    TextView noBaoming;


    /**
     * One client with a 5 second read timeout is reused by every request on this screen.
     */
    public OkHttpClient client;
    /**
     * Preferences file "login", read for isLogin, userId and username. Each isLogin read passes
     * true as the default, so a missing key counts as logged in.
     */
    SharedPreferences sp;
    /**
     * Contact type of the loaded job, matched against "QQ", "微信", "手机号" and "公众号". It stays ""
     * until initDate's response arrives, and the contact click handler uses that empty value to
     * show a loading hint.
     */
    private String lxType = "";//联系方式
    /**
     * Each load assigns only the one of QQ, Wx, Dh and Gzh that matches lxType. The other three
     * stay null and are still passed on to the signup screen.
     */
    private String QQ;
    private String Wx;
    private String Dh;
    private String Gzh;
    /**
     * Server id of the loaded job. It stays 0 until initDate succeeds, so any action taken before
     * that sends job id 0.
     */
    private int JobId;
    /**
     * onCreate replaces this with the "IsOpen" extra, which defaults to 0.
     */
    private int IsOpen = 2;
    private int IsBm = 0;
    private ShapeLoadingDialog shapeLoadingDialog;
    /**
     * Created on the main thread with the activity, so it posts to the main looper; it is used to
     * delay dismissing the loading dialog.
     */
    private Handler handler = new Handler();
    private WNTJAdpater wntjAdapter;
    /**
     * Backing list of the recommended jobs. It is created in onCreate before initDate1 so that the
     * callback can append to it, and the item click listener indexes into it.
     */
    List<workListBean.DataBean> workListBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jz_xq);
        // Must run right after setContentView so that the @BindView fields and the @OnClick
        // handler are wired before any view is touched.
        ButterKnife.bind(this);
        MobclickAgent.setSessionContinueMillis(3000);
        client = new OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                .build();
        titlebar.setBackgroundResource(R.drawable.shape_gradient);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Only action 1 closes the page; other title bar actions are ignored.
                if (action == 1) {
                    finish();
                }
            }
        });
        shapeLoadingDialog = new ShapeLoadingDialog.Builder(JzxqActivity.this)
                .loadText("加载中...")
                .build();
        // The dialog stays up until initDate's callback dismisses it: one second after a
        // successful response, at once on a network failure or a non-2xx status.
        shapeLoadingDialog.show();
        sp = getSharedPreferences("login", MODE_PRIVATE);
        IsOpen = getIntent().getIntExtra("IsOpen", 0);
        // initDate and initDate1 are asynchronous, so their responses can arrive in either order;
        // they update separate views.
        initDate();
        workListBeans = new ArrayList<>();
        // wntjAdapter is still null here. The real adapter is built and attached in initDate1's
        // callback through initAdapter.
        initRecyclerView();
        initDate1();
    }

    /**
     * Posts channel 3 with the job id from the intent extra "id" (0 if absent) and renders the
     * first entry of the returned data list. On success it fills the title, pay, headcount, time,
     * place and contact, then sets the favorite and signup views. It requests the description
     * through getContent only when the list is non-empty.
     */
    private void initDate() {
        JzxqBean jzxqBean = new JzxqBean();
        jzxqBean.setChannelId(3);
        jzxqBean.setId(getIntent().getIntExtra("id", 0));
        String json = new Gson().toJson(jzxqBean);
        Log.w("json", json);
        // This static RequestBody.create overload, reached through FormBody, builds a raw JSON
        // body with the given media type, not a form encoding.
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url("http://api.parttime.example/app.ashx?action=GetModelByChannelIdJson")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", "" + e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        shapeLoadingDialog.dismiss();
                        Toast.makeText(JzxqActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status takes the else branch, which closes the response and shows a
                // login failure toast.
                if (response.isSuccessful()) {
                    // The body is read into a string here on the worker thread, and only the
                    // parsed bean is handed to the UI thread.
                    String result = response.body().string();
                    GetModelBean appBean = JSON.parseObject(result, GetModelBean.class);
                    Log.w("请求成功", result);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dismissal is delayed by 1000 ms, so the loading animation stays
                            // visible briefly even when the data is already drawn.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shapeLoadingDialog.dismiss();
                                }
                            }, 1000);
                            // An empty data list leaves every detail view unfilled and skips
                            // getContent, and JobId and the contact fields keep their defaults.
                            if (appBean.getData().size() != 0) {
                                JobId = appBean.getData().get(0).getId();
                                xqTitle.setText(appBean.getData().get(0).getTitle());

                                // The title prefix depends on the address cached by SplitUtil. An
                                // empty address or "中国" gives a fixed tag. An address containing
                                // both "省" and "市" gives a tag picked from a city-based list.
                                // Anything else gives the fixed tag again.
                                if (SplitUtil.getInstance().getAddress().equals("") || SplitUtil.getInstance().getAddress().equals("中国")) {
                                    xqTitle.setText("【火爆兼职】" + appBean.getData().get(0).getTitle());
                                } else if (SplitUtil.getInstance().getAddress().indexOf("省") != -1 && SplitUtil.getInstance().getAddress().indexOf("市") != -1) {
                                    // Example: for "广东省深圳市南山区", "市" is at index 5, so this keeps
                                    // "广东省深圳".
                                    String city = SplitUtil.getInstance().getAddress().substring(0, SplitUtil.getInstance().getAddress().indexOf("市"));
                                    // Continuing the example, cutting from the index of "省" (2)
                                    // gives "省深圳", removing "省" gives "深圳", and appending "市"
                                    // gives "深圳市". The index is taken from the full address, and
                                    // it is still valid in the cut string because the cut started
                                    // at 0.
                                    city = city.substring(SplitUtil.getInstance().getAddress().indexOf("省")).replace("省", "") + "市";
                                    // The city fills four of the seven slots, so the uniform pick
                                    // on the next line chooses it with probability 4/7 and each of
                                    // the other three tags with 1/7.
                                    String[] tags = {city, city, city, city, "全国", "在家可做", "无限制"};
                                    xqTitle.setText("【" + tags[(int) (Math.random() * tags.length)] + "】" + appBean.getData().get(0).getTitle());
                                } else {
                                    xqTitle.setText("【火爆兼职】" + appBean.getData().get(0).getTitle());
                                }
                                ms.setText(appBean.getData().get(0).getPayType());

                                if (IsOpen == 1) {
                                    itemPrice.setText(appBean.getData().get(0).getSalary() + "");
                                    itemPricedw.setText(appBean.getData().get(0).getPayUnit());
                                } else {
                                    itemPrice.setText(appBean.getData().get(0).getSalary() + "");
                                    itemPricedw.setText(appBean.getData().get(0).getPayUnit());
                                }

                                jzPeople.setText(appBean.getData().get(0).getNum() + "人");
                                // An empty job time string is shown as 任何时间. The address below
                                // gets the same treatment, with 任何地点.
                                if (appBean.getData().get(0).getJobTime().equals("")) {
                                    jzTime.setText("任何时间");
                                } else {
                                    jzTime.setText(appBean.getData().get(0).getJobTime());
                                }
                                if (appBean.getData().get(0).getAddress().equals("")) {
                                    jzAdress.setText("任何地点");
                                } else {
                                    jzAdress.setText(appBean.getData().get(0).getAddress());
                                }

                                // Saved for the click handlers. The branches below handle four
                                // known types; any other value leaves the contact icon, label and
                                // text unchanged.
                                lxType = appBean.getData().get(0).getContactType();
                                if (appBean.getData().get(0).getContactType().equals("QQ")) {
                                    isGzh.setVisibility(View.GONE);
                                    Drawable drawable = getResources().getDrawable(R.mipmap.qq);
                                    // 这一步必须要做,否则不会显示.
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    jzLxfs.setCompoundDrawables(drawable, null, null, null);
                                    // ContactContent may hold several entries separated by
                                    // "<br/>", and one is chosen at random on each load. For
                                    // example, "111<br/>222" splits into two entries and
                                    // (int)(random*2) picks index 0 or 1. Content without the
                                    // separator yields a single entry, the whole string.
                                    String[] contacts = appBean.getData().get(0).getContactContent().split("<br/>");
                                    QQ = contacts[(int) (Math.random() * contacts.length)];
                                    lxTypess.setText("联系QQ:");
                                    jzLxfs.setText(QQ);
                                } else if (appBean.getData().get(0).getContactType().equals("微信")) {
                                    isGzh.setVisibility(View.GONE);
                                    Drawable drawable = getResources().getDrawable(R.mipmap.wx);
                                    // 这一步必须要做,否则不会显示.
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    jzLxfs.setCompoundDrawables(drawable, null, null, null);
                                    String[] contacts = appBean.getData().get(0).getContactContent().split("<br/>");
                                    Wx = contacts[(int) (Math.random() * contacts.length)];
                                    lxTypess.setText("联系微信:");
                                    jzLxfs.setText(Wx);
                                } else if (appBean.getData().get(0).getContactType().equals("手机号")) {
                                    isGzh.setVisibility(View.GONE);
                                    Drawable drawable = getResources().getDrawable(R.mipmap.sj);
                                    // 这一步必须要做,否则不会显示.
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    jzLxfs.setCompoundDrawables(drawable, null, null, null);
                                    String[] contacts = appBean.getData().get(0).getContactContent().split("<br/>");
                                    Dh = contacts[(int) (Math.random() * contacts.length)];
                                    lxTypess.setText("联系电话:");
                                    jzLxfs.setText(Dh);
                                } else if (appBean.getData().get(0).getContactType().equals("公众号")) {
                                    // Only the 公众号 type shows the isGzh image; the other three
                                    // types hide it.
                                    isGzh.setVisibility(View.VISIBLE);
                                    Drawable drawable = getResources().getDrawable(R.mipmap.gzh);
                                    // 这一步必须要做,否则不会显示.
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    jzLxfs.setCompoundDrawables(drawable, null, null, null);
                                    String[] contacts = appBean.getData().get(0).getContactContent().split("<br/>");
                                    Gzh = contacts[(int) (Math.random() * contacts.length)];
                                    lxTypess.setText("公众号:");
                                    jzLxfs.setText(Gzh);
                                }
                                // Called here so that the description is requested only after a
                                // job record exists.
                                getContent();
                            }
                            // The favorite and signup state comes from the server only for a
                            // logged-in user with a record. Otherwise the else branch shows the
                            // clickable favorite and signup views.
                            if (appBean.getData().size() != 0 && sp.getBoolean("isLogin", true)) {

                                // IsStore 0 means the job is not yet stored: the clickable
                                // xqShoucang is shown and NoShoucang is hidden.
                                if (appBean.getData().get(0).getIsStore() == 0) {
                                    NoShoucang.setVisibility(View.GONE);
                                    xqShoucang.setVisibility(View.VISIBLE);
                                } else {
                                    NoShoucang.setVisibility(View.VISIBLE);
                                    xqShoucang.setVisibility(View.GONE);
                                }
                                IsBm = appBean.getData().get(0).getIsSignup();

                                // IsSignup 0 shows noBaoming and hides the clickable xqBaoming;
                                // any other value shows xqBaoming instead.
                                if (appBean.getData().get(0).getIsSignup() == 0) {
                                    noBaoming.setVisibility(View.VISIBLE);
                                    xqBaoming.setVisibility(View.GONE);
                                } else {
                                    noBaoming.setVisibility(View.GONE);
                                    xqBaoming.setVisibility(View.VISIBLE);
                                }

                            } else {
                                NoShoucang.setVisibility(View.GONE);
                                xqShoucang.setVisibility(View.VISIBLE);
                                noBaoming.setVisibility(View.GONE);
                                xqBaoming.setVisibility(View.VISIBLE);

                            }

                        }
                    });
                } else {
                    // Closing the response releases its connection, since this body is never read.
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shapeLoadingDialog.dismiss();
                            Toast.makeText(JzxqActivity.this, "登陆失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }


    /**
     * One handler for the three clickable views, dispatched on the view id.
     */
    @OnClick({R.id.jz_fz, R.id.xq_shoucang, R.id.xq_baoming})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xq_shoucang:
                // A user who is not logged in is sent to LoginActivity, and nothing is posted.
                if (sp.getBoolean("isLogin", true)) {
                    // SpriCopy records the click (channel 5) before the favorite request. The two
                    // requests run independently, and neither waits for the other.
                    SpriCopy(sp.getInt("userId", 0), JobId);
                    getshoucang();
                } else {
                    startActivity(new Intent(JzxqActivity.this, LoginActivity.class));
                }
                break;
            case R.id.jz_fz:
                // The contact action follows the type saved by initDate. QQ opens a chat through
                // the mqqwpa scheme when the QQ app is installed. 微信 and 公众号 copy the id and open
                // the chat app. 手机号 opens the dialer with the number filled in but not dialed.
                if (lxType.equals("QQ")) {
                    if (checkApkExist(JzxqActivity.this, "com.tencent.mobileqq")) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + QQ + "&version=1")));
                    } else {
                        Toast.makeText(this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                    }
                } else if (lxType.equals("微信")) {
                    copy(Wx);
                    Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                    getWechatApi();
                } else if (lxType.equals("手机号")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + Dh);
                    intent.setData(data);
                    startActivity(intent);
                } else if (lxType.equals("公众号")) {
                    copy(Gzh);
                    Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
                    getWechatApi();
                } else if (lxType.equals("")) {
                    Toast.makeText(this, "网络正在加载中...", Toast.LENGTH_SHORT).show();
                }
                // The contact click is posted in every case, with user id 0 when logged out;
                // before the job loads it also carries JobId 0.
                if (sp.getBoolean("isLogin", true)) {
                    SpriCopy(sp.getInt("userId", 0), JobId);
                } else {
                    SpriCopy(0, JobId);
                }

                break;
            case R.id.xq_baoming:
                // Signup requires login. The click record and the signup request are posted, and
                // the result screen opens at once without waiting for either response.
                if (sp.getBoolean("isLogin", true)) {
                    SpriCopy(sp.getInt("userId", 0), JobId);
                    getBaoming();
                    // All four contact values are passed; after a normal load only the one
                    // matching the type is non-null.
                    startActivity(new Intent(JzxqActivity.this, BaoMingFinshActivity.class)
                            .putExtra("type", lxType)
                            .putExtra("QQ", QQ)
                            .putExtra("WX", Wx)
                            .putExtra("Phone", Dh)
                            .putExtra("Gzh", Gzh)

                    );
                } else {
                    startActivity(new Intent(JzxqActivity.this, LoginActivity.class));
                }
                break;
        }
    }


    /**
     * Returns whether the package manager knows the named package. A null or empty name returns
     * false without a lookup.
     */
    public boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            // GET_UNINSTALLED_PACKAGES also matches packages that were uninstalled but kept their
            // data. A NameNotFoundException from the lookup means the package is absent.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Replaces the system clipboard's primary clip with the given text, with no label.
     */
    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
    }

    /**
     * Opens the chat app by naming its launcher activity directly. If that activity is not
     * installed, startActivity throws ActivityNotFoundException, which is caught to show an
     * install hint.
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the app in its own task instead of on top of this activity's task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(comp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the job description with channel 800 and the same intent id, and renders the raw
     * response text as HTML into JzNeirong. A network failure is only logged; a non-2xx status
     * shows an error toast.
     */
    private void getContent() {
        JzxqBean jzxqBean = new JzxqBean();
        jzxqBean.setChannelId(800);
        jzxqBean.setId(getIntent().getIntExtra("id", 0));
        String json = new Gson().toJson(jzxqBean);
        Log.w("json", json);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url("http://api.parttime.example/app.ashx?action=GetModelByChannelIdJson")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", "" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();

                    Log.w("兼职内容", result);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // The whole body string goes to Html.fromHtml, so any tags in the
                            // response are rendered as formatting.
                            JzNeirong.setText(Html.fromHtml(result));
                        }
                    });
                } else {
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(JzxqActivity.this, "接口异常", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Stores the job as a favorite (channel 6) for the saved userId. On any 2xx response the views
     * switch to the stored state and the server's msg is toasted, whatever that message says.
     */
    private void getshoucang() {
        ShouCangBean shouCangBean = new ShouCangBean();
        shouCangBean.setChannelId(6);
        shouCangBean.setJobId(JobId);
        shouCangBean.setUserId(sp.getInt("userId", 0));
        String json = new Gson().toJson(shouCangBean);
        Log.w("json", json);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url("http://api.parttime.example/app.ashx?action=UpdateOrderByJson")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", "" + e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(JzxqActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    ShouCangReturnBean appBean = JSON.parseObject(result, ShouCangReturnBean.class);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The views are switched from the status code alone; the contents of
                            // appBean only supply the toast text.
                            NoShoucang.setVisibility(View.VISIBLE);
                            xqShoucang.setVisibility(View.GONE);
                            Toast.makeText(JzxqActivity.this, appBean.getMsg(), Toast.LENGTH_LONG).show();

                        }
                    });
                } else {
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(JzxqActivity.this, "接口异常", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Sends the signup (channel 3) with the saved userId and, as the mobile, the "username"
     * preference ("" if absent). On any 2xx response it shows noBaoming, hides xqBaoming and
     * toasts the server message.
     */
    private void getBaoming() {
        ShouCangBean shouCangBean = new ShouCangBean();
        shouCangBean.setChannelId(3);
        shouCangBean.setJobId(JobId);
        shouCangBean.setUserId(sp.getInt("userId", 0));
        shouCangBean.setUserMobile(sp.getString("username", ""));
        String json = new Gson().toJson(shouCangBean);
        Log.w("json", json);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url("http://api.parttime.example/app.ashx?action=UpdateOrderByJson")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", "" + e.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(JzxqActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    ShouCangReturnBean appBean = JSON.parseObject(result, ShouCangReturnBean.class);
                    Log.w("内容返回成功", result);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            noBaoming.setVisibility(View.VISIBLE);
                            xqBaoming.setVisibility(View.GONE);
                            Toast.makeText(JzxqActivity.this, appBean.getMsg(), Toast.LENGTH_LONG).show();

                        }
                    });
                } else {
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(JzxqActivity.this, "接口异常", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a new adapter over workListBeans each time it runs, with a scale-in load animation.
     * Tapping an item opens another instance of this activity.
     */
    private void initAdapter() {
        Log.w("workListBeans", JSON.toJSONString(workListBeans));
        wntjAdapter = new WNTJAdpater(R.layout.item_x_wntj, workListBeans, this);
        wntjAdapter.openLoadAnimation();
        wntjAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        wntjAdapter.setNewData(workListBeans);
        wntjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id becomes the new page's "id" extra, so the new page loads
                // that job through its own initDate.
                startActivity(new Intent(JzxqActivity.this, JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));
            }
        });
        // The preload number is 1, but no load-more listener is set in this screen.
        wntjAdapter.setPreLoadNumber(1);
    }

    /**
     * A vertical list with dividers, set up to sit inside a scrolling parent.
     */
    private void initRecyclerView() {
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not scroll by itself and moves with its parent
        // instead.
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setHasFixedSize(true);
        // Not focusable, so the list does not take focus when its data arrives.
        recyclerView1.setFocusable(false);
        recyclerView1.addItemDecoration(new
                DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView1.setAdapter(wntjAdapter);
    }

    /**
     * Loads the recommended jobs: channel 1, page 1, at most 3 items. A network failure is only
     * logged; a non-2xx status shows a toast.
     */
    private void initDate1() {
        WorkListReturnBean workListReturnBean = new WorkListReturnBean();
        workListReturnBean.setChannelId(1);
        workListReturnBean.setPage(1);
        workListReturnBean.setLimit(3);
        String json = new Gson().toJson(workListReturnBean);
        Log.w("json", json);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url("http://api.parttime.example/app.ashx?action=GetCommonListByJson")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", "" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Log.w("成功！", result);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            workListBean listBean = JSON.parseObject(result, workListBean.class);
                            Log.w("请求数据", JSON.toJSONString(listBean));
                            for (int i = 0; i < listBean.getData().size(); i++) {
                                // Each item gets its position in this response as postion before
                                // it is appended. For example, a three-item response gives 0, 1
                                // and 2.
                                listBean.getData().get(i).setPostion(i);
                                workListBeans.add(listBean.getData().get(i));
                            }
                            // initAdapter builds the adapter from the filled list. Attaching it on
                            // the next line replaces the null adapter set in initRecyclerView.
                            initAdapter();
                            recyclerView1.setAdapter(wntjAdapter);
                            wntjAdapter.notifyDataSetChanged();//刷新UI
                        }
                    });
                } else {
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(JzxqActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts a click record (channel 5): id carries the user id (0 for a logged-out user) and JobId
     * the job. A 2xx body is only logged, a network failure is only logged, and a non-2xx status
     * shows a toast.
     */
    private void SpriCopy(int id, int JobId) {
        SpeacClickBean speacClickBean = new SpeacClickBean();
        speacClickBean.setChannelId(5);
        // Callers pass the user id here, not a job id.
        speacClickBean.setId(id);
        speacClickBean.setJobId(JobId);
        String json = new Gson().toJson(speacClickBean);
        Log.w("json", json);
        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url("http://api.parttime.example/app.ashx?action=UpdateOrderByJson")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", "" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Log.w("复制扣费成功！", result);
                } else {
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(JzxqActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * 显示弹出框
     */
    private void showTestDialog() {
        // Builds a prompt whose button acts on the current contact: a QQ chat for type QQ, or
        // copying Wx and opening the chat app for 微信 and 手机号. For any other type the content text
        // and button text keep the layout's defaults.
        View dialogView = LayoutInflater.from(JzxqActivity.this)
                .inflate(R.layout.dialog_return_app, null);
        final MyDialog builder = new MyDialog(JzxqActivity.this, 0, 0,
                dialogView, R.style.MyDialog);
        // Not cancelable, so the back key and taps outside do not close it. Only the cha image
        // does, and it also finishes the activity.
        builder.setCancelable(false);
        Button copyButton = dialogView.findViewById(R.id.btn_no_xian_ss);
        TextView content = dialogView.findViewById(R.id.text_for_tv);
        TextView title = dialogView.findViewById(R.id.for_tv_titles);
        ImageView cha = dialogView.findViewById(R.id.cha);
        title.setText("开启报名");
        // The title is fixed, and only the body text and button label depend on lxType.
        if (lxType.equals("QQ")) {
            content.setText("请添加QQ联系商家,完成报名录取");
            copyButton.setText("复制QQ号：" + QQ);

        } else if (lxType.equals("微信") || lxType.equals("手机号")) {
            content.setText("请添加微信联系商家,完成报名录取");
            copyButton.setText("复制微信号：" + Wx);
        }
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lxType.equals("QQ")) {
                    if (checkApkExist(JzxqActivity.this, "com.tencent.mobileqq")) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + QQ + "&version=1")));
                    } else {
                        Toast.makeText(JzxqActivity.this, "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                    }
                } else if (lxType.equals("微信") || lxType.equals("手机号")) {
                    copy(Wx);
                    Toast.makeText(JzxqActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                    getWechatApi();
                }
            }
        });
        cha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
                finish();
            }
        });
        builder.show();
    }
}

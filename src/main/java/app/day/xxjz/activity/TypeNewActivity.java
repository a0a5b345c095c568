/*
 * Shows a two-column grid of job listings whose title and display mode come from the launching
 * intent's "tag" extra. onCreate sets up the title bar, banner and grid, then initDate posts one
 * JSON request on OkHttp's background thread. The reply is parsed on the main thread and appended
 * to workListBeans, and a new adapter is built over that list. Pull-to-refresh swaps in an empty
 * list and requests again. Tapping an item may first send a charge request through spaceClick,
 * then opens the detail screen. A loading dialog covers the first load.
 */
package app.day.xxjz.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.day.xxjz.R;
import app.day.xxjz.SecondManActivity;
import app.day.xxjz.adpater.ImageAdapter;
import app.day.xxjz.adpater.TypeWorkAdpater;
import app.day.xxjz.bean.DateBean;
import app.day.xxjz.bean.SpeacClickBean;
import app.day.xxjz.bean.WorkListReturnBean;
import app.day.xxjz.bean.workListBean;
import app.day.xxjz.util.ShapeLoadingDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.wuhenzhizao.titlebar.utils.ScreenUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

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

public class TypeNewActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.tab_ban)
    Banner tabBan;
    private TypeWorkAdpater typeWorkAdpater;
    SharedPreferences sp;
    /**
     * Backing list shared by the adapter and the item click listener. Results are appended to it,
     * and refresh replaces it with a new empty list.
     */
    List<workListBean.DataBean> workListBeans;
    private TextView tvCenter;
    /**
     * Display mode passed to the adapter constructor. It is set from the "tag" extra in onCreate.
     */
    private int postions = 0;
    @BindView(R.id.type_null)
    LinearLayout typeNull;
    @BindView(R.id.type_has_date)
    RelativeLayout typeHasDate;
    /**
     * Main-thread handler used only to delay dismissing the loading dialog.
     */
    private Handler handler = new Handler();
    private ShapeLoadingDialog shapeLoadingDialog;
    /**
     * Shared by initDate and spaceClick, so both requests use its 5 second read timeout.
     */
    public OkHttpClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_type_work);
        ButterKnife.bind(this);
        //设置网络访问的client
        client = new OkHttpClient.Builder().
                readTimeout(5, TimeUnit.SECONDS).
                build();
        titlebar.setBackgroundResource(R.drawable.shape_gradient);
        workListBeans = new ArrayList<>();
        shapeLoadingDialog = new ShapeLoadingDialog.Builder(TypeNewActivity.this).loadText("加载中...").build();
        // Shown before any request starts; each outcome of the initDate callback dismisses it.
        shapeLoadingDialog.show();
        MobclickAgent.setSessionContinueMillis(3000);
        tvCenter = new TextView(this);
        // Each tag picks a title and a mode, for example tag 2 gives "周末兼职" with postions 2. A
        // missing extra reads as 0 and falls to the last branch.
        if (getIntent().getIntExtra("tag", 0) == 1) {
            tvCenter.setText("附近兼职");
            postions = 1;
        } else if (getIntent().getIntExtra("tag", 0) == 2) {
            tvCenter.setText("周末兼职");
            postions = 2;
        } else if (getIntent().getIntExtra("tag", 0) == 3) {
            tvCenter.setText("急招岗位");
            postions = 3;
        } else if (getIntent().getIntExtra("tag", 0) == 4) {
            tvCenter.setText("传单派发");
            postions = 4;
        } else if (getIntent().getIntExtra("tag", 0) == 5) {
            tvCenter.setText("名企招聘");
            // Tag 5 and every unmatched tag reuse mode 4 and differ only in title.
            postions = 4;
        } else {
            tvCenter.setText("精选任务,每天更多兼职...");
            postions = 4;
        }
        tvCenter.setTextColor(Color.parseColor("#ffffff"));
        tvCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2PxInt(this, 18));
        tvCenter.setGravity(Gravity.CENTER);
        tvCenter.setSingleLine(true);
        titlebar.setCenterView(tvCenter);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 1 from the title bar opens SecondManActivity rather than closing this
                // screen.
                if (action == 1) {
                    startActivity(new Intent(TypeNewActivity.this, SecondManActivity.class));
                }
            }
        });
        // Read later by the item click listener for "isLogin" and "userId".
        sp = getSharedPreferences("login", MODE_PRIVATE);
        // initRecyclerView runs before any adapter exists, so the grid starts empty until
        // initDate's reply builds one.
        initBanner();
        initRecyclerView();
        initDate();

        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // After a 1 second delay the list is reset and the request is re-sent. The toast
                // and the hidden spinner follow as soon as the request is enqueued, not when it
                // completes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A fresh list keeps the new results from being appended after the old
                        // ones.
                        workListBeans = new ArrayList<>();
                        initDate();
                        Toast.makeText(TypeNewActivity.this, "列表刷新完成", Toast.LENGTH_LONG).show();
                        swipeLayout.setRefreshing(false);
                    }
                }, 1000);
            }
        });

    }

    /**
     * Banner holds one local image, rounded, with a circle indicator, and is tied to this
     * activity's lifecycle.
     */
    private void initBanner() {
        List<DateBean> list = new ArrayList<>();
        DateBean dateBean = new DateBean();
        dateBean.setImageRes(R.mipmap.ic_back);
        list.add(dateBean);
        ImageAdapter imageAdapter = new ImageAdapter(list);
        //添加生命周期观察者
        tabBan.addBannerLifecycleObserver(this)
                .setAdapter(imageAdapter)
                .setBannerRound(15)
                .setIndicator(new CircleIndicator(this))
                .start();
    }

    /**
     * Called after each non-empty reply, so every load creates a new adapter over the current
     * workListBeans with the current mode.
     */
    private void initAdapter() {
        typeWorkAdpater = new TypeWorkAdpater(R.layout.item_remen2, workListBeans, this, postions);
        //打开加载动画
        typeWorkAdpater.openLoadAnimation();
        typeWorkAdpater.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        typeWorkAdpater.setNewData(workListBeans);
        //条目 点击 事件
        typeWorkAdpater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A missing "isLogin" key counts as true, so the charge request is sent then. A
                // missing "userId" sends 0. Either branch opens JzxqActivity with the item's id.
                if (sp.getBoolean("isLogin", true)) {
                    //扣费
                    spaceClick(sp.getInt("userId", 0), workListBeans.get(position).getId());
                    //跳转
                    startActivity(new Intent(TypeNewActivity.this, JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));
                } else {
                    startActivity(new Intent(TypeNewActivity.this, JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));
                }
            }


        });
        //设置预加载
        typeWorkAdpater.setPreLoadNumber(1);
        swipeLayout.setRefreshing(false);
        // Load-more stays off because initDate already asks for one page of up to 10000 items.
        typeWorkAdpater.setEnableLoadMore(false);
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        // On the first call typeWorkAdpater is still null; onResponse attaches the real adapter
        // later.
        recyclerView.setAdapter(typeWorkAdpater);
    }

    /**
     * Posts channel 1, page 1, limit 10000 as a JSON body and fills the list from the reply.
     */
    private void initDate() {
        WorkListReturnBean workListReturnBean = new WorkListReturnBean();
        workListReturnBean.setChannelId(1);
        workListReturnBean.setPage(1);
        workListReturnBean.setLimit(10000);
        String json = new Gson().toJson(workListReturnBean);
        Log.w("json", json);
        // The body is the raw JSON string sent with a JSON media type, not form fields.
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url("http://api.example/app.ashx?action=GetCommonListByJson")
                .post(body)
                .build();
        // OkHttp runs these callbacks off the main thread, so every view change below goes through
        // runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.i("--->", e.toString() + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        shapeLoadingDialog.dismiss();
                        Toast.makeText(TypeNewActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read here on the background thread, because string() does I/O
                    // and the body can be consumed only once.
                    final String result = response.body().string();
                    Log.w("成功！", result);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The dialog stays up one more second after a successful reply.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shapeLoadingDialog.dismiss();
                                }
                            }, 1000);
                            workListBean listBean = JSON.parseObject(result, workListBean.class);
                            //如果返回数据为空，替换空页面
                            if (listBean.getData().size() == 0) {
                                typeNull.setVisibility(View.VISIBLE);
                                typeHasDate.setVisibility(View.GONE);
                            } else {
                                typeNull.setVisibility(View.GONE);
                                typeHasDate.setVisibility(View.VISIBLE);
                                Log.w("请求数据", JSON.toJSONString(listBean));
                                // Each item records its index before being appended. For three
                                // items the indices are 0, 1 and 2.
                                for (int i = 0; i < listBean.getData().size(); i++) {
                                    listBean.getData().get(i).setPostion(i);
                                    workListBeans.add(listBean.getData().get(i));
                                }
                                // The new adapter is built first, then attached and notified so
                                // the grid shows the appended items.
                                initAdapter();
                                recyclerView.setAdapter(typeWorkAdpater);
                                typeWorkAdpater.notifyDataSetChanged();
                            }
                        }
                    });
                } else {
                    // The unread body is closed to free the connection. The dialog is dismissed
                    // and an error toast is shown.
                    response.close();
                    TypeNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            shapeLoadingDialog.dismiss();
                            Toast.makeText(TypeNewActivity.this, "登陆失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * Posts the user id and job id under channel 4. Success is only logged, an HTTP error shows a
     * toast, and a network failure is only logged.
     */
    private void spaceClick(int id, int jobId) {
        SpeacClickBean speacClickBean = new SpeacClickBean();
        speacClickBean.setChannelId(4);
        speacClickBean.setId(id);
        speacClickBean.setJobId(jobId);
        String json = new Gson().toJson(speacClickBean);
        Log.w("json", json);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().
                url("http://api.example/app.ashx?action=UpdateOrderByJson").
                post(body).
                build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.i("--->", e.toString() + "");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    Log.w("扣费成功！", result);

                } else {
                    response.close();
                    TypeNewActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(TypeNewActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

}

/*
 * Shows a job list from a remote JSON endpoint in a pull-to-refresh RecyclerView, picking one of
 * three layouts from the "tag" intent extra. onCreate builds the HTTP client and wires the title
 * bar. initDate then posts a fixed request. Its response is handled on the UI thread, refills the
 * shared workListBeans list and rebuilds the adapter through initAdapter. Tapping an item opens
 * JzxqActivity with the job id, and when the stored login flag is set, first reports the click
 * through spaceClick. onRefresh waits one second and runs the same fetch again.
 */
package app.day.xxjz.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.day.xxjz.R;
import app.day.xxjz.SecondManActivity;
import app.day.xxjz.adpater.SyJxAdpater;
import app.day.xxjz.bean.SpeacClickBean;
import app.day.xxjz.bean.WorkListReturnBean;
import app.day.xxjz.bean.workListBean;

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class SMainHLRWActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Backing list shared by the adapter, the click handler and the network callback; it is
     * created once in onCreate and then cleared and refilled in place, so every holder keeps the
     * same instance.
     */
    List<workListBean.DataBean> workListBeans;
    private SyJxAdpater syJxAdapter;
    public OkHttpClient client;
    SharedPreferences sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tag is read with a default of 0, and only values 1, 2 and 3 set a content view, so
        // callers must pass one of these before ButterKnife.bind looks up the required views.
        Log.w("tag", getIntent().getIntExtra("tag", 0) + "");
        if (getIntent().getIntExtra("tag", 0) == 1) {
            setContentView(R.layout.activity_sy_hlrw);

        } else if (getIntent().getIntExtra("tag", 0) == 2) {
            setContentView(R.layout.activity_sy_ksss);

        } else if (getIntent().getIntExtra("tag", 0) == 3) {
            setContentView(R.layout.activity_sy_xrbz);
        }

        MobclickAgent.setSessionContinueMillis(3000);
        // Binding has to follow setContentView so the annotated fields resolve against whichever
        // layout was chosen above.
        ButterKnife.bind(this);

        client = new OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        titlebar.setBackgroundResource(R.drawable.shape_gradient);
        workListBeans = new ArrayList<>();
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    startActivity(new Intent(SMainHLRWActivity.this, SecondManActivity.class));
                }
            }
        });
        // The "login" preferences supply the isLogin flag and the userId read when an item is
        // tapped.
        sp = getSharedPreferences("login", MODE_PRIVATE);
        swipeLayout.setOnRefreshListener(this);
        // syJxAdapter is still null here, so initRecyclerView sets up layout and dividers, and the
        // real adapter is attached later in the response handler.
        initRecyclerView();
        initDate();
    }

    /**
     * Builds a new adapter over workListBeans each time data arrives, with scale-in animation,
     * item clicks and this activity as load-more listener; the list itself is not copied, so later
     * clears show through the adapter.
     */
    private void initAdapter() {
        Log.w("workListBeans", JSON.toJSONString(workListBeans));

        syJxAdapter = new SyJxAdpater(R.layout.item_sy_item, workListBeans, this);
        syJxAdapter.openLoadAnimation();

        syJxAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);

        syJxAdapter.setNewData(workListBeans);        //RecyclerView Item点击事件

        syJxAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isLogin defaults to true when the key is missing, so the click report runs
                // unless false was stored, with userId falling back to 0; both branches open the
                // detail screen with the tapped item's id.
                if (sp.getBoolean("isLogin", true)){
                    spaceClick(sp.getInt("userId", 0), workListBeans.get(position).getId());
                    startActivity(new Intent(SMainHLRWActivity.this, JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));
                }else {
                    startActivity(new Intent(SMainHLRWActivity.this, JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()));
                }

            }
        });

        syJxAdapter.setPreLoadNumber(1);
        syJxAdapter.setOnLoadMoreListener(this, recyclerView);

        syJxAdapter.disableLoadMoreIfNotFullPage();  //判断是否需要进行加载更多
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(syJxAdapter);
    }

    @Override
    public void onLoadMoreRequested() {

    }

    /**
     * Asks for channel 1, page 1 with a limit of 10000, so one call is meant to bring the whole
     * list as a single page.
     */
    private void initDate() {
        WorkListReturnBean workListReturnBean = new WorkListReturnBean();
        workListReturnBean.setChannelId(1);
        workListReturnBean.setPage(1);
        workListReturnBean.setLimit(10000);

        Gson gson = new Gson();//也可手动拼接JSON
        String json = gson.toJson(workListReturnBean);//将实体对象转换为json

        Log.w("json", json);//打印json字串

        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final Request request = new Request.Builder()
                .url("http://api.example/app.ashx?action=GetCommonListByJson")
                .post(requestBody)
                .build();
        // enqueue runs these callbacks on an OkHttp background thread, which is why each view or
        // toast change goes through runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.i("--->", e.toString() + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(SMainHLRWActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                if (response.isSuccessful()) {

                    // The body is read on the background thread; string() consumes and closes it,
                    // and only the resulting text crosses to the UI thread.
                    final String result = response.body().string();
                    Log.w("成功！", result);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parsing and list changes run on the UI thread so the adapter never
                            // sees the list mutate off the main thread; each item is stamped with
                            // its index, so the third item gets position 2.
                            workListBean listBean = JSON.parseObject(result, workListBean.class);
                            Log.w("请求数据", JSON.toJSONString(listBean));
                            workListBeans.clear();
                            for (int i = 0; i < listBean.getData().size(); i++) {
                                listBean.getData().get(i).setPostion(i);
                                workListBeans.add(listBean.getData().get(i));
                            }
                            // A fresh adapter replaces the previous one on every successful
                            // response, re-registering the click and load-more listeners.
                            initAdapter();
                            recyclerView.setAdapter(syJxAdapter);
                            syJxAdapter.notifyDataSetChanged();
                        }
                    });
                } else {
                    // Non-success responses are closed explicitly because their body is never
                    // read.
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SMainHLRWActivity.this, "登陆失败", Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }
        });


    }

    /**
     * Turns load-more off during the refresh, then after 1000 ms starts a new fetch and stops the
     * spinner. Since initDate is asynchronous, setNewData hands over the list as it stands before
     * the new response, and the response handler later rebuilds the adapter. postDelayed already
     * runs on the main thread, so the inner runOnUiThread executes at once.
     */
    @Override
    public void onRefresh() {
        syJxAdapter.setEnableLoadMore(false);

        recyclerView.postDelayed(new Runnable() {                 //延时1秒回调刷新结束
            @Override
            public void run() {
                SMainHLRWActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        initDate();
                        syJxAdapter.setNewData(workListBeans);
                        syJxAdapter.setEnableLoadMore(true);
                        swipeLayout.setRefreshing(false);
                    }
                });
            }
        }, 1000);
    }


    /**
     * Reports a job tap by posting channel 4 with the user id and job id to the order endpoint. A
     * successful reply is only logged, a transport failure only logged, and a non-success status
     * shows a toast.
     */
    private void spaceClick(int id, int jobId) {
        SpeacClickBean speacClickBean = new SpeacClickBean();
        speacClickBean.setChannelId(4);
        speacClickBean.setId(id);
        speacClickBean.setJobId(jobId);

        Gson gson = new Gson();//也可手动拼接JSON
        String json = gson.toJson(speacClickBean);//将实体对象转换为json

        Log.w("json", json);//打印json字串

        RequestBody requestBody = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final Request request = new Request.Builder()
                .url("http://api.example/app.ashx?action=UpdateOrderByJson")
                .post(requestBody)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                Log.i("--->", e.toString() + "");
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {

                if (response.isSuccessful()) {

                    final String result = response.body().string();
                    Log.w("扣费成功！", result);
                } else {
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(SMainHLRWActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }
        });


    }
}

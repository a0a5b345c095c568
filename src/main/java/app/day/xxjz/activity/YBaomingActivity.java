/*
 * Shows the signed-in user's job sign-ups in a pull-to-refresh list. onCreate builds the HTTP
 * client and reads the "login" preferences, and initDate then posts a JSON query for the stored
 * userId. The reply is parsed on the UI thread into workListBeans, and initAdapter wraps that list
 * in a new adapter each time. Tapping a row opens JzxqActivity with that row's job id, and a
 * pull-down waits one second before sending the same request again. workListBeans is the single
 * list shared by the network callback, the adapter and the click handler.
 */
package app.day.xxjz.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.day.xxjz.R;
import app.day.xxjz.adpater.YBaoMingWorkAdpater;
import app.day.xxjz.bean.BaomingReturnBean;
import app.day.xxjz.bean.CollectBean;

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

public class YBaomingActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private YBaoMingWorkAdpater baoMingWorkAdapter;
    /**
     * Created empty in onCreate and refilled in place by each successful reply; the adapter and
     * the click handler read rows from this same list, so a clicked position matches the row
     * shown.
     */
    List<BaomingReturnBean.DataBean> workListBeans;
    public OkHttpClient client;
    SharedPreferences sp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baoming_task);
        ButterKnife.bind(this);
         // Only the read timeout is set, so a response that sends no data for 5 seconds fails the
         // call and ends in onFailure.
         client = new OkHttpClient.Builder()
                .readTimeout(5, TimeUnit.SECONDS)//设置读取超时时间
                 .build();
        titlebar.setBackgroundResource(R.drawable.shape_gradient);
        workListBeans = new ArrayList<>();
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {

            @Override
            public void onClicked(View v, int action, String extra) {
                // Title bar action 1 closes this screen; any other action is ignored.
                switch (action) {
                    case 1:
                        finish();
                        break;
                }
            }
        });
        // Sets the analytics session continuation interval to 3000 ms.
        MobclickAgent.setSessionContinueMillis(3000L);
        // initDate reads userId from these preferences; when the key is absent it gets 0 and sends
        // that as the user id.
        sp =  getSharedPreferences("login",MODE_PRIVATE);
        swipeLayout.setOnRefreshListener(this);
        // Runs after ButterKnife.bind so the views exist; initDate comes last because its callback
        // is what builds and attaches the adapter.
        initRecyclerView();
        initDate();
    }

    /**
     * Called on every successful reply, so each call creates a new adapter over workListBeans and
     * attaches all listeners to it again.
     */
    private void initAdapter() {
        Log.w("workListBeans", JSON.toJSONString(workListBeans));
        baoMingWorkAdapter = new YBaoMingWorkAdpater(R.layout.item_baoming, workListBeans, this);
        baoMingWorkAdapter.openLoadAnimation();
        baoMingWorkAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        baoMingWorkAdapter.setNewData(workListBeans);
        baoMingWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // position indexes workListBeans directly, and that list holds the same rows the
                // adapter shows.
                startActivity(new Intent(YBaomingActivity.this, JzxqActivity.class).putExtra("id", workListBeans.get(position).getJobId()));
            }
        });

        //预加载的个数
        baoMingWorkAdapter.setPreLoadNumber(1);
        //加载更多的监听
        baoMingWorkAdapter.setOnLoadMoreListener(this, recyclerView);
        //列表未充满一页时不触发上拉加载更多
        baoMingWorkAdapter.disableLoadMoreIfNotFullPage();
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.setAdapter(baoMingWorkAdapter);
    }

    /**
     * Sends one POST with channel 6 and the stored userId; page 1 with limit 10000 asks for up to
     * 10000 rows at once, and no later page is ever requested. The call is only enqueued, so this
     * method returns before any data arrives.
     */
    private void initDate() {
        Log.w("userId",sp.getInt("userId",0)+"");
        CollectBean collectBean = new CollectBean();
        collectBean.setChannelId(6);
        collectBean.setPage(1);
        collectBean.setLimit(10000);
        collectBean.setSearchParams(new CollectBean.SearchParamsBean());
        collectBean.getSearchParams().setUserId(sp.getInt("userId",0));
        String json = new Gson().toJson(collectBean);
        Log.w("json", json);
        // The Gson output is sent as the raw request body with a JSON media type, not as form
        // fields.
        final RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        final Request request = new Request.Builder()
                .url("http://api.example/app.ashx?action=GetCommonListByJson")
                .post(body)
                .build();

        // OkHttp runs both callbacks on a worker thread, so every Toast and view change below is
        // posted with runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", e.toString() + "");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(YBaomingActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                    }
                });

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read here on the worker thread; string() consumes and closes it,
                    // so it can be read only once.
                    final String result = response.body().string();
                    Log.w("成功！", result);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The loop below expects listBean.getData() to return a list; each
                            // entry is copied into workListBeans after the old rows are cleared.
                            BaomingReturnBean listBean = JSON.parseObject(result, BaomingReturnBean.class);
                            Log.w("报名请求数据", JSON.toJSONString(listBean));
                            // The reply replaces what workListBeans held, so a refresh does not
                            // list the same jobs twice.
                            workListBeans.clear();
                            for (int i = 0; i < listBean.getData().size(); i++) {
                                workListBeans.add(listBean.getData().get(i));
                            }
                            // Attaching the new adapter makes the RecyclerView drop any earlier
                            // adapter and show the rows just loaded.
                            initAdapter();
                            recyclerView.setAdapter(baoMingWorkAdapter);
                            baoMingWorkAdapter.notifyDataSetChanged();


                        }
                    });

                } else {
                    // The body of a reply that is not successful is never read, so it is closed
                    // here to release the connection.
                    response.close();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(YBaomingActivity.this, "请求失败", Toast.LENGTH_LONG).show();
                        }
                    });

                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Load-more stays off from the pull until the delayed task below turns it back on.
        baoMingWorkAdapter.setEnableLoadMore(false);
        // The request is sent 1000 ms after the pull. postDelayed already runs the task on the UI
        // thread, so runOnUiThread runs its body at once.
        recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // initDate only enqueues the request, so setNewData below still receives
                        // the previous rows; the spinner stops now, and the rows are rebuilt when
                        // the reply arrives.
                        initDate();
                        baoMingWorkAdapter.setNewData(workListBeans);
                        baoMingWorkAdapter.setEnableLoadMore(true);
                        swipeLayout.setRefreshing(false);
                    }
                });


            }
        }, 1000);
    }

    @Override
    public void onLoadMoreRequested() {

    }
}

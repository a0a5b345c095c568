/*
 * Shows the current user's signed-up jobs list and three shortcut rows. onCreateView chooses
 * between view_null and view_full from the isLogin preference, and only when userId is positive
 * calls initDate. The initDate callback switches to the empty view or fills workListBeans and
 * builds the adapter on the UI thread. The customer-service row calls getSwlx, which fetches
 * contact ids and opens a chat deep link in an external app if checkApkExist finds that app's
 * package installed. Every request goes through one client with a 5-second read timeout.
 */
package app.day.xxjz.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.day.xxjz.R;
import app.day.xxjz.activity.LoginActivity;
import app.day.xxjz.activity.MessageActivity;
import app.day.xxjz.activity.NoMessageActivity;
import app.day.xxjz.activity.NoMessageActivity02;
import app.day.xxjz.adpater.MessageAdpater;
import app.day.xxjz.bean.BaomingReturnBean;
import app.day.xxjz.bean.CollectBean;
import app.day.xxjz.bean.SwLxBean;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MessageFragment extends Fragment implements View.OnClickListener{
    CommonTitleBar titlebars;
    RecyclerView recyclerView;
    private LinearLayout user_gzyy,user_xttz,user_zxkf;
    private LinearLayout view_null;
    private RelativeLayout view_full;
    /**
     * Built in onCreateView before initDate or getSwlx can use it.
     */
    public OkHttpClient client;
    SharedPreferences sp;
    /**
     * Appended to only in the initDate callback and shared with messageAdapter.
     */
    List<BaomingReturnBean.DataBean> workListBeans;
    /**
     * Null until a non-empty response reaches initAdapter.
     */
    private MessageAdpater messageAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.frag_message, container, false);
        titlebars = view.findViewById(R.id.titlebar);
        titlebars.setBackgroundResource(R.drawable.shape_gradient);
        recyclerView = view.findViewById(R.id.recycler_view3);
        user_gzyy = view.findViewById(R.id.user_gzyy);
        user_xttz = view.findViewById(R.id.user_xttz);
        user_zxkf = view.findViewById(R.id.user_zxkf);
        view_null = view.findViewById(R.id.view_null);
        view_full = view.findViewById(R.id.view_full);
        user_gzyy.setOnClickListener(this);
        user_xttz.setOnClickListener(this);
        user_zxkf.setOnClickListener(this);
        client = new OkHttpClient.Builder()

                .readTimeout(5, TimeUnit.SECONDS)//读取超时

                .build();

        sp = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);

        // isLogin defaults to true, so a missing key counts as logged in. A userId of 0, which is
        // also the default, sends no request and leaves an empty list inside view_full.
        if (sp.getBoolean("isLogin", true)) {
            workListBeans = new ArrayList<>();
            initRecyclerView();
            if (sp.getInt("userId",0)>0) {
                initDate();
            }else {
                workListBeans = new ArrayList<>();
                initRecyclerView();
            }
            // These calls run right after the request is enqueued, so a later empty response can
            // still switch back to view_null.
            view_null.setVisibility(View.GONE);
            view_full.setVisibility(View.VISIBLE);
        } else {
            view_null.setVisibility(View.VISIBLE);
            view_full.setVisibility(View.GONE);
        }
        return view;
    }
    /**
     * 初始化adapter
     */
    private void initAdapter() {
        // A new adapter is created over the shared list. Tapping an item passes that item's
        // contact type, contact content and job id to MessageActivity.
        Log.w("workListBeans", JSON.toJSONString(workListBeans));
        messageAdapter = new MessageAdpater(R.layout.item_message, workListBeans, getContext());
        messageAdapter.openLoadAnimation();
        messageAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        messageAdapter.setNewData(workListBeans);
        messageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getContext(), MessageActivity.class).putExtra("type", workListBeans.get(position).getContactType()).putExtra("lx", workListBeans.get(position).getContactContent()).putExtra("id", workListBeans.get(position).getJobId()));
            }
        });

        // With a preload number of 1, the load-more check runs when one item is left below the
        // visible area.
        messageAdapter.setPreLoadNumber(1);

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));

        // messageAdapter is still null on the first call; the list appears once initDate's
        // callback attaches a real adapter.
        recyclerView.setAdapter(messageAdapter);
    }

    private void initDate() {
        Log.w("userId",""+ sp.getInt("userId",0));
        // Uses the same list action as the home screen but with channel 6, page 1, limit 10,
        // filtered by the stored userId through searchParams.
        CollectBean collectBean=new CollectBean();
        collectBean.setChannelId(6);
        collectBean.setPage(1);
        collectBean.setLimit(10);
        collectBean.setSearchParams(new CollectBean.SearchParamsBean());
        collectBean.getSearchParams().setUserId(sp.getInt("userId", 0));

        Gson gson=new Gson();
        String json=gson.toJson(collectBean);
        Log.w("json",json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        //2.发送请求
        // 2)根据Url地址创建请求
        // 服务器POST请求地址
        Request request = new Request.Builder()
                .url("http://app.jobs.example/app.ashx?action=GetCommonListByJson")
                .post(body)
                .build();

        // 2.3)创建一个call对象,参数就是Request请求对象
        Call call = client.newCall(request);

        // 2.4)请求加入调度,重写回调方法
        call.enqueue(new Callback() {
            // The callback runs on a background thread; UI work is posted to the UI thread and
            // skipped once the fragment is detached.
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", "" + e.toString());
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), "请求失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            /**
             * response回调的contentv:求的结果
             * @param call
             * @param response
             * @throws IOException
             */
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    //回调的方法执行在子线程。
                    final String result = response.body().string();
                    Log.w("成功！", result);
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            BaomingReturnBean listBean = JSON.parseObject(result, BaomingReturnBean.class);
                            Log.w("报名请求数据",JSON.toJSONString(listBean));
                            // An empty data list shows view_null instead of an empty list.
                            // Otherwise items are appended and the adapter is built and attached.
                            if (listBean.getData().size() == 0) {
                                view_null.setVisibility(View.VISIBLE);
                                view_full.setVisibility(View.GONE);
                            } else {
                                view_null.setVisibility(View.GONE);
                                view_full.setVisibility(View.VISIBLE);
                                for (int i = 0; i < listBean.getData().size(); i++) {
                                    workListBeans.add(listBean.getData().get(i));
                                }
                                initAdapter();
                                recyclerView.setAdapter(messageAdapter);
                                messageAdapter.notifyDataSetChanged();
                          }

                        }
                    });

                } else {
                    // On a non-2xx status the body is unread, so the response is closed explicitly
                    // before the toast.
                    response.close();
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), "请求失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The first two rows check isLogin (default true) and open LoginActivity otherwise. The
        // customer-service row calls getSwlx without any login check. Other ids match no case.
        switch (v.getId()) {
            case R.id.user_gzyy:
                if (sp.getBoolean("isLogin", true)) {
                    startActivity(new Intent(getContext(), NoMessageActivity.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.user_xttz:
                if (sp.getBoolean("isLogin", true)) {
                    startActivity(new Intent(getContext(), NoMessageActivity02.class));
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.user_zxkf:
                getSwlx();
                break;

        }
    }

    /**
     * 检查手机上是否安装了指定的软件
     * @param context
     * @param packageName：应用包名
     * @return
     */
    public boolean checkApkExist(Context context, String packageName) {
        // Null or empty names return false before the package manager is queried.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is absent, which
            // becomes false. The flag also matches packages that were removed but kept their data.
            context.getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    private void getSwlx() {
        // 2)根据Url地址创建请求
        Request request = new Request.Builder().url("http://service.example/json.php?act=get_service").get().build();
        // 2.3)创建一个call对象,参数就是Request请求对象
        Call call = client.newCall(request);

        // 2.4)请求加入调度,重写回调方法
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", "" + e.toString());
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), "接口异常", Toast.LENGTH_LONG).show();
                    }
                });
            }

            /**
             * response回调的contentv:求的结果
             * @param call
             * @param response
             * @throws IOException
             */
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    //回调的方法执行在子线程。
                    final String result = response.body().string();
                    Log.w("内容返回成功333", result);
                    // Unlike initDate, parsing happens on the background thread, before the result
                    // is posted to the UI thread.
                    SwLxBean appBean = JSON.parseObject(result, SwLxBean.class);
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                           // Each contact is copied into lxArr and one is picked at random:
                           // (int)(Math.random() * n) lies in 0..n-1, so with n = 3 and a random
                           // value of 0.7 the index is 2.
                           if (appBean.getData().getList().size()>0) {
                            String[] lxArr = new String[appBean.getData().getList().size()];
                            for (int i = 0; i < appBean.getData().getList().size(); i++) {
                                lxArr[i] = appBean.getData().getList().get(i).getContact();
                            }
                            if (checkApkExist(getActivity(), "com.tencent.mobileqq")) {
                                Intent intent = new Intent(Intent.ACTION_VIEW,
                                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + lxArr[(int) (Math.random() * lxArr.length)] + "&version=1"));
                                startActivity(intent);
                            } else {
                                Toast.makeText(getContext(), "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                            }
                        }else {
                               // An empty contact list falls back to a fixed contact id. The
                               // package check and the short toast are the same as in the branch
                               // above.
                               if (checkApkExist(getActivity(), "com.tencent.mobileqq")) {
                                   Intent intent = new Intent(Intent.ACTION_VIEW,
                                           Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1"));
                                   startActivity(intent);
                               } else {
                                   Toast.makeText(getContext(), "本机未安装QQ应用", Toast.LENGTH_SHORT).show();
                               }
                           }
                        }
                    });

                } else {
                    // A non-2xx status closes the unread response and shows the same toast as a
                    // transport failure.
                    response.close();
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), "接口异常", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }
}

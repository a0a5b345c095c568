/*
 * Builds the home screen: a two-image banner, two shortcut tiles, a tab strip bound to a
 * child-fragment pager, and a recommended-jobs list loaded from the server. onCreateView finds the
 * views, creates one OkHttpClient and opens the "login" preferences, then initDate posts a page
 * request. Its callback fills workListBeans on the UI thread and builds the list adapter. Tapping
 * a list item may first fire spaceClick, a second POST that reuses the same client and
 * preferences, and then opens the job detail screen. showTestDialog builds a non-cancelable dialog
 * that stores an isRead flag in the same preferences.
 */
package app.day.xxjz.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.day.xxjz.R;
import app.day.xxjz.activity.JzBannerDetailActivity;
import app.day.xxjz.activity.JzxqActivity;
import app.day.xxjz.activity.TypeNewActivity;
import app.day.xxjz.activity.TypeJskzActivity;
import app.day.xxjz.activity.UserHttpsActivity;
import app.day.xxjz.adpater.ImageAdapter;
import app.day.xxjz.adpater.MainFragmentAdapter;
import app.day.xxjz.adpater.WNTJAdpater;
import app.day.xxjz.bean.DateBean;
import app.day.xxjz.bean.SpeacClickBean;
import app.day.xxjz.bean.WorkListReturnBean;
import app.day.xxjz.bean.workListBean;
import app.day.xxjz.util.MyDialog;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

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

public class MainFragment extends Fragment implements View.OnClickListener{

    /**
     * Shared by initDate and spaceClick, so it is built in onCreateView before either request can
     * be sent.
     */
    public OkHttpClient client;
    Banner tabBan;

    RecyclerView recyclerView;
    SharedPreferences sp;
    /**
     * Backing list for wntjAdapter. It is created empty in onCreateView and only appended to from
     * the request callback, so the fragment and the adapter see the same items.
     */
    List<workListBean.DataBean> workListBeans;
    /**
     * Stays null until the first successful response reaches initAdapter.
     */
    private WNTJAdpater wntjAdapter;
    private LinearLayout main_bwbz,main_jskz;

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private MainFragmentAdapter myFragmentPagerAdapter;
    /**
     * one and two take the first two tabs created by setupWithViewPager; getTabAt returns null if
     * the pager has fewer pages.
     */
    private TabLayout.Tab one, two, three;
    private TextView textView;
    private Button button;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.frag_main, container, false);
        CommonTitleBar titlebars = view.findViewById(R.id.titlebar);
        titlebars.setBackgroundResource(R.drawable.shape_gradient);
        tabBan = view.findViewById(R.id.tab_ban);
        recyclerView = view.findViewById(R.id.recycler_view1);
        mViewPager = view.findViewById(R.id.viewPager1);
        myFragmentPagerAdapter = new MainFragmentAdapter(getChildFragmentManager());
        mViewPager.setAdapter(myFragmentPagerAdapter);
        mTabLayout = view.findViewById(R.id.tabLayout1);
        // setupWithViewPager creates one tab per adapter page, so the getTabAt calls below only
        // find tabs after this line.
        mTabLayout.setupWithViewPager(mViewPager);
        workListBeans = new ArrayList<>();
        one = mTabLayout.getTabAt(0);
        two = mTabLayout.getTabAt(1);
        // Only the read timeout is set to 5 seconds; connect and write timeouts keep OkHttp's
        // defaults.
        client = new OkHttpClient.Builder()

                .readTimeout(5, TimeUnit.SECONDS)//读取超时

               .build();
        // The "login" preferences supply isLogin and userId for the item click handler, and
        // receive isRead from showTestDialog.
        sp = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        // initBanner needs tabBan, which was looked up above.
        initBanner();

        main_bwbz = view.findViewById(R.id.main_bwbz);

        main_jskz = view.findViewById(R.id.main_jskz);
        main_jskz.setOnClickListener(this);
        main_bwbz.setOnClickListener(this);
        // The layout manager is set before initDate, so the adapter can be attached as soon as the
        // response arrives.
        initRecyclerView();
        initDate();
        return view;
    }

    /**
     * Both DateBean entries use the same drawable, so the banner cycles through two identical
     * pages. The lifecycle observer ties autoplay to the activity's lifecycle.
     */
    private void initBanner(){
        //轮播图
        List<DateBean> bannerList = new ArrayList<>();
        DateBean dateBean = new DateBean();
        dateBean.setImageRes(R.mipmap.btnn2);
        DateBean dateBean1 = new DateBean();
        dateBean1.setImageRes(R.mipmap.btnn2);
        bannerList.add(dateBean);
        bannerList.add(dateBean1);
        ImageAdapter imageAdapter = new ImageAdapter(bannerList);
        //banner
        tabBan.addBannerLifecycleObserver(getActivity())//添加生命周期自动处理
                .setAdapter(imageAdapter)//设置适配器
                .setBannerRound(15f)
                .setIndicator(new CircleIndicator(getContext()))
                .start();
        // Both data and position are ignored, so a tap on either page opens the same detail
        // screen.
        imageAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                startActivity(new Intent(getContext(), JzBannerDetailActivity.class));
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the two tiles registered in onCreateView reach this listener; any other id falls to
        // the empty default.
        switch (v.getId()){
            case R.id.main_bwbz:
                startActivity(new Intent(getContext(), TypeNewActivity.class));
                break;
            case R.id.main_jskz:
                startActivity(new Intent(getContext(), TypeJskzActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 微农推荐
     */
    private void initAdapter() {
        // Each call creates a new adapter over the same workListBeans list, so items appended
        // earlier are kept and shown again.
        Log.w("workListBeans", JSON.toJSONString(workListBeans));
        wntjAdapter = new WNTJAdpater(R.layout.item_wntj, workListBeans, getContext());
        wntjAdapter.openLoadAnimation();
        wntjAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        wntjAdapter.setNewData(workListBeans);
        wntjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isLogin defaults to true when the key is missing, so a fresh install takes the
                // first branch. Both branches open JzxqActivity with the job id and IsOpen 1; the
                // first also reports the tap through spaceClick, using userId (0 if absent).
                if (sp.getBoolean("isLogin", true)) {

                    // spaceClick only enqueues its request, so the detail screen opens without
                    // waiting for it to finish.
                    spaceClick(sp.getInt("userId",0),workListBeans.get(position).getId());
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()).putExtra("IsOpen", 1));
                } else {
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()).putExtra("IsOpen", 1));
                }
            }
        });

        // With a preload number of 1, the adapter triggers its load-more check when one item is
        // left below the visible area.
        wntjAdapter.setPreLoadNumber(1);

    }

    private void initRecyclerView() {
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Nested scrolling is turned off so the list does not take part in nested scroll
            // dispatch.
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setFocusable(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // On the first call wntjAdapter is still null, so nothing is shown until the initDate
        // callback builds the adapter and sets it again.
        recyclerView.setAdapter(wntjAdapter);
    }

    private void initDate() {
        // Requests page 1 of channel 1 with at most 10 items. Gson serializes the bean into the
        // JSON request body.
        WorkListReturnBean returnBean=new WorkListReturnBean();
        returnBean.setChannelId(1);
        returnBean.setPage(1);
        returnBean.setLimit(10);

        Gson gson=new Gson();
        String json=gson.toJson(returnBean);
        Log.w("json",json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        //2.发送请求
        // 2)根据Url地址创建请求
        //服务器POST请求地址
        Request request = new Request.Builder()
                .url("http://app.jobs.example/app.ashx?action=GetCommonListByJson")
                .post(body)
                .build();

        // 2.3)创建一个call对象,参数就是Request请求对象
        Call call = client.newCall(request);

        // 2.4)请求加入调度,重写回调方法
        call.enqueue(new Callback() {
            // OkHttp runs both callbacks on a background thread. Each UI change is posted with
            // runOnUiThread and skipped when getActivity() is null, meaning the fragment is no
            // longer attached.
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
                // string() reads and closes the body here, on the background thread. The parsing
                // and list changes happen on the UI thread.
                if (response.isSuccessful()) {
                    //回调的方法执行在子线程。
                    final String result = response.body().string();
                    Log.w("成功！", result);
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            workListBean listBean = JSON.parseObject(result, workListBean.class);
                            Log.w("请求数据",JSON.toJSONString(listBean));
                            // Each item gets its index within this response as its position, so 10
                            // returned items are numbered 0 to 9. Numbering restarts at 0 on every
                            // response.
                            for (int i = 0; i < listBean.getData().size(); i++) {
                                listBean.getData().get(i).setPostion(i);
                                workListBeans.add(listBean.getData().get(i));
                            }

                            // The adapter is built only after the items are in workListBeans, then
                            // attached and refreshed.
                            initAdapter();
                            recyclerView.setAdapter(wntjAdapter);
                            wntjAdapter.notifyDataSetChanged();
                        }
                    });

                } else {
                    // On a non-2xx status the body is never read, so the response is closed
                    // explicitly before the failure toast is shown.
                    response.close();
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(getContext(), "登陆失败", Toast.LENGTH_LONG).show();
                        }
                    });
                }
            }
        });
    }

    /**
     * 空间点击
     */
    private void spaceClick(int userid,int jobid){
        // Sends channel 4 with the user id and the job id to the order update action. A success
        // only logs the reply, and a transport failure only logs. A non-2xx status shows a toast
        // if the fragment is still attached.
        SpeacClickBean jzxxbean=new SpeacClickBean();
        jzxxbean.setChannelId(4);
        jzxxbean.setId(userid);
        jzxxbean.setJobId(jobid);
        Gson gson=new Gson();
        String json=gson.toJson(jzxxbean);
        Log.w("json",json);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        //2.发送请求
        // 2)根据Url地址创建请求
        // 服务器POST请求地址
        Request request = new Request.Builder()
                .url("http://app.jobs.example/app.ashx?action=UpdateOrderByJson")
                .post(body)
                .build();

        // 2.3)创建一个call对象,参数就是Request请求对象
        Call call = client.newCall(request);

        // 2.4)请求加入调度,重写回调方法
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", "" + e.toString());
            }

            /**
             * response回调的contentv:求的结果
             * @param call
             * @param response
             * @throws IOException
             */
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // No UI is updated on success; the tap has already opened the detail screen.
                if (response.isSuccessful()) {
                    //回调的方法执行在子线程。
                    final String result = response.body().string();
                    Log.w("扣费成功！", result);


                } else {
                    // Closing releases the unread body of a non-2xx response.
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

    /**
     * The layout is inflated with no parent because MyDialog takes the view directly.
     */
    private void showTestDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.user_mast_know1, null);

        MyDialog builder = new MyDialog(getContext(), 0, 0, view, R.style.MyDialog);
        // With cancel disabled, back presses and outside taps do not close the dialog; only the
        // two buttons dismiss it.
        builder.setCancelable(false);
        final Button btn_no_xian = view.findViewById(R.id.btn_no_xian_ss);
        final Button btn_yes_xiaxian = view.findViewById(R.id.btn_yes_xiaxian_ss);
        TextView user_http = view.findViewById(R.id.user_http);
        TextView user_hide = view.findViewById(R.id.user_hide);
        btn_no_xian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });

        btn_yes_xiaxian.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // apply() writes isRead=1 asynchronously, so the dialog closes without waiting for
                // the disk write.
                sp.edit().putInt("isRead", 1).apply();
                builder.dismiss();
            }
        });
        user_http.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both text links open UserHttpsActivity; the tag extra (1 here, 2 below) tells it
                // which page to show.
                startActivity(new Intent(getContext(), UserHttpsActivity.class).putExtra("tag", 1));
            }
        });
        user_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), UserHttpsActivity.class).putExtra("tag", 2));
            }
        });

        builder.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

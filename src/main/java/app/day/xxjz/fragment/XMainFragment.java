/*
 * Builds the home screen: a title bar with a share action, an image banner, a tab-linked pager of
 * child fragments, shortcut rows and images that open list activities, and a list filled from a
 * server. onCreateView wires the views, creates the OkHttp client and opens the "login"
 * preferences before initDate posts the list request, because initDate and spaceClick both use
 * that client. Fetched items are appended to workListBeans, which the list adapter, its item click
 * handler and the banner click handler all read. On a first run, tracked by isFirstRun in the
 * "share" preferences, a non-cancelable dialog is shown and SplitUtil receives a generated
 * phone-style number.
 */
package app.day.xxjz.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.day.xxjz.R;
import app.day.xxjz.activity.JzxqActivity;
import app.day.xxjz.activity.Type1Activity;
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
import app.day.xxjz.util.ShapeLoadingDialog;
import app.day.xxjz.util.SplitUtil;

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

//main的页面
public class XMainFragment extends Fragment implements View.OnClickListener {
    /**
     * These six rows and the three images below register this fragment as their click listener, so
     * onClick decides where each one leads by view id.
     */
    private LinearLayout main_bwbz;
    private LinearLayout main_jskz;
    private LinearLayout hlrw;
    private LinearLayout ksss;
    private LinearLayout xrbz;
    private LinearLayout main_pdcf;

    private TabLayout mTabLayout;
    private TabLayout.Tab one;
    private TabLayout.Tab two;

    private TabLayout.Tab three;

    private ViewPager mViewPager;
    private MainFragmentAdapter myFragmentPagerAdapter;

    private TextView textView;
    RecyclerView recyclerView;
    private WNTJAdpater wntjAdapter;
    private ShapeLoadingDialog shapeLoadingDialog;

    /**
     * Read timeout is 5 seconds; the client is created in onCreateView, so initDate and spaceClick
     * can only be called after that point.
     */
    public OkHttpClient client;
    /**
     * The "login" preferences, read for isLogin and userId when a list item is clicked.
     */
    SharedPreferences sp;
    /**
     * Editor of the "share" preferences; showTestDialog's buttons write isFirstRun through it, so
     * it must be assigned before that dialog is shown.
     */
    SharedPreferences.Editor editor;
    /**
     * Bound to the looper of the thread that constructs the fragment; the list response uses it to
     * dismiss the loading dialog one second later.
     */
    private Handler handler = new Handler();
    /**
     * Shared list of fetched items: initDate's response appends to it, the adapter displays it,
     * and both click handlers index into it.
     */
    List<workListBean.DataBean> workListBeans;
    //banner页面
    Banner tabBan;
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private Button button;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //为fragment填充View
        View tabView = LayoutInflater.from(getContext()).inflate(R.layout.frag_x_main, container, false);
        //初始化titleBar
        CommonTitleBar mTitleBar = tabView.findViewById(R.id.titlebar);
        mTitleBar.setBackgroundResource(R.drawable.shape_gradient);
        // The listener receives every title bar action, but the switch below reacts to one of
        // them.
        mTitleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    // Action 4 starts the share flow; any other action value falls through the
                    // switch and does nothing.
                    case 4: {
                        Intent share_intent = new Intent();
                        share_intent.setAction(Intent.ACTION_SEND);
                        share_intent.setType("text/plain");
                        share_intent.putExtra(Intent.EXTRA_TEXT, "大家快戳我下载西子直聘一起来兼职吧~~");
                        //设置分享列表的标题，并且每次都显示分享列表
                        share_intent = Intent.createChooser(share_intent, "西子直聘app下载");
                        startActivity(share_intent);

                        break;
                    }
                }
            }
        });
        //轮播图
        tabBan = tabView.findViewById(R.id.tab_ban);
        recyclerView = tabView.findViewById(R.id.recycler_view1);
        //viewpager
        mViewPager = tabView.findViewById(R.id.viewPager1);
        myFragmentPagerAdapter = new MainFragmentAdapter(getChildFragmentManager());
        mViewPager.setAdapter(myFragmentPagerAdapter);
        //tablayout
        mTabLayout = tabView.findViewById(R.id.tabLayout1);
        // Tabs are created from the adapter's pages, so getTabAt below returns null for an index
        // past the adapter's page count.
        mTabLayout.setupWithViewPager(mViewPager);

        // Created before initBanner and initDate so the banner click and the response callback
        // never see a null list.
        workListBeans = new ArrayList<>();
        one = mTabLayout.getTabAt(0);
        two = mTabLayout.getTabAt(1);

        //创建网络请求客户端对象
        client = new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build();
        //存储用户信息
        sp = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        //轮播图
        initBanner();
        //点击跳转页面
        main_bwbz = tabView.findViewById(R.id.main_bwbz);
        main_jskz = tabView.findViewById(R.id.main_jskz);
        hlrw = tabView.findViewById(R.id.main_hlrw);
        ksss = tabView.findViewById(R.id.main_kss);
        xrbz = tabView.findViewById(R.id.main_xrbz);
        main_pdcf = tabView.findViewById(R.id.main_pdcf);

        hlrw.setOnClickListener(this);
        ksss.setOnClickListener(this);
        xrbz.setOnClickListener(this);
        main_jskz.setOnClickListener(this);
        main_bwbz.setOnClickListener(this);
        main_pdcf.setOnClickListener(this);

        img1 = tabView.findViewById(R.id.img1);
        img2 = tabView.findViewById(R.id.img2);
        img3 = tabView.findViewById(R.id.img3);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);
        //兼职推荐列表
        initRecyclerView();
        // Runs after initRecyclerView, which attached an adapter that is still unbuilt; the list
        // gets its working adapter only once the response arrives.
        initDate();
        //第一次安装应用的标记位
        SharedPreferences preferences = getActivity().getSharedPreferences("share", Context.MODE_PRIVATE);
        boolean isFirstRun = preferences.getBoolean("isFirstRun", true);
        // Assigned before showTestDialog, whose buttons commit through this editor.
        editor = preferences.edit();
        if (isFirstRun) {
            //引导界面
            showTestDialog();
            //生成随机手机号
            SplitUtil.getInstance().setPhone(getTel());
        }
        return tabView;
    }

    /**
     * Builds three banner entries from local image resources and starts the banner with rounded
     * corners of 15 and a circle indicator; the lifecycle observer ties its auto-play to the
     * activity.
     */
    private void initBanner() {
        List<DateBean> dateBeans = new ArrayList<>();
        DateBean dateBean1 = new DateBean();
        dateBean1.setImageRes(R.mipmap.hm_btn1);

        DateBean dateBean2 = new DateBean();
        dateBean2.setImageRes(R.mipmap.hm_bn2);
        DateBean dateBean3 = new DateBean();
        dateBean3.setImageRes(R.mipmap.hm_bn3);
        dateBeans.add(dateBean1);
        dateBeans.add(dateBean2);
        dateBeans.add(dateBean3);
        ImageAdapter mBanAdapter = new ImageAdapter(dateBeans);
        tabBan.addBannerLifecycleObserver(getActivity())//添加生命周期观察者
                .setAdapter(mBanAdapter)//设置图片适配器
                .setBannerRound(15)
                .setIndicator(new CircleIndicator(getContext())).start();//添加指示符。
        mBanAdapter.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(Object data, int position) {
                // Banner page positions are offset by two into the fetched list: position 0 opens
                // the item at index 2, and nothing opens until the list holds at least position +
                // 3 items, e.g. before the request finishes.
                if (position + 2 < workListBeans.size()) {
                    startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id",workListBeans.get(position+2).getId()));
                }
            }
        });

    }

    @Override
    public void onClick(View view) {
        // main_bwbz opens TypeNewActivity with no "tag" extra, the four other rows pass tags 1 to
        // 4 and img3 passes 5; main_jskz and img1 both open TypeJskzActivity and img2 opens
        // Type1Activity.
        switch (view.getId()) {
            //招工页面、
            case R.id.main_jskz:
                startActivity(new Intent(getContext(), TypeJskzActivity.class));
                break;
            case R.id.main_bwbz:
                startActivity(new Intent(getContext(), TypeNewActivity.class));
                break;
            case R.id.main_hlrw:
                startActivity(new Intent(getContext(), TypeNewActivity.class).putExtra("tag", 1));
                break;
            case R.id.main_kss:
                startActivity(new Intent(getContext(), TypeNewActivity.class).putExtra("tag", 2));

                break;
            case R.id.main_xrbz:
                startActivity(new Intent(getContext(), TypeNewActivity.class).putExtra("tag", 3));
                break;
            case R.id.main_pdcf:
                startActivity(new Intent(getContext(), TypeNewActivity.class).putExtra("tag", 4));
                break;
            case R.id.img1:
                startActivity(new Intent(getContext(), TypeJskzActivity.class));
                break;
            case R.id.img2:
                startActivity(new Intent(getContext(), Type1Activity.class));
                break;
            case R.id.img3:
                startActivity(new Intent(getContext(), TypeNewActivity.class).putExtra("tag", 5));
                break;
        }
    }

    /**
     * Rebuilt on each successful list response from the current workListBeans; the second
     * openLoadAnimation call picks the scale-in type after the first enables animation, and the
     * preload count is set to one item.
     */
    private void initAdapter() {
        Log.w("workListBeans", JSON.toJSONString(workListBeans));
        wntjAdapter = new WNTJAdpater(R.layout.item_x_wntj, workListBeans, getContext());
        wntjAdapter.openLoadAnimation();//动画效果
        //加载动画类型
        wntjAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        wntjAdapter.setNewData(workListBeans); //设置数据
        //设置条目点击事件
        wntjAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The default is true, so a missing "isLogin" entry takes the first branch; both
                // branches open the detail screen with the item id and IsOpen 1.
                if (sp.getBoolean("isLogin",true)){
                    try {
                        // Reports the click before navigating; a missing "userId" entry sends 0.
                        // An out-of-range position is caught below and only logged.
                        spaceClick(sp.getInt("userId", 0), workListBeans.get(position).getId());
                        //到详情界面
                        startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()).putExtra("IsOpen", 1));
                    }catch (Exception e){
                        Log.w("e",e.getMessage());
                    }
                }else {
                    try {
                        // Same navigation as above without the spaceClick report.
                        startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", workListBeans.get(position).getId()).putExtra("IsOpen", 1));
                    }catch (Exception e){
                        Log.w("e",e.getMessage());
                    }

                }
            }
        });
        //预加载的条数
        wntjAdapter.setPreLoadNumber(1);
    }

    /*
    * 创建RecyclerView
    */
    private void initRecyclerView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setFocusable(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // wntjAdapter is still null at this point; initDate's response sets the real adapter once
        // data arrives.
        recyclerView.setAdapter(wntjAdapter);
    }

    /**
     * Shows a loading dialog, then posts a JSON body built with Gson from channelId 1, page 1 and
     * limit 1000, so one page can carry up to 1000 items.
     */
    private void initDate() {

        shapeLoadingDialog = new ShapeLoadingDialog.Builder(getContext())
                .loadText("加载中...") //加载器文本
                .build();
        shapeLoadingDialog.show();

        String URL = "http://app.jobs.example/app.ashx?action=GetCommonListByJson";
        WorkListReturnBean workListReturnBean = new WorkListReturnBean();
        workListReturnBean.setChannelId(1);
        workListReturnBean.setPage(1);
        workListReturnBean.setLimit(1000);
        Gson gson = new Gson();
        String json = gson.toJson(workListReturnBean);

        Log.w("json", json);
        //执行请求操作
        RequestBody form = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().url(URL).post(form).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", e.toString() + "");
                shapeLoadingDialog.dismiss();
                // The callback runs on an OkHttp thread and the fragment may be detached by then;
                // getActivity() is null in that case, so no toast is posted.
                if (getActivity() == null) return;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getContext(), "请求失败", Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override

            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The dialog stays up one extra second after a successful reply before the
                    // posted runnable dismisses it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            shapeLoadingDialog.dismiss();
                        }
                    }, 1000);

                    // The body is read here on the callback thread, since it can be consumed only
                    // once; the string is then handed to the UI thread.
                    final String result = response.body().string();
                    Log.w("成功！", result);
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Parsed with fastjson on the UI thread because the result updates the
                            // list and its adapter.
                            workListBean listBean = JSON.parseObject(result, workListBean.class);
                            Log.w("请求数据", JSON.toJSONString(listBean));
                            // Each item is stamped with its index in this reply and appended, e.g.
                            // three items get positions 0, 1, 2; a second reply would append after
                            // the existing items.
                            for (int i = 0; i < listBean.getData().size(); i++) {
                                listBean.getData().get(i).setPostion(i);
                                workListBeans.add(listBean.getData().get(i));
                            }
                            //设置适配器
                            initAdapter();
                            // Replaces whatever adapter initRecyclerView attached with the freshly
                            // built one.
                            recyclerView.setAdapter(wntjAdapter);
                            wntjAdapter.notifyDataSetChanged();

                        }
                    });
                } else {
                    // The unread body is closed to release the connection before the error toast
                    // is shown.
                    response.close();
                    shapeLoadingDialog.dismiss();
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
     * Posts channelId 4 with the user id and job id; a success is only logged, and a failed status
     * shows a toast if the fragment is still attached, while a network failure is only logged.
     */
    private void spaceClick(int userId, int jobid) {
        String URL = "http://app.jobs.example/app.ashx?action=UpdateOrderByJson";
        SpeacClickBean speacClickBean = new SpeacClickBean();
        speacClickBean.setChannelId(4);
        speacClickBean.setId(userId);
        speacClickBean.setJobId(jobid);
        Gson gson = new Gson();
        String json = gson.toJson(speacClickBean);

        Log.w("json", json);
        //执行请求操作
        RequestBody form = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder().url(URL).post(form).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.i("--->", e.toString() + "");
            }

            @Override

            public void onResponse(Call call, Response response) throws IOException {
                // The result is logged and not parsed, so the click flow never waits on this
                // reply.
                if (response.isSuccessful()) {

                    final String result = response.body().string();
                    Log.w("扣费成功！", result);

                } else {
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
     * 自定义对话框
     */

    private void showTestDialog() {
        // The dialog cannot be dismissed by back or outside touch, so the user has to choose one
        // of its two buttons.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.user_mast_know1, null);
        final MyDialog dg = new MyDialog(getContext(), 0, 0, view, R.style.MyDialog);
        dg.setCancelable(false);
        Button button = view.findViewById(R.id.btn_no_xian_ss);//引用对话框的按钮
        Button button1 = view.findViewById(R.id.btn_yes_xiaxian_ss);//引用对话框的按钮
        TextView userHttp = view.findViewById(R.id.user_http);//引用对话框的文本
        TextView userHide = view.findViewById(R.id.user_hide);//引用对话框的文本
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //引导页面结束后改变这个标志
                editor.putBoolean("isFirstRun", false);
                // commit writes synchronously, so the flag is stored before the dialog closes.
                editor.commit();
                dg.dismiss();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dg.dismiss();
                //退出app下次还是第一次安装
                editor.putBoolean("isFirstRun", true);
                // isFirstRun stays true, so the dialog appears again on the next launch; the
                // process is then killed and the VM exited.
                editor.commit();
                android.os.Process.killProcess(android.os.Process.myPid()); //结束进程
                System.exit(0);   //退出虚拟机

            }
        });
        //跳转网页
        userHttp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both text links open UserHttpsActivity and differ only by tag, 1 here and 2
                // below.
                startActivity(new Intent(getContext(), UserHttpsActivity.class).putExtra("tag", 1));

            }
        });
        //跳转网页
        userHide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getContext(), UserHttpsActivity.class).putExtra("tag", 2));

            }
        });
        dg.show();
    }

    @Override
    public void onDestroy() {
        // Only defers to the superclass; no requests are cancelled here.
        super.onDestroy();


    }

    @Override
    public void onResume() {
        // Only defers to the superclass; the list is fetched once in onCreateView, not on each
        // resume.
        super.onResume();


    }

    /**
     * Nineteen three-digit prefixes, so getTel picks an index from 0 to 18.
     */
    private static String[] telFirst = "134,135,136,137,138,139,150,151,152,157,158,159,130,131,132,155,156,133,153".split(",");

    /**
     * Joins a prefix with two four-digit parts for eleven digits. Adding 10000 and dropping the
     * leading digit keeps zeros: getNum(1, 888) = 7 gives 10007, then "0007"; getNum(1, 9100) =
     * 9100 gives 19100, then "9100"; prefix "134" yields "13400079100".
     */
    private static String getTel() {
        int index = getNum(0, telFirst.length - 1);
        String first = telFirst[index];
        String second = String.valueOf(getNum(1, 888) + 10000).substring(1);
        String third = String.valueOf(getNum(1, 9100) + 10000).substring(1);
        return first + second + third;

    }

    /**
     * Both bounds are inclusive: Math.random() is below 1, so the product is below end - start + 1
     * and the int cast floors it, e.g. (0, 18) gives 0 to 18.
     */
    public static int getNum(int start, int end) {
        return (int) (Math.random() * (end - start + 1) + start);
    }
}

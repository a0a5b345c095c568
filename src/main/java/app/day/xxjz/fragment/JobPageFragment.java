/*
 * Loads one page of the job list and shows it. onCreateView sets up a vertical RecyclerView and
 * starts initDate, which posts a JSON request for the first ten entries of channel 1. OkHttp runs
 * the callback on a background thread, so both outcomes hop to the UI thread. A successful
 * response hands the parsed list to showJobs. An HTTP error shows a toast, and a network failure
 * is only logged. showJobs picks the row adapter from the "page" argument stored by newInstance
 * and makes each row open JzxqActivity with that job's id.
 */
package app.day.xxjz.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.day.xxjz.R;
import app.day.xxjz.activity.JzxqActivity;
import app.day.xxjz.adpater.SImg1Adpater;
import app.day.xxjz.adpater.SImg2Adpater;
import app.day.xxjz.bean.WorkListReturnBean;
import app.day.xxjz.bean.workListBean;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One page of jobs: page 0 binds its rows with SImg1Adpater, page 1 with SImg2Adpater. A row opens
 * the job's detail.
 */
public class JobPageFragment extends Fragment {
    /**
     * Assigned in onCreateView and used later by showJobs on the UI thread, so a response can only
     * be shown after the view has been created.
     */
    private RecyclerView recyclerView;

    /**
     * The page number goes into the arguments Bundle rather than a field, so it survives the
     * fragment being recreated. showJobs reads it back: 0 selects SImg1Adpater, and any other
     * value selects SImg2Adpater.
     */
    public static JobPageFragment newInstance(int page) {
        JobPageFragment fragment = new JobPageFragment();
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_job_page, container, false);
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Leaves scrolling to an enclosing scrolling parent instead of the list itself.
        recyclerView.setNestedScrollingEnabled(false);
        // The request is asynchronous, so the view is returned empty and the rows arrive later.
        initDate();
        return view;
    }

    /**
     * The request fields are fixed: channel 1, page 1, limit 10. The page argument never reaches
     * the request, so both pages ask for the same rows and differ only in their row layout.
     */
    private void initDate() {
        WorkListReturnBean workListReturnBean = new WorkListReturnBean();
        workListReturnBean.setChannelId(1);
        workListReturnBean.setPage(1);
        workListReturnBean.setLimit(10);
        String json = new Gson().toJson(workListReturnBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        Request request = new Request.Builder()
                .url("http://app.jobs.example/app.ashx?action=GetCommonListByJson")
                .post(body)
                .build();
        // A new client with a 5-second read timeout is built for each call; enqueue returns at
        // once and runs the callback off the main thread.
        new OkHttpClient.Builder().readTimeout(5, TimeUnit.SECONDS).build().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Nothing is shown to the user on this path, so the list just stays empty.
                Log.i("--->", "" + e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body is read here on the background thread, because string() reads the
                    // whole response and closes it; that is why this branch needs no close() call.
                    final String result = response.body().string();
                    // getActivity() is null once the fragment is detached, so the response is
                    // dropped rather than posted to a missing activity.
                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // fastjson maps the response onto workListBean, and its data list
                            // becomes the adapter's rows.
                            showJobs(JSON.parseObject(result, workListBean.class).getData());
                        }
                    });
                } else {
                    // The body is never read on this branch, so the response is closed explicitly
                    // to release the connection.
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

    private void showJobs(final List<workListBean.DataBean> jobs) {
        BaseQuickAdapter<workListBean.DataBean, ?> adapter;
        // Relies on the fragment having been created through newInstance; without the Bundle,
        // getArguments() returns null.
        if (getArguments().getInt("page") == 0) {
            adapter = new SImg1Adpater(R.layout.item_simg1, jobs, getContext());
        } else {
            adapter = new SImg2Adpater(R.layout.item_simg2, jobs, getContext());
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the same list the adapter was built with, so row n opens the
                // job at jobs.get(n).
                startActivity(new Intent(getContext(), JzxqActivity.class).putExtra("id", jobs.get(position).getId()));
            }
        });
        // Each call replaces the previous adapter instead of adding rows to it.
        recyclerView.setAdapter(adapter);
    }
}

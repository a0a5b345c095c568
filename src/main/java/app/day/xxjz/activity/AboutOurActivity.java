/*
 * Shows an about screen with the installed app version and two text links that open
 * UserHttpsActivity. ButterKnife fills the view fields after the layout is set. The title bar's
 * left action closes the screen. Both links go to the same activity with a different "tag" extra.
 * The static getAppVersionName helper reads the version from the package manager and is also
 * reachable from other classes.
 */
package app.day.xxjz.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.day.xxjz.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class AboutOurActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.to_yhxy)
    TextView toYhxy;
    @BindView(R.id.to_yszc)
    TextView toYszc;
    @BindView(R.id.get_version)
    TextView getVersion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about_our);

        // Binding has to come after setContentView, because the generated binding looks the views
        // up in the window's decor view; the fields are null until this call returns.
        ButterKnife.bind(this);
        titlebar.setBackgroundResource(R.drawable.shape_gradient);

        // Only action 1, the left-side click, is handled; every other title bar action is ignored.
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
//                左边的点击监听
                if (action == 1) {
                    finish();
                }
            }
        });

        toYhxy.setOnClickListener(this);
        toYszc.setOnClickListener(this);
        // If the version lookup fails, null reaches setText, and the TextView then shows empty
        // text.
        getVersion.setText(getAppVersionName(this));
        // Tells Umeng analytics that a return to the app within 3000 ms still counts as the same
        // session.
        MobclickAgent.setSessionContinueMillis(3000);

    }

    @Override
    public void onClick(View view) {
        // The "tag" extra, 1 or 2, is the only thing that tells the two links apart in the target
        // activity; clicks on any other view id do nothing.
        switch (view.getId()) {
            case R.id.to_yhxy:
                startActivity(new Intent(this, UserHttpsActivity.class).putExtra("tag", 1));
                break;
            case R.id.to_yszc:
                startActivity(new Intent(this, UserHttpsActivity.class).putExtra("tag", 2));
                break;
        }
    }

    //    获取版本号
    public static String getAppVersionName(Context context) {
        String versionName;
        try {
            // ---get the package info---
            PackageManager pm = context.getPackageManager();
            // Flag 0 asks for no extra package data, since only versionName is read; any exception
            // is logged under "VersionInfo" and the method returns null.
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
        } catch (Exception e) {
            Log.e("VersionInfo", "Exception", e);
            versionName = null;
        }
        return versionName;
    }
}

/*
 * Shows a bundled HTML page from the app's assets in a WebView under a gradient title bar. The
 * bar's action 1 closes the screen.
 */
package app.day.xxjz.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.day.xxjz.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class UserHttpsActivity extends AppCompatActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_http);
        ButterKnife.bind(this);
        MobclickAgent.setSessionContinueMillis(3000);
        titlebar.setBackgroundResource(R.drawable.shape_gradient);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                // Action 1 closes this screen and returns to the previous one.
                if (action == 1) {
                    finish();
                }
            }
        });
        init();
    }

    protected void init() {
        // The file URL points into the app's assets folder, so the page comes from the package,
        // not the network.
        webView.loadUrl("file:////android_asset/html/anp.html");

    }
}

package app.day.xxjz.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.day.xxjz.R;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * Shows the web page of the "url" extra under a title bar whose back closes it.
 */
public class H5Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        CommonTitleBar titlebar = findViewById(R.id.titlebar);
        titlebar.setBackgroundResource(R.drawable.shape_gradient);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {
            @Override
            public void onClicked(View v, int action, String extra) {
                if (action == 1) {
                    finish();
                }
            }
        });
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}

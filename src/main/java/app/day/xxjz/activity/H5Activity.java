package app.day.xxjz.activity;

import android.os.Bundle;
import android.webkit.WebView;

import app.day.xxjz.R;

/**
 * Shows the web page of the "url" extra under a title bar whose back closes it.
 */
public class H5Activity extends NoMessageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_h5;
    }
}

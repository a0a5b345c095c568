package app.day.xxjz.activity;

import app.day.xxjz.R;

/**
 * The static page behind the older home screen's banner, wired like NoMessageActivity.
 */
public class JzBannerDetailActivity extends NoMessageActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jz_banner_detail;
    }
}

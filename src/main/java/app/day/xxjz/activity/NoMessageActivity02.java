package app.day.xxjz.activity;

import app.day.xxjz.R;

/**
 * The static screen for system notices, wired like NoMessageActivity.
 */
public class NoMessageActivity02 extends NoMessageActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_no_message02;
    }
}

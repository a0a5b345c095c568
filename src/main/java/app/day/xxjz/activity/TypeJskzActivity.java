/*
 * Shows one job-list page on a screen of its own. The base class sets the layout and the back
 * action; then a white 18dp title taken from the tab titles goes into the title bar's centre, and
 * a JobPageFragment for the same page is added. Subclasses change only getPage, which picks both
 * the title and the list.
 */
package app.day.xxjz.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import app.day.xxjz.R;
import app.day.xxjz.adpater.MainFragmentAdapter;
import app.day.xxjz.fragment.JobPageFragment;

import com.wuhenzhizao.titlebar.utils.ScreenUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * The first page of the home tabs as a screen of its own, titled like its tab; back closes it.
 */
public class TypeJskzActivity extends NoMessageActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView tvCenter = new TextView(this);
        // getPage indexes TITLES, so it must be 0 or 1; 1 gives 最新兼职.
        tvCenter.setText(MainFragmentAdapter.TITLES[getPage()]);
        tvCenter.setTextColor(Color.parseColor("#ffffff"));
        // The size is given in pixels worked out from 18dp, so the text scales with screen
        // density.
        tvCenter.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtils.dp2PxInt(this, 18));
        CommonTitleBar titlebar = findViewById(R.id.titlebar);
        titlebar.setCenterView(tvCenter);
        // Skipped on recreation, where the fragment manager restores the page; adding it again
        // would stack a second list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.page_container, JobPageFragment.newInstance(getPage())).commit();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_type_list;
    }

    protected int getPage() {
        return 0;
    }
}

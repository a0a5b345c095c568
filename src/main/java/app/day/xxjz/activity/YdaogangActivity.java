/*
 * Shows the activity_jindu_task1 layout under a gradient title bar and sets the analytics session
 * continuation interval to 3000 ms. Title bar action 1 finishes the activity and every other
 * action is ignored, so the screen holds no data and loads nothing itself.
 */
package app.day.xxjz.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.day.xxjz.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public class YdaogangActivity extends AppCompatActivity {
    @BindView(R.id.titlebar)
    CommonTitleBar titlebar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jindu_task1);
        ButterKnife.bind(this);
        titlebar.setBackgroundResource(R.drawable.shape_gradient);
        MobclickAgent.setSessionContinueMillis(3000L);
        titlebar.setListener(new CommonTitleBar.OnTitleBarListener() {

            @Override
            public void onClicked(View v, int action, String extra) {
                switch (action) {
                    case 1:
                        finish();
                        break;
                }
            }
        });
    }
}

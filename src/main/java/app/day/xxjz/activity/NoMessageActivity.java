package app.day.xxjz.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.day.xxjz.R;

import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

/**
 * The static screen for job invitations, and the base of the other static screens, which give
 * their layout through getLayoutId. Only the title bar is wired up: its back closes the screen.
 */
public class NoMessageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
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
    }

    protected int getLayoutId() {
        return R.layout.activity_no_message;
    }
}

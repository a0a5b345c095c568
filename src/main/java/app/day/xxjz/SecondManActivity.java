package app.day.xxjz;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.day.xxjz.fragment.MessageFragment;
import app.day.xxjz.fragment.XMainFragment;

/**
 * The home screen: the home page and the messages as two bottom tabs.
 */
public class SecondManActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_man);
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_message).setOnClickListener(this);
        if (savedInstanceState == null) {
            show(newHomeFragment());
        }
    }

    protected Fragment newHomeFragment() {
        return new XMainFragment();
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                show(newHomeFragment());
                break;
            case R.id.tab_message:
                show(new MessageFragment());
                break;
        }
    }
}

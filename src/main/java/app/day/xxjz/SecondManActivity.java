/*
 * Hosts either the home page or the message list in one container and keeps the two bottom tabs'
 * selected state in step with it. onCreate wires both tabs, puts in a fresh home page on first
 * launch only, then reads back the fragment the container holds to colour the tabs. Each tab click
 * replaces the page and recolours. Subclasses pick the home page by overriding newHomeFragment.
 */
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
        // After recreation the fragment manager restores the previous page, so adding one here
        // again would throw it away.
        if (savedInstanceState == null) {
            show(newHomeFragment());
        }
        // Checks the container instead of assuming home, so a restored message page keeps its tab
        // lit; on first launch the commit above has not run yet, the lookup finds nothing and
        // false lights the home tab.
        select(getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof MessageFragment);
    }

    protected Fragment newHomeFragment() {
        return new XMainFragment();
    }

    private void show(Fragment fragment) {
        // replace drops whatever page was there, so each tap builds a new fragment rather than
        // reusing the old one.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }

    /**
     * Colours the tab whose page shows.
     */
    private void select(boolean messages) {
        findViewById(R.id.tab_home).setSelected(!messages);
        findViewById(R.id.tab_message).setSelected(messages);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab_home:
                show(newHomeFragment());
                select(false);
                break;
            case R.id.tab_message:
                show(new MessageFragment());
                select(true);
                break;
        }
    }
}

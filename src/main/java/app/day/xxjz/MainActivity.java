package app.day.xxjz;

import androidx.fragment.app.Fragment;

import app.day.xxjz.fragment.MainFragment;

/**
 * The older home screen: SecondManActivity's two tabs with MainFragment as the home page.
 */
public class MainActivity extends SecondManActivity {

    @Override
    protected Fragment newHomeFragment() {
        return new MainFragment();
    }
}

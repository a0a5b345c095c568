/*
 * Supplies the two job-list pages for a ViewPager, each built fresh from its index and titled from
 * TITLES.
 */
package app.day.xxjz.adpater;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.day.xxjz.fragment.JobPageFragment;

/**
 * The two tabs of job lists on the home screens, one JobPageFragment each.
 */
public class MainFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Its length sets the page count, and TypeJskzActivity also indexes it, so the order matters.
     */
    public static final String[] TITLES = {"推荐兼职", "最新兼职"};

    public MainFragmentAdapter(FragmentManager fm) {
        // Only the visible page is resumed; the others stay started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        // The position becomes the page argument, so index 0 is 推荐兼职 and 1 is 最新兼职.
        return JobPageFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}

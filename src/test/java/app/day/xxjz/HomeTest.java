/*
 * Exercises both home screens, their lists, banners, category buttons, first-run dialog and share
 * button under Robolectric against the jobs server. Lists and banners fill only after server
 * responses, so those steps poll with idleUntil. Launched screens are read back as intents through
 * shadowOf(activity), where each getNextStartedActivity call consumes the intent it returns.
 */
package app.day.xxjz;

import static app.day.xxjz.TestSupport.idleUntil;
import static app.day.xxjz.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.day.xxjz.activity.JzBannerDetailActivity;
import app.day.xxjz.activity.JzxqActivity;
import app.day.xxjz.activity.Type1Activity;
import app.day.xxjz.activity.TypeJskzActivity;
import app.day.xxjz.activity.TypeNewActivity;
import app.day.xxjz.activity.UserHttpsActivity;

import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screens: SecondManActivity with XMainFragment, and the older MainActivity with
 * MainFragment.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Waits until the response has set an adapter and at least one row has been laid out, so tests
     * can click children by index.
     */
    private static RecyclerView loadedList(Activity activity, int id) throws Exception {
        final RecyclerView list = activity.findViewById(id);
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() > 0);
        return list;
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void itemClickReportsTheClickAndOpensTheJob() throws Exception {
        Activity home = Robolectric.setupActivity(SecondManActivity.class);
        RecyclerView list = loadedList(home, R.id.recycler_view1);
        // The length of the split grows with each occurrence of the click line. The later wait
        // therefore passes only when a new click record has reached the server.
        final int before = TestSupport.serverLog().split("click job 2 by user 0").length;
        list.getChildAt(1).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(JzxqActivity.class.getName(), detail.getComponent().getClassName());
        // The second row is job 2, and the detail page receives that id.
        assertEquals(2, detail.getIntExtra("id", 0));
        idleUntil(() -> TestSupport.serverLog().split("click job 2 by user 0").length > before);

        Banner banner = home.findViewById(R.id.tab_ban);
        ((ViewGroup) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        assertEquals(3, shadowOf(home).getNextStartedActivity().getIntExtra("id", 0));
    }

    @Test
    public void bannerWaitsForTheJobList() throws Exception {
        // With the server unreachable the job list never loads, and a banner click starts nothing.
        Activity home = TestSupport.offline(() -> Robolectric.setupActivity(SecondManActivity.class));
        Banner banner = home.findViewById(R.id.tab_ban);
        ((ViewGroup) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void categoriesOpenTheirLists() {
        Activity home = Robolectric.setupActivity(SecondManActivity.class);
        // Each button's position in this array is the tag it must pass: main_bwbz 0 up to img3 5.
        int[] ids = {R.id.main_bwbz, R.id.main_hlrw, R.id.main_kss, R.id.main_xrbz, R.id.main_pdcf, R.id.img3};
        for (int tag = 0; tag < ids.length; tag++) {
            home.findViewById(ids[tag]).performClick();
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(TypeNewActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tag, intent.getIntExtra("tag", 0));
        }
        home.findViewById(R.id.main_jskz).performClick();
        assertEquals(TypeJskzActivity.class.getName(), started(home));
        // The container two levels above img1 holds these three labels in this order.
        assertEquals("推荐兼职|最新兼职|名企招聘|", texts((ViewGroup) home.findViewById(R.id.img1).getParent().getParent()));
        home.findViewById(R.id.img1).performClick();
        assertEquals(TypeJskzActivity.class.getName(), started(home));
        home.findViewById(R.id.img2).performClick();
        assertEquals(Type1Activity.class.getName(), started(home));
    }

    @Test
    public void firstRunDialogLinksAndAgreeIsStored() {
        Activity home = Robolectric.setupActivity(SecondManActivity.class);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.user_hide).performClick();
        Intent agreement = shadowOf(home).getNextStartedActivity();
        assertEquals(UserHttpsActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(2, agreement.getIntExtra("tag", 0));
        dialog.findViewById(R.id.btn_yes_xiaxian_ss).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(home.getSharedPreferences("share", Context.MODE_PRIVATE).getBoolean("isFirstRun", true));
        Robolectric.setupActivity(SecondManActivity.class);
        // On a second launch the latest dialog lacks the agree button, so the first-run dialog is
        // not shown again.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_xiaxian_ss));
    }

    @Test
    public void tabPagerShowsTwoJobLists() throws Exception {
        Activity home = Robolectric.setupActivity(SecondManActivity.class);
        ViewPager pager = home.findViewById(R.id.viewPager1);
        assertEquals("推荐兼职", pager.getAdapter().getPageTitle(0));
        assertEquals("最新兼职", pager.getAdapter().getPageTitle(1));
        // A ViewPager also builds the page next to the current one, so rows from both lists appear
        // in the pager at once.
        idleUntil(() -> texts(pager).contains("超市促销员") && texts(pager).contains("【火爆】超市促销员"));
    }

    @Test
    public void shareOpensTheChooser() {
        Activity home = Robolectric.setupActivity(SecondManActivity.class);
        ViewGroup titlebar = home.findViewById(R.id.titlebar);
        // The titlebar's first child is hidden, and its second child is the share button.
        assertEquals(View.GONE, titlebar.getChildAt(0).getVisibility());
        titlebar.getChildAt(1).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps an ACTION_SEND intent in EXTRA_INTENT.
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void olderHomeListsJobsAndItsBannerOpensTheDetailPage() throws Exception {
        Activity home = Robolectric.setupActivity(MainActivity.class);
        RecyclerView list = loadedList(home, R.id.recycler_view1);
        // The older home screen lists eight jobs, and its banner opens JzBannerDetailActivity
        // rather than a job detail page.
        assertEquals(8, list.getAdapter().getItemCount());
        Banner banner = home.findViewById(R.id.tab_ban);
        ((ViewGroup) banner.getViewPager2().getChildAt(0)).getChildAt(0).performClick();
        assertEquals(JzBannerDetailActivity.class.getName(), started(home));
        home.findViewById(R.id.main_bwbz).performClick();
        assertEquals(TypeNewActivity.class.getName(), started(home));
        home.findViewById(R.id.main_jskz).performClick();
        assertEquals(TypeJskzActivity.class.getName(), started(home));
    }

    @Test
    public void typeScreensShowThePageListsAndBackCloses() throws Exception {
        Activity screen = Robolectric.setupActivity(Type1Activity.class);
        final RecyclerView list = screen.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getChildCount() > 0);
        assertTrue(texts(screen.findViewById(R.id.titlebar)).contains("最新兼职"));
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(screen).getNextStartedActivity();
        // The first row of this list is job 1.
        assertEquals(1, detail.getIntExtra("id", 0));
        TestSupport.clickBack(screen);
        assertTrue(screen.isFinishing());
    }
}

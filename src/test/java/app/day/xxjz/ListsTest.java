/*
 * Each test opens a list screen with an int extra through start, then waits through loaded until
 * the adapter holds the expected count and row 0 exists. Some tests also pull to refresh through
 * refresh. That helper calls the listener the screen gave its SwipeRefreshLayout, then waits for a
 * different adapter object. The signed-up test first writes two sign-ups to the jobs server and
 * stores a login, and it does so before the screen is built, so the screen's first request sees
 * them.
 */
package app.day.xxjz;

import static app.day.xxjz.TestSupport.idleUntil;
import static app.day.xxjz.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.day.xxjz.activity.JzxqActivity;
import app.day.xxjz.activity.SMainHLRWActivity;
import app.day.xxjz.activity.TypeNewActivity;
import app.day.xxjz.activity.YBaomingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * The job lists: categories (TypeNewActivity), featured lists (SMainHLRWActivity) and the
 * signed-up list (YBaomingActivity).
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

    /**
     * setup() runs the whole create, start and resume sequence, so the caller gets a visible
     * screen.
     */
    private static <T extends Activity> T start(Class<T> type, String extra, int value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra(extra, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static RecyclerView loaded(Activity activity, int count) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter must exist, hold exactly count items and have at least one row laid out, so
        // getChildAt(0) is not null.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0);
        return list;
    }

    /** Pulls to refresh through the listener the screen registered, and waits for the new list. */
    private static void refresh(Activity activity, int count) throws Exception {
        SwipeRefreshLayout layout = activity.findViewById(R.id.swipeLayout);
        // mListener is the private field where SwipeRefreshLayout keeps the listener set through
        // setOnRefreshListener. Calling it takes the same path as a swipe without faking touches,
        // but this fails if the field is renamed.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        final RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The wait below ends only when the screen installs a new adapter object. If the screen
        // kept the old one and only swapped its data, idleUntil would time out.
        final RecyclerView.Adapter<?> before = list.getAdapter();
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        // Moving the clock 1 s first runs any delayed work the refresh posted before polling
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        idleUntil(() -> list.getAdapter() != before);
        // The count is the same as before, for example 8 and not 16, so the new rows replaced the
        // old ones instead of being added to them.
        assertEquals(count, list.getAdapter().getItemCount());
    }

    @Test
    public void categoryListHasItsTitleAndOpensAJob() throws Exception {
        Activity activity = start(TypeNewActivity.class, "tag", 2);
        assertTrue(texts(activity.findViewById(R.id.titlebar)).contains("周末兼职"));
        RecyclerView list = loaded(activity, 8);
        assertTrue(texts(list.getChildAt(0)).contains("150元/天"));
        // The click reaches the screen through the adapter's row listener, and the test expects
        // the first job to have id 1.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(JzxqActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", 0));
    }

    @Test
    public void categoryListSaysWhenItCannotLoad() throws Exception {
        // Only clients built while the call runs get the refusing proxy, so the screen's request
        // fails. The dialog read next is the loading dialog, which must be gone once the failure
        // toast shows.
        TestSupport.offline(() -> start(TypeNewActivity.class, "tag", 1));
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(loading.isShowing());
    }

    @Test
    public void featuredListsShowJobsAndRefreshWithoutDoubling() throws Exception {
        for (int tag = 1; tag <= 3; tag++) {
            Activity activity = start(SMainHLRWActivity.class, "tag", tag);
            RecyclerView list = loaded(activity, 8);
            // loaded only ensures one child, so this relies on at least two rows fitting on
            // screen. A missing row gives texts(null) == "" and the check fails.
            assertTrue(texts(list.getChildAt(1)).contains("奶茶店兼职店员"));
            refresh(activity, 8);
        }
    }

    @Test
    public void signedUpListShowsTheUsersJobsAndRefreshesWithoutDoubling() throws Exception {
        // User 501 signs up for jobs 4 and 6 before logging in, so the list must show exactly
        // these 2.
        TestSupport.signUp(501, 4);
        TestSupport.signUp(501, 6);
        TestSupport.logIn(RuntimeEnvironment.getApplication(), 501);
        Activity activity = Robolectric.setupActivity(YBaomingActivity.class);
        RecyclerView list = loaded(activity, 2);
        // This runs over the whole list, so the row can be either one; the text is the job title
        // and then the company, as adjacent TextViews.
        assertTrue(texts(list).contains("线上问卷调查员|厦门丁丁网络科技有限公司|"));
        refresh(activity, 2);
        // The test expects the second row to be job 6.
        list.getChildAt(1).performClick();
        assertEquals(6, shadowOf(activity).getNextStartedActivity().getIntExtra("id", 0));
    }
}

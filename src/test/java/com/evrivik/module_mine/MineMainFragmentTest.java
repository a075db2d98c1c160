/*
 * Tests the mine tab fragment obtained from its ARouter route and hosted in a bare BaseActivity
 * whose controller tearDown destroys. The exam date is shown first from the MMKV cache, then
 * replaced by the server's value, which is also written back to the cache. The update check
 * answers with AppUpdateDialog or a no-new-version toast, depending on the installed version code.
 * A recreated view must answer a check with a single dialog, and a check started for another
 * screen must show nothing here. TestSupport.waitFor polls until the asynchronous results arrive.
 */
package com.evrivik.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_business.module.update.AppUpdateCache;
import com.evrivik.lib_common_business.module.update.AppUpdateDialog;
import com.evrivik.lib_common_business.module.update.AppUpdateManager;
import com.evrivik.module_mine.main.repository.ExamTimeRepository;
import com.tencent.mmkv.MMKV;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

@RunWith(RobolectricTestRunner.class)
public class MineMainFragmentTest {

    @Before
    public void setUp() {
        TestSupport.pointApp();
    }

    @After
    public void tearDown() {
        if (host != null) {
            host.destroy();
        }
        TestSupport.reset();
    }

    /**
     * Set by hostMineTab; it stays null when a test never hosts the tab, which tearDown checks.
     */
    private ActivityController<BaseActivity> host;

    /** Adds the tab that the route gives to a bare BaseActivity (the real host needs all four tabs); the host's destroy ends its view model. */
    public static Fragment addTab(ActivityController<BaseActivity> host, String path) {
        // navigation() on a fragment route returns a new fragment instance instead of starting an
        // activity.
        Fragment tab = (Fragment) ARouter.getInstance().build(path).navigation();
        // setup() creates, starts and resumes the activity before the fragment is added; commitNow
        // runs the transaction at once, so the tab's view exists when this method returns.
        host.setup().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    private Fragment hostMineTab() {
        host = Robolectric.buildActivity(BaseActivity.class);
        return addTab(host, "/mine/mine_main");
    }

    private static String text(Fragment tab, int id) {
        return ((TextView) tab.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void examDateShowsTheCachedValueThenTheServerOne() {
        // Seeds the cache as JSON in the shape the repository reads, so the first bind shows the
        // cached month and day before any server answer.
        MMKV.mmkvWithID("mine_main").encode("key_exam_time", "{\"code\":\"CODE_EXAM_TIME\",\"value\":\"2026-12-19\"}");

        Fragment tab = hostMineTab();
        assertEquals("12月", text(tab, R.id.cal_month));
        assertEquals("19", text(tab, R.id.cal_day));

        // A change in the day text signals that the server's answer has been bound; the month and
        // the days left are then checked against it.
        TestSupport.waitFor(() -> "12".equals(text(tab, R.id.cal_day)));
        assertEquals("6月", text(tab, R.id.cal_month));
        // ChronoUnit.DAYS counts whole days from today to the server's date, which is the count
        // the view must show.
        long daysLeft = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2027, 6, 12));
        assertEquals(String.valueOf(daysLeft), text(tab, R.id.left_time_value));
        Application app = RuntimeEnvironment.getApplication();
        // The server value has replaced the one seeded into the cache.
        assertEquals("2027-06-12", new ExamTimeRepository(app).loadCachedExamTime().getValue());
    }

    @Test
    public void checkUpdateShowsTheReleaseOrSaysThereIsNoNewVersion() {
        Application app = RuntimeEnvironment.getApplication();
        Fragment tab = hostMineTab();

        tab.getView().findViewById(R.id.item_check_update).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        ShadowDialog.getLatestDialog().dismiss();

        // The server compares the version code the app sends with its latest release.
        PackageInfo installed = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // With 200 the check ends in a toast instead of a dialog. ShadowDialog.reset drops the
        // dialog dismissed above, so the null check below concerns only the second click.
        installed.versionCode = 200;
        ShadowDialog.reset();
        tab.getView().findViewById(R.id.item_check_update).performClick();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.mine_no_new_version), TestSupport.latestToastText());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aRecreatedViewAnswersACheckWithOneDialog() {
        Fragment tab = hostMineTab();
        // The view goes and comes back while the fragment lives, as off the back stack.
        tab.getParentFragmentManager().beginTransaction().detach(tab).commitNow();
        tab.getParentFragmentManager().beginTransaction().attach(tab).commitNow();
        tab.getView().findViewById(R.id.item_check_update).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /**
     * EventBus subscriber that sets finished once an AppUpdateCache event with getWhat() of 4
     * arrives. The field is volatile so the value set in onResult is seen by the waitFor poll.
     */
    public static class UpdateResults {
        volatile boolean finished;

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onResult(AppUpdateCache cache) {
            finished = cache.getWhat() == 4;
        }
    }

    @Test
    public void anUpdateCheckStartedElsewhereDoesNotAnswerOnTheMineTab() {
        hostMineTab();
        UpdateResults results = new UpdateResults();
        EventBus.getDefault().register(results);
        // A check made for another screen: once its result event has been delivered, the mine tab
        // must have shown neither a dialog nor a toast.
        AppUpdateManager.getInstance().checkUpdate("AnotherScreen");
        TestSupport.waitFor(() -> results.finished);
        EventBus.getDefault().unregister(results);
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getLatestToast());
    }
}

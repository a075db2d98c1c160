/*
 * Runs MainActivity after the setup the app performs on consent and after the ad SDK start, then
 * checks the tabs, analytics logs, the update dialog, the exit confirmation and the sign-in
 * dialog. The discovery tab is optional: both its visibility and the pager's page count follow the
 * ad config's shouldShowDiscoveryTab. Dialogs appear asynchronously, so TestSupport.waitFor polls
 * until the latest dialog has the expected type. Tests also depend on the installed version code,
 * which decides whether the server reports a newer release.
 */
package com.evrivik.module_main.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.dialogs.CommonConfirmDialog;
import com.evrivik.lib_common_business.dialogs.CommonInfoDialog;
import com.evrivik.lib_common_business.module.update.AppUpdateDialog;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_main.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private Application app;

    @Before
    public void setUp() {
        TestSupport.pointApp();
        app = RuntimeEnvironment.getApplication();
        // What the app runs once consent is given, then the splash's SDK start.
        ConfigManager.getInstance().getAppProvider().refresh();
        ConfigManager.getInstance().getAdProvider().initAds();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void tabsSwitchPagesTheUpdateShowsAndBackAsksBeforeLeaving() {
        MainActivity main = TestSupport.open(MainActivity.class, null);
        // Read from the same config the activity uses, so the test holds either way: with the
        // switch on, the tab is visible and there are four pages; with it off, the tab is GONE and
        // there are three.
        boolean discovery = ConfigManager.getInstance().getAdProvider().getAdConfig().getEnableSwitch().shouldShowDiscoveryTab();
        assertEquals(discovery ? View.VISIBLE : View.GONE, main.findViewById(R.id.rh).getVisibility());

        ViewPager pager = main.findViewById(R.id.aj);
        assertEquals(discovery ? 4 : 3, pager.getAdapter().getCount());
        // Clicking this tab must move the pager to index 1 and mark the tab itself as selected.
        main.findViewById(R.id.uh).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.uh).isSelected());
        // Analytics: the start and the tab click reach the SDKs.
        assertTrue(ShadowLog.getLogsForTag("GDTAction").stream().anyMatch(log -> log.msg.contains("START_APP")));
        assertTrue(ShadowLog.getLogsForTag("MobclickAgent").stream().anyMatch(log -> log.msg.contains("main_tab")));
        assertTrue(ShadowLog.getLogsForTag("AppLog").stream().anyMatch(log -> log.msg.contains("main_tab")));

        // The server has a newer release than the app's version 1.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        AppUpdateDialog update = (AppUpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.dismiss();

        // Back does not finish directly: it shows the exit confirmation, and only that dialog's
        // confirm button finishes the activity.
        main.onBackPressed();
        CommonConfirmDialog exit = (CommonConfirmDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        assertEquals(app.getString(com.evrivik.lib_common_business.R.string.common_business_exit_dialog_title),
                exit.getTitleView().getText().toString());
        exit.getConfirmButton().performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void enoughSignInDaysShowTheSignDialogWhenThereIsNoUpdate() {
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Both the int field and the long version code are set to 300, so either way of reading
        // the installed version sees a release that is not older than the server's. With no update
        // dialog in the way, the sign-in dialog can show.
        info.versionCode = 300;
        info.setLongVersionCode(300);
        int threshold = ConfigManager.getInstance().getAdProvider().getAdConfig().getEnableSwitch().getShowSignDialogDays();
        // Storing exactly the threshold shows that reaching the configured day count, not
        // exceeding it, is enough to show the dialog.
        MMKV.mmkvWithID("main_main_signin").putInt("key_signin_days", threshold);

        TestSupport.open(MainActivity.class, null);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonInfoDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}

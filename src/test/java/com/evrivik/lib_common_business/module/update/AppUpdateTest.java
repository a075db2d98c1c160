/*
 * Checks the update check end to end against TestSupport's backend. checkAppUpdate posts
 * AppUpdateCache events, which this test collects from EventBus, while the view model's update
 * LiveData drives the dialog. When the served version is newer, the dialog shows its version and
 * notes, and its button downloads the APK into the external cache and starts a package install.
 * When the installed version is newer, there is no entity, no LiveData value and no update dialog.
 */
package com.evrivik.lib_common_business.module.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.TextView;

import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.R;
import com.evrivik.module_main.main.viewmodels.MainViewModel;
import com.evrivik.module_main.privacy.PrivacyManager;
import com.evrivik.module_main.splash.SplashActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    /**
     * Filled on EventBus's posting thread and read by the test thread, so both sides lock on the
     * list.
     */
    private final List<AppUpdateCache> events = new ArrayList<>();
    private SplashActivity host;
    private MainViewModel viewModel;

    @Before
    public void setUp() {
        TestSupport.pointApp();
        // The splash waits at the privacy dialog and hosts the update dialog.
        PrivacyManager.getInstance().setAccepted(false);
        host = TestSupport.open(SplashActivity.class, null);
        viewModel = host.getViewModel(MainViewModel.class);
        // As MainActivity does: a non-null entity shows the update dialog.
        viewModel.getUpdateLiveData().observe(host, data -> {
            if (data != null) {
                AppUpdateDialog dialog = new AppUpdateDialog(host);
                dialog.bindEntity(data);
                dialog.show();
            }
        });
        // Registering makes onUpdateEvent receive AppUpdateCache events. tearDown unregisters
        // before reset so a later test's events do not reach this instance.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        TestSupport.reset();
    }

    @Subscribe
    public void onUpdateEvent(AppUpdateCache event) {
        synchronized (events) {
            events.add(event);
        }
    }

    /**
     * Expects exactly two events, what 1 at the start of the check and what 4 with the result, and
     * returns the finished one.
     */
    private AppUpdateCache checkAndWait() {
        viewModel.checkAppUpdate();
        TestSupport.waitFor(() -> {
            synchronized (events) {
                return events.size() == 2;
            }
        });
        // Asserted again after waitFor, since waitFor gives up silently after its rounds.
        assertEquals(2, events.size());
        assertEquals(1, events.get(0).getWhat());
        assertEquals(4, events.get(1).getWhat());
        return events.get(1);
    }

    @Test
    public void updateShowsDialogThenDownloadsAndInstalls() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppUpdateCache result = checkAndWait();
        assertEquals("2.0.0", result.getArg3().getVersionname());

        AppUpdateDialog dialog = (AppUpdateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.getTitleView().getText().toString().contains("2.0.0"));
        assertEquals("新增高频词汇背诵\n单词详情支持例句\n修复已知问题",
                ((TextView) dialog.findViewById(R.id.w1)).getText().toString());

        // Tapping the button starts the download. waitFor then polls with peek, which leaves the
        // queued install intent in place for the next line.
        dialog.findViewById(R.id.Z).performClick();
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // Exactly one APK must be in the external cache, byte-identical to the served file, and
        // the install URI must end in its name.
        File[] apks = app.getExternalCacheDir().listFiles((dir, name) -> name.endsWith(".apk"));
        assertEquals(1, apks.length);
        assertTrue(install.getData().toString().endsWith(apks[0].getName()));
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/cet4-2.0.0.apk")),
                Files.readAllBytes(apks[0].toPath()));
        // Once the download completes, the progress text reads 100.00% and the button shows the
        // install label.
        assertEquals("100.00%", ((TextView) dialog.findViewById(R.id.e2)).getText().toString());
        assertEquals(app.getString(R.string.common_business_appupdate_install),
                ((TextView) dialog.findViewById(R.id.Z)).getText().toString());
    }

    @Test
    public void newerInstalledVersionGetsNoUpdate() {
        Application app = RuntimeEnvironment.getApplication();
        // The app reports its own version in the AppVersionCode header; make it newer than the served one.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.versionCode = 300;
        info.setLongVersionCode(300);

        AppUpdateCache result = checkAndWait();
        assertNull(result.getArg3());
        assertNull(result.getArg4());
        // With no update, neither arg3 nor arg4 carries data, the LiveData stays null and the
        // observer shows no dialog.
        assertNull(viewModel.getUpdateLiveData().getValue());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
    }
}

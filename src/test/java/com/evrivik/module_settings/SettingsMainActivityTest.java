/*
 * Drives the settings screen under Robolectric across two visits. It reaches the screen from the
 * mine tab's settings item, then checks that each toggle of the push switch updates PushPrefStore
 * and stops or resumes JPush to match. The activity is built from the Intent that the settings
 * click started, so the route target is checked as well. tearDown destroys the host activity
 * controller, if one was built, before TestSupport.reset, so the next test starts from fresh
 * global state.
 */
package com.evrivik.module_settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;


import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.module_mine.MineMainFragmentTest;
import com.evrivik.module_settings.main.SettingsMainActivity;
import com.evrivik.module_settings.main.store.PushPrefStore;
import com.kyleduo.switchbutton.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import cn.jpush.android.api.JPushInterface;

@RunWith(RobolectricTestRunner.class)
public class SettingsMainActivityTest {

    /**
     * Controller for the BaseActivity that hosts the mine tab. It is kept in a field so tearDown
     * can destroy it even when an assertion fails partway through the test.
     */
    private ActivityController<BaseActivity> host;

    @After
    public void tearDown() {
        if (host != null) {
            host.destroy();
        }
        TestSupport.reset();
    }

    @Test
    public void thePushSwitchIsStoredAndAppliedToThePushProvider() {
        TestSupport.pointApp();
        Application app = RuntimeEnvironment.getApplication();
        // host is assigned inline so tearDown can see it. Clicking item_settings in the mine tab
        // is expected to start an activity, and the shadow application captures that Intent on the
        // next line.
        MineMainFragmentTest.addTab(host = Robolectric.buildActivity(BaseActivity.class), "/mine/mine_main").getView().findViewById(com.evrivik.module_mine.R.id.item_settings).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SettingsMainActivity.class.getName(), next.getComponent().getClassName());

        SettingsMainActivity settings = TestSupport.open(SettingsMainActivity.class, next);
        SwitchButton pushSwitch = settings.findViewById(R.id.Yf);
        // On a fresh store push starts enabled, so the first click turns it off.
        assertTrue(pushSwitch.isChecked());

        pushSwitch.performClick();
        assertFalse(new PushPrefStore(app).isPushEnabled());
        assertTrue(JPushInterface.isPushStopped(app));

        // The next visit shows the stored choice; switching back resumes push.
        pushSwitch = TestSupport.open(SettingsMainActivity.class, next).findViewById(R.id.Yf);
        // Reopening from the same Intent builds a new activity, so the unchecked state can only
        // come from the stored preference.
        assertFalse(pushSwitch.isChecked());
        pushSwitch.performClick();
        assertTrue(new PushPrefStore(app).isPushEnabled());
        assertFalse(JPushInterface.isPushStopped(app));
    }
}

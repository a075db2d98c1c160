/*
 * Checks the rule BackgroundTimeStore applies when the app returns to the foreground. A background
 * timestamp older than thirty seconds, kept in the "BackgroundTimeStore" MMKV instance, starts
 * SplashActivity with launchFromReshow set; no record, or a fresh one, starts nothing. The first
 * test then runs that reshown splash to show that it only finishes and starts no further screen,
 * so the screen that was already open stays.
 */
package com.evrivik.module_main.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_main.privacy.PrivacyManager;
import com.evrivik.module_main.splash.SplashActivity;
import com.evrivik.module_word.wordindex.WordIndexActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTimeStoreTest {
    private Application app;
    private BackgroundTimeStore store;

    @Before
    public void setUp() {
        TestSupport.pointApp();
        app = RuntimeEnvironment.getApplication();
        store = new BackgroundTimeStore(app);
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void moreThanThirtySecondsAwayShowsTheSplashAgainOverTheOpenScreen() {
        TestSupport.open(WordIndexActivity.class, null);
        // Opening WordIndexActivity queues its own start; clearing the queue makes the next
        // started activity the one that handleForegroundReturn launches.
        shadowOf(app).clearNextStartedActivities();

        // Went to the background 31 s ago (the store keeps wall-clock time).
        MMKV.mmkvWithID("BackgroundTimeStore").putLong("KEY_LAST_BACKGROUND_TIME", System.currentTimeMillis() - 31_000);
        store.handleForegroundReturn();
        Intent reshow = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), reshow.getComponent().getClassName());
        assertTrue(reshow.getBooleanExtra("launchFromReshow", false));

        // The reshown splash runs its ad and then only closes: the screen beneath is still there.
        PrivacyManager.getInstance().setAccepted(true);
        ConfigManager.getInstance().getAppProvider().refresh();
        SplashActivity splash = TestSupport.open(SplashActivity.class, reshow);
        // Five seconds of looper time lets the splash ad count down and close.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aShortAbsenceOrNoRecordShowsNothing() {
        // The first call finds no record; recordBackgroundTime then stores the current time, so
        // the second call sees an absence near zero. The final check expects the record to read 0
        // once the return has been handled.
        store.handleForegroundReturn();
        store.recordBackgroundTime();
        store.handleForegroundReturn();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(0, store.getBackgroundTime());
    }
}

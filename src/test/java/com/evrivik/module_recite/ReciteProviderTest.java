/*
 * Checks that openRecite on the recite provider, reached through ConfigManager, starts the
 * high-frequency unlock. A separately created ReciteRepository reports the unlock as expired
 * before the call and as not expired right after, so both read the same stored state.
 */
package com.evrivik.module_recite;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_recite.main.repository.ReciteRepository;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReciteProviderTest {

    @Before
    public void setUp() {
        TestSupport.pointApp();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void openReciteUnlocksHighFrequencyForItsWindow() {
        Application app = RuntimeEnvironment.getApplication();
        ReciteRepository repository = new ReciteRepository(app);
        assertTrue(repository.isHighFrequencyUnlockExpired());

        ConfigManager.getInstance().getReciteProvider().openRecite();
        assertFalse(repository.isHighFrequencyUnlockExpired());
    }
}

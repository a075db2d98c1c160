/*
 * Checks the deep-link entry screen. A link in the app's scheme must resolve to
 * SchemeFilterActivity, which finishes at once. It either starts the routed screen with the link's
 * query parameters as extras or, for an unknown route, shows a toast and starts nothing.
 */
package com.evrivik.lib_common_business.arouter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.R;
import com.evrivik.module_word.wordindex.WordIndexActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SchemeFilterActivityTest {

    @Before
    public void setUp() {
        // Any screen coming to the foreground makes the app refresh its ad config.
        TestSupport.pointApp();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Asserts that the manifest resolves the link to SchemeFilterActivity before building it, so a
     * broken intent filter fails here rather than in the route checks.
     */
    private SchemeFilterActivity open(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(SchemeFilterActivity.class.getName(), target.activityInfo.name);
        return TestSupport.open(SchemeFilterActivity.class, intent);
    }

    @Test
    public void aLinkOfTheAppsSchemeOpensItsRouteWithItsParams() {
        Application app = RuntimeEnvironment.getApplication();
        String link = ArouterNavigator.buildSchemeUrl("/word/wordindex", java.util.Collections.singletonMap("mode", "3"));
        assertEquals("cet4://com.evrivik.cet4/word/wordindex?mode=3", link);

        SchemeFilterActivity filter = open(link);
        assertTrue(filter.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WordIndexActivity.class.getName(), next.getComponent().getClassName());
        // The query value arrives as an int extra, so the string 3 in the link must reach
        // WordIndexActivity as mode 3.
        assertEquals(3, next.getIntExtra("mode", 0));
    }

    @Test
    public void anUnknownRouteToastsAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        SchemeFilterActivity filter = open("cet4://com.evrivik.cet4/nowhere/page");
        // Draining the looper lets work posted by the failed lookup, such as the toast, run before
        // the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(filter.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.a0), TestSupport.latestToastText());
    }
}

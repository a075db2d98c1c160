/*
 * Opens the feedback screen from the mine tab's feedback item and submits twice to the test
 * server. An empty content is refused with a toast, the screen stays open and the server's count
 * does not change. A filled form is received with its title and content intact, and the screen
 * closes.
 */
package com.evrivik.module_feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.module_feedback.main.FeedbackMainActivity;
import com.evrivik.module_mine.MineMainFragmentTest;
import com.evrivik.stubs.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackMainActivityTest {

    /**
     * Host for the mine tab; tearDown destroys it only when the test built it.
     */
    private ActivityController<BaseActivity> host;

    @After
    public void tearDown() {
        if (host != null) {
            host.destroy();
        }
        TestSupport.reset();
    }

    private static void submit(FeedbackMainActivity screen, String title, String content) {
        // Clearing toasts first makes the wait below stop on this submit's toast, not on one left
        // over from an earlier submit.
        ShadowToast.reset();
        ((EditText) screen.findViewById(R.id.feedback_title)).setText(title);
        ((EditText) screen.findViewById(R.id.feedback_content)).setText(content);
        screen.findViewById(R.id.feedback_submit).performClick();
        // The wait ends at the first toast, so every outcome of a submit must show a toast for
        // this helper to return.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void feedbackReachesTheServerAndAnEmptyContentIsRefused() {
        BackendServer server = TestSupport.server();
        MineMainFragmentTest.addTab(host = Robolectric.buildActivity(BaseActivity.class), "/mine/mine_main").getView().findViewById(com.evrivik.module_mine.R.id.item_feedback).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedbackMainActivity.class.getName(), next.getComponent().getClassName());

        FeedbackMainActivity screen = TestSupport.open(FeedbackMainActivity.class, next);
        // The count taken before submitting lets the test find its own feedback at index received,
        // even if the server already held some.
        int received = server.feedback().size();
        submit(screen, "发音", "");
        assertEquals("请填写反馈内容", TestSupport.latestToastText());
        assertFalse(screen.isFinishing());
        assertEquals(received, server.feedback().size());

        // & and + are characters that URL and form encodings treat specially; the check on the
        // server side shows they arrive unchanged.
        submit(screen, "发音", "单词 & 例句+1");
        assertEquals("提交成功", TestSupport.latestToastText());
        assertTrue(screen.isFinishing());
        JsonObject sent = server.feedback().get(received);
        assertEquals("发音", sent.get("title").getAsString());
        assertEquals("单词 & 例句+1", sent.get("content").getAsString());
    }
}

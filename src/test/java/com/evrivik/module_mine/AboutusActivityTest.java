package com.evrivik.module_mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;

import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_business.web.ProtocolUrls;
import com.evrivik.module_h5.BrowserActivity;
import com.evrivik.module_h5.SystemBrowserActivity;
import com.evrivik.module_mine.aboutus.AboutusActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AboutusActivityTest {

    /**
     * Null until the test builds it; tearDown destroys it only when it has been set.
     */
    private ActivityController<BaseActivity> host;

    @After
    public void tearDown() {
        if (host != null) {
            host.destroy();
        }
        TestSupport.reset();
    }

    /**
     * Returns the characters a span covers; for a span over the digits of "当前版本：1.0.0" it returns
     * "1.0.0".
     */
    private static String covered(Spanned text, Object span) {
        return text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
    }

    @Test
    public void theMineTabOpensAboutWithNameVersionCopyrightAndProtocolLinks() {
        // Called inside the test rather than in a setup method; it has to come before the route
        // lookup in addTab.
        TestSupport.pointApp();
        Application app = RuntimeEnvironment.getApplication();
        // The assignment inside the call stores the controller before addTab sets it up, so
        // tearDown can destroy it even if a later assertion fails.
        MineMainFragmentTest.addTab(host = Robolectric.buildActivity(BaseActivity.class), "/mine/mine_main").getView().findViewById(R.id.item_aboutus).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(AboutusActivity.class.getName(), next.getComponent().getClassName());

        AboutusActivity about = TestSupport.open(AboutusActivity.class, next);
        String name = AppUtils.getAppName();
        assertEquals(name, ((TextView) about.findViewById(R.id.app_name)).getText().toString());

        Spanned version = (Spanned) ((TextView) about.findViewById(R.id.app_version)).getText();
        assertEquals("当前版本：1.0.0", version.toString());
        ForegroundColorSpan[] highlight = version.getSpans(0, version.length(), ForegroundColorSpan.class);
        // Only the version number is coloured: the first ForegroundColorSpan covers "1.0.0" and
        // not the label.
        assertEquals("1.0.0", covered(version, highlight[0]));

        String year = String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
        assertEquals("Copyright © " + year + " " + name,
                ((TextView) about.findViewById(R.id.copy_right)).getText().toString());

        Spanned protocol = (Spanned) ((TextView) about.findViewById(R.id.protocal)).getText();
        ClickableSpan[] links = protocol.getSpans(0, protocol.length(), ClickableSpan.class);
        // The test relies on getSpans returning the privacy link first and the user protocol link
        // second.
        assertEquals(2, links.length);
        assertEquals(app.getString(R.string.mine_aboutus_privacy_title), covered(protocol, links[0]));
        assertEquals(app.getString(R.string.mine_aboutus_user_protocol_title), covered(protocol, links[1]));
        // The span's onClick is called directly with its TextView; it is expected to start
        // BrowserActivity with the privacy URL and title as extras.
        links[0].onClick(about.findViewById(R.id.protocal));
        Intent privacy = shadowOf(app).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(ProtocolUrls.privacyProtocolUrl(), privacy.getStringExtra("url"));
        assertEquals(app.getString(R.string.mine_aboutus_privacy_title), privacy.getStringExtra("title"));

        // The filing number opens the filing site in the device's browser.
        about.findViewById(R.id.mark_num).performClick();
        Intent filing = shadowOf(app).getNextStartedActivity();
        assertEquals(SystemBrowserActivity.class.getName(), filing.getComponent().getClassName());
        // SystemBrowserActivity only relays: opening it with the filing intent should start an
        // ACTION_VIEW intent for the filing site.
        TestSupport.open(SystemBrowserActivity.class, filing);
        Intent browser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://beian.miit.gov.cn", browser.getDataString());

        about.findViewById(com.evrivik.lib_common_business.R.id.D0).performClick();
        assertTrue(about.isFinishing());
    }
}

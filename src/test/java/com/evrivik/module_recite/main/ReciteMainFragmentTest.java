/*
 * Tests the recite tab fragment obtained from its ARouter route and hosted in a BaseActivity,
 * after the app's consent-time refresh, the ad SDK start and an ad preload. setUp waits until the
 * ad config enables the recite feed ad and until the first counter text is filled, so every test
 * starts from bound data. Counts are compared with values read straight from the word provider's
 * LiveData. Started screens are matched against ARouter destinations together with their mode
 * extra, and dialogs are reached through ShadowDialog.
 */
package com.evrivik.module_recite.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_business.dialogs.CommonConfirmDialog;
import com.evrivik.lib_common_business.dialogs.CommonInfoDialog;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.lib_common_business.module.word.IWordProvider;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_recite.R;
import com.evrivik.module_recite.main.dialogs.PermissionsDialog;
import com.evrivik.module_recite.main.viewmodels.ReciteMainViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The recite tab reads its counts through the word provider (module_word): without it these tests
 * are skipped.
 */
@RunWith(RobolectricTestRunner.class)
public class ReciteMainFragmentTest {

    private Application app;
    private IWordProvider words;
    private ReciteMainFragment fragment;

    @Before
    public void setUp() {
        TestSupport.pointApp();
        app = RuntimeEnvironment.getApplication();
        words = ConfigManager.getInstance().getWordProvider();
        // What the app runs once consent is given, then the ad config from the server (high
        // frequency behind a reward video shown directly, recite feed ad on).
        ConfigManager.getInstance().getAppProvider().refresh();
        IAdProvider ads = ConfigManager.getInstance().getAdProvider();
        ads.initAds();
        ads.preloadAds();
        // Preloading fetches the server ad config asynchronously; polling for the feed-ad switch
        // makes sure the fragment sees the server's values and not the defaults.
        TestSupport.waitFor(() -> ads.getAdConfig().getEnableSwitch().shouldLoadReciteFeedAd());

        BaseActivity host = TestSupport.open(BaseActivity.class, null);
        fragment = (ReciteMainFragment) ARouter.getInstance().build("/recite/recite_main").navigation();
        // commitNow adds the tab synchronously, so its view exists before the wait on its text
        // begins.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestSupport.waitFor(() -> text(R.id.t0).length() > 0);
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void theTabShowsTheCountsAndOpensTheWordLists() {
        int total = valueOf(words.getWordTotalLiveData());
        int recited = valueOf(words.getReciteCountLiveData());
        assertEquals(String.valueOf(total), text(R.id.t0));
        assertEquals(String.valueOf(recited), text(R.id.Dg));
        assertEquals(String.valueOf(valueOf(words.getTodayCountLiveData())), text(R.id.si));
        // The percentage uses integer division capped at 100: for example, 37 recited out of 400
        // gives 3700 / 400 = 9, shown as "9%".
        assertEquals(Math.min(100, recited * 100 / total) + "%", text(R.id.ff));
        assertEquals(app.getString(R.string.h2, valueOf(words.getStrangeCountLiveData())), text(R.id.Ih));
        assertEquals(app.getString(R.string.N1, valueOf(words.getHighFrequencyCountLiveData())), text(R.id.Y2));

        // Without the permissions the start asks first; declining still opens the word index.
        view(R.id.Bh).performClick();
        PermissionsDialog permissions = (PermissionsDialog) ShadowDialog.getLatestDialog();
        assertTrue(permissions.isShowing());
        permissions.findViewById(R.id.h2).performClick();
        assertFalse(permissions.isShowing());
        // The word index opens with mode 1 even though the permissions were declined.
        assertStarted("/word/wordindex", 1);

        view(R.id.Eh).performClick();
        assertStarted("/word/worddetail", 2);
    }

    @Test
    public void aWatchedVideoUnlocksTheHighFrequencyList() {
        assertEquals(View.VISIBLE, view(R.id.U2).getVisibility());

        view(R.id.T2).performClick();
        // The setUp comment says the reward video is shown directly, so no prompt comes first; the
        // test waits for the CommonInfoDialog that follows it.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonInfoDialog);
        CommonInfoDialog guide = (CommonInfoDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.L1), guide.getContentView().getText().toString());
        assertEquals(View.GONE, view(R.id.U2).getVisibility());

        guide.getActionView().performClick();
        assertFalse(guide.isShowing());
        // After the guide's action, the word index opens with mode 3.
        assertStarted("/word/wordindex", 3);

        // Within the unlock window the list opens at once.
        view(R.id.T2).performClick();
        // assertStarted also requires that no other start is queued, so exactly one start, the
        // list with mode 3, came from this second click.
        assertStarted("/word/wordindex", 3);
    }

    @Test
    public void thePlaceholderLeadsToTheSignInAndThenTheFeedAd() {
        // Until the day's sign-in there is no feed ad: the slot holds its placeholder image.
        ImageView placeholder = (ImageView) adSlot().getChildAt(0);
        // Idling runs the posted dialog show, so the sign-in dialog is the latest one.
        placeholder.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        CommonInfoDialog sign = (CommonInfoDialog) ShadowDialog.getLatestDialog();
        assertTrue(sign.isShowing());

        sign.getActionView().performClick();
        // Signing in is awaited until the slot's child is no longer the placeholder image; the
        // slot then holds a single ad view, and the sign-in day count reads 1.
        TestSupport.waitFor(() -> !(adSlot().getChildAt(0) instanceof ImageView));
        assertEquals(1, ConfigManager.getInstance().getSignProvider().getSignDays());
        assertEquals(1, adSlot().getChildCount());
        assertFalse(adSlot().getChildAt(0) instanceof ImageView);
    }

    @Test
    public void aRecreatedViewShowsALiveAdOnce() {
        // Repeats the sign-in flow of the previous test so that a live ad is in the slot before
        // the view is recreated.
        adSlot().getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((CommonInfoDialog) ShadowDialog.getLatestDialog()).getActionView().performClick();
        TestSupport.waitFor(() -> !(adSlot().getChildAt(0) instanceof ImageView));
        // The view goes and comes back while the fragment lives, as off the back stack.
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
        // After the reattach, the new view must again hold a non-image child, meaning the ad
        // already loaded is placed back into it.
        TestSupport.waitFor(() -> !(adSlot().getChildAt(0) instanceof ImageView));

        // The ad shown still answers: a dislike brings the placeholder back.
        adSlot().getChildAt(0).performLongClick();
        // The long click is expected to remove the ad at once, with no waiting, and put the
        // placeholder image back.
        assertTrue(adSlot().getChildAt(0) instanceof ImageView);
    }

    @Test
    public void aConfirmedResetClearsTheRecordsAndSaysSo() {
        // A ViewModelProvider scoped to the fragment returns the instance stored for that
        // fragment, so the test watches the same loading LiveData that the fragment uses.
        ReciteMainViewModel viewModel = new ViewModelProvider(fragment).get(ReciteMainViewModel.class);

        view(R.id.df).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonConfirmDialog);
        CommonConfirmDialog confirm = (CommonConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.Q1), confirm.getTitleView().getText().toString());
        assertEquals(app.getString(R.string.P1), confirm.getContentView().getText().toString());

        // ConfirmDialogHelper gives the action (its second listener) to the button getCancelButton returns.
        confirm.getCancelButton().performClick();
        // Loading becomes true right after the click and false once the reset completes; the
        // recited count and the percentage then drop to 0.
        assertFalse(confirm.isShowing());
        assertEquals(Boolean.TRUE, viewModel.getLoading().getValue());
        TestSupport.waitFor(() -> Boolean.FALSE.equals(viewModel.getLoading().getValue()));
        assertEquals(Boolean.FALSE, viewModel.getLoading().getValue());
        TestSupport.waitFor(() -> "0".equals(text(R.id.Dg)));
        assertEquals("0", text(R.id.Dg));
        assertEquals("0%", text(R.id.ff));
        // The view model's message reaches the user as a toast.
        assertEquals(app.getString(R.string.a2), TestSupport.latestToastText());
    }

    /**
     * Observes with observeForever so that no lifecycle owner is needed, waits for the first
     * value, then removes the observer so it does not outlive the call.
     */
    private int valueOf(LiveData<Integer> data) {
        AtomicReference<Integer> value = new AtomicReference<>();
        Observer<Integer> observer = value::set;
        data.observeForever(observer);
        TestSupport.waitFor(() -> value.get() != null);
        data.removeObserver(observer);
        return value.get();
    }

    private ViewGroup adSlot() {
        return (ViewGroup) view(R.id.wi);
    }

    private View view(int id) {
        return fragment.requireView().findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Resolves the route with LogisticsCenter.completion to learn its destination class. It then
     * checks that the next started intent targets that class with the given mode extra (0 when the
     * extra is absent) and that no further start is queued.
     */
    private void assertStarted(String path, int mode) {
        Postcard route = ARouter.getInstance().build(path);
        LogisticsCenter.completion(route);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(route.getDestination().getName(), next.getComponent().getClassName());
        assertEquals(mode, next.getIntExtra("mode", 0));
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}

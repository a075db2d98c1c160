/*
 * Hosts the test tab fragment, built through ARouter at TestRoutes.MAIN_PATH, in a plain
 * BaseActivity and drives it through its data binding. The tests cover the top ad slot, the
 * random-test button with its reward-ad mask and start dialog, and the two reset buttons with
 * their confirm dialogs. openTheTab repeats the app's startup steps and waits for the test-reward
 * switch before adding the fragment, so every test starts with the ad config loaded. The reset
 * tests watch the tab ViewModel's loading LiveData to see that a reset ran, through the shared
 * helpers watchLoading and openConfirm.
 */
package com.evrivik.module_test.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_base.fragment.BaseFragment;
import com.evrivik.lib_common_business.dialogs.CommonConfirmDialog;
import com.evrivik.lib_common_business.dialogs.CommonInfoDialog;
import com.evrivik.lib_common_business.module.ads.IAdProvider;
import com.evrivik.lib_common_business.module.test.TestRoutes;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_test.R;
import com.evrivik.module_test.databinding.TestMainFragmentBinding;
import com.evrivik.module_test.main.viewmodels.TestMainViewModel;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TestMainFragmentTest {
    private BaseFragment tab;
    private TestMainFragmentBinding binding;

    @Before
    public void openTheTab() {
        TestSupport.pointApp();
        // What the app runs once consent is given, then the SDK start and the ad config fetch.
        ConfigManager.getInstance().getAppProvider().refresh();
        IAdProvider ads = ConfigManager.getInstance().getAdProvider();
        ads.initAds();
        ads.preloadAds();
        TestSupport.waitFor(() -> ads.getAdConfig().getEnableSwitch().shouldLoadTestRewardAd());

        // MainActivity needs all four tabs; any BaseActivity hosts this one the same way.
        BaseActivity host = TestSupport.open(BaseActivity.class, null);
        tab = (BaseFragment) ARouter.getInstance().build(TestRoutes.MAIN_PATH).navigation();
        // commitNow adds the fragment synchronously, so its view exists when onPageVisible runs
        // and when the binding is read from it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.onPageVisible();
        binding = DataBindingUtil.getBinding(tab.getView());
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    @Test
    public void aRewardVideoUnlocksTheRandomTestAndTheStartDialogOpensIt() {
        // An ImageView in the first slot of topAdContainer is the placeholder. Once it is gone, a
        // loaded ad has replaced it.
        TestSupport.waitFor(() -> !(binding.topAdContainer.getChildAt(0) instanceof ImageView));
        assertFalse(binding.topAdContainer.getChildAt(0) instanceof ImageView);
        // Order progress must read as two numbers separated by a slash, for example 3/76.
        assertTrue(binding.orderProgressValue.getText().toString().matches("\\d+/\\d+"));
        assertTrue(binding.errorValue.getText().length() > 0);
        // The mask stays visible until a reward unlocks the random test.
        assertEquals(View.VISIBLE, binding.randomButtonAdMask.getVisibility());

        // The click runs the reward path, and the start dialog appears asynchronously, so the test
        // waits for a showing CommonInfoDialog.
        binding.randomButton.performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonInfoDialog
                && ShadowDialog.getLatestDialog().isShowing());
        CommonInfoDialog start = (CommonInfoDialog) ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.test_unlocked_title),
                start.getContentView().getText().toString());
        // Once the unlock is granted, the mask is gone.
        assertEquals(View.GONE, binding.randomButtonAdMask.getVisibility());

        start.getActionView().performClick();
        // The dialog's action starts the test detail activity. Its class is compared by name as a
        // string.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.evrivik.module_word.testdetail.TestDetailActivity", started.getComponent().getClassName());
        // The default of 0 makes a missing mode extra fail the check against 1.
        assertEquals(1, started.getIntExtra("mode", 0));
    }

    @Test
    public void aRecreatedViewShowsALiveAdOnce() {
        TestSupport.waitFor(() -> !(binding.topAdContainer.getChildAt(0) instanceof ImageView));
        // The view goes and comes back while the fragment lives, as off the back stack.
        tab.getParentFragmentManager().beginTransaction().detach(tab).commitNow();
        tab.getParentFragmentManager().beginTransaction().attach(tab).commitNow();
        // Detach and attach rebuild the view, so the binding has to be read again from the new
        // view.
        TestMainFragmentBinding again = DataBindingUtil.getBinding(tab.getView());
        TestSupport.waitFor(() -> !(again.topAdContainer.getChildAt(0) instanceof ImageView));

        // The ad shown still answers: a dislike brings the placeholder back.
        again.topAdContainer.getChildAt(0).performLongClick();
        // The long click on the live ad is expected to trigger its dislike, after which the slot
        // falls back to the ImageView placeholder.
        assertTrue(again.topAdContainer.getChildAt(0) instanceof ImageView);
    }

    @Test
    public void resettingTheOrderProgressForgetsWhereTheOrderTestStopped() {
        // Seeds a stored last word under key_lastest_word_2 so the reset has something to remove.
        MMKV.mmkvWithID("word_test_detail_lastest").encode("key_lastest_word_2", "abandon");
        List<Boolean> loading = watchLoading();

        CommonConfirmDialog dialog = openConfirm(binding.orderProgressReset);
        assertEquals(string(R.string.test_reset_order_title), dialog.getTitleView().getText().toString());
        // The tab wires its reset to the dialog's second button.
        dialog.getCancelButton().performClick();
        // The reset runs asynchronously and sets loading to true and then false, so two recorded
        // values mean it has finished.
        TestSupport.waitFor(() -> loading.size() == 2);

        // No value was recorded before the click, so the list holds exactly the reset's two
        // values.
        assertEquals(List.of(true, false), loading);
        assertNull(MMKV.mmkvWithID("word_test_detail_lastest").decodeString("key_lastest_word_2", null));
    }

    @Test
    public void resettingTheErrorWordsAsksFirstThenRunsTheReset() {
        List<Boolean> loading = watchLoading();

        CommonConfirmDialog dialog = openConfirm(binding.errorReset);
        assertEquals(string(R.string.test_reset_errors_title), dialog.getTitleView().getText().toString());
        // The first button does not run the reset: no loading value arrives.
        dialog.getConfirmButton().performClick();
        assertTrue(loading.isEmpty());

        // A new dialog is opened for the second attempt, and this time its second button is used.
        dialog = openConfirm(binding.errorReset);
        dialog.getCancelButton().performClick();
        TestSupport.waitFor(() -> loading.size() == 2);

        assertEquals(List.of(true, false), loading);
    }

    /**
     * Collects every loading value from the ViewModel scoped to the fragment. observeForever needs
     * no lifecycle owner, and the observer is never removed, so the list only grows.
     */
    private List<Boolean> watchLoading() {
        List<Boolean> values = new ArrayList<>();
        new ViewModelProvider(tab).get(TestMainViewModel.class).getLoading().observeForever(values::add);
        return values;
    }

    /**
     * Clicks a reset button, then waits until a showing CommonConfirmDialog is the latest dialog
     * and returns it.
     */
    private CommonConfirmDialog openConfirm(View resetButton) {
        resetButton.performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof CommonConfirmDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (CommonConfirmDialog) ShadowDialog.getLatestDialog();
    }

    private static String string(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }
}

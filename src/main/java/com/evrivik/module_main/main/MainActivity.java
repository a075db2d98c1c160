/*
 * Main screen that hosts tabbed pages. onCreate inflates the layout and builds the tabs and their
 * fragments. It then wires the view model observers, checks the entrance record, builds the exit
 * dialog and finally asks for an app update check. The update result starts a chain: an update
 * dialog when data is present, then loadSignDays either right away or after that dialog is
 * dismissed, and the sign-days result may open a sign dialog. The tab views and fragments are
 * built as two index-aligned lists, so tab clicks and page changes map positions directly.
 * onDestroy detaches the dialog and removes the observers.
 */
package com.evrivik.module_main.main;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrivik.lib_common_base.fragment.BaseFragment;
import com.evrivik.lib_common_base.fragment.BaseNoDestoryFragmentStatePagerAdapter;
import com.evrivik.lib_common_business.activity.AppBaseActivity;
import com.evrivik.lib_common_business.analytics.AnalyticsTracker;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.lib_common_business.dialogs.ExitConfirmDialogHelper;
import com.evrivik.lib_common_business.module.update.AppUpdateDialog;
import com.evrivik.lib_common_business.module.update.AppUpdateEntity;
import com.evrivik.module_main.R;
import com.evrivik.module_main.databinding.MainMainActivityBinding;
import com.evrivik.module_main.main.viewmodels.MainViewModel;

import java.util.ArrayList;

@Route(path = "/main/main")
public class MainActivity extends AppBaseActivity {

    private MainMainActivityBinding binding;
    private ArrayList<BaseFragment> fragments;
    private BaseFragment currentFragment;
    private BaseNoDestoryFragmentStatePagerAdapter pagerAdapter;
    private ExitConfirmDialogHelper exitDialog;
    private MainViewModel viewModel;

    private void observeViewModel() {
        // viewModel is assigned here, so this method must run before any viewModel call in
        // onCreate.
        viewModel = getViewModel(MainViewModel.class);
        viewModel.getUpdateLiveData().observe(this, new Observer<AppUpdateEntity>() {
            @Override
            public void onChanged(AppUpdateEntity data) {
                if (isPageDestroyed()) {
                    return;
                }
                // Null data means there is no update, so sign days load at once; otherwise they
                // load only after the update dialog closes, so the sign check waits for it.
                if (null != data) {
                    AppUpdateDialog dialog = new AppUpdateDialog(MainActivity.this);
                    dialog.bindEntity(data);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            viewModel.loadSignDays();
                        }
                    });
                    dialog.show();
                } else {
                    viewModel.loadSignDays();
                }
            }
        });
        viewModel.getSignDaysLiveData().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer data) {
                if (isPageDestroyed()) {
                    return;
                }

                // The threshold is read again from the ad provider's enable-switch config each
                // time the value changes.
                int showSignDialogDays = ConfigManager.getInstance().getAdProvider().getAdConfig().getEnableSwitch().getShowSignDialogDays();
                // data is unboxed here, so it must not be null. The sign dialog shows once days
                // reach the configured threshold and the user has not signed in today.
                if (data >= showSignDialogDays && !viewModel.isSignedInToday()) {
                    viewModel.showSignDialog(MainActivity.this, data);
                }
            }
        });
    }

    private void setupTabsAndPages() {
        // One flag decides both the tab list and the fragment list, which keeps them
        // index-aligned; with discovery hidden, tabs 0, 1, 2 are recite, test, mine and the
        // fragments match.
        boolean shouldShowDiscoveryTab = ConfigManager.getInstance().getAdProvider().getAdConfig().getEnableSwitch().shouldShowDiscoveryTab();
        final ArrayList<View> tabs = new ArrayList<>();
        tabs.add(binding.content.tabRecite);
        tabs.add(binding.content.tabTest);
        if (shouldShowDiscoveryTab) {
            binding.content.tabDiscovery.setVisibility(View.VISIBLE);
            tabs.add(binding.content.tabDiscovery);
        } else {
            binding.content.tabDiscovery.setVisibility(View.GONE);
        }
        tabs.add(binding.content.tabMine);
        for (int i = 0; i < tabs.size(); i++) {
            // A final copy of the loop counter gives each listener its own tab position.
            final int index = i;
            tabs.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (View view : tabs) {
                        view.setSelected(false);
                    }
                    tabs.get(index).setSelected(true);
                    // Passing false skips the smooth scroll; a change of page also fires
                    // onPageSelected, which repeats the selection and sends the visibility
                    // callbacks.
                    binding.content.viewPager.setCurrentItem(index, false);
                    AnalyticsTracker.trackClick("main_tab");
                }
            });
        }
        fragments = new ArrayList<>();
        // Each page fragment comes from an ARouter path, and the cast requires every route to
        // yield a BaseFragment.
        BaseFragment reciteFragment = (BaseFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/recite/recite_main").navigation();
        fragments.add(reciteFragment);
        BaseFragment testFragment = (BaseFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/test/test_main").navigation();
        fragments.add(testFragment);
        if (shouldShowDiscoveryTab) {
            BaseFragment discoveryFragment = (BaseFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/discovery/discovery_main").navigation();
            fragments.add(discoveryFragment);
        }
        BaseFragment mineFragment = (BaseFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/mine/mine_main").navigation();
        fragments.add(mineFragment);

        // A limit of 10 is more than the three or four pages built here, so pages already created
        // are kept instead of being destroyed when off screen.
        binding.content.viewPager.setOffscreenPageLimit(10);
        binding.content.viewPager.setScrollEnabled(false);
        pagerAdapter = new BaseNoDestoryFragmentStatePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setFragments(fragments);
        binding.content.viewPager.setAdapter(pagerAdapter);
        binding.content.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (View view : tabs) {
                    view.setSelected(false);
                }
                tabs.get(position).setSelected(true);
                BaseFragment targetFragment = fragments.get(position);
                // The previous page is hidden only when switching to a different fragment;
                // reselecting the same page just calls onPageVisible again.
                if (null != currentFragment && currentFragment != targetFragment) {
                    currentFragment.onPageInvisible();
                }
                currentFragment = targetFragment;
                currentFragment.onPageVisible();
            }
        });
        // ViewPager does not fire onPageSelected for the page that is already current, so page 0
        // is made visible here. The click on tab 0 then marks that tab selected and also logs a
        // main_tab click.
        currentFragment = fragments.get(0);
        currentFragment.onPageVisible();
        tabs.get(0).callOnClick();
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly. It only shows the exit confirmation, and does
        // nothing once exitDialog is cleared.
        if (null != exitDialog) {
            exitDialog.showDialog();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.n3);
        setupTabsAndPages();

        observeViewModel();
        // This must follow observeViewModel, because viewModel is null until that method assigns
        // it.
        viewModel.checkEntranceRecord();

        exitDialog = new ExitConfirmDialogHelper(this);
        exitDialog.buildDialog();

        // Runs last, and its result drives the update dialog and sign-dialog chain in the
        // observers.
        viewModel.checkAppUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != exitDialog) {
            exitDialog.detach();
            // Clearing the field turns any later back press into a no-op.
            exitDialog = null;
        }
        if (null != viewModel) {
            // Observers are removed and the field is cleared so no callback reaches this destroyed
            // activity.
            viewModel.removeObservers(this);
            viewModel = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, including returns from other screens, not just the first launch.
        AnalyticsTracker.logAppStart();
    }
}

/*
 * Shows the personal center page: a card counting down to the exam date, plus rows for sign-in,
 * rating the app in a store, feedback, about, update check and settings. onCreateView inflates the
 * layout and wires the clicks. It then obtains MineMainViewModel and observes its three LiveData
 * values before asking it to load the exam time, because viewModel is null until observeViewModel
 * assigns it. Rows either navigate by ARouter path or call the view model, whose results come back
 * through the observers: an exam entity fills the card, an update entity opens a dialog, and a
 * sign-day count opens the sign dialog. The visibility callbacks switch the status bar color.
 */
package com.evrivik.module_mine.main;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evrivik.lib_common_base.activity.BaseActivity;
import com.evrivik.lib_common_base.utils.DateUtils;
import com.evrivik.lib_common_base.utils.StatusBarUtils;
import com.evrivik.lib_common_base.fragment.ViewModelBaseFragment;
import com.evrivik.lib_common_business.module.update.AppUpdateDialog;
import com.evrivik.lib_common_business.module.update.AppUpdateEntity;
import com.evrivik.module_mine.R;
import com.evrivik.module_mine.databinding.MineMainFragmentBinding;
import com.evrivik.module_mine.main.datas.ExamTimeEntity;
import com.evrivik.module_mine.main.viewmodels.MineMainViewModel;

/**
 * description: 个人中心
 */
@Route(path = "/mine/mine_main")
public class MineMainFragment extends ViewModelBaseFragment {
    /**
     * Created in onCreateView; the click handlers and showExamTime read it afterwards.
     */
    private MineMainFragmentBinding binding;
    /**
     * Null until observeViewModel runs, and set back to null in onDestroy.
     */
    private MineMainViewModel viewModel;
    /**
     * Tints the status bar with the module color each time the page becomes visible, and
     * onFragmentHidden restores white, so the two stay paired. getResources throws when the
     * fragment has no context, and the catch absorbs that.
     */
    @Override
    public void onFragmentVisible() {
        super.onFragmentVisible();
        try {
            StatusBarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.mine_status_bar_color));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restores a white status bar when the page is hidden; any exception is only printed.
     */
    @Override
    public void onFragmentHidden() {
        super.onFragmentHidden();
        try {
            StatusBarUtils.setStatusBarColor(getActivity(), Color.WHITE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The order matters: observeViewModel assigns viewModel, so loadExamTime must come after it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed and attachToParent is false; the fragment container attaches the
        // returned root.
        binding = DataBindingUtil.inflate(inflater, R.layout.mine_main_fragment, null, false);
        bindClickListeners();
        observeViewModel();
        viewModel.loadExamTime();
        return binding.getRoot();
    }

    /**
     * Detaches the observers tied to this fragment and drops the reference, so nothing here may
     * use viewModel after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModel != null) {
            viewModel.removeObservers(this);
            viewModel = null;
        }
    }

    /**
     * Each row either opens another screen by ARouter path or asks the view model for data. That
     * data arrives through an observer set up in observeViewModel, which onCreateView runs before
     * the page can be tapped.
     */
    private void bindClickListeners() {
        binding.itemSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is returned here: loadSignDays posts the count to signDaysLiveData, and
                // that observer opens the sign dialog.
                viewModel.loadSignDays();
            }
        });

        binding.itemScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMarket();
            }
        });

        binding.itemFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/feedback/feedback_main").navigation();
            }
        });

        binding.itemAboutus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/mine/aboutus").navigation();
            }
        });

        binding.itemCheckUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts an asynchronous check; its outcome arrives later through
                // appUpdateLiveData.
                viewModel.checkAppUpdate();
            }
        });

        binding.itemSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/settings/settings_main").navigation();
            }
        });
    }


    private void openMarket() {
        try {

            String uri = "market://details?id=" + AppUtils.getAppPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(uri));
            // Starts the store in its own task rather than stacking it on this app's task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(R.string.mine_open_market_failed);
        }
    }

    /**
     * Gets the view model and registers one observer per LiveData. Each observer skips its work
     * when isPageDestroyed() is true, so no view is touched late.
     */
    private void observeViewModel() {
        viewModel = getViewModel(MineMainViewModel.class);
        // Observers use the view's lifecycle, so they go with the view; a view made again while
        // the fragment lives observes once.
        viewModel.getExamTimeLiveData().observe(getViewLifecycleOwner(), new Observer<ExamTimeEntity>() {
            @Override
            public void onChanged(ExamTimeEntity entity) {
                if (isPageDestroyed()) {
                    return;
                }
                showExamTime(entity);
            }
        });
        viewModel.getAppUpdateLiveData().observe(getViewLifecycleOwner(), new Observer<AppUpdateEntity>() {
            @Override
            public void onChanged(AppUpdateEntity entity) {
                if (isPageDestroyed()) {
                    return;
                }
                // A null entity is treated as no newer version, so it shows a toast instead of a
                // dialog.
                if (entity != null) {
                    AppUpdateDialog dialog = new AppUpdateDialog(getContext());
                    dialog.bindEntity(entity);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                        }
                    });
                    dialog.show();
                } else {
                    ToastUtils.showShort(R.string.mine_no_new_version);
                }
            }
        });

        viewModel.getSignDaysLiveData().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer signDays) {
                if (isPageDestroyed()) {
                    return;
                }
                // The sign provider needs a BaseActivity; on any other host, or once detached, the
                // tap shows nothing.
                FragmentActivity activity = getActivity();
                if (activity != null && activity instanceof BaseActivity) {
                    viewModel.showSignDialog(((BaseActivity) activity), signDays, true);
                }
            }
        });
    }

    /**
     * Fills the calendar card from entity.value. A null entity or empty value shows "-" for month
     * and day and 0 days left. Otherwise DateUtils splits that same string into month and day and
     * counts the remaining days, and the month is placed into the mine_exam_month_format resource.
     */
    private void showExamTime(ExamTimeEntity entity) {
        String examTime = null;
        if (entity != null) {
            examTime = entity.getValue();
        }
        String monthFormat = getString(R.string.mine_exam_month_format);
        if (TextUtils.isEmpty(examTime)) {
            String month = "-";
            binding.calMonth.setText(String.format(monthFormat, month));
            binding.calDay.setText("-");
            binding.leftTimeValue.setText("0");
        } else {
            String month = DateUtils.getMonth(examTime);
            String date = DateUtils.getDay(examTime);
            binding.calMonth.setText(String.format(monthFormat, month));
            binding.calDay.setText(date);
            binding.leftTimeValue.setText(String.valueOf(DateUtils.getDaysLeft(examTime)));
        }

    }
}

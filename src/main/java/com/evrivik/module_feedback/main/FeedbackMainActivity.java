/*
 * onCreate inflates the form, gets FeedbackMainViewModel, and wires three exits. The back button
 * finishes the activity, the submit button hands both fields' current text to the view model, and
 * an observer on getFinished finishes the activity when the value turns true. The binding and the
 * view model are assigned before the listeners that read them.
 */
package com.evrivik.module_feedback.main;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.evrivik.lib_common_business.activity.AppBaseActivity;
import com.evrivik.lib_common_business.router.feedback.FeedbackRoutes;
import com.evrivik.module_feedback.R;
import com.evrivik.module_feedback.databinding.FeedbackMainActivityBinding;
import com.evrivik.module_feedback.main.viewmodels.FeedbackMainViewModel;

/**
 * Sends a title and a content as the user's feedback. The view model's messages show as toasts;
 * the screen closes once the feedback is submitted.
 */
@Route(path = FeedbackRoutes.feedbackMainPath)
public class FeedbackMainActivity extends AppBaseActivity {
    private FeedbackMainActivityBinding binding;
    private FeedbackMainViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.feedback_main_activity);
        viewModel = getViewModel(FeedbackMainViewModel.class);

        binding.actionBar.title.setText(R.string.feedback_main_title);
        binding.actionBar.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.feedbackSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Text is read when the button is tapped and passed as is; an empty field arrives
                // as an empty string, not null.
                viewModel.submitFeedback(binding.feedbackTitle.getText().toString(),
                        binding.feedbackContent.getText().toString());
            }
        });

        viewModel.getFinished().observe(this, finished -> {
            // Boolean.TRUE.equals treats null and false alike, so only a true value closes the
            // screen.
            if (Boolean.TRUE.equals(finished)) {
                finish();
            }
        });
    }
}

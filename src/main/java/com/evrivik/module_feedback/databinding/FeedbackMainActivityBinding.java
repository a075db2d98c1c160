/*
 * Exposes the form's views as public final fields, so the activity reads the typed text and
 * attaches listeners directly. The concrete subclass resolves the views and calls the constructor
 * once.
 */
package com.evrivik.module_feedback.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.evrivik.lib_common_business.databinding.CommonBusinessActionbarBinding;

/**
 * Abstract binding for layout feedback_main_activity: the included action bar, the title and
 * content fields and the submit button.
 */
public abstract class FeedbackMainActivityBinding extends ViewDataBinding {
  @NonNull
  public final CommonBusinessActionbarBinding actionBar;

  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final Button feedbackSubmit;

  @NonNull
  public final EditText feedbackTitle;

  /**
   * Parameters follow alphabetical field order, not slot order; the subclass passes slot 3 before
   * slot 2. The two EditTexts could be swapped without a compile error.
   */
  protected FeedbackMainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonBusinessActionbarBinding actionBar, EditText feedbackContent, Button feedbackSubmit,
      EditText feedbackTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.feedbackContent = feedbackContent;
    this.feedbackSubmit = feedbackSubmit;
    this.feedbackTitle = feedbackTitle;
  }
}

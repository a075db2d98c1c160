package com.evrivik.module_feedback.main.event;

import com.evrivik.lib_common_base.event.BaseEvent;

/**
 * State of a feedback submission: 1 submitting, 2 submitted, 3 failed with its message in arg4.
 */
public class FeedbackEvent extends BaseEvent<Object, String> {
}

/*
 * Route path of the feedback main screen, usable with ArouterNavigator.navigateToPath.
 */
package com.evrivik.lib_common_business.router.feedback;

public interface FeedbackRoutes {
    String feedbackMainPath = "/feedback/feedback_main";
}

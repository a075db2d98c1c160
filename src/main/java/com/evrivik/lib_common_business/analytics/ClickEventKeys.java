/*
 * Event name and property key shared by both click-reporting sinks in AnalyticsTracker.
 */
package com.evrivik.lib_common_business.analytics;

/**
 * 通用点击埋点常量。
 */
public interface ClickEventKeys {
    String commonClickEventName = "common_click_event";
    String clickTargetKey = "click_target";
}

/*
 * Key strings for the url, title and hideToolBar extras; readers must use these exact keys.
 */
package com.evrivik.lib_common_business.web;

/**
 * H5 页面跳转参数键值定义。
 */
public interface WebViewKeys {
    String urlKey = "url";
    String titleKey = "title";
    String hideToolBarKey = "hideToolBar";
}

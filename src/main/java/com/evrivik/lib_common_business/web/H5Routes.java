/*
 * Route path constants under /h5/ for the browser, system browser and page targets.
 */
package com.evrivik.lib_common_business.web;

/**
 * H5 页面路由路径定义。
 */
public interface H5Routes {
    String browserPath = "/h5/browser";
    String systemBrowserPath = "/h5/system_browser";
    String pagePath = "/h5/page";
}

/*
 * Route path constants for the settings module's provider and main screen, under /settings/.
 */
package com.evrivik.lib_common_business.settings;

/**
 * settings 模块路由常量。
 */
public interface SettingsRoutes {
    String settingsProviderPath= "/settings/setttingsProvider";
    String settingsMainPath = "/settings/settings_main";
}

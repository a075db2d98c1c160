/*
 * Route path constants for the mine module, both under the /mine/ prefix.
 */
package com.evrivik.lib_common_business.mine;

/**
 * mine 模块路由常量。
 */
public interface MineRoutes {
    String mineMainPath = "/mine/mine_main";
    String aboutUsPath = "/mine/aboutus";
}

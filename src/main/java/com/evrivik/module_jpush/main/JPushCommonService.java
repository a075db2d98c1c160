/*
 * Subclasses the JPush common service unchanged, adding no fields or methods of its own.
 */
package com.evrivik.module_jpush.main;

import cn.jpush.android.service.JCommonService;

public class JPushCommonService extends JCommonService {
}

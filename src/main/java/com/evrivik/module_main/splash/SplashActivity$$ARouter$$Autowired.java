/*
 * Fills SplashActivity's launchFromReshow from the intent's boolean extra of the same key when
 * inject receives that activity; any other target fails the cast with ClassCastException.
 */
package com.evrivik.module_main.splash;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SplashActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SplashActivity substitute = (SplashActivity)target;
    // The field itself is the default, so a missing extra leaves it unchanged.
    substitute.launchFromReshow = substitute.getIntent().getBooleanExtra("launchFromReshow", substitute.launchFromReshow);
  }
}

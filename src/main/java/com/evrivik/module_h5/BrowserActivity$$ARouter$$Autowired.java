/*
 * Copies launch parameters from the activity's intent into BrowserActivity's public fields when
 * inject is called with that activity.
 */
package com.evrivik.module_h5;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class BrowserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = com.alibaba.android.arouter.launcher.ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject receives anything other than a BrowserActivity.
    BrowserActivity substitute = (BrowserActivity) target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
    // For the int and long extras, the field's current value is the default, so a missing extra
    // leaves the field as it was. A missing string extra sets the field to null.
    substitute.hideToolBar = substitute.getIntent().getIntExtra("hideToolBar", substitute.hideToolBar);
    substitute.ignoreSchemes = substitute.getIntent().getStringExtra("ignoreSchemes");
    substitute.showFeedAd = substitute.getIntent().getIntExtra("showFeedAd", substitute.showFeedAd);
    substitute.adSiteId = substitute.getIntent().getStringExtra("adSiteId");
    substitute.showFeedAdTime = substitute.getIntent().getLongExtra("showFeedAdTime", substitute.showFeedAdTime);
    substitute.refreshFeedAdTime = substitute.getIntent().getLongExtra("refreshFeedAdTime", substitute.refreshFeedAdTime);
  }
}

/*
 * ARouter injector for TestDetailActivity: inject casts the target to the activity and copies the
 * "mode" int intent extra into its mode field.
 */
package com.evrivik.module_word.testdetail;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class TestDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TestDetailActivity substitute = (TestDetailActivity)target;
    // When the intent has no "mode" extra, getIntExtra returns the field's current value, so the
    // field keeps its existing value.
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
  }
}

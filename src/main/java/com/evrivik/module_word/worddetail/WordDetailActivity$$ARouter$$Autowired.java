/*
 * Copies route extras from the launching Intent into the WordDetailActivity passed to inject. When
 * the extra is absent, "mode" keeps the field's current value, while "index" becomes null. It also
 * fetches the router's SerializationService into a field.
 */
package com.evrivik.module_word.worddetail;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordDetailActivity substitute = (WordDetailActivity)target;
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
    substitute.index = substitute.getIntent().getStringExtra("index");
  }
}

/*
 * Copies the launching Intent's "mode" int extra into the WordIndexActivity passed as target.
 */
package com.evrivik.module_word.wordindex;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WordIndexActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WordIndexActivity substitute = (WordIndexActivity)target;
    // The field's own value is the default, so mode keeps its current value when the Intent has no
    // "mode" extra.
    substitute.mode = substitute.getIntent().getIntExtra("mode", substitute.mode);
  }
}

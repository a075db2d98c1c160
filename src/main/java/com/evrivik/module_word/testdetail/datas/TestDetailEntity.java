/*
 * Holds one word's test page state: its word info, question list, optional strange-word and
 * incorrect-word records, the picked option and a loaded flag. Lombok @Data supplies the
 * accessors, and each derived check treats a null record as absent.
 */
package com.evrivik.module_word.testdetail.datas;

import com.evrivik.module_word.db.record.entities.IncorrectRecordEntity;
import com.evrivik.module_word.db.record.entities.StrangeRecordEntity;
import com.evrivik.module_word.db.word.entities.WordInfoEntity;
import com.evrivik.module_word.db.word.entities.WordQuestionEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 测试页
 */
@Data
public class TestDetailEntity implements Serializable {

  private WordInfoEntity infoEntity;
  private StrangeRecordEntity strangeRecordEntity;
  private List<WordQuestionEntity> questionEntities;

  private IncorrectRecordEntity incorrectRecordEntity;
  /**
   * TestDetailPageViewModel sets this to true once loaded questions and records are merged in.
   */
  private boolean isLoad;
  private WordQuestionEntity selectQuestionEntity;

  public String getWord(){
    return infoEntity!=null?infoEntity.getWord():null;
  }

  public boolean isStrangeWord(){
    return strangeRecordEntity!=null;
  }

  public boolean isIncorrect(){
    return incorrectRecordEntity!=null;
  }

  public boolean hasAnswer(){
    return selectQuestionEntity!=null;
  }
}

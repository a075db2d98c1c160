/*
 * Holds everything shown for one word: its base info, explanation, examination and example lists,
 * an optional strange-word record and two flags. Lombok @Data generates the accessors, equals and
 * hashCode, and getWord and getIndex read through infoEntity, returning null while it is unset.
 */
package com.evrivik.module_word.worddetail.datas;

import com.evrivik.module_word.db.record.entities.StrangeRecordEntity;
import com.evrivik.module_word.db.word.entities.WordInfoEntity;
import com.evrivik.module_word.db.word.entities.WordExaminationEntity;
import com.evrivik.module_word.db.word.entities.WordExampleEntity;
import com.evrivik.module_word.db.word.entities.WordExplainEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class WordDetailEntity implements Serializable {

    private WordInfoEntity infoEntity;
    private List<WordExplainEntity> explainEntities;

    private List<WordExaminationEntity> examinationEntities;

    private List<WordExampleEntity> exampleEntities;

    private StrangeRecordEntity strangeRecordEntity;

    // 是否已经背诵过？
    private boolean hasRecite;

    /**
     * Lombok names the accessors isLoad and setLoad. The page view model sets it to true when a
     * full detail result is merged in, and isDetailPending reads it.
     */
    private boolean isLoad; // 是否实际加载过

    public String getWord() {
        return infoEntity != null ? infoEntity.getWord() : null;
    }

    public String getIndex() {
        return infoEntity != null ? infoEntity.getIndex() : null;
    }

    /**
     * A word counts as strange exactly when a record is attached, so the view models unmark a word
     * by setting the record to null.
     */
    public boolean isStrangeWord() {
        return strangeRecordEntity != null;
    }
}

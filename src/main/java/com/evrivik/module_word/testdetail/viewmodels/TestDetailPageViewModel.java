/*
 * Backs one page of the word test by holding a single TestDetailEntity in live data and keeping it
 * in step with event bus results. Each handler runs on the main thread and compares the event's
 * word with getCurrentWord. On a match it edits the held entity in place, then sets it again so
 * observers are told. setDetailEntity must come first, because with no entity every word check
 * fails. answerQuestion records progress for the current mode and files wrong answers as incorrect
 * words, and an ad view is shown only on the page whose position matches the event.
 */
package com.evrivik.module_word.testdetail.viewmodels;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evrivik.lib_common_base.mvvm.EventBusBaseViewModel;
import com.evrivik.module_word.R;
import com.evrivik.module_word.db.record.entities.StrangeRecordEntity;
import com.evrivik.module_word.db.word.entities.WordQuestionEntity;
import com.evrivik.module_word.testdetail.events.IncorrectRecordEvent;
import com.evrivik.module_word.testdetail.events.RecordCountEvent;
import com.evrivik.module_word.testdetail.events.TestQuestionEvent;
import com.evrivik.module_word.testdetail.events.RemovePageAdEvent;
import com.evrivik.module_word.testdetail.events.ShowPageAdEvent;
import com.evrivik.module_word.testdetail.managers.LastestWordManager;
import com.evrivik.module_word.testdetail.datas.TestDetailEntity;
import com.evrivik.module_word.worddetail.events.StrangeRecordEvent;
import com.evrivik.module_word.worddetail.events.WordRemoveEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 测试页
 */
public class TestDetailPageViewModel extends EventBusBaseViewModel {

  /**
   * Key passed to LastestWordManager when saving or reading the latest word, so each mode keeps
   * its own progress.
   */
  private int mode;
  /**
   * Starts at -1, so until setPosition is called only a ShowPageAdEvent whose arg1 is -1 shows an
   * ad here.
   */
  private int position = -1;

  /**
   * Holds one mutable entity that handlers change and re-set; getCurrentWord reads its word, and
   * that word filters every event.
   */
  private MutableLiveData<TestDetailEntity> detailLiveData = new MutableLiveData<>();

  private MutableLiveData<View> adViewLiveData = new MutableLiveData<>();

  private LastestWordManager latestWordManager;

  /**
   * Only the load handler checks this; the other handlers toggle loading whatever its value.
   */
  private boolean pageVisible;



  public TestDetailPageViewModel(Application application) {
    super(application);
    latestWordManager = new LastestWordManager(application);
  }

  @Override
  public void removeObservers(LifecycleOwner owner) {
    super.removeObservers(owner);
    if(detailLiveData!=null){
      detailLiveData.removeObservers(owner);
    }
    if(adViewLiveData!=null){
      adViewLiveData.removeObservers(owner);
      adViewLiveData.setValue(null);
    }
  }

  /**
   * Stores the chosen option, saves the current word as latest for this mode, then shows a tip; a
   * wrong answer also calls addCurrentWordToIncorrect. questionEntity must be non-null, because
   * isCorrect is called even when no detail is set.
   */
  public void answerQuestion(WordQuestionEntity questionEntity){
    // Setting the same instance again is what notifies observers, because the entity was changed
    // in place.
    TestDetailEntity oldEntity = detailLiveData.getValue();
    if(oldEntity!=null){
      oldEntity.setSelectQuestionEntity(questionEntity);
      detailLiveData.setValue(oldEntity);
    }
    // Runs before the correctness check. With no detail set, getCurrentWord is null and null is
    // passed as the latest word.
    recordTestProgress();

    if(questionEntity.isCorrect()){
      String successTip = getApplication().getString(R.string.S2);
      message.setValue(successTip);

    }else{
      // Does nothing when the current word is empty, for example before setDetailEntity.
      addCurrentWordToIncorrect();
      String failTip = getApplication().getString(R.string.T2);
      message.setValue(failTip);

    }
  }

  /**
   * 获取广告的view
   */
  public MutableLiveData<View> getAdViewLiveData() {
    return adViewLiveData;
  }

  /**
   * 新增错词到错词本
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleAddIncorrectRecordEvent(IncorrectRecordEvent addEvent){
    String addWord = addEvent.getTag();
    String currentWord = getCurrentWord();
    // A null current word means no detail is set, so the event is ignored; otherwise the tag must
    // equal the word exactly.
    if(currentWord!=null&&currentWord.equals(addWord)){
      // A what of 1 turns loading on and a what of 4 stores arg3 and turns it off; any other value
      // is ignored.
      if(addEvent.getWhat()== 1){
        loading.setValue(true);

      }else if(addEvent.getWhat()==4){
        TestDetailEntity oldEntity = detailLiveData.getValue();
        if(oldEntity!=null){
          oldEntity.setIncorrectRecordEntity(addEvent.getArg3());
          detailLiveData.setValue(oldEntity);

        }
        loading.setValue(false);
      }
    }
  }

  /**
   * 添加生词
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleAddWordToStrangeEvent(StrangeRecordEvent addEvent){
    // Only a what of 4 is handled. Here the word comes from the record itself, not the tag, and a
    // null record is skipped.
    if(addEvent.getWhat()==4){
      StrangeRecordEntity strangeRecordEntity = addEvent.getArg3();
      if(strangeRecordEntity!=null){
        String word = strangeRecordEntity.getWord();
        String currentWord = getCurrentWord();
        if(currentWord!=null&&currentWord.equals(word)){

          TestDetailEntity oldEntity = detailLiveData.getValue();
          if(oldEntity!=null){
            oldEntity.setStrangeRecordEntity(strangeRecordEntity);
            detailLiveData.setValue(oldEntity);
          }
        }
      }
    }
  }

  /**
   * 删除错词
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleDeleteIncorrectRecordEvent(RecordCountEvent deleteEvent){
    String deleteWord = deleteEvent.getTag();
    String currentWord = getCurrentWord();
    if(currentWord!=null&&currentWord.equals(deleteWord)){
      if(deleteEvent.getWhat()== 1){
        loading.setValue(true);

      }else if(deleteEvent.getWhat()==4){
        TestDetailEntity oldEntity = detailLiveData.getValue();
        if(oldEntity!=null){
          // Clearing the record makes isIncorrect return false for observers.
          oldEntity.setIncorrectRecordEntity(null);
          detailLiveData.setValue(oldEntity);
        }
        loading.setValue(false);
      }
    }
  }

  /**
   * 加载当前单词的测试详情
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleLoadTestAllDetailEvent(TestQuestionEvent loadEvent){
    String loadWord = loadEvent.getTag();
    String currentWord = getCurrentWord();
    if(currentWord!=null&&currentWord.equals(loadWord)){
      if(loadEvent.getWhat()== 1){
        // Loading is toggled only while pageVisible is true, so other pages receiving the same
        // event stay quiet.
        if(pageVisible){
          loading.setValue(true);
        }

      }else if(loadEvent.getWhat()==4){
        TestDetailEntity loadEntity = loadEvent.getArg3();
        TestDetailEntity oldEntity = detailLiveData.getValue();
        // The merge keeps the old word info and selected answer and replaces strange, incorrect
        // and question data. A null loaded entity skips the merge, but loading is still cleared
        // when the page is visible.
        if(loadEntity!=null&&oldEntity!=null){
          oldEntity.setStrangeRecordEntity(loadEntity.getStrangeRecordEntity());
          oldEntity.setIncorrectRecordEntity(loadEntity.getIncorrectRecordEntity());
          oldEntity.setQuestionEntities(loadEntity.getQuestionEntities());
          // Marks the entity loaded, which makes isDetailNotLoaded return false.
          oldEntity.setLoad(true);

          detailLiveData.setValue(oldEntity);
        }
        if(pageVisible){
          loading.setValue(false);
        }
      }
    }
  }

  /**
   * 移除当前的广告view
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleRemovePageAdEvent(RemovePageAdEvent event){
    // Any RemovePageAdEvent clears the ad, whatever its contents.
    adViewLiveData.setValue(null);
  }

  /**
   * 移除生词
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleRemoveWordFromStrangeEvent(WordRemoveEvent removeEvent){
    if(removeEvent.getWhat()==4){
      // The word for a removal is taken from arg4, unlike the add handler, which reads it from the
      // record.
      String removeWord = removeEvent.getArg4();
      String currentWord = getCurrentWord();
      if(currentWord!=null&&currentWord.equals(removeWord)){

        TestDetailEntity oldEntity = detailLiveData.getValue();
        if(oldEntity!=null){
          oldEntity.setStrangeRecordEntity(null);
          detailLiveData.setValue(oldEntity);
        }
      }
    }
  }

  /**
   * 只在当前页显示广告view
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleShowPageAdEvent(ShowPageAdEvent viewEvent){
    // With position 2, an event with arg1 2 shows its arg4 view, and one with arg1 0 clears this
    // page's ad, so at most the matching page keeps one.
    if(viewEvent.getArg1()==position){
      adViewLiveData.setValue(viewEvent.getArg4());
    }else{
      adViewLiveData.setValue(null);
    }
  }

  public String getWordForMode(){
    return latestWordManager.getLastestWord(mode);
  }

  public int getMode() {
    return mode;
  }

  public int getPosition() {
    return position;
  }

  /**
   * Null both when no detail is set and when no option has been chosen.
   */
  public WordQuestionEntity getSelectQuestion(){
    TestDetailEntity oldEntity = detailLiveData.getValue();
    return oldEntity==null?null:oldEntity.getSelectQuestionEntity();
  }

  public MutableLiveData<TestDetailEntity> getDetailLiveData() {
    return detailLiveData;
  }

  /**
   * Null when no detail is set or the detail has no word info; every handler relies on this to
   * ignore events.
   */
  public String getCurrentWord(){
    TestDetailEntity oldEntity = detailLiveData.getValue();
    return oldEntity==null?null:oldEntity.getWord();
  }

  public boolean isPageVisible() {
    return pageVisible;
  }

  public void removeCurrentWordFromIncorrect(){
    String currentWord = getCurrentWord();
    if(TextUtils.isEmpty(currentWord)){
      return;
    }
    // The false flag matches addCurrentWordToIncorrect; the list view model passes true to the
    // same manager calls.
    latestWordManager.deleteIncorrectRecord(currentWord,false);
  }

  public void recordTestProgress(){
    // Saves the current word under this page's mode; TestDetailViewModel reads the mode 2 value
    // when loading the ordered test.
    latestWordManager.setLastestWord(mode,getCurrentWord());
  }

  public void loadTestQuestion(String word){
    latestWordManager.loadTestQuestion(word);
  }


  public void setMode(int mode) {
    this.mode = mode;
  }
  public void setDetailEntity(TestDetailEntity detailEntity){
    // Replaces the held entity, so any earlier answer or merged records on the old one are no
    // longer seen.
    detailLiveData.setValue(detailEntity);
  }
  public void setPosition(int position) {
    this.position = position;
  }

  public void setPageVisible(boolean pageVisible) {
    this.pageVisible = pageVisible;
  }

  public void addCurrentWordToIncorrect(){
    String currentWord = getCurrentWord();
    if(TextUtils.isEmpty(currentWord)){
      return;
    }
    // Skipped for an empty word, matching removeCurrentWordFromIncorrect.
    latestWordManager.saveIncorrectRecord(currentWord,false);
  }

  /**
   * True only when a detail is set and its load flag is still false; with no detail it returns
   * false, so callers won't load for a page that has no word.
   */
  public boolean isDetailNotLoaded() {
    TestDetailEntity oldEntity = detailLiveData.getValue();
    return oldEntity!=null&&!oldEntity.isLoad();
  }
}

/*
 * Drives the test screen as a whole: loadCurrentTestData picks a loader call by mode, and
 * whichever list event arrives replaces the shared test list. The screen names the word in view
 * through setCurrentDetailEntity. After that, strange-word and incorrect-word results for that
 * word update the entity and two boolean live data flags. Add and remove calls go through the
 * managers and the repository, and tips are set only when the matching event arrives. Ad settings
 * come from the ConfigManager singleton, and finish times are kept in the loader.
 */
package com.evrivik.module_word.testdetail.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.evrivik.lib_common_base.mvvm.EventBusBaseViewModel;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_word.R;
import com.evrivik.module_word.testdetail.events.IncorrectRecordEvent;
import com.evrivik.module_word.testdetail.events.RecordCountEvent;
import com.evrivik.module_word.testdetail.events.ReviewListEvent;
import com.evrivik.module_word.testdetail.events.SearchResultEvent;
import com.evrivik.module_word.testdetail.events.TestListEvent;
import com.evrivik.module_word.testdetail.events.TestQuestionEvent;
import com.evrivik.module_word.testdetail.managers.TestDetailManager;
import com.evrivik.module_word.testdetail.managers.LastestWordManager;
import com.evrivik.module_word.testdetail.datas.TestDetailEntity;
import com.evrivik.module_word.worddetail.events.StrangeRecordEvent;
import com.evrivik.module_word.worddetail.events.WordRemoveEvent;
import com.evrivik.module_word.worddetail.repository.WordDetailModel;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 测试页
 */
public class TestDetailViewModel extends EventBusBaseViewModel {

  /**
   * Issues the three list loads and stores the last finish time, which this view model only reads
   * or writes through it.
   */
  private TestDetailManager testLoader;
  private LastestWordManager latestWordManager;

  /**
   * Filled by the random, ordered and incorrect list handlers alike, so the last list event to
   * arrive wins.
   */
  private MutableLiveData<List<TestDetailEntity>> testListLiveData = new MutableLiveData<>();

  /**
   * These two flags mirror isStrangeWord and isIncorrect of the word in view.
   */
  private MutableLiveData<Boolean> strangeLiveData = new MutableLiveData<>();
  private MutableLiveData<Boolean> incorrectLiveData = new MutableLiveData<>();

  private int mode;
  /**
   * A plain field, not live data; handlers compare its word and update it in place before pushing
   * the flags.
   */
  private TestDetailEntity currentDetailEntity;

  private WordDetailModel wordRepository;

  public TestDetailViewModel(Application application) {
    super(application);
    testLoader = new TestDetailManager(application);
    latestWordManager = new LastestWordManager(application);
    wordRepository = new WordDetailModel(application);
  }

  @Override
  public void removeObservers(LifecycleOwner owner) {
    super.removeObservers(owner);
    if(testListLiveData!=null){
      testListLiveData.removeObservers(owner);
    }
    if(strangeLiveData!=null){
      strangeLiveData.removeObservers(owner);
    }
    if(incorrectLiveData!=null){
      incorrectLiveData.removeObservers(owner);
    }
  }

  private String getCurrentWord(){
    return currentDetailEntity==null?null:currentDetailEntity.getWord();
  }

  private void loadIncorrectTestData(){
    testLoader.loadIncorrectTest();
  }

  /**
   * 从模式2最近的单词开始加载
   */
  private void loadOrderTestData(){
    String cacheWord = latestWordManager.getLastestWord(2);
    // A null or empty saved word becomes an empty string before it is passed to loadSearchTest.
    cacheWord = TextUtils.isEmpty(cacheWord)?"":cacheWord;
    testLoader.loadSearchTest(cacheWord);
  }

  private void loadRandomTestData(){
    testLoader.loadReviewTest();
  }

  public void addIncorrectWord(String keyword){
    if(TextUtils.isEmpty(keyword)){
      return;
    }
    // Passes true, whereas TestDetailPageViewModel passes false. The handlers here show a message
    // only when the event's showTip flag, its arg4, is set.
    latestWordManager.saveIncorrectRecord(keyword,true);
  }

  /**
   * 添加生词
   */
  public void addWordToStrange(final String keyword) {
    if(TextUtils.isEmpty(keyword)){
      return;
    }
    // Skipped for an empty keyword; the screen's state changes only when a StrangeRecordEvent for
    // the current word comes back.
    wordRepository.saveStrangeRecord(keyword);
  }

  public TestDetailEntity getCurrentDetailEntity() {
    return currentDetailEntity;
  }

  /**
   * 新增错词
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleAddIncorrectRecordEvent(IncorrectRecordEvent addEvent){
    String addWord = addEvent.getTag();
    String currentWord = getCurrentWord();
    // Matching a non-null current word also means currentDetailEntity is non-null in the branches
    // below.
    if(currentWord!=null&&currentWord.equals(addWord)){
      if(addEvent.getWhat()==1){
        loading.setValue(true);

      }else if(addEvent.getWhat()==4){
        currentDetailEntity.setIncorrectRecordEntity(addEvent.getArg3());
        incorrectLiveData.setValue(currentDetailEntity.isIncorrect());
        loading.setValue(false);

        // The tip depends on the event's arg4, so a call from the page view model, which passes
        // false, updates state without a message.
        if(addEvent.getArg4()){
          message.setValue(getApplication().getString(R.string.P2));
        }
      }
    }
  }

  /**
   * 添加生词
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleAddWordToStrangeEvent(StrangeRecordEvent addEvent){
    // Here the word comes from arg4, whereas the page view model reads it from the record in arg3.
    String addWord = addEvent.getArg4();
    String currentWord = getCurrentWord();
    if(currentWord!=null&&currentWord.equals(addWord)){
      if(addEvent.getWhat()==1){
        loading.setValue(true);

      }else if(addEvent.getWhat()==4){
        currentDetailEntity.setStrangeRecordEntity(addEvent.getArg3());
        strangeLiveData.setValue(currentDetailEntity.isStrangeWord());
        loading.setValue(false);

        // Unlike the incorrect-word handlers, this tip is shown for every matching add result.
        message.setValue(getApplication().getString(R.string.R2));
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
      if(deleteEvent.getWhat()==1){
        loading.setValue(true);

      }else if(deleteEvent.getWhat()==4){
        currentDetailEntity.setIncorrectRecordEntity(null);
        incorrectLiveData.setValue(currentDetailEntity.isIncorrect());
        loading.setValue(false);

        if(deleteEvent.getArg4()){
          message.setValue(getApplication().getString(R.string.W2));
        }
      }
    }
  }

  /**
   * 加载错词测试数据
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleLoadIncorrectTestDataEvent(TestListEvent loadEvent){
    // Clears any earlier list when its result arrives, whatever the current mode is.
    if(loadEvent.getWhat()== 1){
      loading.setValue(true);

    }else if(loadEvent.getWhat()==4){
      List<TestDetailEntity> testEntities = loadEvent.getArg3();
      testListLiveData.setValue(testEntities);
      loading.setValue(false);
    }
  }

  /**
   * 加载顺序测试数据
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleLoadOrderTestDataEvent(SearchResultEvent loadEvent){
    if(loadEvent.getWhat()== 1){
      loading.setValue(true);

    }else if(loadEvent.getWhat()==4){
      List<TestDetailEntity> testEntities = loadEvent.getArg3();
      testListLiveData.setValue(testEntities);
      loading.setValue(false);
    }
  }

  /**
   * 加载随机打乱的数据
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleLoadRandomTestDataEvent(ReviewListEvent loadEvent){
    if(loadEvent.getWhat()== 1){
      loading.setValue(true);

    }else if(loadEvent.getWhat()==4){
      List<TestDetailEntity> testEntities = loadEvent.getArg3();
      testListLiveData.setValue(testEntities);
      loading.setValue(false);
    }
  }

  /**
   * 更新当前单词的生词、错词状态
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleLoadTestAllDetailEvent(TestQuestionEvent loadEvent){
    String loadWord = loadEvent.getTag();
    String currentWord = getCurrentWord();
    // Only results (what 4) are handled, so this never toggles loading. The flags come from the
    // event's entity and currentDetailEntity is left unchanged; a null entity gives false for
    // both.
    if(currentWord!=null&&currentWord.equals(loadWord)&&loadEvent.getWhat()==4){
      TestDetailEntity testEntity = loadEvent.getArg3();
      strangeLiveData.setValue(testEntity!=null&&testEntity.isStrangeWord());
      incorrectLiveData.setValue(testEntity!=null&&testEntity.isIncorrect());
    }
  }

  /**
   * 移除生词
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void handleRemoveWordFromStrangeEvent(WordRemoveEvent removeEvent){
    String removeWord = removeEvent.getArg4();
    String currentWord = getCurrentWord();
    if(currentWord!=null&&currentWord.equals(removeWord)){
      if(removeEvent.getWhat()==1){
        loading.setValue(true);

      }else if(removeEvent.getWhat()==4){
        // After clearing, isStrangeWord is false, so observers get false.
        currentDetailEntity.setStrangeRecordEntity(null);
        strangeLiveData.setValue(currentDetailEntity.isStrangeWord());
        loading.setValue(false);

        // Shown for every matching removal, with no flag check.
        message.setValue(getApplication().getString(R.string.q3));
      }
    }
  }

  public MutableLiveData<List<TestDetailEntity>> getTestListLiveData() {
    return testListLiveData;
  }

  /**
   * Reads the feed ad site from the ConfigManager singleton's ad config each time it is called.
   */
  public String getFeedAdSite(){
    return ConfigManager.getInstance().getAdProvider().getAdConfig().getAdSiteConfig().getTestDetailFeedAdSiteV2();
  }

  public int getFeedAdUseCount(){
    return ConfigManager.getInstance().getAdProvider().getAdConfig().getEnableSwitch().getTestDetailFeedAdUseCount();
  }

  public MutableLiveData<Boolean> getIncorrectLiveData() {
    return incorrectLiveData;
  }

  public MutableLiveData<Boolean> getStrangeLiveData() {
    return strangeLiveData;
  }

  /**
   * Returns the milliseconds stored by recordFinishTime, which are kept in the loader and not in
   * this view model.
   */
  public long getLastFinishTime(){
    return testLoader.getLastFinishTime();
  }

  public int getMode() {
    return mode;
  }

  /**
   * Mode 1 loads the shuffled review list, mode 2 the ordered list from the saved word, and mode 3
   * the incorrect list. Any other mode, including the default 0, loads nothing.
   */
  public void loadCurrentTestData(){
    if(mode== 1){
      loadRandomTestData();
    }else if(mode ==2){
      loadOrderTestData();
    }else if(mode ==3){
      loadIncorrectTestData();
    }
  }

  /**
   * Skipped for an empty keyword.
   */
  public void removeIncorrectWord(String keyword){
    if(TextUtils.isEmpty(keyword)){
      return;
    }
    // Passes true, matching addIncorrectWord, so the delete handler here may show its tip.
    latestWordManager.deleteIncorrectRecord(keyword,true);
  }

  public void removeWordFromStrange(final String keyword) {
    if(TextUtils.isEmpty(keyword)){
      return;
    }
    wordRepository.removeStrangeRecord(keyword);
  }

  public void recordFinishTime(){
    // Stores the wall clock time in milliseconds; getLastFinishTime returns it from the same
    // loader.
    testLoader.setLastFinishTime(System.currentTimeMillis());
  }

  public void setCurrentDetailEntity(TestDetailEntity detailEntity) {
    this.currentDetailEntity = detailEntity;
    // A null entity sets both flags to false, and it also makes every handler ignore events until
    // a new entity is set.
    strangeLiveData.setValue(detailEntity!=null&&detailEntity.isStrangeWord());
    incorrectLiveData.setValue(detailEntity!=null&& detailEntity.isIncorrect());
  }

  public void setMode(int mode) {
    this.mode = mode;
  }
  /**
   * Asks the ad config's enable switch each time, so a changed config takes effect on the next
   * call.
   */
  public boolean shouldLoadFeedAd(){
    return ConfigManager.getInstance().getAdProvider().getAdConfig().getEnableSwitch().shouldLoadTestDetailFeedAd();
  }
}

/*
 * Backs the word index screen. loadData runs the query chosen by mode, and the list reaches this
 * model through handleWordIndexListEvent, which turns it into the loading flag and the list
 * LiveData. setMode has to be called before loadData, because mode otherwise stays 0 and picks the
 * all-words query. The two delete methods only pass the letter to the repository.
 */
package com.evrivik.module_word.wordindex.viewmodels;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evrivik.lib_common_base.mvvm.EventBusBaseViewModel;
import com.evrivik.module_word.wordindex.datas.WordIndexEntity;
import com.evrivik.module_word.wordindex.event.WordIndexListEvent;
import com.evrivik.module_word.wordindex.event.WordIndexStringEvent;
import com.evrivik.module_word.wordindex.repository.WordIndexRepository;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * Letter index of the word list: mode 3 counts high-frequency words and their recites, any other
 * mode all words.
 */
public class WordIndexViewModel extends EventBusBaseViewModel {
    private final MutableLiveData<List<WordIndexEntity>> wordIndexData = new MutableLiveData<>();
    private final WordIndexRepository repository;
    /**
     * Read on every loadData call, including the reload in handleWordIndexStringEvent, so a
     * refresh repeats whichever query was chosen first.
     */
    private int mode;

    public WordIndexViewModel(@NonNull Application application) {
        super(application);
        repository = new WordIndexRepository(application);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public LiveData<List<WordIndexEntity>> getWordIndexData() {
        return wordIndexData;
    }

    public void loadData() {
        if (mode == 3) {
            repository.loadHighFrequencyWordIndex();
        } else {
            repository.loadWordIndex();
        }
    }

    public void deleteReciteRecordsByLetter(String letter) {
        repository.deleteReciteRecordsByLetter(letter);
    }

    public void deleteHighFrequencyRecordsByLetter(String letter) {
        repository.deleteHighFrequencyRecordsByLetter(letter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWordIndexListEvent(WordIndexListEvent event) {
        // what 1 marks a started load and what 4 a finished one carrying the list in arg3. Any
        // other code leaves both LiveData untouched, and MAIN delivery makes setValue legal here.
        if (event.getWhat() == 1) {
            loading.setValue(true);
        } else if (event.getWhat() == 4) {
            loading.setValue(false);
            wordIndexData.setValue(event.getArg3());
        }
    }

    /**
     * A letter's records were cleared: the counts are loaded again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleWordIndexStringEvent(WordIndexStringEvent event) {
        if (event.getWhat() == 4) {
            loadData();
        }
    }

    @Override
    public void removeObservers(LifecycleOwner owner) {
        super.removeObservers(owner);
        wordIndexData.removeObservers(owner);
    }
}

/*
 * Checks the word provider's LiveData counts against the bundled word data and the record
 * database, and checks that clearing incorrect records updates the error count. setUp empties the
 * record tables so the counts start from zero. Each count is awaited because the provider fills
 * its LiveData asynchronously.
 */
package com.evrivik.module_word;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.module.word.IWordProvider;
import com.evrivik.lib_common_business.router.ConfigManager;
import com.evrivik.module_word.db.record.entities.IncorrectRecordEntity;
import com.evrivik.module_word.testdetail.managers.LastestWordManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordProviderTest {

    @Before
    public void setUp() {
        TestSupport.pointApp();
        WordTestDbAccess.clearRecords();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * observeForever makes the LiveData active so it loads. The no-op observer is never removed.
     * The value is polled until it equals expected and is then returned for the assertion.
     */
    private static Integer await(LiveData<Integer> data, int expected) {
        data.observeForever(value -> { });
        TestSupport.waitFor(() -> data.getValue() != null && data.getValue() == expected);
        return data.getValue();
    }

    @Test
    public void countsLatestWordAndErrorReset() {
        IWordProvider provider = ConfigManager.getInstance().getWordProvider();
        // The provider from ConfigManager is the same object the route returns.
        assertEquals(provider, ARouter.getInstance().build("/word/wordProvider").navigation());

        // The word data gives 76 words in total, 27 of them high frequency.
        assertEquals(76, (int) await(provider.getWordTotalLiveData(), 76));
        assertEquals(27, (int) await(provider.getHighFrequencyCountLiveData(), 27));

        // The insert runs off the main thread because Room refuses queries on it.
        WordTestDbAccess.offMain(() -> {
            IncorrectRecordEntity record = new IncorrectRecordEntity();
            record.setWord("borrow");
            record.setTime("2024-01-01 08:00:00");
            return WordTestDbAccess.records().insertIncorrect(record);
        });
        LiveData<Integer> errors = provider.getIncorrectCountLiveData();
        assertEquals(1, (int) await(errors, 1));

        LiveData<Integer> latest = provider.getLatestWordLiveData();
        new LastestWordManager(RuntimeEnvironment.getApplication()).setLastestWord(2, "borrow");
        // Storing borrow as the last word for key 2 moves the latest-word value to 7.
        assertEquals(7, (int) await(latest, 7));

        // clearIncorrectRecords returns 1 for the one inserted record. It runs off the main thread
        // like the insert.
        assertEquals(1, (int) WordTestDbAccess.offMain(provider::clearIncorrectRecords));
        assertEquals(0, (int) await(errors, 0));
    }
}

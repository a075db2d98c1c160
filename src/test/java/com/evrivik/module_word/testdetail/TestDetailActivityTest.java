/*
 * Opens the word test detail activity through its ARouter route in different modes and answers
 * questions by clicking option rows in the current page's RecyclerView. page finds the fragment
 * whose position matches the ViewPager's current item, options reads that page's list, and option
 * lays the list out so its rows exist, then picks a row by the correctness stored in its tag. The
 * first test answers wrongly in mode 1 and expects mode 3 to show that one word. The second test,
 * in mode 2, checks that ig does not move the pager until an answer is given. Records are cleared
 * before each test.
 */
package com.evrivik.module_word.testdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivik.cet4.TestSupport;
import com.evrivik.module_word.R;
import com.evrivik.module_word.WordTestDbAccess;
import com.evrivik.module_word.db.word.entities.WordQuestionEntity;
import com.evrivik.module_word.testdetail.views.TestDetailPageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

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
     * Under Robolectric, navigation starts no activity. The Intent is taken from the shadow
     * application, its target class is checked, and it is then used to build the activity.
     */
    private TestDetailActivity open(int mode) {
        ARouter.getInstance().build("/word/testdetail").withInt("mode", mode).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(TestDetailActivity.class.getName(), intent.getComponent().getClassName());
        return TestSupport.open(TestDetailActivity.class, intent);
    }

    /**
     * Pages live in fragments, so the current page is the fragment whose getPosition equals the
     * ViewPager's current item. Returns null until that fragment exists, which callers wait out.
     */
    private static View page(TestDetailActivity activity) {
        int current = ((ViewPager) activity.findViewById(R.id.yg)).getCurrentItem();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TestDetailPageFragment && ((TestDetailPageFragment) fragment).getPosition() == current) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static RecyclerView options(TestDetailActivity activity) {
        View page = page(activity);
        // Returns null when no page is ready, so waits can test it without throwing.
        return page == null ? null : page.findViewById(R.id.eh);
    }

    private static View option(RecyclerView list, boolean correct) {
        // Measures and lays out at 1080 by 1920 so the RecyclerView binds its rows. Without this,
        // findViewHolderForAdapterPosition finds no holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = list.findViewHolderForAdapterPosition(i).itemView;
            // Each row's tag holds its WordQuestionEntity. Returns the first row whose correctness
            // matches, or null if none does.
            if (((WordQuestionEntity) item.getTag()).isCorrect() == correct) {
                return item;
            }
        }
        return null;
    }

    @Test
    public void randomTestAsksTenWordsWithFourOptionsAndAWrongAnswerGoesToTheErrorBook() {
        TestDetailActivity activity = open(1);
        // Waits for a page with all four options bound.
        TestSupport.waitFor(() -> options(activity) != null && options(activity).getAdapter() != null
                && options(activity).getAdapter().getItemCount() == 4);
        // F3 reads <1/10>, so this is the first of ten questions.
        assertEquals("<1/10>", ((TextView) activity.findViewById(R.id.F3)).getText().toString());
        RecyclerView list = options(activity);
        assertEquals(4, list.getAdapter().getItemCount());
        String word = ((TextView) page(activity).findViewById(R.id.Wj)).getText().toString();

        option(list, false).performClick();
        // The wrong answer is recorded asynchronously, so the lookup is polled off the main
        // thread.
        TestSupport.waitFor(() -> WordTestDbAccess.offMain(() -> WordTestDbAccess.records().getIncorrectByWord(word)) != null);
        assertNotNull(WordTestDbAccess.offMain(() -> WordTestDbAccess.records().getIncorrectByWord(word)));
        // D3 turns visible once the answer has been handled.
        TestSupport.waitFor(() -> page(activity).findViewById(R.id.D3).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, page(activity).findViewById(R.id.D3).getVisibility());

        // Mode 3 shows the recorded wrong words, so the single wrongly answered word is the only
        // question: <1/1>.
        TestDetailActivity errors = open(3);
        TestSupport.waitFor(() -> page(errors) != null
                && word.equals(((TextView) page(errors).findViewById(R.id.Wj)).getText().toString()));
        assertEquals("<1/1>", ((TextView) errors.findViewById(R.id.F3)).getText().toString());
        assertEquals(word, ((TextView) page(errors).findViewById(R.id.Wj)).getText().toString());
    }

    @Test
    public void rightAnswerLeavesTheErrorBookEmptyAndUnansweredQuestionsBlockNext() {
        TestDetailActivity activity = open(2);
        TestSupport.waitFor(() -> options(activity) != null && options(activity).getAdapter() != null
                && options(activity).getAdapter().getItemCount() == 4);
        // Mode 2 starts at ability.
        assertEquals("ability", ((TextView) page(activity).findViewById(R.id.Wj)).getText().toString());

        // Clicking ig before any answer leaves the pager on item 0.
        activity.findViewById(R.id.ig).performClick();
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.yg)).getCurrentItem());

        // After a right answer the same click moves to item 1, and no incorrect record is written.
        option(options(activity), true).performClick();
        activity.findViewById(R.id.ig).performClick();
        TestSupport.waitFor(() -> ((ViewPager) activity.findViewById(R.id.yg)).getCurrentItem() == 1);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.yg)).getCurrentItem());
        assertTrue(WordTestDbAccess.offMain(() -> WordTestDbAccess.records().getAllIncorrect()).isEmpty());
    }
}

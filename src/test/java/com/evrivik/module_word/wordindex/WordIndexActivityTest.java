/*
 * Robolectric tests for the word index screen: each test seeds recite records with
 * WordTestDbAccess, opens the screen through the ARouter path "/word/wordindex" with a mode extra,
 * waits for its RecyclerView to fill and then reads texts from laid-out cells. Records are cleared
 * before each test and TestSupport is reset after it, so one test's recites never change another
 * test's counts. The expected counts and ranges rest on the word data the app loads in the test
 * run.
 */
package com.evrivik.module_word.wordindex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivik.cet4.TestSupport;
import com.evrivik.lib_common_business.dialogs.CommonConfirmDialog;
import com.evrivik.module_word.R;
import com.evrivik.module_word.worddetail.WordDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import com.evrivik.module_word.WordTestDbAccess;

@RunWith(RobolectricTestRunner.class)
public class WordIndexActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.pointApp();
        // Clearing here matters because every expected "已背N个" value counts only the recites the
        // test itself seeds.
        WordTestDbAccess.clearRecords();
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Goes through the router rather than starting the activity directly, so it also checks that
     * the path resolves to WordIndexActivity; Robolectric only records the started intent without
     * launching it, and TestSupport.open then builds the activity from that intent, which still
     * carries the mode extra.
     */
    private WordIndexActivity open(int mode) {
        ARouter.getInstance().build("/word/wordindex").withInt("mode", mode).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WordIndexActivity.class.getName(), intent.getComponent().getClassName());
        return TestSupport.open(WordIndexActivity.class, intent);
    }

    /**
     * Measuring and laying out at a fixed 1080x1920 makes the RecyclerView bind view holders,
     * which it does only in a layout pass; a position that does not fit in that height has no
     * holder, and the call then fails on null.
     */
    private View cell(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View cell, int id) {
        return ((TextView) cell.findViewById(id)).getText().toString();
    }

    @Test
    public void letterGridShowsCountsRangesAndProgressAndOpensTheLetter() {
        // Two recited A words against the four A words shown give 已背2个 and 50%; B's range 5-7
        // starts right after A's 1-4, so ranges number the words across letters in order, with B
        // holding three.
        WordTestDbAccess.recite("ability", "A");
        WordTestDbAccess.recite("accept", "A");
        WordIndexActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.eh);
        // Polls until the adapter holds all 25 letter cells, because the list can still be empty
        // right after the screen opens.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertEquals(25, list.getAdapter().getItemCount());

        View a = cell(list, 0);
        assertEquals("A", text(a, R.id.word_wordindex_item_letter));
        assertEquals("4个单词", text(a, R.id.word_wordindex_item_count));
        assertEquals("1-4", text(a, R.id.word_wordindex_item_range));
        assertEquals("已背2个", text(a, R.id.word_wordindex_item_recite));
        assertEquals("50%", text(a, R.id.word_wordindex_item_progress));
        assertEquals("5-7", text(cell(list, 1), R.id.word_wordindex_item_range));

        // The detail screen gets the mode the index was opened with (1) and the clicked cell's
        // letter, here B at position 1.
        cell(list, 1).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(WordDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("mode", 0));
        assertEquals("B", detail.getStringExtra("index"));
    }

    @Test
    public void highFrequencyModeCountsOnlyHighFrequencyWords() {
        // In mode 3 the A cell counts two words and its range starts again at 1, so the numbering
        // follows only the words that mode shows.
        WordIndexActivity activity = open(3);
        RecyclerView list = activity.findViewById(R.id.eh);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        View a = cell(list, 0);
        assertEquals("A", text(a, R.id.word_wordindex_item_letter));
        assertEquals("2个单词", text(a, R.id.word_wordindex_item_count));
        assertEquals("1-2", text(a, R.id.word_wordindex_item_range));
    }

    @Test
    public void resettingALetterClearsItsRecitesAfterTheConfirmDialog() {
        WordTestDbAccess.recite("balance", "B");
        WordTestDbAccess.recite("ability", "A");
        WordIndexActivity activity = open(1);
        RecyclerView list = activity.findViewById(R.id.eh);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 25);
        assertEquals("已背1个", text(cell(list, 1), R.id.word_wordindex_item_recite));

        // Only B's row action is used, so B's recite must go while A's stays.
        cell(list, 1).findViewById(R.id.word_wordindex_item_action).performClick();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // The confirm dialog is found through Robolectric's record of the latest dialog shown; the
        // click on the button returned by getCancelButton is what this test expects to carry out
        // the reset.
        CommonConfirmDialog dialog = (CommonConfirmDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("重置记录", dialog.getTitleView().getText().toString());
        dialog.getCancelButton().performClick();

        // The cell is re-read until B shows 0, since the reset need not show in the list at once.
        TestSupport.waitFor(() -> "已背0个".equals(text(cell(list, 1), R.id.word_wordindex_item_recite)));
        assertEquals("已背0个", text(cell(list, 1), R.id.word_wordindex_item_recite));
        assertEquals("已背1个", text(cell(list, 0), R.id.word_wordindex_item_recite));
        // The one recite left in the store is the A record seeded above; the count is read through
        // offMain.
        assertEquals(1, (int) WordTestDbAccess.offMain(() -> WordTestDbAccess.records().getReciteIndex().size()));
    }
}

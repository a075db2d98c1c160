/*
 * Opens the word detail activity through its ARouter route with a mode and a letter index. The
 * tests check reciting and resuming, the strange-word toggle, the page's word fields and hide
 * mask, and voice playback. open waits until the pager has pages and the current page shows a
 * word, and page finds the fragment at the pager's current item. The voice tests use
 * ShadowMediaPlayer and a cache file named by the hash of the voice URL. The failing-download test
 * runs its own local HTTP server and sets http.proxyPort to its port. tearDown turns the hide
 * setting back off through DetailHiddenManager, so it does not carry into the next test.
 */
package com.evrivik.module_word.worddetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivik.cet4.TestSupport;
import com.evrivik.module_word.R;
import com.evrivik.module_word.WordTestDbAccess;
import com.evrivik.module_word.worddetail.viewmodels.DetailHiddenManager;
import com.evrivik.module_word.worddetail.views.WordDetailPageFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class WordDetailActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.pointApp();
        WordTestDbAccess.clearRecords();
    }

    @After
    public void tearDown() {
        DetailHiddenManager.getInstance(app).setHidden(false);
        TestSupport.reset();
    }

    private WordDetailActivity open(int mode, String letter) {
        // mode and index are passed as Intent extras. The started Intent is captured from the
        // shadow application and used to build the activity.
        ARouter.getInstance().build("/word/worddetail").withInt("mode", mode).withString("index", letter).navigation();
        Intent intent = shadowOf(app).getNextStartedActivity();
        WordDetailActivity activity = TestSupport.open(WordDetailActivity.class, intent);
        // Waits until the pager has pages and the current page shows a non-empty word, so callers
        // can read the page's fields right away.
        TestSupport.waitFor(() -> pager(activity).getAdapter().getCount() > 0 && page(activity) != null
                && !text(page(activity), R.id.Wj).isEmpty());
        return activity;
    }

    private static ViewPager pager(WordDetailActivity activity) {
        return activity.findViewById(R.id.yg);
    }

    /**
     * Same lookup as in the test detail tests: returns the fragment view at the pager's current
     * item, or null while it does not exist yet.
     */
    private static View page(WordDetailActivity activity) {
        int current = pager(activity).getCurrentItem();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WordDetailPageFragment && ((WordDetailPageFragment) fragment).getPosition() == current) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void letterPagerRecitesAndMovesOnAndResumesAtTheLastWord() {
        WordDetailActivity activity = open(1, "B");
        // Letter B in mode 1 has three words, starting at balance.
        assertEquals("<1/3>", text(activity.getWindow().getDecorView(), R.id.F3));
        assertEquals("balance", text(page(activity), R.id.Wj));

        // The ig click moves on to benefit and records the word just left, balance, as recited
        // under letter B.
        activity.findViewById(R.id.ig).performClick();
        TestSupport.waitFor(() -> "benefit".equals(text(page(activity), R.id.Wj)));
        assertEquals("<2/3>", text(activity.getWindow().getDecorView(), R.id.F3));
        // The recite record is written asynchronously, so the lookup is polled off the main
        // thread.
        TestSupport.waitFor(() -> WordTestDbAccess.offMain(() -> WordTestDbAccess.records().getReciteByWord("balance")) != null);
        assertEquals("B", WordTestDbAccess.offMain(() -> WordTestDbAccess.records().getReciteByWord("balance")).getIndex());

        activity.onBackPressed();
        // Back press shows a dialog instead of leaving at once.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Opening B again resumes at benefit, the last word shown, not at balance.
        WordDetailActivity again = open(1, "B");
        TestSupport.waitFor(() -> "benefit".equals(text(page(again), R.id.Wj)));
        assertEquals("<2/3>", text(again.getWindow().getDecorView(), R.id.F3));
    }

    @Test
    public void strangeToggleAddsAndRemovesTheStrangeRecord() {
        WordDetailActivity activity = open(1, "C");
        // The toggle's text switches between two labels. The test waits for the label to change as
        // the sign that the database write has finished.
        TextView toggle = activity.findViewById(R.id.Pi);
        assertEquals("加入生词本", toggle.getText().toString());

        toggle.performClick();
        TestSupport.waitFor(() -> "移出生词本".equals(toggle.getText().toString()));
        assertEquals("移出生词本", toggle.getText().toString());
        // Adding writes a strange record for career, the first word for C, and the view at di on
        // the page turns visible.
        assertNotNull(WordTestDbAccess.offMain(() -> WordTestDbAccess.records().getStrangeByWord("career")));
        assertEquals(View.VISIBLE, page(activity).findViewById(R.id.di).getVisibility());

        toggle.performClick();
        TestSupport.waitFor(() -> "加入生词本".equals(toggle.getText().toString()));
        assertNull(WordTestDbAccess.offMain(() -> WordTestDbAccess.records().getStrangeByWord("career")));

        // With the record removed, mode 2 has no words, so the no-data page shows.
        WordDetailActivity strange = open(2, null);
        assertEquals(View.VISIBLE, strange.findViewById(R.id.word_no_data_page).getVisibility());
    }

    @Test
    public void wordPageShowsDetailsFrequencyAndHidesBehindTheMask() {
        WordDetailActivity activity = open(3, "A");
        // Mode 3 with letter A has two words, and ability comes first.
        assertEquals("<1/2>", text(activity.getWindow().getDecorView(), R.id.F3));
        View page = page(activity);
        assertEquals("ability", text(page, R.id.Wj));
        assertEquals("/əˈbɪləti/", text(page, R.id.Og));
        assertEquals("n. 能力；才能", text(page, R.id.Rf));
        assertEquals("to the best of one's ability\n尽最大努力", text(page, R.id.G2));
        assertEquals("She has the ability to solve difficult problems.\n她有能力解决难题。", text(page, R.id.J2));
        // The frequency line shows the value 8600 from the word data.
        assertEquals("百度搜索频率：8600", text(page, R.id.l3));
        assertEquals(View.VISIBLE, page.findViewById(R.id.k3).getVisibility());

        // After the Oi click, the parent of Q2 turns visible and Oi's text changes to its other
        // label.
        activity.findViewById(R.id.Oi).performClick();
        TestSupport.waitFor(() -> ((View) page.findViewById(R.id.Q2).getParent()).getVisibility() == View.VISIBLE);
        assertEquals("显示释义", ((TextView) activity.findViewById(R.id.Oi)).getText().toString());
        assertEquals(View.VISIBLE, ((View) page.findViewById(R.id.Q2).getParent()).getVisibility());
    }

    @Test
    public void pronounceButtonDownloadsTheWordsVoiceOnceAndPlaysIt() throws Exception {
        String url = "http://dict.youdao.com/dictvoice?type=1&audio=ability";
        // The cache file is named by the URL's hashCode under pronounces. Deleting it makes the
        // first tap download.
        File cached = new File(app.getExternalCacheDir(), "pronounces/" + url.hashCode());
        cached.delete();
        // ShadowMediaPlayer needs media info for a data source before it can prepare it: a
        // duration of 500 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(cached.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(500, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Every MediaPlayer created is collected, so each tap's player can be checked in order.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        WordDetailActivity activity = open(1, "A");
        page(activity).findViewById(R.id.Pg).performClick();
        TestSupport.waitFor(() -> !players.isEmpty() && shadowOf(players.get(0)).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(0)).getState());
        assertEquals(DataSource.toDataSource(cached.getAbsolutePath()), shadowOf(players.get(0)).getDataSource());
        // The downloaded file carries a RIFF/WAVE header: RIFF at offset 0 and WAVE at offset 8.
        byte[] wav = Files.readAllBytes(cached.toPath());
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        assertEquals("WAVE", new String(wav, 8, 4, StandardCharsets.US_ASCII));

        // The second tap plays the cached file: a new download would rewrite it.
        assertTrue(cached.setLastModified(1000));
        page(activity).findViewById(R.id.Pg).performClick();
        TestSupport.waitFor(() -> players.size() > 1 && shadowOf(players.get(1)).getState() == ShadowMediaPlayer.State.STARTED);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(players.get(1)).getState());
        // The time is still 1000, so the second tap played the existing file without rewriting it.
        assertEquals(1000, cached.lastModified());
    }

    @Test
    public void aFailedVoiceDownloadIsNotKeptSoTheNextTapAsksAgain() throws Exception {
        String url = "http://dict.youdao.com/dictvoice?type=1&audio=ability";
        new File(app.getExternalCacheDir(), "pronounces/" + url.hashCode()).delete();
        // A voice server that answers not found, then breaks off each body.
        AtomicInteger requests = new AtomicInteger();
        // Port 0 lets the system pick a free port, which is read back when the proxy port is set.
        HttpServer voice = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        voice.createContext("/dictvoice", exchange -> {
            if (requests.incrementAndGet() == 1) {
                // The first request gets a 404 with no body. Later requests are promised 1000
                // bytes, receive only 4, and are then closed.
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, 1000);
                exchange.getResponseBody().write(new byte[4]);
            }
            exchange.close();
        });
        voice.start();
        // Sends the app's plain HTTP requests through this server as a proxy. The finally block
        // stops the server and calls pointApp again.
        System.setProperty("http.proxyPort", String.valueOf(voice.getAddress().getPort()));
        try {
            WordDetailActivity activity = open(1, "A");
            for (int tap = 1; tap <= 3; tap++) {
                int asked = tap;
                page(activity).findViewById(R.id.Pg).performClick();
                // Each tap must make a new request, counting 1, 2, 3. A cached file left behind by
                // the 404 or the cut-off body would stop a later tap from asking.
                TestSupport.waitFor(() -> requests.get() == asked);
                assertEquals(tap, requests.get());
            }
        } finally {
            voice.stop(0);
            TestSupport.pointApp();
        }
    }
}

/*
 * A process-wide singleton that plays one word at a time. Each pronounce call cancels every queued
 * or playing task, builds a voice URL from the word and posts a new PronounceTask to a single
 * background HandlerThread. The tasks map, keyed by word, is shared between pronounce and each
 * task's finish callback, and both take the class lock before touching it.
 */
package com.evrivik.module_word.pronounce;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.Iterator;

public class WordPronounceManager {

    private static WordPronounceManager instance;
    private Handler handler;
    private HandlerThread thread;
    private HashMap<String, PronounceTask> tasks;
    private Context context;
    private final String baseUrl = "http://dict.youdao.com/dictvoice?type=1&audio=";

    private WordPronounceManager(Context context) {
        this.context = context;
        this.tasks = new HashMap<>();
        // Tasks run one after another on this thread, so a download in progress holds back the
        // next posted task until it returns.
        this.thread = new HandlerThread("com.evrivik.module_word.pronounce.WordPronounceManager.HandlerThread");
        this.thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    /**
     * The Context from the first call is kept for the life of the process; contexts passed in
     * later calls are ignored.
     */
    public static WordPronounceManager getInstance(Context context) {
        if (instance == null) {
            synchronized (WordPronounceManager.class) {
                if (instance == null) {
                    instance = new WordPronounceManager(context);
                }
            }
        }
        return instance;
    }

    // Cancels all pending or playing tasks, then plays the given word.
    public void pronounce(final String word) {
        synchronized (WordPronounceManager.class) {
            if (tasks == null || handler == null) {
                return;
            }
            Iterator<String> iterator = tasks.keySet().iterator();
            while (iterator.hasNext()) {
                PronounceTask task = tasks.get(iterator.next());
                // removeCallbacks drops a task that is still waiting in the queue; cancel stops
                // one that is playing, or makes one that is downloading end at its stop check.
                handler.removeCallbacks(task);
                task.cancel();
            }
            tasks.clear();
            // The word is appended to the query as given, so any URL encoding is up to the
            // caller.
            String url = baseUrl + word;
            final PronounceTask task = new PronounceTask(context, url);
            task.setListener(new PronounceTask.FinishListener() {
                @Override
                public void onFinish() {
                    synchronized (WordPronounceManager.class) {
                        if (task == null || tasks == null || handler == null) {
                            return;
                        }
                        // Removing the finished task's entry and cancelling it releases its
                        // MediaPlayer once playback is over.
                        tasks.remove(word);
                        handler.removeCallbacks(task);
                        task.cancel();
                    }
                }
            });
            // Because of the clear above, the map holds at most this one task after each call.
            tasks.put(word, task);
            handler.post(task);
        }
    }

}

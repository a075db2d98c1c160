/*
 * Plays one pronunciation clip as a Runnable: it downloads the audio into a file under the
 * external cache directory if that file is not there yet, then plays it with a MediaPlayer. Every
 * path through play, whether it fails, stops or finishes, ends in notifyFinish so the caller
 * learns the task is done. The stopped flag is checked after the download and before playback,
 * which lets cancel from another thread stop a task while it is still fetching. cancel also
 * releases the player and drops the listener, so a cancelled task reports nothing further.
 */
package com.evrivik.module_word.pronounce;

import android.content.Context;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.io.File;

public class PronounceTask implements Runnable {

    private Context context;
    private String url;
    private WordPronounceDownloader downloader;
    private MediaPlayer player;
    private boolean stopped;
    private FinishListener listener;

    public PronounceTask(Context context, String url) {
        this.context = context;
        this.url = url;
        this.downloader = new WordPronounceDownloader(context);
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    public FinishListener getListener() {
        return listener;
    }

    public void setListener(FinishListener listener) {
        this.listener = listener;
    }

    // Audio files are cached by the hash of their URL.
    private String getCachePath() {
        if (TextUtils.isEmpty(url)) return null;
        // String.hashCode can be negative, so a file name may start with a minus sign, such as
        // "-1234567".
        return context.getExternalCacheDir() + File.separator + "pronounces" + File.separator + url.hashCode();
    }

    private void notifyFinish() {
        if (listener != null) listener.onFinish();
    }

    private void play() {
        try {
            if (TextUtils.isEmpty(url)) {
                notifyFinish();
                return;
            }
            String cachePath = getCachePath();
            if (TextUtils.isEmpty(cachePath)) {
                notifyFinish();
                return;
            }
            File file = new File(cachePath);
            // A cached file skips the network; after a download both the return value and the
            // file's presence must confirm success.
            if (!file.exists()) {
                boolean downloaded = downloader.download(url, cachePath);
                if (!downloaded || !file.exists()) {
                    notifyFinish();
                    return;
                }
            }
            // This check comes after the possibly long download, so a cancel issued during the
            // fetch takes effect before any playback starts.
            if (isStopped()) {
                notifyFinish();
                return;
            }
            player = new MediaPlayer();
            player.setDataSource(cachePath);
            // prepare blocks on the calling thread until the file is ready to play.
            player.prepare();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    notifyFinish();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                    notifyFinish();
                    // Returning false lets MediaPlayer go on to call the completion listener too,
                    // so onFinish can be delivered twice for one error.
                    return false;
                }
            });
            player.start();
        } catch (Exception ex) {
            ex.printStackTrace();
            // A player that was created but failed to prepare or start is released here so it does
            // not stay open.
            releasePlayer();
            notifyFinish();
        }
    }

    private void releasePlayer() {
        try {
            if (player != null) {
                player.setOnCompletionListener(null);
                player.setOnErrorListener(null);
                player.stop();
                player.release();
                player = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Once the listener is null, notifyFinish does nothing, so callbacks from a stopped player or
     * a late play path stay silent.
     */
    public void cancel() {
        stopped = true;
        releasePlayer();
        listener = null;
    }

    /**
     * The work runs on whatever thread executes this Runnable; WordPronounceManager posts it to
     * its HandlerThread, so the download blocks that thread.
     */
    @Override
    public void run() {
        play();
    }

    public interface FinishListener {
        void onFinish();
    }
}

/*
 * Sends an asynchronous OkHttp GET and streams the body to a file on OkHttp's callback thread.
 * Progress, success and failure are posted to the main thread through one shared Handler, and one
 * lazily made client serves every download. While writing, progress is throttled to one report per
 * interval. A final report after the stream ends is posted before onSuccess, so the caller sees
 * the end size first.
 */
package com.evrivik.lib_common_base.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file with OkHttp on a background thread. Every callback arrives on the main thread.
 */
public class DownloadUtils {

    public interface DownloadCallback {
        /**
         * @param percent     0 to 100 (stays 0 when the server sends no length)
         * @param currentSize bytes written so far, e.g. "1.25MB"
         * @param totalSize   total bytes, e.g. "18.40MB"
         */
        void onProgress(double percent, String currentSize, String totalSize);

        void onSuccess(String targetPath);

        void onFail(String reason);
    }

    /**
     * Minimum gap in milliseconds between progress reports. For example, 5 MB at 1 MB/s gives
     * about 25 reports.
     */
    private static final long PROGRESS_INTERVAL_MS = 200;

    /**
     * Bound to the main looper, so callbacks run on the UI thread whichever thread posts them.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());
    private static OkHttpClient client;

    /**
     * Synchronized, so two first calls at the same moment still create only one client.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /**
     * Saves url to dirPath/fileName, creating the folder. A failed download leaves no file.
     */
    public static void download(String url, String dirPath, String fileName, final DownloadCallback callback) {
        final File dir = new File(dirPath);
        final File target = new File(dir, fileName);
        Request request;
        try {
            // A malformed url makes the builder throw. The failure is still posted, so the
            // callback never runs inside the download call itself.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            deliverFail(callback, "bad url: " + url);
            return;
        }
        // enqueue returns at once; the methods below run later on OkHttp's threads.
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The message may be null; String.valueOf turns it into "null" instead of
                // throwing.
                deliverFail(callback, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // A non-2xx status fails as, for example, "HTTP 404" before save runs, so no
                    // file is created.
                    if (!response.isSuccessful()) {
                        deliverFail(callback, "HTTP " + response.code());
                        return;
                    }
                    // Blocks this OkHttp thread until the whole body has been written.
                    save(response.body(), dir, target, callback);
                    MAIN_HANDLER.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(target.getAbsolutePath());
                        }
                    });
                } catch (IOException e) {
                    // Removes a partly written file so a failed download leaves none. If the
                    // folder could not be made, there is nothing to delete.
                    target.delete();
                    deliverFail(callback, String.valueOf(e.getMessage()));
                } finally {
                    // Releases the connection on every path, including the early HTTP failure
                    // return.
                    response.close();
                }
            }
        });
    }

    private static void save(ResponseBody body, File dir, File target, DownloadCallback callback) throws IOException {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // contentLength is -1 when the length is unknown; deliverProgress then reports 0 percent
        // and "0.00MB" as the total.
        long total = body.contentLength();
        long written = 0;
        // Starting at 0 normally lets the first chunk be reported at once, since elapsedRealtime
        // counts from boot.
        long lastReport = 0;
        byte[] buffer = new byte[8192];
        InputStream in = body.byteStream();
        OutputStream out = new FileOutputStream(target);
        try {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                written += read;
                long now = SystemClock.elapsedRealtime();
                if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                    lastReport = now;
                    deliverProgress(callback, written, total);
                }
            }
        } finally {
            // Closed in finally so the file handle is freed even when a read or write throws. That
            // exception then reaches the catch in onResponse.
            out.close();
        }
        // The last bytes are reported even when they arrive inside the throttle interval.
        deliverProgress(callback, written, total);
    }

    private static void deliverProgress(final DownloadCallback callback, long written, long total) {
        // For example, 524288 of 2097152 bytes gives 25.0.
        final double percent = total > 0 ? written * 100d / total : 0;
        final String currentSize = formatSize(written);
        final String totalSize = formatSize(Math.max(total, 0));
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onProgress(percent, currentSize, totalSize);
            }
        });
    }

    private static void deliverFail(final DownloadCallback callback, final String reason) {
        MAIN_HANDLER.post(new Runnable() {
            @Override
            public void run() {
                callback.onFail(reason);
            }
        });
    }

    /**
     * Binary megabytes with two decimals: 1310720 bytes gives "1.25MB". Locale.US keeps the
     * decimal point a dot.
     */
    private static String formatSize(long bytes) {
        return String.format(Locale.US, "%.2fMB", bytes / 1048576d);
    }
}

/*
 * Fetches a URL with OkHttp and streams the response body into a file, creating parent directories
 * as needed and reporting success as a boolean. PronounceTask calls it synchronously, on its own
 * thread, when a clip is not yet cached.
 */
package com.evrivik.module_word.pronounce;

import android.content.Context;

import com.evrivik.lib_common_base.model.base.BaseConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class WordPronounceDownloader extends BaseConfig {
    public WordPronounceDownloader(Context context) {
        super(context);
    }

    /**
     * Saves the body from urlString to the file at savePath. Any exception returns false; an
     * Error closes the streams and is rethrown.
     */
    public boolean download(String urlString, String savePath) {
        try {
            // A new client is built on each call, with 30 second limits on connecting, reading and
            // writing.
            OkHttpClient client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS).build();
            Request httpRequest = new Request.Builder().url(urlString).build();
            // Only a successful answer's body is written; an error status returns false.
            Response httpResponse = client.newCall(httpRequest).execute();
            if (!httpResponse.isSuccessful()) {
                httpResponse.close();
                return false;
            }
            File file = new File(savePath);
            File parent = file.getParentFile();
            // The cache directory is created on first use, when a pronunciation clip is saved for
            // the first time.
            if (!parent.exists()) {
                parent.mkdirs();
            }
            InputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                // The body is copied in 4 KB chunks: a 10,000 byte body takes reads of 4096, 4096
                // and 1808 bytes, and then read returns -1.
                byte[] buffer = new byte[4 * 1024];
                inputStream = httpResponse.body().byteStream();
                outputStream = new FileOutputStream(file);
                while (true) {
                    int size = inputStream.read(buffer);
                    if (size == -1) {
                        break;
                    }
                    outputStream.write(buffer, 0, size);
                }
                outputStream.flush();
            } catch (Exception ex) {
                ex.printStackTrace();
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                // A partly written file would pass for the cached audio on later calls.
                file.delete();
                return false;
            } catch (Error error) {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                throw error;
            }
            // Reached only after a full copy; closing the body stream also releases the response.
            inputStream.close();
            outputStream.close();
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
}

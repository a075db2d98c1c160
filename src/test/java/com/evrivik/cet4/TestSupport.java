package com.evrivik.cet4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.evrivik.lib_common_business.network.ApiConfig;
import com.evrivik.module_debug.config.DebugSettings;
import com.evrivik.stubs.server.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * What the tests share: one replacement backend per test JVM, which the app is pointed at through
 * the debug screen's API address (the app builds its Retrofit once, so every test uses the same
 * server) and as the HTTP proxy, toasts, and ARouter's reset between tests.
 */
public final class TestSupport {
    private static BackendServer server;
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private TestSupport() {
    }

    public static synchronized String pointApp() {
        try {
            if (server == null) {
                server = BackendServer.start(0, Paths.get("stubs/server/data"));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Outside hosts over plain HTTP (the dictionary voice) reach the replacement as the JVM's
        // proxy; loopback stays direct.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        DebugSettings settings = DebugSettings.getInstance();
        settings.setApiAddress(server.baseUrl());
        ApiConfig.switchEnvironment(settings.getEnv(), settings.getApiAddress());
        return server.baseUrl();
    }

    /** The replacement backend the app is pointed at. */
    public static BackendServer server() {
        pointApp();
        return server;
    }

    /** Runs the main looper until the condition holds, while background calls finish. */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the last toast; utilcode's toasts carry it in their own view. */
    public static String latestToastText() {
        TextView message = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    /** Builds a screen through its whole start; reset() destroys it, with its view models. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Each test's end: the screens it opened are destroyed, so their view models stop listening on
     * EventBus; ARouter keeps its tables and context statically, and the next test's Application
     * sets them anew.
     */
    public static void reset() {
        for (ActivityController<?> controller : opened) {
            controller.destroy();
        }
        opened.clear();
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }
}

// The app's start command: starts the app as a user does, under Robolectric, and saves each screen to target/screens/.
//   mvn -q -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.agree=true] [-Dstart.link=cet4://com.evrivik.cet4/<route>]
// The app is pointed at the backend replacement, started in-process on a free port.
package com.evrivik.cet4;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.evrivik.module_main.privacy.PrivacyDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * NATIVE graphics lets View.draw put real pixels into the bitmaps. xhdpi is a density of 2, so
 * 360dp by 640dp gives the 720 by 1280 px of W and H.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private static final int W = 720, H = 1280;
    /**
     * Identity set: each dialog is shot once, when first seen showing, however often ShadowDialog
     * lists it again.
     */
    private final Set<Dialog> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    private final File dir = new File("target/screens").getAbsoluteFile();
    private Application app;
    private ActivityController<? extends Activity> current;
    /**
     * Numbers every shot of the run, so the file names sort in the order the screens appeared.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        dir.mkdirs();
        for (File old : dir.listFiles((d, name) -> name.endsWith(".png"))) {
            old.delete();
        }
        System.out.println("Application: " + app.getClass().getName());
        // pointApp starts the backend if needed and aims the app's API address and HTTP proxy at
        // it before any screen opens.
        System.out.println("Backend: " + TestSupport.pointApp());
        run(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()));
        String link = System.getProperty("start.link");
        if (link != null && !link.isEmpty()) {
            System.out.println("Link: " + link);
            run(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE));
        }
        // Resets ARouter's static state for tests that run later in the same JVM.
        TestSupport.reset();
    }

    /** Opens the intent, then lets the app run while it starts more activities or shows dialogs. */
    private void run(Intent intent) throws IOException {
        open(intent);
        // Runs at most 20 rounds of about 1.2 s each, and stops once 5 rounds in a row bring no
        // new dialog or activity. For example, a screen that starts the next one in round 2 and
        // then stays still ends the loop after round 7.
        for (int second = 0, quiet = 0; second < 20 && quiet < 5; second++) {
            boolean news = false;
            try {
                // idleFor advances the looper clock by one second and runs what falls due. The
                // sleep lets background threads post their results, and idle then runs those
                // posts.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(200);
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Exception e) {
                // Only the error's first line is printed and the loop carries on, so one crash in
                // a posted task does not end the run.
                System.out.println("  error: " + e.toString().split("\n")[0]);
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && seen.add(dialog)) {
                    System.out.println("  dialog: " + dialog.getClass().getName() + " -> " + shot(dialog));
                    news = true;
                    // Boolean.getBoolean is true only when the system property start.agree equals
                    // true. Otherwise the consent dialog is shot but left untouched.
                    if (dialog instanceof PrivacyDialog && Boolean.getBoolean("start.agree")) {
                        // A user's first taps: tick the box, then agree.
                        dialog.findViewById(com.evrivik.module_main.R.id.Tf).performClick();
                        dialog.findViewById(com.evrivik.module_main.R.id.u1).performClick();
                        System.out.println("  agreed");
                    }
                }
            }
            // getNextStartedActivity removes the intent from the queue, so each startActivity call
            // is followed once.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                open(next);
                news = true;
            }
            quiet = news ? 0 : quiet + 1;
        }
    }

    private void open(Intent intent) throws IOException {
        // Resolving finds the activity for implicit intents such as the launcher and view links,
        // and setClassName then makes the intent explicit for buildActivity.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            System.out.println("No activity for " + intent);
            return;
        }
        ActivityInfo ai = info.activityInfo;
        intent.setClassName(ai.packageName, ai.name);
        ActivityController<? extends Activity> previous = current;
        try {
            // The old screen is paused before the new one is set up and stopped after it. It is
            // destroyed only if it is finishing, so otherwise it stays alive behind the new one.
            if (previous != null) {
                previous.pause();
            }
            current = Robolectric.buildActivity(Class.forName(ai.name).asSubclass(Activity.class), intent).setup();
            System.out.println("Activity: " + ai.name + (current.get().isFinishing() ? " (finished at once)" : " -> " + shot(null)));
            if (previous != null && previous.stop().get().isFinishing()) {
                previous.destroy();
            }
        } catch (Throwable e) {
            System.out.println("Activity: " + ai.name + " failed: " + e.toString().split("\n")[0]);
        }
    }

    /** Draws the current activity's window, and the dialog's window over it when one is given. */
    private String shot(Dialog dialog) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        if (current != null) {
            View decor = current.get().getWindow().getDecorView();
            decor.measure(MeasureSpec.makeMeasureSpec(W, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(H, MeasureSpec.EXACTLY));
            decor.layout(0, 0, W, H);
            decor.draw(canvas);
        }
        String name = current == null ? "none" : current.get().getClass().getSimpleName();
        if (dialog != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            // A dimming dialog darkens what lies behind it by its dimAmount, so 0.6 gives black at
            // alpha 153 over the activity.
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            }
            View decor = dialog.getWindow().getDecorView();
            decor.measure(spec(lp.width, W), spec(lp.height, H));
            decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
            Rect at = new Rect();
            // Gravity 0 is treated as centered. A 600 px wide dialog centered on 720 px lands at
            // left 60, then moves by lp.x and lp.y.
            Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, decor.getMeasuredWidth(), decor.getMeasuredHeight(),
                    new Rect(0, 0, W, H), lp.x, lp.y, at);
            canvas.translate(at.left, at.top);
            decor.draw(canvas);
            name += "_" + dialog.getClass().getSimpleName();
        }
        // The third shot, a PrivacyDialog over SplashActivity, would be saved as
        // 03_SplashActivity_PrivacyDialog.png.
        File file = new File(dir, String.format("%02d_%s.png", ++shots, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /**
     * WRAP_CONTENT lets the view measure up to max, and a positive size is exact. MATCH_PARENT
     * (-1) or 0 falls back to exactly max, so spec(-1, 720) is exactly 720.
     */
    private static int spec(int size, int max) {
        return size == ViewGroup.LayoutParams.WRAP_CONTENT ? MeasureSpec.makeMeasureSpec(max, MeasureSpec.AT_MOST)
                : MeasureSpec.makeMeasureSpec(size > 0 ? size : max, MeasureSpec.EXACTLY);
    }
}

package start;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app as its host would: the manifest's launcher activity under MvpApplication, the main
 * looper's clock moving on while the app waits for replies and ads, up to the main screen.
 */
public final class AppRunner {
    /** The main screen's controller, to send the app to the background and back. */
    public static ActivityController<? extends Activity> main;

    private AppRunner() {
    }

    /**
     * Launches the launcher activity and returns the activity it opens (the main screen), started
     * from that intent and run for a few seconds so its own requests come back.
     */
    public static Activity startToMain() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
        Intent next = runUntil(() -> shadowOf(splash.get()).peekNextStartedActivity(), 2000);
        if (next == null) throw new AssertionError("the launcher opened no screen");
        main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        // the host ends the launcher, which finished itself
        if (splash.get().isFinishing()) splash.pause().stop().destroy();
        runUntil(() -> null, 100);
        return main.get();
    }

    /**
     * Runs the main looper in steps of 10 ms real time (for replies from the network threads) and
     * 100 ms app time until until gives a value, which is returned; null after maxSteps steps.
     */
    public static <T> T runUntil(Supplier<T> until, int maxSteps) throws InterruptedException {
        for (int step = 0; step < maxSteps; step++) {
            T value = until.get();
            if (value != null) return value;
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return null;
    }

    /**
     * The texts of the TextViews under view that show on screen, in layout order.
     */
    public static void texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}

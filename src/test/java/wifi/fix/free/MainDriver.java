/*
 * Base class for the Robolectric tests of main. Before each test it resets main's static fields,
 * as a new process would. start() then builds and sets up the activity and advances the main
 * looper's clock, so that work posted during setup runs. Helpers find views by resource name,
 * reach the WiFi and connectivity services, and read the latest dialog. A test calls start()
 * first, because view, text and answer all read the activity field that start() sets.
 */
package wifi.fix.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts main as the app starts and drives it as a user would. */
abstract class MainDriver {
    /**
     * Kept so that a test can pause and resume the same activity.
     */
    ActivityController<main> controller;
    main activity;

    /** main's static state outlives a test; each test starts it as a new process would. */
    @Before
    public void newProcess() throws Exception {
        for (String name : new String[] {"isFirst", "processGlobalsRun"}) {
            Field field = main.class.getDeclaredField(name);
            field.setAccessible(true);
            // Both fields are static, so the receiver is null; isFirst becomes true and
            // processGlobalsRun false.
            field.set(null, name.equals("isFirst"));
        }
        main.mostCurrent = null;
        main.previousOne = null;
    }

    main start() {
        // setup() runs create, start, post-create, resume and visible, in that order.
        controller = Robolectric.buildActivity(main.class).setup();
        idle(100);
        return activity = controller.get();
    }

    static void idle(long millis) {
        // The main looper is paused under Robolectric; idleFor advances its clock and runs every
        // message due within that span, including delayed timer ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    <T extends View> T view(String name) {
        // The cast to T is unchecked, so a view of the wrong type fails with ClassCastException at
        // the caller's assignment.
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    String text(String name) {
        return ((TextView) view(name)).getText().toString();
    }

    static WifiManager wifi() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    /** Answers the next dialog with the button, then taps the view that asks. */
    void answer(int button, String name) {
        // Posted before the click so that it runs the next time the looper handles messages:
        // inside the click if the click waits on its dialog, otherwise during idle(100); either
        // way the dialog is showing by then.
        new Handler(Looper.getMainLooper()).post(() -> latestDialog().getButton(button).performClick());
        view(name).performClick();
        idle(100);
    }
}

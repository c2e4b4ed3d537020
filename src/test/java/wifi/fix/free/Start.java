/*
 * Runs its one test through JUnit from a plain main method, so that Robolectric builds main as
 * Android would. The test lets the main looper run three seconds of posted work and timers, then
 * prints the title, the view tree and any open dialog. print walks the tree depth first and writes
 * one line per view: its name, class, text, enabled and shown state, position, size and any
 * rotation. The exit code is 0 when the test passes and 1 when it fails.
 */
package wifi.fix.free;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: Robolectric, as the app's host, creates main as Android would, runs its main looper for
 * a few seconds, and prints what the screen shows. Run it with: mvn -q process-test-classes exec:exec
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) {
        // Going through JUnit lets the RunWith runner set up the Android environment that start()
        // needs; calling start() directly would not.
        Result result = JUnitCore.runClasses(Start.class);
        // runClasses prints nothing itself, so the failures' stack traces are printed here.
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() {
        main activity = Robolectric.buildActivity(main.class).setup().get();
        // Everything due within three seconds runs first, so the printout shows the screen a few
        // seconds after launch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        System.out.println("main, title \"" + activity.getTitle() + "\"");
        // android.R.id.content is the frame that holds the activity's content view, so the walk
        // starts at the app's own root layout.
        print((ViewGroup) activity.findViewById(android.R.id.content), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is printed, and only while it still shows.
        if (dialog instanceof AlertDialog && dialog.isShowing())
            System.out.println("dialog: " + shadowOf((AlertDialog) dialog).getTitle() + ": "
                    + shadowOf((AlertDialog) dialog).getMessage());
    }

    /**
     * Children are indented by two more spaces per level of depth.
     */
    private static void print(ViewGroup group, String indent) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            // Views of the layout have the app's ids (package 0x7f); views added by code do not.
            String name = view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId())
                    : "(id " + view.getId() + ")";
            System.out.println(indent + name + " " + view.getClass().getSimpleName()
                    + (view instanceof TextView ? " \"" + ((TextView) view).getText().toString().replace("\n", " / ") + "\"" : "")
                    + (view.isEnabled() ? " enabled" : " disabled") + (view.getVisibility() == View.VISIBLE ? " shown" : " hidden")
                    + " at " + view.getLeft() + "," + view.getTop() + " size " + view.getWidth() + "x" + view.getHeight()
                    + (view.getRotation() != 0 ? " rotated " + view.getRotation() : ""));
            if (view instanceof ViewGroup)
                print((ViewGroup) view, indent + "  ");
        }
    }
}

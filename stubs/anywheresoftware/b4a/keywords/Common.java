// Stand-in for the B4A runtime's keywords (Common), written from main's calls: constants, screen
// sizes, bitmaps, message boxes, starting activities, and File for the assets and the cache folder.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.util.DisplayMetrics;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /** Set by BALayout.setDeviceScale. */
    public static float Density = 1f;

    public static class Colors {
        public static final int Green = Color.GREEN, White = Color.WHITE, DarkGray = Color.DKGRAY, Gray = Color.GRAY;
    }

    public static class Gravity {
        public static final int CENTER = android.view.Gravity.CENTER;
    }

    /** The values of the dialog's buttons: positive, neutral (Cancel) and negative. */
    public static class DialogResponse {
        public static final int POSITIVE = AlertDialog.BUTTON_POSITIVE, CANCEL = AlertDialog.BUTTON_NEUTRAL,
                NEGATIVE = AlertDialog.BUTTON_NEGATIVE;
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    /** Percent of the width of the activity's screen area, in pixels. */
    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    /** Percent of the height of the activity's screen area, in pixels. */
    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static int DipToCurrent(int dip) {
        return (int) (Density * dip);
    }

    public static class LayoutValues {
        private final DisplayMetrics metrics;

        LayoutValues(DisplayMetrics metrics) {
            this.metrics = metrics;
        }

        /** The screen's diagonal in inches. */
        public double getApproximateScreenSize() {
            return Math.hypot(metrics.widthPixels, metrics.heightPixels) / metrics.densityDpi;
        }
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return new LayoutValues(ba.context.getResources().getDisplayMetrics());
    }

    public static BitmapWrapper LoadBitmap(String dir, String fileName) throws IOException {
        BitmapWrapper bitmap = new BitmapWrapper();
        bitmap.Initialize(dir, fileName);
        return bitmap;
    }

    public static void StartActivity(BA ba, Object intent) {
        ba.context.startActivity((Intent) intent);
    }

    /** Shows the message with an OK button and returns at once. */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        // B4A's Msgbox waits until the dialog is closed before returning. This one leaves the
        // dialog open, so code after the call runs while the message is still on screen.
        Msgbox.showing(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).show());
    }

    /** Files: the assets folder is read through the AssetManager, the cache is the app's cache folder. */
    public static class File {
        private static final String ASSETS = "AssetsDir";

        public static String getDirAssets() {
            return ASSETS;
        }

        public static String getDirInternalCache() {
            return BA.applicationContext.getCacheDir().toString();
        }

        public static String Combine(String dir, String fileName) {
            return new java.io.File(dir, fileName).toString();
        }

        public static void WriteString(String dir, String fileName, String text) throws IOException {
            try (OutputStream out = new FileOutputStream(Combine(dir, fileName))) {
                out.write(text.getBytes(StandardCharsets.UTF_8));
            }
        }

        public static InputStream OpenInput(String dir, String fileName) throws IOException {
            return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName)
                    : new java.io.FileInputStream(Combine(dir, fileName));
        }
    }
}

/*
 * Runs the jobs of main one test at a time, each on a fresh activity from MainDriver.start(), and
 * checks the results. The jobs are layout in both orientations, the once-a-second WiFi status, the
 * toggle button, and the three fix buttons with their cache scripts and root check. The rest are
 * interstitials on Cancel, a failed banner, the privacy link, the rotating VPN texts, timers
 * across pause and resume, the single instance and system drawables. Timed behaviour is checked by
 * advancing the looper clock with idle, so each test's waits add up to the ticks it expects.
 */
package wifi.fix.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

/** The jobs of main, run as a user runs them, with www.google.com pointed at this machine. */
@RunWith(RobolectricTestRunner.class)
public class MainTest extends MainDriver {
    /**
     * Only a prefix of the first promotion text, because the shown text goes on past it; the same
     * text comes back after a full cycle.
     */
    static final String ADDETAILS_FIRST = "Solid VPN provide users with a fast,\nreliable";

    @Test
    public void screenOpensInPortrait() {
        start();
        View layout = (View) view("warning").getParent();
        TextView warning = view("warning");
        assertEquals("WiFi is ON", text("warning"));
        assertEquals(Gravity.CENTER, warning.getGravity());
        assertEquals(Color.DKGRAY, ((ColorDrawable) warning.getBackground()).getColor());
        assertEquals(Color.WHITE, warning.getCurrentTextColor());
        // The image sits 10 px to the right of the warning's right edge.
        assertEquals(warning.getRight() + 10, view("btimage").getLeft());
        assertEquals("Turn Off WiFi", text("btbtn"));
        assertTrue(layout.getBackground() instanceof GradientDrawable);
        for (String button : new String[] {"button1", "button2", "button3"}) {
            // In portrait each button takes 70% of the layout width and is centred, leaving 15% on
            // each side; for a 480 px layout that is width 336 and left 72, using the same integer
            // division as here.
            assertEquals(layout.getWidth() * 70 / 100, view(button).getWidth());
            assertEquals(layout.getWidth() * 15 / 100, view(button).getLeft());
            assertTrue(view(button).isEnabled());
        }
        // The banner is the root's last child: 50 px tall at the bottom edge and as wide as the
        // layout.
        View banner = ((android.view.ViewGroup) layout).getChildAt(((android.view.ViewGroup) layout).getChildCount() - 1);
        assertEquals(layout.getHeight() - 50, banner.getTop());
        assertEquals(layout.getWidth(), banner.getWidth());
        // getTextSize is in pixels, so this compares the pixel size at the test's display metrics.
        assertEquals(16f, ((TextView) view("button1")).getTextSize(), 0.01);
        assertEquals(90f, view("ppolicy").getRotation(), 0);
        assertEquals(View.VISIBLE, view("vpnpanel").getVisibility());
        assertEquals(View.GONE, view("vpnlabel").getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void screenOpensInLandscapeWithTextScaledForTheFontScale() {
        // Set before start() so that the activity is created with the larger font scale.
        RuntimeEnvironment.setFontScale(2f);
        start();
        View layout = (View) view("warning").getParent();
        // Landscape widens the buttons to 80% and leaves 10% on each side.
        assertEquals(layout.getWidth() * 80 / 100, view("button2").getWidth());
        assertEquals(layout.getWidth() * 10 / 100, view("button2").getLeft());
        assertEquals(View.GONE, view("vpnpanel").getVisibility());
        assertEquals(View.VISIBLE, view("vpnlabel").getVisibility());
        assertEquals(90f, view("vpnlabel").getRotation(), 0);
        assertTrue(view("vpnlabel").isSelected());
        // 18 sp at font scale 2 becomes 18 / 2 - 2 = 7 sp.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 7f, activity.getResources().getDisplayMetrics()),
                ((TextView) view("button2")).getTextSize(), 0.01);
    }

    @Test
    public void wifiStatusFollowsTheDeviceEachSecond() {
        start();
        // The shadowed WifiManager changes state at once; the screen only catches up on the next
        // one-second tick.
        wifi().setWifiEnabled(false);
        idle(1000);
        assertEquals("WiFi is OFF", text("warning"));
        // Off shows white text; the starting white checked in the portrait test gives way to green
        // once a tick sees WiFi on.
        assertEquals(Color.WHITE, ((TextView) view("warning")).getCurrentTextColor());
        assertEquals("Turn On WiFi", text("btbtn"));
        wifi().setWifiEnabled(true);
        idle(1000);
        assertEquals("WiFi is ON", text("warning"));
        assertEquals(Color.GREEN, ((TextView) view("warning")).getCurrentTextColor());
    }

    @Test
    public void toggleTurnsWifiOffAndOn() {
        start();
        // The click changes the WiFi state at once, but the status text waits for the next tick.
        view("btbtn").performClick();
        assertFalse(wifi().isWifiEnabled());
        idle(1000);
        assertEquals("WiFi is OFF", text("warning"));
        view("btbtn").performClick();
        assertTrue(wifi().isWifiEnabled());
        idle(1000);
        assertEquals("Turn Off WiFi", text("btbtn"));
    }

    /** Taps the fix button, answers Yes, and returns the command script written in the cache. */
    String fix(String button, String question) throws Exception {
        start();
        answer(AlertDialog.BUTTON_POSITIVE, button);
        // Shown dialogs keep their order: the question first, then the not-rooted error, and last
        // the interstitial.
        AlertDialog asked = (AlertDialog) ShadowDialog.getShownDialogs().get(0);
        assertEquals(question, title(asked));
        File cache = activity.getCacheDir();
        // The runner file holds a single line that feeds the command script to su.
        assertEquals("su < " + new File(cache, "command"), Files.readString(new File(cache, "runner").toPath()));
        // OtherLib finds no su in Android's folders on the test machine, so every fix ends in this
        // error.
        AlertDialog notRooted = (AlertDialog) ShadowDialog.getShownDialogs().get(1);
        assertEquals("ERROR", title(notRooted));
        assertEquals("Your Device Is Not Rooted", shadowOf(notRooted).getMessage().toString());
        assertEquals("Ad", shadowOf(latestDialog()).getMessage().toString());
        return Files.readString(new File(cache, "command").toPath());
    }

    @Test
    public void fullFixWritesItsScriptAndFindsNoRoot() throws Exception {
        // The full fix removes the whole WiFi data folder, then reboots.
        assertTrue(fix("button1", "Full Wifi Fix").endsWith("\nrm -r /data/misc/wifi/\nreboot\nexit"));
    }

    @Test
    public void safeFixWritesItsScriptAndFindsNoRoot() throws Exception {
        // The safe fix removes only the sockets folder, then reboots.
        assertTrue(fix("button2", "Safe WiFi Fix").endsWith("\nrm -r /data/misc/wifi/sockets\nreboot\nexit"));
    }

    @Test
    public void fastFixWritesItsScriptAndFindsNoRoot() throws Exception {
        // The fast fix removes the supplicant config and takes the interfaces down and up instead
        // of rebooting.
        String command = fix("button3", "Fast Wifi Fix");
        assertTrue(command.contains("\nrm /data/misc/wifi/wpa_supplicant.conf\nip link set dev wlan0 down\n"));
        assertTrue(command.endsWith("\nip link set dev eth1 down\nip link set dev eth1 up\nexit"));
        assertFalse(command.contains("reboot"));
    }

    @Test
    public void cancelShowsTheInterstitialAndClosingItLoadsTheNext() {
        start();
        // The neutral button is Cancel; it writes no script but shows the interstitial.
        answer(AlertDialog.BUTTON_NEUTRAL, "button1");
        AlertDialog ad = latestDialog();
        assertEquals("Ad", shadowOf(ad).getMessage().toString());
        assertFalse(new File(activity.getCacheDir(), "runner").exists());
        // Dismissing raises the ad-closed event, which loads the next interstitial, so a second
        // Cancel can show a new one.
        ad.dismiss();
        idle(100);
        answer(AlertDialog.BUTTON_NEUTRAL, "button2");
        assertTrue(latestDialog() != ad && latestDialog().isShowing());
        assertEquals("Ad", shadowOf(latestDialog()).getMessage().toString());
    }

    @Test
    public void failedBannerDisablesTheFixesAndCancelThenShowsNoInterstitial() {
        // With no active network, the ad stubs answer with a failure, so the banner fails.
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        start();
        assertEquals("No Internet Connection", title(latestDialog()));
        assertFalse(view("button1").isEnabled());
        assertFalse(view("button3").isEnabled());
        latestDialog().dismiss();
        answer(AlertDialog.BUTTON_NEUTRAL, "button1");
        // The latest dialog is still the answered question, so no interstitial followed the
        // Cancel.
        assertEquals("Full Wifi Fix", title(latestDialog()));
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void privacyPolicyOpensTheBrowser() {
        start();
        view("ppolicy").performClick();
        // The shadow records started intents; getNextStartedActivity returns the oldest one not
        // yet read.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://www.appmaker.example/privacy-policy.htm", intent.getDataString());
    }

    @Test
    public void vpnPromotionOpensTheMarketAndTurnsItsTexts() {
        start();
        // The portrait panel and the landscape label, hidden here but still clickable, open the
        // same market link; the two intents are read in order.
        view("vpnpanel").performClick();
        view("vpnlabel").performClick();
        for (int i = 0; i < 2; i++)
            assertEquals("market://details?id=com.example.solidvpn", shadowOf(activity).getNextStartedActivity().getDataString());
        String[] shown = new String[5];
        // The promotion text changes every 5 s through four texts, so the fifth sample equals the
        // first.
        for (int i = 0; i < 5; i++) {
            idle(5000);
            shown[i] = text("addetails");
        }
        assertTrue(shown[0].startsWith(ADDETAILS_FIRST));
        assertTrue(shown[1].startsWith("Unlimited Bandwidth"));
        assertTrue(shown[2].startsWith("Reliable Connection"));
        assertTrue(shown[3].startsWith("Fast Browsing & Video Streaming"));
        assertEquals(shown[0], shown[4]);
    }

    @Test
    public void pauseStopsTheTimersAndResumeRestartsThem() {
        start();
        // While paused the timers stop, so 6 s passes with neither the WiFi status nor the
        // promotion text changing.
        controller.pause();
        assertFalse(main.isAnyActivityVisible());
        wifi().setWifiEnabled(false);
        idle(6000);
        assertEquals("WiFi is ON", text("warning"));
        assertEquals("", text("addetails"));
        controller.resume();
        assertTrue(main.isAnyActivityVisible());
        // The WiFi tick comes 1000 ms after resume, but the promotion timer needs 5000 ms: still
        // empty at 1000 + 3900 = 4900 ms, showing the first text at 5000.
        idle(1000);
        assertEquals("WiFi is OFF", text("warning"));
        idle(3900);
        assertEquals("", text("addetails"));
        idle(100);
        assertTrue(text("addetails").startsWith(ADDETAILS_FIRST));
        // Returning false from onCreateOptionsMenu means no options menu is shown.
        assertFalse(activity.onCreateOptionsMenu(new RoboMenu(activity)));
    }

    @Test
    public void newInstanceFinishesThePausedOneAndBackClosesIt() {
        main first = start();
        controller.pause();
        // Starting a second activity while the first is paused finishes the first, so only one
        // stays open.
        main second = start();
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());
        // Back needs both key down and key up to close the activity.
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        second.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(second.isFinishing());
    }

    @Test
    public void systemDrawableIsFoundByName() throws Exception {
        start();
        // The name is looked up among Android's own drawables; an unknown name throws
        // NotFoundException rather than returning null.
        assertNotNull(main._b4a_getsystemdrawable("ic_delete"));
        assertThrows(Resources.NotFoundException.class, () -> main._b4a_getsystemdrawable("no_such_drawable"));
    }
}

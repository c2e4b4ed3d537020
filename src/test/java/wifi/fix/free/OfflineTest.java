/*
 * Checks the two results of a failed host lookup. With no network as well, all fixes are disabled,
 * the resume message asks for a connection, and a fix tap only says there is no internet. With
 * Robolectric's default connected network, the banner loads and its received event enables the
 * fixes again.
 */
package wifi.fix.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** main where the lookup of www.google.com fails (the build points it at a hosts file that does not exist). */
@RunWith(RobolectricTestRunner.class)
public class OfflineTest extends MainDriver {
    static final String RESUME_MESSAGE = "Please connect to the internet to support us\nRestart App after Connecting";

    @Test
    public void offlineDisablesTheFixesAndTellsSoOnResumeAndOnAFixTap() {
        shadowOf(connectivity()).setActiveNetworkInfo(null);
        start();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The resume message need not be the latest dialog, so all shown dialogs are searched.
        assertTrue(shown.stream().anyMatch(d -> RESUME_MESSAGE.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))));
        for (String button : new String[] {"button1", "button2", "button3"})
            assertFalse(view(button).isEnabled());
        // Counting before the tap proves that it opens exactly one dialog, the no-internet notice,
        // and no fix question.
        int before = shown.size();
        // Should a fix dialog wait for an answer, this closes it.
        new Handler(Looper.getMainLooper()).post(() -> latestDialog().dismiss());
        view("button2").performClick();
        assertEquals(before + 1, ShadowDialog.getShownDialogs().size());
        assertEquals("No Internet Connection", title(latestDialog()));
        // The tap does not enable the button again.
        assertFalse(view("button2").isEnabled());
    }

    @Test
    public void loadedBannerEnablesTheFixesThatTheFailedLookupDisabled() {
        start();
        // Here the resume message is the latest dialog, as the banner's success opens none.
        assertEquals(RESUME_MESSAGE, shadowOf(latestDialog()).getMessage().toString());
        for (String button : new String[] {"button1", "button2", "button3"})
            assertTrue(view(button).isEnabled());
    }
}

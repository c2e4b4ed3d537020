// A plain stand-in for the B4A AdMob library's banner and interstitial: no ad service is called.
// An ad "loads" when the device reports a connected network; the answer comes as a later message
// on the main thread, as a network answer would. The banner is a placeholder view with the word
// "Ad"; the interstitial shows as a dialog with that word until the user closes it.
package anywheresoftware.b4a.admobwrapper;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class AdViewWrapper extends AbsObjectWrapper<TextView> {
    public static final String SIZE_SMART_BANNER = "SMART_BANNER";
    private static final String NO_NETWORK = "No network connection";
    private BA ba;
    private String eventName;
    private boolean paused, answerHeld;

    public void Initialize2(BA ba, String eventName, String adUnitId, Object adSize) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        TextView view = new TextView(ba.context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.rgb(255, 241, 118));
        view.setTextColor(Color.BLACK);
        setObject(view);
    }

    @SuppressWarnings("deprecation")
    static boolean connected(BA ba) {
        NetworkInfo network = ((ConnectivityManager) ba.context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public void LoadAd() {
        BA.handler.post(this::answer);
    }

    private void answer() {
        answerHeld = paused;
        if (paused)
            return;
        if (connected(ba))
            ba.raiseEvent(getObject(), eventName + "_receivead");
        else
            ba.raiseEvent(getObject(), eventName + "_failedtoreceivead", NO_NETWORK);
    }

    /** A paused banner holds back the answer to a load until it resumes. */
    public void Pause() {
        paused = true;
    }

    public void Resume() {
        paused = false;
        if (answerHeld)
            answer();
    }

    public static class InterstitialAdWrapper {
        private BA ba;
        private String eventName;
        private boolean ready;

        public void Initialize(BA ba, String eventName, String adUnitId) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
            ready = false;
        }

        public void LoadAd() {
            BA.handler.post(() -> {
                ready = connected(ba);
                if (ready)
                    ba.raiseEvent(this, eventName + "_adloaded");
                else
                    ba.raiseEvent(this, eventName + "_adfailedtoload", NO_NETWORK);
            });
        }

        public boolean getReady() {
            return ready;
        }

        /** Shows the ad over the current activity; closing it raises "_adclosed". */
        public void Show() {
            BA activityBA = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
            if (!ready || activityBA == null)
                return;
            ready = false;
            ba.raiseEvent(this, eventName + "_adopened");
            new AlertDialog.Builder(activityBA.context).setMessage("Ad").setPositiveButton("Close", null)
                    .setOnDismissListener(d -> ba.raiseEvent(this, eventName + "_adclosed")).show();
        }
    }
}

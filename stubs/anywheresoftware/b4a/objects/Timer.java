// Stand-in for the B4A runtime's Timer: while enabled, raises "<event>_tick" on the main thread
// every interval.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Has no Interval property, unlike the B4A Timer, whose interval can change after Initialize.
 */
public class Timer implements Runnable {
    private BA ba;
    private String tickEvent;
    private long interval;
    private boolean enabled;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.tickEvent = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled)
            return;
        this.enabled = enabled;
        BA.handler.removeCallbacks(this);
        if (enabled)
            BA.handler.postDelayed(this, interval);
    }

    @Override
    public void run() {
        BA.handler.postDelayed(this, interval);
        ba.raiseEvent(this, tickEvent);
    }
}

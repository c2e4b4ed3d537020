// Stand-in for the WifiLib library, written from main's calls: WiFi's state, turning it off, and
// turning it on and reassociating.
package amgsoft.ag.wifi;

import android.content.Context;
import android.net.wifi.WifiManager;

import anywheresoftware.b4a.BA;

public class WifiLib {
    private WifiManager wifi;

    public void Initialize(BA ba) {
        wifi = (WifiManager) ba.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public boolean isWiFiEnabled(BA ba) {
        return wifi.isWifiEnabled();
    }

    @SuppressWarnings("deprecation")
    public void WifiDisconnect() {
        wifi.setWifiEnabled(false);
    }

    @SuppressWarnings("deprecation")
    public void WifiReassociate() {
        wifi.setWifiEnabled(true);
        wifi.reassociate();
    }
}

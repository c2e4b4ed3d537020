// Stand-in for the WifiLib library, written from main's calls: whether WiFi is on.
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
}

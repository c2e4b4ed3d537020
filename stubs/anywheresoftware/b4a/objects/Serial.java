// Stand-in for the B4A Serial library's BluetoothAdmin: the state of the device's Bluetooth.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;

import anywheresoftware.b4a.BA;

public class Serial {
    public static class BluetoothAdmin {
        private BluetoothAdapter adapter;

        @SuppressWarnings("deprecation")
        public void Initialize(BA ba, String eventName) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }

        /** False on a device without Bluetooth. */
        public boolean IsEnabled() {
            return adapter != null && adapter.isEnabled();
        }
    }
}

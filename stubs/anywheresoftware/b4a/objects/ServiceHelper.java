// Stand-in for the B4A runtime's ServiceHelper: this app has no starter service to wait for.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    public static class StarterHelper {
        /** True: no starter service runs first, so the activity goes on by itself. */
        public static boolean startFromActivity(BA processBA, Runnable waitForLayout, boolean fromActivity) {
            return true;
        }
    }
}

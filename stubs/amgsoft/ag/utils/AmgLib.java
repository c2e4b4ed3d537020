// Stand-in for the AmgLib library, written from main's calls: the address a host name resolves to.
package amgsoft.ag.utils;

import java.net.InetAddress;
import java.net.UnknownHostException;

import anywheresoftware.b4a.BA;

public class AmgLib {
    /** The lookup needs nothing from the program. */
    public void Initialize(BA ba) {
    }

    /** The address that the name resolves to, or "Unknown" when it does not resolve. */
    public String GetIPFromDomain(String domain) {
        try {
            return InetAddress.getByName(domain).getHostAddress();
        } catch (UnknownHostException e) {
            return "Unknown";
        }
    }
}

// Stand-in for the OtherLib library, written from main's calls: the root check. It looks for su
// only in Android's own folders, never at a build machine's su.
package amgsoft.ag.otherlib;

import java.io.File;

public class OtherLib {
    private static final String[] SU_FOLDERS = {"/system/bin", "/system/xbin", "/system/sbin", "/su/bin",
            "/data/local/xbin", "/data/local/bin", "/vendor/bin"};

    public boolean isPhoneRooted() {
        for (String folder : SU_FOLDERS) {
            if (new File(folder, "su").exists())
                return true;
        }
        return false;
    }
}

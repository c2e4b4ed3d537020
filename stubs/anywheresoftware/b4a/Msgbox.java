// Stand-in for the B4A runtime's Msgbox: keeps the message dialog that is open, so that it can be
// closed when the activity pauses.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    static Dialog dialog;

    public static void showing(Dialog d) {
        dialog = d;
    }

    public static void dismiss(boolean closing) {
        if (dialog != null && dialog.isShowing()) {
            isDismissing = closing;
            dialog.dismiss();
        }
        dialog = null;
    }
}

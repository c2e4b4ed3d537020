// Stand-in for the B4A runtime's BALayout: the activity's root view group, which places each child
// at an absolute left, top, width and height (AbsoluteLayout's params, also read from layout files).
package anywheresoftware.b4a;

import android.content.Context;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.keywords.Common;

@SuppressWarnings("deprecation")
public class BALayout extends AbsoluteLayout {
    public BALayout(Context context) {
        super(context);
    }

    /** The density that DipToCurrent and Common.Density use. */
    public static void setDeviceScale(float scale) {
        Common.Density = scale;
    }
}

// Stand-in for the B4A runtime's GradientDrawable wrapper: a colour gradient.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.drawable.GradientDrawable.Orientation;

import anywheresoftware.b4a.AbsObjectWrapper;

public class GradientDrawable extends AbsObjectWrapper<android.graphics.drawable.GradientDrawable> {
    /**
     * This takes the platform's Orientation value. B4A's GradientDrawable takes the orientation's
     * name as a string, such as "TOP_BOTTOM".
     */
    public void Initialize(Orientation orientation, int[] colors) {
        setObject(new android.graphics.drawable.GradientDrawable(orientation, colors));
    }
}

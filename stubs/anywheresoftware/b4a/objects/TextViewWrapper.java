// Stand-in for the B4A runtime's TextViewWrapper: the text properties of labels and buttons.
package anywheresoftware.b4a.objects;

import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    /** The text size in sp (from SDK 34 on, large font scales turn sp into pixels non-linearly). */
    @SuppressWarnings("deprecation")
    public float getTextSize() {
        DisplayMetrics metrics = getObject().getResources().getDisplayMetrics();
        float pixels = getObject().getTextSize();
        return Build.VERSION.SDK_INT >= 34 ? TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, pixels, metrics)
                : pixels / metrics.scaledDensity;
    }

    /** Sets the text size in sp. */
    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }
}

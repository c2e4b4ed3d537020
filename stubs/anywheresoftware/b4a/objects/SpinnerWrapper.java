// Stand-in for the B4A runtime's SpinnerWrapper: a spinner whose text size (in sp) it keeps.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.Spinner;

public class SpinnerWrapper extends ViewWrapper<SpinnerWrapper.B4ASpinner> {
    public static class B4ASpinner extends Spinner {
        float textSize = 16;

        public B4ASpinner(Context context) {
            super(context);
        }
    }

    public float getTextSize() {
        return getObject().textSize;
    }

    /**
     * The size is only stored on the spinner. B4A's spinner draws its items' text at this size.
     */
    public void setTextSize(float size) {
        getObject().textSize = size;
    }
}

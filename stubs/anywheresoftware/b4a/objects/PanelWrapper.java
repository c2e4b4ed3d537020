// Stand-in for the B4A runtime's PanelWrapper: a view group and its direct children.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public int getSize() {
        return getObject().getChildCount();
    }

    public View Get(int index) {
        return getObject().getChildAt(index);
    }
}

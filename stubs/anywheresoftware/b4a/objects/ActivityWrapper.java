// Stand-in for the B4A runtime's ActivityWrapper: the activity's root layout; LoadLayout puts the
// views of a layout file into it, sets each into the activity's field "_<name>" and joins its click
// to the sub "<name>_click".
package anywheresoftware.b4a.objects;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

@SuppressWarnings("deprecation")
public class ActivityWrapper extends ViewWrapper<BALayout> {
    public ActivityWrapper(BA ba, String eventName) {
        reinitializeForShell(ba, eventName);
    }

    public void reinitializeForShell(BA ba, String eventName) {
        setObject(ba.vg);
    }

    /**
     * B4A reads a designer file of this name from the assets. This stub instead inflates the
     * Android layout resource with that name.
     */
    public void LoadLayout(String layoutFile, BA ba) throws Exception {
        BALayout root = getObject();
        int id = ba.context.getResources().getIdentifier(ba.context.getPackageName() + ":layout/" + layoutFile, null, null);
        int first = root.getChildCount();
        LayoutInflater.from(ba.context).inflate(id, root, true);
        for (int i = first; i < root.getChildCount(); i++)
            bind(root.getChildAt(i), ba);
    }

    private static void bind(View view, final BA ba) throws Exception {
        final String name = view.getResources().getResourceEntryName(view.getId());
        ((ViewWrapper<?>) ba.activity.getClass().getField("_" + name).get(ba.activity)).setObject(view);
        // Only the click event is joined here. B4A views also raise other events, such as
        // LongClick.
        if (ba.subExists(name + "_click"))
            view.setOnClickListener(v -> ba.raiseEvent(v, name + "_click"));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                bind(((ViewGroup) view).getChildAt(i), ba);
        }
    }

    public void AddView(View view, int left, int top, int width, int height) {
        view.setId(++lastId);
        getObject().addView(view, new AbsoluteLayout.LayoutParams(width, height, left, top));
    }
}

// Stand-in for the B4A runtime's ViewWrapper: a view placed at an absolute left, top, width and
// height in its parent (AbsoluteLayout's params), with the view properties that main sets.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AbsoluteLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

@SuppressWarnings("deprecation")
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    /** The id of the last view added by code; it restarts at 0 for each new activity. */
    public static int lastId;

    private AbsoluteLayout.LayoutParams place() {
        return (AbsoluteLayout.LayoutParams) getObject().getLayoutParams();
    }

    public int getLeft() {
        return place().x;
    }

    public void setLeft(int left) {
        place().x = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return place().y;
    }

    public void setTop(int top) {
        place().y = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        return getObject().getLayoutParams().width;
    }

    public void setWidth(int width) {
        getObject().getLayoutParams().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        return getObject().getLayoutParams().height;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void SetBackgroundImage(Bitmap bitmap) {
        setBackground(new BitmapDrawable(getObject().getResources(), bitmap));
    }

    public void Invalidate() {
        getObject().invalidate();
    }
}

// Stand-in for the B4A runtime's StringBuilderWrapper: a StringBuilder that Phone.Shell fills.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.AbsObjectWrapper;

public class StringBuilderWrapper extends AbsObjectWrapper<StringBuilder> {
    public void Initialize() {
        setObject(new StringBuilder());
    }
}

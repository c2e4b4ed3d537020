// Stand-in for the B4A runtime's BA, written from main's calls: it loads main's static "_name" subs
// and raises events by calling the sub of the lower-cased event name on the main thread.
package anywheresoftware.b4a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    /** The application's context, for the keywords that take no BA. */
    public static Context applicationContext;

    public final Context context;
    /** The activity of an activity BA; null for the process BA. */
    public final Activity activity;
    public final BALayout vg;
    public final BA processBA;
    public final SharedProcessBA sharedProcessBA;
    private final HashMap<String, Method> subs;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean activityPaused = true;
    }

    public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.processBA = processBA == null ? this : processBA;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.subs = processBA == null ? new HashMap<String, Method>() : processBA.subs;
        applicationContext = context.getApplicationContext();
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isStatic(m.getModifiers()))
                subs.put(m.getName().substring(1), m);
        }
    }

    public boolean subExists(String sub) {
        return subs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /** Calls the sub of the event with the params and returns its result; null when none runs. */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing,
            Object... params) {
        if (!allowDuringPause && sharedProcessBA.activityPaused)
            return null;
        Method sub = subs.get(event.toLowerCase(cul));
        if (sub == null) {
            if (throwErrorIfMissing)
                throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        try {
            return sub.invoke(null, params == null ? new Object[0] : params);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
            final boolean throwErrorIfMissing, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissing, params));
    }

    /** Calls the hook sub of that name, if there is one; true only when it returns true. */
    public boolean runHook(String name, Object target, Object[] args) {
        return Boolean.TRUE.equals(raiseEvent2(target, true, name, false, args));
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.activityPaused = paused;
    }

    /** Nothing in this app starts an activity for a result, so no result has a receiver. */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    /** There is no debugger shell here. */
    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String NumberToString(double value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }
}

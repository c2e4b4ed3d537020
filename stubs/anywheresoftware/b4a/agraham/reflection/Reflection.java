// Stand-in for the Reflection library: calls a method of Target, given its parameter types by name
// (java.lang.int, java.lang.boolean, java.lang.String, android.text.TextUtils$TruncateAt); string
// arguments are converted to those types.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

/**
 * Offers only GetContext, RunMethod, RunMethod2 and RunMethod4 on Target, unlike the Reflection
 * library, which also has RunMethod3, GetField, SetField, RunStaticMethod and more.
 */
public class Reflection {
    public Object Target;

    public Object GetContext(BA ba) {
        return ba.context;
    }

    public Object RunMethod(String method) throws Exception {
        return RunMethod4(method, new Object[0], new String[0]);
    }

    public Object RunMethod2(String method, String arg, String type) throws Exception {
        return RunMethod4(method, new Object[] {arg}, new String[] {type});
    }

    public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
        Class<?>[] classes = new Class<?>[types.length];
        Object[] values = new Object[args.length];
        for (int i = 0; i < types.length; i++) {
            classes[i] = typeFor(types[i]);
            values[i] = args[i] instanceof String ? fromString((String) args[i], classes[i]) : args[i];
        }
        Method m = Target.getClass().getMethod(method, classes);
        return JavaObject.invoke(m, Target, values);
    }

    private static Class<?> typeFor(String name) throws ClassNotFoundException {
        switch (name) {
            case "java.lang.boolean": return boolean.class;
            case "java.lang.int": return int.class;
            case "java.lang.long": return long.class;
            case "java.lang.float": return float.class;
            case "java.lang.double": return double.class;
            default: return JavaObject.classFor(name);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object fromString(String value, Class<?> type) {
        if (type == boolean.class) return Boolean.valueOf(value);
        if (type == int.class) return Integer.valueOf(value);
        if (type == long.class) return Long.valueOf(value);
        if (type == float.class) return Float.valueOf(value);
        if (type == double.class) return Double.valueOf(value);
        if (type.isEnum()) return Enum.valueOf((Class<Enum>) type, value);
        return value;
    }
}

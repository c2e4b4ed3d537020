// Stand-in for the JavaObject library: calls by reflection on an object or, after InitializeStatic,
// on a class, or after InitializeContext on the app's context; class names may write nested
// classes with dots (android.os.Build.VERSION).
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Offers only the three initializers, GetField, RunMethod and RunMethodJO, unlike the JavaObject
 * library, which also has SetField, GetFieldJO, InitializeArray, CreateEvent and more.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
    public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
        setObject(classFor(className));
        return this;
    }

    public JavaObject InitializeContext(BA ba) {
        setObject(ba.context);
        return this;
    }

    public JavaObject InitializeNewInstance(String className, Object[] args) throws Exception {
        Object[] values = args == null ? new Object[0] : args;
        for (Constructor<?> constructor : classFor(className).getConstructors()) {
            if (fits(constructor.getParameterTypes(), values)) {
                setObject(constructor.newInstance(values));
                return this;
            }
        }
        throw new NoSuchMethodException(className);
    }

    public Object GetField(String field) throws Exception {
        Object target = getObject();
        return (target instanceof Class ? (Class<?>) target : target.getClass()).getField(field)
                .get(target instanceof Class ? null : target);
    }

    public Object RunMethod(String method, Object[] args) throws Exception {
        Object target = getObject();
        boolean onClass = target instanceof Class;
        Object[] values = args == null ? new Object[0] : args;
        for (Method m : (onClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (m.getName().equals(method) && fits(m.getParameterTypes(), values))
                return invoke(m, onClass ? null : target, values);
        }
        throw new NoSuchMethodException(method);
    }

    public JavaObject RunMethodJO(String method, Object[] args) throws Exception {
        JavaObject result = new JavaObject();
        result.setObject(RunMethod(method, args));
        return result;
    }

    private static boolean fits(Class<?>[] types, Object[] values) {
        if (types.length != values.length)
            return false;
        for (int i = 0; i < types.length; i++) {
            if (values[i] == null ? types[i].isPrimitive() : !MethodType.methodType(types[i]).wrap().returnType().isInstance(values[i]))
                return false;
        }
        return true;
    }

    /** Loads the class, reading the last dots as nested-class separators where needed. */
    public static Class<?> classFor(String name) throws ClassNotFoundException {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            int dot = name.lastIndexOf('.');
            if (dot < 0)
                throw e;
            return classFor(name.substring(0, dot) + '$' + name.substring(dot + 1));
        }
    }

    /** Calls the method, throwing what the method threw. */
    public static Object invoke(Method method, Object target, Object[] args) throws Exception {
        try {
            method.setAccessible(true);
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Exception)
                throw (Exception) e.getCause();
            throw e;
        }
    }
}

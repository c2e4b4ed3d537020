// Stand-in for the B4A runtime's AbsObjectWrapper: a wrapper that holds one Android object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
    private T object;

    @SuppressWarnings("unchecked")
    public void setObject(Object object) {
        this.object = (T) object;
    }

    public T getObject() {
        if (object == null)
            throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
        return object;
    }

    public T getObjectOrNull() {
        return object;
    }

    /** Puts the object into the wrapper and returns the wrapper. */
    public static <W extends AbsObjectWrapper<?>> W ConvertToWrapper(W wrapper, Object object) {
        wrapper.setObject(object);
        return wrapper;
    }
}

// Missing type of the maker's short-video module: holds the callback the recorder flow ends in,
// as an object and a method name bound by the app and invoked by reflection.
package com.dalrovex.pldroidshortvideo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectCache {
    private static final ReflectCache INSTANCE = new ReflectCache();

    public final BoundMethod primaryMethod = new BoundMethod();

    public static ReflectCache getInstance() {
        return INSTANCE;
    }

    public static class BoundMethod {
        private Object target;
        private String methodName;

        public void bind(Object target, String methodName) {
            this.target = target;
            this.methodName = methodName;
        }

        /** Unbinds only when the given object is the one bound. */
        public void unBind(Object target) {
            if (this.target == target) {
                this.target = null;
                this.methodName = null;
            }
        }

        /** Calls the bound method with these arguments; false when nothing is bound. */
        public boolean invoke(Object... args) {
            if (target == null) {
                return false;
            }
            for (Method m : target.getClass().getMethods()) {
                if (m.getName().equals(methodName) && m.getParameterTypes().length == args.length) {
                    try {
                        m.invoke(target, args);
                        return true;
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        throw new IllegalStateException(e.getCause());
                    }
                }
            }
            throw new IllegalStateException("no method " + methodName + " with " + args.length + " arguments");
        }
    }
}

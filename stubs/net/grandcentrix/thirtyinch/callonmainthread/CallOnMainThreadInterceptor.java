// Stand-in for ThirtyInch's CallOnMainThreadInterceptor (library not served): wraps a view so @CallOnMainThread calls made off the main thread are posted to it.
package net.grandcentrix.thirtyinch.callonmainthread;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.LinkedHashSet;
import java.util.Set;

import net.grandcentrix.thirtyinch.TiView;

public final class CallOnMainThreadInterceptor {

    private CallOnMainThreadInterceptor() {
    }

    /** A proxy of every TiView interface the view implements; void @CallOnMainThread calls off the main thread are posted. */
    @SuppressWarnings("unchecked")
    public static <V> V wrap(V view) {
        Set<Class<?>> types = new LinkedHashSet<>();
        for (Class<?> c = view.getClass(); c != null; c = c.getSuperclass())
            for (Class<?> i : c.getInterfaces())
                if (TiView.class.isAssignableFrom(i)) types.add(i);
        if (types.isEmpty()) return view;
        Handler main = new Handler(Looper.getMainLooper());
        return (V) Proxy.newProxyInstance(view.getClass().getClassLoader(), types.toArray(new Class<?>[0]),
                (proxy, method, args) -> {
                    if (method.isAnnotationPresent(CallOnMainThread.class) && method.getReturnType() == void.class
                            && Looper.myLooper() != Looper.getMainLooper()) {
                        main.post(() -> call(view, method, args));
                        return null;
                    }
                    return call(view, method, args);
                });
    }

    private static Object call(Object view, Method method, Object[] args) {
        try {
            return method.invoke(view, args);
        } catch (InvocationTargetException e) {
            Throwable t = e.getCause();
            if (t instanceof RuntimeException) throw (RuntimeException) t;
            if (t instanceof Error) throw (Error) t;
            throw new RuntimeException(t);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}

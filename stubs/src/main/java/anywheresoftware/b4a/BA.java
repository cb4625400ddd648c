/*
 * Keeps a module's subs in a lookup keyed by the lowercase name without its leading underscore,
 * and raises them by reflection after fitting the event's values to the parameter types. A raised
 * event or delayed call with a non-null sender first goes to a resumable sub waiting for that
 * event from that sender. Delayed calls are posted to the main thread: they go to the module's BA
 * when it is running, or are queued by class name and run once setActivityPaused(false) is called
 * on a BA whose className matches.
 */
package anywheresoftware.b4a;

// Stand-in for the B4A runtime core: modules whose subs are raised by name, delayed calls between
// modules (starting the target first when it is not running) and the waits of resumable subs.
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
    public static Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static String packageName;
    public static Context applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Every activity and service BA made so far, for ExitApplication. */
    public static ArrayList<WeakReference<BA>> modules = new ArrayList<>();
    /** Waits of resumable subs: {event, sender, ba, resumable sub}. */
    private static ArrayList<Object[]> waiters = new ArrayList<>();
    /** Calls that wait for a module (by class name) to run. */
    private static HashMap<String, ArrayList<Runnable>> pending = new HashMap<>();

    public final Context context;
    public Activity activity;
    public Service service;
    public BALayout vg;
    public BA processBA;
    public SharedProcessBA sharedProcessBA = new SharedProcessBA();
    public HashMap<String, Method> htSubs;
    public final String className;
    public final Object eventsTarget;
    private boolean paused = true;
    private Exception lastException;

    public BA(Context context, BALayout vg, BA processBA, String pkg, String cls) {
        this.context = context;
        this.vg = vg;
        this.processBA = processBA;
        this.className = cls;
        this.eventsTarget = null;
        if (context instanceof Activity) activity = (Activity) context;
        if (processBA != null) {
            htSubs = processBA.htSubs;
            sharedProcessBA = processBA.sharedProcessBA;
        }
        packageName = pkg;
        applicationContext = context.getApplicationContext();
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) handler = new Handler(Looper.getMainLooper());
        if (processBA == null) modules.add(new WeakReference<>(this));
    }

    public BA(BA ba, Object target, HashMap<String, Method> htSubs, String cls) {
        this.context = ba.context;
        this.activity = ba.activity;
        this.vg = ba.vg;
        this.processBA = ba.processBA;
        this.sharedProcessBA = ba.sharedProcessBA;
        this.htSubs = htSubs;
        this.className = cls;
        this.eventsTarget = target;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    private HashMap<String, Method> subs() {
        return htSubs != null || processBA == null ? htSubs : processBA.htSubs;
    }

    public boolean subExists(String event) {
        HashMap<String, Method> subs = subs();
        return subs != null && subs.containsKey(event.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissedEvent,
            Object... params) {
        String name = event.toLowerCase(cul);
        if (takeWaiter(name, sender, params)) return null;
        HashMap<String, Method> subs = subs();
        Method m = subs == null ? null : subs.get(name);
        if (m == null) return null;
        senderHolder.set(sender);
        try {
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, arguments(m, params));
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** The event's values fitted to the sub's parameters, as B4A converts them. */
    private static Object[] arguments(Method m, Object[] params) {
        Class<?>[] types = m.getParameterTypes();
        Object[] args = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object v = params != null && i < params.length ? params[i] : null;
            Class<?> t = types[i];
            if (t == String.class && v != null && !(v instanceof String)) v = ObjectToString(v);
            else if (t.isPrimitive() && t != boolean.class) {
                double d = v == null ? 0 : ObjectToNumber(v);
                v = t == int.class ? (Object) (int) d : t == long.class ? (Object) (long) d : t == float.class
                        ? (Object) (float) d : t == double.class ? (Object) d : t == short.class ? (Object) (short) d
                        : t == byte.class ? (Object) (byte) d : (Object) (char) d;
            } else if (t == boolean.class && v == null) v = false;
            args[i] = v;
        }
        return args;
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
            boolean throwErrorIfMissedEvent, Object[] params) {
        handler.post(() -> raiseEvent2(sender, true, event, throwErrorIfMissedEvent, params));
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean value) {
        paused = value;
        if (!value) {
            ArrayList<Runnable> calls = pending.remove(className);
            if (calls != null) for (Runnable r : calls) handler.post(r);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }

    public BA getActivityBA() {
        if (activity != null) return this;
        WeakReference<BA> ref = sharedProcessBA.activityBA;
        return ref == null ? null : ref.get();
    }

    public void setLastException(Exception e) {
        lastException = e;
        Log.w("B4A", e);
    }

    public Exception getLastException() {
        return lastException;
    }

    /** A resumable sub that waits for event from sender takes it: it resumes with the event's values. */
    private static boolean takeWaiter(String event, Object sender, Object[] params) {
        if (sender == null) return false;
        for (Iterator<Object[]> it = waiters.iterator(); it.hasNext(); ) {
            Object[] w = it.next();
            if (w[0].equals(event) && w[1] == sender) {
                it.remove();
                resume((ResumableSub) w[3], (BA) w[2], params);
                return true;
            }
        }
        return false;
    }

    public static void addWaiter(String event, Object sender, BA ba, ResumableSub rs) {
        waiters.add(new Object[]{event.toLowerCase(cul), sender, ba, rs});
    }

    public static void resume(ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void callSubDelayedFrom(BA ba, Object sender, Object component, String sub, Object... args) {
        handler.post(() -> {
            if (takeWaiter(sub.toLowerCase(cul), sender, args) || component == null) return;
            BA target = running(component);
            if (target != null) {
                target.raiseEvent2(sender, true, sub, false, args);
                return;
            }
            Class<?> cls = (Class<?>) component;
            boolean starting = pending.containsKey(cls.getName());
            pending.computeIfAbsent(cls.getName(), k -> new ArrayList<>()).add(() -> {
                BA started = running(component);
                if (started != null) started.raiseEvent2(sender, true, sub, false, args);
            });
            if (starting) return;
            Context ctx = ba != null && ba.getActivityBA() != null ? ba.getActivityBA().context : applicationContext;
            Intent intent = new Intent(ctx, cls);
            if (Service.class.isAssignableFrom(cls)) ctx.startService(intent);
            else {
                if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ctx.startActivity(intent);
            }
        });
    }

    public static Object callSubNow(BA ba, Object component, String sub, Object... args) {
        BA target = running(component);
        return target == null ? null : target.raiseEvent2(null, true, sub, false, args);
    }

    /** The BA that runs component's subs now, or null when the module is not running. */
    public static BA running(Object component) {
        if (component instanceof B4AClass.ImplB4AClass) return ((B4AClass.ImplB4AClass) component).ba;
        if (!(component instanceof Class)) return null;
        BA pba = (BA) staticField((Class<?>) component, "processBA");
        Object current = staticField((Class<?>) component, "mostCurrent");
        if (pba == null || current == null) return null;
        if (current instanceof Activity && pba.paused) return null;
        return pba;
    }

    public static Object staticField(Class<?> cls, String name) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Boolean) return (Boolean) o ? 1 : 0;
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    public static String NumberToString(long value) {
        return Long.toString(value);
    }

    public static String NumberToString(float value) {
        return value == (long) value ? Long.toString((long) value) : Float.toString(value);
    }

    public static String NumberToString(double value) {
        return value == (long) value ? Long.toString((long) value) : Double.toString(value);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (test instanceof Number && values[i] instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue()
                    : String.valueOf(test).equals(String.valueOf(values[i]))) return i;
        }
        return -1;
    }

    /** A type's fields as B4A prints them: [Name=value, ...]. */
    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            if (sb.length() > 1) sb.append(", ");
            try {
                sb.append(f.getName()).append('=').append(f.get(o));
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return sb.append(']').toString();
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }
}

package valvinix.mobile.valvinix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

import shopserver.ShopServer;

/**
 * The host's part of a run under Robolectric, and no more: a fresh app process pointed at the stand-in
 * shop server, the launch of main, and between steps the main looper, the background HTTP and the
 * creation of the activities and services that the app started (Robolectric records them only).
 */
public class AppHost {
    public static ShopServer server;
    /**
     * The value each non-final static held when first scanned; filled once per JVM and reused for
     * every new process.
     */
    private static Map<Field, Object> initialStatics;
    public static final ArrayList<ActivityController<? extends Activity>> activities = new ArrayList<>();
    public static final HashMap<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    public static final ArrayList<Intent> otherIntents = new ArrayList<>();

    /** Launches the app as its launcher icon does and runs it until it waits for the user. */
    public static main launch() throws Exception {
        newProcess();
        ActivityController<main> splash = Robolectric.buildActivity(main.class).setup();
        activities.add(splash);
        // pointAtServer comes after the splash's first 50 ms, so any URL set while starting is
        // replaced before settle lets requests run.
        idleFor(50);
        pointAtServer();
        settle();
        return splash.get();
    }

    /** A new process: every static field of the app's and the stand-ins' classes back to its first value. */
    public static void newProcess() throws Exception {
        // The server is started once and kept across tests and processes.
        if (server == null) server = ShopServer.start();
        activities.clear();
        services.clear();
        otherIntents.clear();
        if (initialStatics == null) {
            initialStatics = new HashMap<>();
            // Only classes under target/classes are scanned, and the path is relative to the
            // working directory.
            Path classes = Paths.get("target/classes");
            try (Stream<Path> files = Files.walk(classes)) {
                for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                    String name = classes.relativize(p).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                    // Initialising the class runs its static initialisers before the fields are
                    // read.
                    for (Field f : Class.forName(name, true, AppHost.class.getClassLoader()).getDeclaredFields()) {
                        // Final fields cannot be reset through set, so they are left out.
                        if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                        f.setAccessible(true);
                        initialStatics.put(f, f.get(null));
                    }
                }
            }
        }
        // Each field gets a new object from fresh, so state changed in the previous process is not
        // carried over.
        for (Map.Entry<Field, Object> e : initialStatics.entrySet()) e.getKey().set(null, fresh(e.getValue()));
    }

    /**
     * Immutable values are kept as they are; others are rebuilt with their no-argument
     * constructor. When there is none, the recorded object itself is reused, with whatever it now
     * holds.
     */
    private static Object fresh(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof Character) return value;
        try {
            Constructor<?> c = value.getClass().getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            return value;
        }
    }

    /** The settings that name the shop server and the plan check point at the stand-in on this machine. */
    public static void pointAtServer() {
        // Url1 and Url2 use the HTTPS port, PlanUrl the plain HTTP port.
        mcode._setting.Url1 = server.host() + ":" + server.httpsPort();
        mcode._setting.Url2 = server.host() + ":" + server.httpsPort();
        mcode._setting.PlanUrl = server.host() + ":" + server.httpPort();
    }

    public static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Runs the app until nothing is left to do but wait for the user (at most 60 s of app time). */
    public static void settle() throws Exception {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Each of the 600 rounds advances the clock by at most 100 ms, which gives the 60 s limit.
        for (int step = 0; step < 600; step++) {
            looper.idle();
            // Background HTTP runs off the main looper, so this waits up to 20 s of real time for
            // it.
            long wait = System.currentTimeMillis() + 20000;
            while (!httputils2service.isIdle() && System.currentTimeMillis() < wait) Thread.sleep(5);
            if (!httputils2service.isIdle()) throw new AssertionError("HTTP request still running");
            // Runs the callbacks that the finished requests posted.
            looper.idle();
            // New activities or services may post work, so the round starts again.
            if (startComponents()) continue;
            Duration next = looper.getNextScheduledTaskTime();
            // Returns only when nothing is scheduled, no request runs and the looper is idle;
            // otherwise it loops again.
            if (next.isZero() && httputils2service.isIdle()) {
                if (looper.isIdle()) return;
                continue;
            }
            // Moves the clock on to reach delayed tasks.
            looper.idleFor(Duration.ofMillis(100));
        }
    }

    /** Creates what the app started and ends what it finished or stopped; true when anything changed. */
    private static boolean startComponents() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean changed = false;
        Intent intent;
        while ((intent = app.getNextStartedService()) != null) {
            Class<? extends Service> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Service.class);
            ServiceController<? extends Service> sc = services.get(cls);
            // One controller per service class, created once; later starts only deliver the
            // intent.
            if (sc == null) services.put(cls, sc = Robolectric.buildService(cls, intent).create());
            sc.withIntent(intent).startCommand(0, 1);
            changed = true;
        }
        // Iterates over a copy because entries are removed inside the loop.
        for (Map.Entry<Class<?>, ServiceController<? extends Service>> e : new ArrayList<>(services.entrySet())) {
            if (shadowOf(e.getValue().get()).isStoppedBySelf()) {
                e.getValue().destroy();
                services.remove(e.getKey());
                changed = true;
            }
        }
        while ((intent = app.getNextStartedActivity()) != null) {
            changed = true;
            // Intents without a component, such as ACTION_VIEW, are recorded rather than built.
            if (intent.getComponent() == null) {
                otherIntents.add(intent);
                continue;
            }
            ActivityController<? extends Activity> top = top();
            // Pausing the old top, creating the new activity and then stopping the old one follows
            // the order Android uses.
            if (top != null) top.pause();
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activities.add(Robolectric.buildActivity(cls, intent).setup());
            if (top != null) top.stop();
        }
        // Walks from the top down, so removing by index does not shift entries still to be
        // visited.
        for (int i = activities.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> ac = activities.get(i);
            if (!ac.get().isFinishing()) continue;
            boolean wasTop = ac == top();
            if (wasTop) ac.pause();
            ac.stop().destroy();
            activities.remove(i);
            changed = true;
            ActivityController<? extends Activity> top = top();
            // The activity that is now uncovered restarts and resumes only when the finished one
            // was on top.
            if (wasTop && top != null) top.restart().resume();
        }
        return changed;
    }

    public static ActivityController<? extends Activity> top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The activity on top, as the user sees it. */
    public static Activity current() {
        return top() == null ? null : top().get();
    }

    /** The view whose B4A name (tag) is name, in the activity on top. */
    public static View view(String name) {
        return find(current().getWindow().getDecorView(), name);
    }

    private static View find(View v, String name) {
        // Tags are compared ignoring case, and hidden views are skipped; the first visible match
        // in depth-first order wins.
        if (name.equalsIgnoreCase(String.valueOf(v.getTag())) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view named name, as the user does, and lets the app run. */
    public static void click(String name) throws Exception {
        View v = view(name);
        if (v == null) throw new AssertionError("no view " + name + " on " + current());
        v.performClick();
        settle();
    }

    /** Every text that the screen shows, in order. */
    public static ArrayList<String> texts(View v, ArrayList<String> out) {
        // A hidden view adds nothing, its children included; empty texts are skipped.
        if (!v.isShown()) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}

/*
 * Runs the Android activity lifecycle for the app's screens and turns it into the events each
 * subclass handles as static subs. onCreate stores the instance in the subclass's static
 * mostCurrent, builds that class's process BA on its first creation, and installs an empty
 * BALayout. waitForLayout then polls until the layout has a size, and afterFirstLayout creates the
 * activity BA and raises globals, activity_create and the first activity_resume. Later pauses and
 * resumes come from onPause and onResume. The lifecycle events run only while the instance is
 * still mostCurrent, and processBA's paused flag follows the same state.
 */
package valvinix.mobile.valvinix;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * The activity lifecycle of main and act_showkala, shared by the other activities. Each subclass
 * declares its own statics {@code public static <Self> mostCurrent} and {@code public static BA
 * processBA}, which this class and the runtime read and write by name, and holds its subs as
 * static methods.
 */
public abstract class B4AActivityBase extends Activity implements B4AActivity {
    // Names of the activities whose activity_create has run, so isFirst is true once per class.
    private static HashSet<String> created = new HashSet<>();
    /**
     * Set once the layout has been measured, so a poll posted before that point cannot create the
     * activity a second time.
     */
    boolean afterFirstLayout;
    BALayout layout;
    /**
     * BA bound to this activity and its layout, with processBA as parent; stays null until
     * afterFirstLayout runs.
     */
    BA activityBA;
    /**
     * Sender of the pause, resume and key events; while it is null, onPause raises nothing.
     */
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Null means not looked up yet, so the activity_keypress lookup runs on the first key only.
     */
    private Boolean onKeySubExist = null;

    /**
     * Reads the subclass's own static processBA by reflection, so each activity class keeps its
     * own process BA; it is null until onCreate sets it.
     */
    BA processBA() {
        return (BA) BA.staticField(getClass(), "processBA");
    }

    /**
     * True only while this instance is the one stored in its class's mostCurrent; onPause clears
     * it and a newer instance of the same class replaces it.
     */
    private boolean isCurrent() {
        return BA.staticField(getClass(), "mostCurrent") == this;
    }

    private void setStatic(String name, Object value) {
        try {
            // getDeclaredField does not search superclasses, so each subclass must declare
            // mostCurrent and processBA itself; a missing or inaccessible field becomes an
            // unchecked RuntimeException.
            getClass().getDeclaredField(name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Stored first, so the subs and the runtime see this instance as current before anything
        // else runs.
        setStatic("mostCurrent", this);
        // Only the first creation of a class in the process builds its BA and loads its subs;
        // later instances reuse them.
        if (processBA() == null) {
            BA processBA = new BA(getApplicationContext(), null, null, "valvinix.mobile.valvinix", getClass().getName());
            processBA.loadHtSubs(getClass());
            setStatic("processBA", processBA);
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // The activity counts as paused until afterFirstLayout raises the first resume.
        processBA().setActivityPaused(true);
        // Must come before setContentView, because Android rejects requestFeature once content is
        // set.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the link to the previous activity's BA until afterFirstLayout sets this one's.
        processBA().sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        BA.handler.postDelayed(this::waitForLayout, 5L);
    }

    // Polls every 5 ms until the layout has a width, then fixes its size and creates the activity.
    private void waitForLayout() {
        // A poll from an instance that was replaced or paused stops here, as does one that arrives
        // after creation.
        if (afterFirstLayout || !isCurrent()) {
            return;
        }
        if (layout.getWidth() == 0) {
            BA.handler.postDelayed(this::waitForLayout, 5L);
            return;
        }
        // Copies the measured size into the layout params, so the root keeps those fixed numbers
        // while the create sub loads views into it.
        layout.getLayoutParams().height = layout.getHeight();
        layout.getLayoutParams().width = layout.getWidth();
        // Set before afterFirstLayout runs, so a late poll stops at the check above.
        afterFirstLayout = true;
        afterFirstLayout();
    }

    private void afterFirstLayout() {
        BA processBA = processBA();
        activityBA = new BA(this, layout, processBA, "valvinix.mobile.valvinix", getClass().getName());
        // Held weakly, so the shared process state does not keep this activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        // globals runs before activity_create, because the create subs use the panels and lists
        // that globals builds.
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        // HashSet.add returns true only for a name not yet present, so isFirst is true for the
        // first creation of each class in the process, and false on any later one.
        boolean isFirst = created.add(getClass().getName());
        BA.LogInfo("** Activity (" + getClass().getSimpleName() + ") Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Skips the first resume if this instance stopped being mostCurrent while activity_create
        // ran.
        if (isCurrent()) {
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (" + getClass().getSimpleName() + ") Resume **");
            processBA.raiseEvent(null, "activity_resume");
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Returning false tells Android not to show a menu.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            // For example, eventName "Mnu" raises "mnu_click", lowercased with BA.cul.
            String eventName = item.eventName.toLowerCase(BA.cul) + "_click";
            menuItem.setOnMenuItemClickListener(clicked -> {
                processBA().raiseEventFromUI(clicked.getTitle(), eventName);
                return true;
            });
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (onKeySubExist == null) {
            onKeySubExist = processBA().subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // Back is handled in a posted runnable rather than inside the key callback.
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                BA.handler.post(() -> keyPress(keyCode));
                return true;
            }
            // For other keys, the sub's answer decides whether Android's default handling runs as
            // well.
            if (keyPress(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean keyPress(int keyCode) {
        // A true answer consumes the key, and so does a null one.
        Boolean result = (Boolean) processBA().raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        if (result == null || result) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Inside the posted call, Back can no longer fall back to super.onKeyDown, so a false
            // answer finishes the activity here.
            finish();
            return true;
        }
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // An instance that never finished its first layout, or one a newer instance replaced,
        // raises no pause.
        if (_activity == null || !isCurrent()) {
            return;
        }
        BA.LogInfo("** Activity (" + getClass().getSimpleName() + ") Pause, UserClosed = " + isFinishing() + " **");
        // isFinishing is the UserClosed argument: true when the activity is closing rather than
        // going to the background.
        processBA().raiseEvent2(_activity, true, "activity_pause", false, isFinishing());
        processBA().setActivityPaused(true);
        // With mostCurrent cleared, work this instance has already posted stops at its isCurrent
        // checks.
        setStatic("mostCurrent", null);
    }

    @Override
    public void onResume() {
        super.onResume();
        setStatic("mostCurrent", this);
        // activityBA is null until afterFirstLayout runs, which raises the first resume itself.
        if (activityBA != null) {
            // Posted, so the resume event runs after onResume returns; the check inside drops it
            // if the instance was paused in the meantime.
            BA.handler.post(() -> {
                if (!isCurrent()) {
                    return;
                }
                processBA().setActivityPaused(false);
                BA.LogInfo("** Activity (" + getClass().getSimpleName() + ") Resume **");
                processBA().raiseEvent(_activity, "activity_resume", (Object[]) null);
            });
        }
    }
}

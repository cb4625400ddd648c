/*
 * Runs the splash screen of a B4A app and turns Android lifecycle callbacks into named B4A events
 * raised through a process-wide BA object. onCreate prepares the shared processBA and an empty
 * BALayout. WaitForLayout then polls until that layout has a width, and afterFirstLayout builds
 * the activity BA, runs the process and activity globals and raises activity_create and
 * activity_resume. activity_create shows the splash layout and starts a one-second timer. The
 * timer's tick runs a resumable chain of HTTP requests that picks a server URL, stores the
 * settings and the product and group lists through mcode and mycode, then opens act_home and
 * finishes this activity. Static fields such as mostCurrent, processBA and previousOne are shared
 * by every instance, and the lifecycle methods must keep them in step.
 */
package valvinix.mobile.valvinix;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity {
    /**
     * Set true by WaitForLayout once the layout has a nonzero size. onCreate resets it so each new
     * instance waits for its own layout.
     */
    static boolean afterFirstLayout;
    /**
     * Key bytes for decodeString. Slots 0 to 2 are built once per process from the package name,
     * version name and version code. Slot 3 is rebuilt from the seed on every call.
     */
    private static byte[][] keyParts;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked running and
     * keeps mostCurrent set.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Instance currently in front. onCreate and onResume set it, and onPause clears it unless
     * dontPause is set. The static helpers such as _activity_create reach the activity BA and
     * wrapper through it.
     */
    public static main mostCurrent;
    /**
     * Weak reference to an instance that paused without finishing, so the next onCreate can finish
     * it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Created on the first onCreate in the process and reused by later instances. Event dispatch,
     * hooks, the splash timer and the HTTP jobs all run through it.
     */
    public static BA processBA;
    /**
     * True until the first activity_create has been raised; that call receives it as firstTime.
     */
    static boolean isFirst = true;
    /**
     * Guard that makes initializeProcessGlobals run its body at most once per process.
     */
    private static boolean processGlobalsRun = false;
    /**
     * Created in _process_globals and initialized in _activity_create. Its tick starts the loading
     * sequence.
     */
    public static Timer _t_splash = null;
    public static B4XViewWrapper.XUI _xui = null;
    ActivityWrapper _activity;
    /**
     * Per-instance BA bound to this activity and its layout. It is null until afterFirstLayout
     * creates it, and onResume relies on that null to tell the first resume apart.
     */
    BA activityBA;
    BALayout layout;
    /**
     * Entries queued by addMenuItem and turned into real menu items in onCreateOptionsMenu.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Caches whether an activity_keypress sub exists, checked on the first key press. Null means
     * not checked yet; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * References to the other modules. None of them is assigned in this class; the static methods
     * call the modules directly.
     */
    public Common __c = null;
    public dateutils _dateutils = null;
    public act_search _act_search = null;
    public act_home _act_home = null;
    public mcode _mcode = null;
    public act_regmobile _act_regmobile = null;
    public act_camera _act_camera = null;
    public act_dastebandi _act_dastebandi = null;
    public act_imageslideshow _act_imageslideshow = null;
    public act_listkaladefault _act_listkaladefault = null;
    public act_listkalamontakhab _act_listkalamontakhab = null;
    public act_listkalastakhfifdar _act_listkalastakhfifdar = null;
    public act_mysefaresh _act_mysefaresh = null;
    public act_newaddress _act_newaddress = null;
    public act_notif _act_notif = null;
    public act_qavanin _act_qavanin = null;
    public act_regcode _act_regcode = null;
    public act_regusername _act_regusername = null;
    public act_reptakhfifat _act_reptakhfifat = null;
    public act_rizfactorshow _act_rizfactorshow = null;
    public act_sabadkharid _act_sabadkharid = null;
    public act_sabtfaktor _act_sabtfaktor = null;
    public act_selectshobe _act_selectshobe = null;
    public act_selpayment _act_selpayment = null;
    public act_showkala _act_showkala = null;
    public act_showmaindastebandi _act_showmaindastebandi = null;
    public act_tamas _act_tamas = null;
    public act_ticketlist _act_ticketlist = null;
    public act_ticketsend _act_ticketsend = null;
    public imagedownloader _imagedownloader = null;
    public mycode _mycode = null;
    public payment _payment = null;
    public service_conection _service_conection = null;
    public starter _starter = null;
    public httputils2service _httputils2service = null;

    /**
     * Prepares the shared BA on first use, or finishes a leftover paused instance. It then
     * installs an empty BALayout and defers B4A creation until that layout has been measured.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // First instance in the process: creates processBA, loads its hook subs and records the
        // screen density that BALayout uses for scaling.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "valvinix.mobile.valvinix", "valvinix.mobile.valvinix.main");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (main).");
                activity.finish();
            }
        }
        // The process stays marked paused until afterFirstLayout or ResumeMessage marks it
        // running, so events are not handled as if a half-built activity were active.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must come before setContentView, or Android throws. includeTitle is
        // false, so the title bar is removed.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // Drops the shared reference to an earlier instance's BA until afterFirstLayout installs
        // this instance's one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Reset so that WaitForLayout polls again for this instance.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is handed to the starter helper. When the helper returns true, the first layout check
        // is also posted here, 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false)) {
            BA.handler.postDelayed(wl, 5L);
        }
    }

    /**
     * Builds the activity BA and wrapper, runs the one-time process globals and the per-instance
     * globals, then raises activity_create and activity_resume. The mostCurrent check skips all of
     * this if a newer instance took over while the layout was pending.
     */
    private void afterFirstLayout() {
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "valvinix.mobile.valvinix", "valvinix.mobile.valvinix.main");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts generated view ids for the views this activity's BA creates.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the runtime receives SHELL only on the first create and CREATE every
            // time, and the activity wrapper is rebound afterwards.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.mobile.valvinix.main", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Process globals must exist before activity_create runs, because it uses _t_splash
            // and mcode.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared after the first create so later instances receive firstTime false.
            isFirst = false;
            // Checked again after activity_create; resume is raised only while this is still the
            // front instance.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // invalidateOptionsMenu is called through reflection and only on API 11 and above,
                // so menu items added during activity_create show up. Failures are only printed.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Queues an item. The list is created lazily, so it stays null when nothing is added, and
     * onCreateOptionsMenu then shows no menu.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    /**
     * Returns true when a hook handled the menu or queued items were added. With no hook and no
     * items it returns false, so no menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists. Any reflection error is printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true replaces the queued items completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            // Value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, which puts the item on
                            // the action bar when there is space.
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lowercased with BA.cul, so a click raises "<name>_click" in
                // lower case.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The action bar home button becomes activity_actionbarhomeclick. Other items go to the
        // platform default, since their clicks are handled by B4AMenuItemsClickListener.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Always returns true, so the menu stays showable whatever the hook does.
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when the sub exists, which avoids an event lookup on every focus change.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Class handle passed to StartActivity and to httpjob initialization, so finished jobs are
     * routed back to this module.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    /**
     * A hook takes priority. Otherwise activity_keypress decides, and the platform default runs
     * only when that sub does not consume the key.
     */
    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // On API 18 and above, Back is not raised inside the key callback. It is posted to
                // the handler and reported handled at once, and any finish happens later in
                // HandleKeyDelayed.run.
                if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Other keys are raised at once. If runDirectly returns false, the platform
                // default handles the key.
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                // A null result or true from activity_keyup consumes the key. Only an explicit
                // false lets the platform handle it.
                Boolean result = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (result == null || result) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return the newest intent instead of the one that
        // created the activity.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Acts only for the front instance that has finished its first layout; any other instance
     * pauses without raising events.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity != null && this == mostCurrent) {
            // Open message boxes are dismissed before activity_pause is raised.
            Msgbox.dismiss(true);
            if (!dontPause) {
                // UserClosed is the activity's isFinishing flag, true for example after Finish or
                // Back.
                BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            } else {
                BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            // Unless dontPause is set, the process is marked paused and mostCurrent is cleared, so
            // static code stops reaching this instance.
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // An instance that paused without finishing is remembered, so the next onCreate can
            // finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so a destroyed instance is never finished again by a later onCreate.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * The resume event is posted rather than raised, so ResumeMessage can confirm this is still
     * the front instance when it runs. On the first resume activityBA is still null, and
     * afterFirstLayout raises activity_resume instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // processBA delivers the result to the waiting caller. The hook receives only the two
        // codes, not the intent.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals sub that resets per-activity variables. _globals here has nothing to
     * reset.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission. A grant result of 0, which is
        // PERMISSION_GRANTED, becomes true and anything else false. grantResults is indexed in
        // step with permissions.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * The non-short-circuit | evaluates every check. The result is true when at least one of these
     * modules, including payment and act_ticketsend, has a non-null mostCurrent.
     */
    public static boolean isAnyActivityVisible() {
        boolean visible = false | mostCurrent != null | act_search.mostCurrent != null | act_home.mostCurrent != null
                | act_regmobile.mostCurrent != null | act_camera.mostCurrent != null
                | act_dastebandi.mostCurrent != null | act_imageslideshow.mostCurrent != null
                | act_listkaladefault.mostCurrent != null | act_listkalamontakhab.mostCurrent != null
                | act_listkalastakhfifdar.mostCurrent != null | act_mysefaresh.mostCurrent != null
                | act_newaddress.mostCurrent != null | act_notif.mostCurrent != null | act_qavanin.mostCurrent != null
                | act_regcode.mostCurrent != null | act_regusername.mostCurrent != null
                | act_reptakhfifat.mostCurrent != null | act_rizfactorshow.mostCurrent != null
                | act_sabadkharid.mostCurrent != null | act_sabtfaktor.mostCurrent != null
                | act_selectshobe.mostCurrent != null | act_selpayment.mostCurrent != null
                | act_showkala.mostCurrent != null | act_showmaindastebandi.mostCurrent != null
                | act_tamas.mostCurrent != null | act_ticketlist.mostCurrent != null;
        return act_ticketsend.mostCurrent != null | visible | payment.mostCurrent != null;
    }

    /**
     * Initializes mcode, shows the splash layout, colours the status bar, holds the device awake
     * and starts the timer whose first tick runs the loading sequence. firstTime is not read.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        mcode._initialize(mostCurrent.activityBA);
        mostCurrent._activity.LoadLayout("l_splash", mostCurrent.activityBA);
        // -1118482 is the ARGB int 0xFFEEEEEE, an opaque light grey.
        mycode._setstatusbarcolor(mostCurrent.activityBA, -1118482);
        Phone.PhoneWakeState.KeepAlive(processBA, true);
        // The event prefix T_Splash makes each tick call _t_splash_tick, 1000 ms after the timer
        // is enabled.
        _t_splash.Initialize(processBA, "T_Splash", 1000L);
        _t_splash.setEnabled(true);
        return "";
    }

    /**
     * The splash screen does no work on pause, resume or globals; these subs only return.
     */
    public static String _activity_pause(boolean userClosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        return "";
    }

    // Parses the product group rows and stores them under "GrooKala".
    public static String _fillgroohkala(String json) throws Exception {
        List items = new List();
        items.Initialize();
        items.Clear();
        // Uses the shared mcode parser. The JSON must be a top-level array of objects, and each
        // element is cast to a map.
        mcode._jsonparser.Initialize(json.trim());
        List rows = mcode._jsonparser.NextArray();
        // last is the size minus one, so an empty array gives -1, the loop is skipped and an empty
        // list is saved.
        int last = rows.getSize() - 1;
        for (int index = 0; index <= last; index++) {
            mcode._adapterlistgroohkala item = new mcode._adapterlistgroohkala();
            Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) rows.Get(index));
            item.FldId = BA.ObjectToString(map.Get("FldId"));
            item.FldC_M_GroohKala = BA.ObjectToString(map.Get("FldC_M_GroohKala"));
            item.FldC_S_GroohKala = BA.ObjectToString(map.Get("FldC_S_GroohKala"));
            item.FldN_S_GroohKala = BA.ObjectToString(map.Get("FldN_S_GroohKala"));
            item.FldLink = BA.ObjectToString(map.Get("FldLink"));
            items.Add(item);
        }
        // The list replaces whatever mycode._savelist already holds under GrooKala.
        mycode._savelist(mostCurrent.activityBA, items, "GrooKala");
        return "";
    }

    // Parses product rows and stores them under the given list name.
    public static String _fillkalalist(String json, String listName) throws Exception {
        List items = new List();
        items.Initialize();
        // Uses its own parser instead of the shared mcode one.
        JSONParser parser = new JSONParser();
        parser.Initialize(json.trim());
        List rows = parser.NextArray();
        items.Clear();
        // An empty array gives last = -1, so an empty list is saved under listName.
        int last = rows.getSize() - 1;
        for (int index = 0; index <= last; index++) {
            mcode._adapterlistkala item = new mcode._adapterlistkala();
            Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) rows.Get(index));
            item.FldC_Kala = BA.ObjectToString(map.Get("FldC_Kala"));
            item.FldN_Kala = BA.ObjectToString(map.Get("FldN_Kala"));
            item.FldACode_C = BA.ObjectToString(map.Get("FldACode_C"));
            item.FldN_Vahed_Kol = BA.ObjectToString(map.Get("FldN_Vahed_Kol"));
            item.FldN_Vahed = BA.ObjectToString(map.Get("FldN_Vahed"));
            // The number is truncated to int, so a stock value of 12.7 becomes 12.
            item.FldMande = (int) BA.ObjectToNumber(map.Get("FldMande"));
            item.FldTedadKarton = (int) BA.ObjectToNumber(map.Get("FldTedadKarton"));
            // switchObjectToInt compares mcode._feetip with the strings "0" to "10" and returns
            // the index of the match. A fee type of "3" takes case 3; a value that matches none
            // leaves both price fields unset.
            switch (BA.switchObjectToInt(mcode._feetip, BA.NumberToString(0), BA.NumberToString(1),
                    BA.NumberToString(2), BA.NumberToString(3), BA.NumberToString(4), BA.NumberToString(5),
                    BA.NumberToString(6), BA.NumberToString(7), BA.NumberToString(8), BA.NumberToString(9),
                    BA.NumberToString(10))) {
                case 0:
                    // Type 0 keeps both the list price and the discounted price. Every other type
                    // puts a single price in FldFee and sets the discounted price to "0".
                    item.FldFee = BA.ObjectToString(map.Get("FldFee"));
                    item.FldFeeBadAzTakhfif = BA.ObjectToString(map.Get("FldFeeBadAzTakhfif"));
                    break;
                case 1:
                    item.FldFee = BA.ObjectToString(map.Get("FldFee"));
                    item.FldFeeBadAzTakhfif = BA.NumberToString(0);
                    break;
                case 2:
                    // Type 2 uses the discounted price as the plain price.
                    item.FldFee = BA.ObjectToString(map.Get("FldFeeBadAzTakhfif"));
                    item.FldFeeBadAzTakhfif = BA.NumberToString(0);
                    break;
                case 3:
                    // Types 3 to 10 each read their own FldTipFeeN column, where N is the type.
                    item.FldFee = BA.ObjectToString(map.Get("FldTipFee3"));
                    item.FldFeeBadAzTakhfif = BA.NumberToString(0);
                    break;
                case 4:
                    item.FldFee = BA.ObjectToString(map.Get("FldTipFee4"));
                    item.FldFeeBadAzTakhfif = BA.NumberToString(0);
                    break;
                case 5:
                    item.FldFee = BA.ObjectToString(map.Get("FldTipFee5"));
                    item.FldFeeBadAzTakhfif = BA.NumberToString(0);
                    break;
                case 6:
                    item.FldFee = BA.ObjectToString(map.Get("FldTipFee6"));
                    item.FldFeeBadAzTakhfif = BA.NumberToString(0);
                    break;
                case 7:
                    item.FldFee = BA.ObjectToString(map.Get("FldTipFee7"));
                    item.FldFeeBadAzTakhfif = BA.NumberToString(0);
                    break;
                case 8:
                    item.FldFee = BA.ObjectToString(map.Get("FldTipFee8"));
                    item.FldFeeBadAzTakhfif = BA.NumberToString(0);
                    break;
                case 9:
                    item.FldFee = BA.ObjectToString(map.Get("FldTipFee9"));
                    item.FldFeeBadAzTakhfif = BA.NumberToString(0);
                    break;
                case 10:
                    item.FldFee = BA.ObjectToString(map.Get("FldTipFee10"));
                    item.FldFeeBadAzTakhfif = BA.NumberToString(0);
                    break;
                default:
                    break;
            }
            // Only the description goes through mycode._is_null; every other text field is
            // converted directly.
            item.FldTozihat = mycode._is_null(mostCurrent.activityBA,
                    BA.ObjectToString(map.Get("FldTozihat")));
            item.FldLink = BA.ObjectToString(map.Get("FldLink"));
            // FldLink may hold several comma-separated links, and FldLink1 keeps the first. For
            // "a.jpg,b.jpg" it is "a.jpg".
            item.FldLink1 = Regex.Split(",", BA.ObjectToString(map.Get("FldLink")))[0];
            item.FldMin = BA.ObjectToString(map.Get("FldMin"));
            item.FldMax = BA.ObjectToString(map.Get("FldMax"));
            item.Eshan1 = BA.ObjectToString(map.Get("Eshan1"));
            item.Eshan2 = BA.ObjectToString(map.Get("Eshan2"));
            item.Eshan3 = BA.ObjectToString(map.Get("Eshan3"));
            item.Eshan4 = BA.ObjectToString(map.Get("Eshan4"));
            item.Eshan5 = BA.ObjectToString(map.Get("Eshan5"));
            item.Esh_C_Kala = BA.ObjectToString(map.Get("FldEsh_C_Kala"));
            item.Esh_N_Kala = BA.ObjectToString(map.Get("FldEsh_N_Kala"));
            item.FldFeeCall = BA.ObjectToString(map.Get("FldFeeCall"));
            items.Add(item);
        }
        mycode._savelist(mostCurrent.activityBA, items, listName);
        return "";
    }

    // Parses the main product group rows and stores them under "MainGrooKala".
    public static String _fillmaingroohkala(String json) throws Exception {
        List items = new List();
        items.Initialize();
        items.Clear();
        // Same shape as _fillgroohkala, but the column names differ and the list is saved under
        // MainGrooKala.
        mcode._jsonparser.Initialize(json.trim());
        List rows = mcode._jsonparser.NextArray();
        int last = rows.getSize() - 1;
        for (int index = 0; index <= last; index++) {
            mcode._adapterlistgroohkala item = new mcode._adapterlistgroohkala();
            Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) rows.Get(index));
            item.FldId = BA.ObjectToString(map.Get(""));
            // Both the main and the sub group code fields receive the same GroupID value.
            item.FldC_M_GroohKala = BA.ObjectToString(map.Get("GroupID"));
            item.FldC_S_GroohKala = BA.ObjectToString(map.Get("GroupID"));
            item.FldN_S_GroohKala = BA.ObjectToString(map.Get("GroupName"));
            item.FldLink = BA.ObjectToString(map.Get("Link"));
            items.Add(item);
        }
        mycode._savelist(mostCurrent.activityBA, items, "MainGrooKala");
        return "";
    }

    // Copies the server settings row into the local TblSetting table and the stored preferences.
    public static String _savesettings(String json) throws Exception {
        // Only the first row of the array is used. An empty array makes rows.Get(0) throw before
        // anything is written.
        mcode._jsonparser.Initialize(json.trim());
        List rows = mcode._jsonparser.NextArray();
        Map map = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) rows.Get(0));
        // The UPDATE has no WHERE clause, so every row of TblSetting receives these values. The
        // sixteen values are bound in the order of the sixteen placeholders.
        mcode._db.ExecNonQuery2(
                "Update TblSetting Set fldP_ForooshBishAzMojoodi = ? , fldS_Foroosh = ? , fldV_Pool = ? , fldLinkAmoozesh = ? , "
                + "fldDoVahedi = ?, fldErsal_Tozih1 = ?, fldErsal_Mablagh1 = ?, fldErsal_Tozih2 = ?, fldErsal_Mablagh2 = ?, fldPay = ?,"
                + "fldKharidBiashAz = ?,fldDarsadTakhfifRiali = ?,fldEtelaResani = ?,fldImageSliderLink = ?,fldGridKala = ?,fldGridGroohKala = ?",
                Common.ArrayToList(new Object[] {
                        BA.ObjectToString(map.Get("fldP_ForooshBishAzMojoodi")),
                        BA.ObjectToString(map.Get("fldS_Foroosh")),
                        BA.ObjectToString(map.Get("fldV_Pool")),
                        BA.ObjectToString(map.Get("fldLinkAmoozesh")),
                        BA.ObjectToString(map.Get("fldDoVahedi")),
                        BA.ObjectToString(map.Get("fldErsal_Tozih1")),
                        BA.ObjectToString(map.Get("fldErsal_Mablagh1")),
                        BA.ObjectToString(map.Get("fldErsal_Tozih2")),
                        BA.ObjectToString(map.Get("fldErsal_Mablagh2")),
                        BA.ObjectToString(map.Get("fldPay")),
                        BA.ObjectToString(map.Get("fldKharidBiashAz")),
                        BA.ObjectToString(map.Get("fldDarsadTakhfifRiali")),
                        BA.ObjectToString(map.Get("fldEtelaResani")),
                        BA.ObjectToString(map.Get("fldImageSliderLink")),
                        BA.ObjectToString(map.Get("fldGridKala")),
                        BA.ObjectToString(map.Get("fldGridGroohKala"))}));
        // The data.dat writes sit in a try block. A missing or non-numeric WTypeApk stops the
        // remaining writes and is only logged, while the table update above has already been
        // applied.
        try {
            // The cast to int stores a value such as 2.0 as "2".
            int typeApk = (int) BA.ObjectToNumber(map.Get("WTypeApk"));
            mycode._writesetting(mostCurrent.activityBA, "data.dat", "WTypeApk", BA.NumberToString(typeApk));
            String tozihFaktor = BA.ObjectToString(map.Get("TozihFaktor"));
            Common.LogImpl("", tozihFaktor, 0);
            mycode._writesetting(mostCurrent.activityBA, "data.dat", "TozihFaktor", tozihFaktor);
            mycode._writesetting(mostCurrent.activityBA, "data.dat", "KharidBishAzIn",
                    BA.ObjectToString(map.Get("KharidBishAzIn")));
            mycode._writesetting(mostCurrent.activityBA, "data.dat", "KharidBishAzOut",
                    BA.ObjectToString(map.Get("KharidBishAzOut")));
            String showMainGroup = BA.ObjectToString(map.Get("WshowMainGroup"));
            Common.LogImpl("", "WshowMainGroup=" + showMainGroup, 0);
            mycode._writesetting(mostCurrent.activityBA, "data.dat", "WshowMainGroup", showMainGroup);
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * The flag is set before the calls, so a re-entrant call returns at once; it also stays set if
     * a call throws. The order is dateutils, this module, then the other modules, and any
     * exception is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                dateutils._process_globals();
                _process_globals();
                act_search._process_globals();
                act_home._process_globals();
                mcode._process_globals();
                act_regmobile._process_globals();
                act_camera._process_globals();
                act_dastebandi._process_globals();
                act_imageslideshow._process_globals();
                act_listkaladefault._process_globals();
                act_listkalamontakhab._process_globals();
                act_listkalastakhfifdar._process_globals();
                act_mysefaresh._process_globals();
                act_newaddress._process_globals();
                act_notif._process_globals();
                act_qavanin._process_globals();
                act_regcode._process_globals();
                act_regusername._process_globals();
                act_reptakhfifat._process_globals();
                act_rizfactorshow._process_globals();
                act_sabadkharid._process_globals();
                act_sabtfaktor._process_globals();
                act_selectshobe._process_globals();
                act_selpayment._process_globals();
                act_showkala._process_globals();
                act_showmaindastebandi._process_globals();
                act_tamas._process_globals();
                act_ticketlist._process_globals();
                act_ticketsend._process_globals();
                imagedownloader._process_globals();
                mycode._process_globals();
                payment._process_globals();
                service_conection._process_globals();
                starter._process_globals();
                httputils2service._process_globals();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    // Decodes an encoded string by XOR-ing it with keys built from the package name, version and seed.
    public static String decodeString(byte[] data, int seed) throws Exception {
        // The work runs in the instance initializer of an anonymous Runnable, which can read data
        // and seed. Its run method is empty and the object is discarded right away.
        new Runnable() {
            {
                // Integer division: a seed of 10 gives key = 5 + 970395 = 970400.
                int key = seed / 2 + 970395;
                // Slots 0 to 2 are filled on the first call and reused by later calls.
                if (main.keyParts == null) {
                    main.keyParts = new byte[4][];
                    main.keyParts[0] = BA.packageName.getBytes("UTF8");
                    main.keyParts[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                            .getBytes("UTF8");
                    if (main.keyParts[1].length == 0) {
                        main.keyParts[1] = "".getBytes("UTF8");
                    }
                    // Only the low byte of versionCode is kept.
                    main.keyParts[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                            .getPackageInfo(BA.packageName, 0).versionCode};
                }
                // The four bytes of key, most significant first.
                main.keyParts[3] = new byte[]{(byte) (key >>> 24), (byte) (key >>> 16), (byte) (key >>> 8), (byte) key};
                // Each of the four parts is XOR-ed over the whole array in turn, the part
                // repeating every length bytes through pos % length. data is changed in place, so
                // the caller's array holds the decoded bytes afterwards.
                for (int part = 0; part < 4; part++) {
                    int pos = 0;
                    try {
                        for (; pos < data.length; pos++) {
                            data[pos] ^= main.keyParts[part][pos % main.keyParts[part].length];
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void run() {}
        };
        return new String(data, "UTF8");
    }

    /**
     * Creates the splash timer and the XUI helper. initializeProcessGlobals calls it once per
     * process.
     */
    public static String _process_globals() throws Exception {
        _t_splash = new Timer();
        _xui = new B4XViewWrapper.XUI();
        return "";
    }

    /**
     * Each tick starts a new resumable sequence with no parent. The sequence's first step disables
     * the timer, so later ticks do not start a second one.
     */
    public static void _t_splash_tick() throws Exception {
        new ResumableSub_T_Splash_Tick(null).resume(processBA, null);
    }

    /**
     * The sequence receives finished jobs through Common.WaitFor("jobdone") and result[0], not
     * through this sub.
     */
    public static void _jobdone(httpjob job) throws Exception {}

    // Splash loading sequence: picks the server, downloads settings, product lists and groups, then opens the home screen.
    public static class ResumableSub_T_Splash_Tick extends BA.ResumableSub {
        /**
         * _j and _job hold the job returned by the latest WaitFor. _jobinternet holds the
         * submitted job for the two product list requests, whose results come back into _j.
         */
        httpjob _j = null;
        String _str = "";
        httpjob _jobinternet = null;
        httpjob _job = null;
        main parent;

        public ResumableSub_T_Splash_Tick(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // State machine. Each case sets the next state before acting. A request case sets a
            // resume state from 63 to 68 and breaks out to return. The next resume call stores the
            // finished job from result[0] and continues, and state -1 ends the sequence.
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        {
                            state = 1;
                            // Stops the timer first so no further tick can start a parallel
                            // sequence.
                            main._t_splash.setEnabled(false);
                            _j = new httpjob();
                            _j._initialize(main.processBA, "", main.getObject());
                            // The plan lookup has a 4000 ms timeout, so an unreachable plan server
                            // soon leads to the Url1 branch.
                            _j._getrequest().setTimeout(4000);
                            _j._download("http://" + mcode._setting.PlanUrl + "/api/get?id=" + mcode._setting.plan);
                            Common.WaitFor("jobdone", main.processBA, this, _j);
                            state = 63;
                            break;
                        }
                    case 1:
                        state = 12;
                        // A failed plan request goes to state 11, which picks Url1.
                        if (_j._success) {
                            state = 3;
                            continue;
                        }
                        state = 11;
                        continue;
                    case 3:
                        state = 4;
                        _str = _j._getstring();
                        continue;
                    case 4:
                        state = 9;
                        // A body containing "false" anywhere selects Url1; any other body selects
                        // Url2. For example, {"active":false} gives Url1.
                        if (_str.indexOf("false") > -1) {
                            state = 6;
                            continue;
                        }
                        state = 8;
                        continue;
                    case 6:
                        {
                            state = 9;
                            mcode._setting.Url = mcode._setting.Url1;
                            continue;
                        }
                    case 8:
                        {
                            state = 9;
                            mcode._setting.Url = mcode._setting.Url2;
                            continue;
                        }
                    case 9:
                        state = 12;
                        continue;
                    case 11:
                        {
                            state = 12;
                            mcode._setting.Url = mcode._setting.Url1;
                            continue;
                        }
                    case 12:
                        {
                            state = 13;
                            Common.LogImpl("", mcode._setting.Url, 0);
                            _j._release();
                            _j = new httpjob();
                            _j._initialize(main.processBA, "", main.getObject());
                            // Requests are POSTs whose form text carries the SQL query, the branch
                            // code and the API key. A body of exactly "No Result" means there is
                            // nothing to store.
                            _j._poststring("https://" + mcode._setting.Url + "/storeservice.asmx/GetAndroid",
                                    "Query=Select * From TblSetting&Code=" + mcode._setting.CodeShobe + "&apikey1=" + mcode._setting.ApiKey);
                            Common.WaitFor("jobdone", main.processBA, this, _j);
                            state = 64;
                            break;
                        }
                    case 13:
                        state = 22;
                        // On failure the sequence skips straight to state 22 and the next request.
                        if (_j._success) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        _str = _j._getstring();
                        Common.LogImpl("", _str, 0);
                        continue;
                    case 16:
                        state = 21;
                        if (_str.equals("No Result")) {
                            state = 18;
                            continue;
                        }
                        state = 20;
                        continue;
                    case 18:
                        state = 21;
                        continue;
                    case 20:
                        {
                            state = 21;
                            main._savesettings(_str);
                            continue;
                        }
                    case 21:
                        state = 22;
                        continue;
                    case 22:
                        {
                            state = 23;
                            _j._release();
                            _jobinternet = new httpjob();
                            _jobinternet._initialize(main.processBA, "", main.getObject());
                            // Discounted products: only shown items with a nonzero discounted
                            // price, newest first. They are stored under ListKalaTakhfifi.
                            _jobinternet._poststring("https://" + mcode._setting.Url + "/storeservice.asmx/GetAndroid",
                                    "Query=Select * From TblKala Where FldFeeBadAzTakhfif <> 0 And FldShow = 'True' Order by FldDate Desc&Code="
                                    + mcode._setting.CodeShobe + "&apikey1=" + mcode._setting.ApiKey);
                            Common.WaitFor("jobdone", main.processBA, this, _jobinternet);
                            state = 65;
                            break;
                        }
                    case 23:
                        state = 32;
                        // _j here is the job delivered through state 65.
                        if (_j._success) {
                            state = 25;
                        }
                        continue;
                    case 25:
                        state = 26;
                        _str = _j._getstring();
                        continue;
                    case 26:
                        state = 31;
                        if (_str.equals("No Result")) {
                            state = 28;
                            continue;
                        }
                        state = 30;
                        continue;
                    case 28:
                        state = 31;
                        continue;
                    case 30:
                        {
                            state = 31;
                            main._fillkalalist(_str, "ListKalaTakhfifi");
                            continue;
                        }
                    case 31:
                        state = 32;
                        continue;
                    case 32:
                        {
                            state = 33;
                            _j._release();
                            _jobinternet = new httpjob();
                            _jobinternet._initialize(main.processBA, "", main.getObject());
                            // All shown products, ordered by FldPorForoosh read as an integer,
                            // descending. They are stored under ListKalaMontakhab.
                            _jobinternet._poststring("https://" + mcode._setting.Url + "/storeservice.asmx/GetAndroid",
                                    "Query=Select * From TblKala Where FldShow = 'True' Order by CAST(FldPorForoosh AS int) DESC&Code="
                                    + mcode._setting.CodeShobe + "&apikey1=" + mcode._setting.ApiKey);
                            Common.WaitFor("jobdone", main.processBA, this, _jobinternet);
                            state = 66;
                            break;
                        }
                    case 33:
                        state = 42;
                        if (_j._success) {
                            state = 35;
                        }
                        continue;
                    case 35:
                        state = 36;
                        _str = _j._getstring();
                        continue;
                    case 36:
                        state = 41;
                        if (_str.equals("No Result")) {
                            state = 38;
                            continue;
                        }
                        state = 40;
                        continue;
                    case 38:
                        state = 41;
                        // Only this "No Result" branch hides a progress dialog.
                        Common.ProgressDialogHide();
                        continue;
                    case 40:
                        {
                            state = 41;
                            main._fillkalalist(_str, "ListKalaMontakhab");
                            continue;
                        }
                    case 41:
                        state = 42;
                        continue;
                    case 42:
                        {
                            state = 43;
                            _j._release();
                            _j = new httpjob();
                            _j._initialize(main.processBA, "", main.getObject());
                            // Product groups ordered by FldRate. The result arrives in _job
                            // through state 67 and is parsed by _fillgroohkala.
                            _j._poststring("https://" + mcode._setting.Url + "/storeservice.asmx/GetAndroid",
                                    "Query=Select * From TblGroohKala Where FldShow = 'True' Order by FldRate&Code="
                                    + mcode._setting.CodeShobe + "&apikey1=" + mcode._setting.ApiKey);
                            Common.WaitFor("jobdone", main.processBA, this, _j);
                            state = 67;
                            break;
                        }
                    case 43:
                        state = 52;
                        if (_job._success) {
                            state = 45;
                        }
                        continue;
                    case 45:
                        state = 46;
                        _str = _job._getstring();
                        continue;
                    case 46:
                        state = 51;
                        if (_str.equals("No Result")) {
                            state = 48;
                            continue;
                        }
                        state = 50;
                        continue;
                    case 48:
                        state = 51;
                        continue;
                    case 50:
                        {
                            state = 51;
                            main._fillgroohkala(_str);
                            continue;
                        }
                    case 51:
                        state = 52;
                        continue;
                    case 52:
                        {
                            state = 53;
                            _job._release();
                            _j = new httpjob();
                            _j._initialize(main.processBA, "", main.getObject());
                            // Main groups filtered on the Show column. The result arrives in _job
                            // through state 68 and is parsed by _fillmaingroohkala.
                            _j._poststring("https://" + mcode._setting.Url + "/storeservice.asmx/GetAndroid",
                                    "Query=Select * From TblMainGroohKala Where Show = 'True' Order by FldRate&Code="
                                    + mcode._setting.CodeShobe + "&apikey1=" + mcode._setting.ApiKey);
                            Common.WaitFor("jobdone", main.processBA, this, _j);
                            state = 68;
                            break;
                        }
                    case 53:
                        state = 62;
                        if (_job._success) {
                            state = 55;
                        }
                        continue;
                    case 55:
                        state = 56;
                        _str = _job._getstring();
                        continue;
                    case 56:
                        state = 61;
                        if (_str.equals("No Result")) {
                            state = 58;
                            continue;
                        }
                        state = 60;
                        continue;
                    case 58:
                        state = 61;
                        continue;
                    case 60:
                        {
                            state = 61;
                            main._fillmaingroohkala(_str);
                            continue;
                        }
                    case 61:
                        state = 62;
                        continue;
                    case 62:
                        {
                            // Final state: releases the last job, opens act_home and finishes the
                            // splash activity. Setting -1 before continue ends the loop on the
                            // next pass.
                            state = -1;
                            _job._release();
                            Common.StartActivity(main.processBA, act_home.getObject());
                            main.mostCurrent._activity.Finish();
                            continue;
                        }
                    // Resume targets 63 to 68 store the finished job and jump back to the check
                    // that follows the matching request.
                    case 63:
                        state = 1;
                        _j = (httpjob) result[0];
                        continue;
                    case 64:
                        state = 13;
                        _j = (httpjob) result[0];
                        continue;
                    case 65:
                        state = 23;
                        _j = (httpjob) result[0];
                        continue;
                    case 66:
                        state = 33;
                        _j = (httpjob) result[0];
                        continue;
                    case 67:
                        state = 43;
                        _job = (httpjob) result[0];
                        continue;
                    case 68:
                        state = 53;
                        _job = (httpjob) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Posted from onResume. The weak reference lets a destroyed activity be collected, and
     * activity_resume is raised only if that instance is still mostCurrent when the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            main mc = main.mostCurrent;
            if (mc != null && mc == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                if (mc == main.mostCurrent) {
                    main.processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * kc must be set before posting; run forwards it to runDirectly.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A result of false from activity_keypress means the key was not consumed: Back then
         * finishes the activity, and other keys return false so the platform default runs. A null
         * or true result counts as consumed.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean result = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
            if (result != null && !result) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    main.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises "<eventName>_click" with the item title as sender and always reports the click as
     * handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a nonzero width. It then fixes the layout params to
     * the measured size and calls afterFirstLayout once. It stops if mostCurrent is null or the
     * first layout was already handled.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!main.afterFirstLayout && main.mostCurrent != null) {
                if (main.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
                    main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
                    main.afterFirstLayout = true;
                    main.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}

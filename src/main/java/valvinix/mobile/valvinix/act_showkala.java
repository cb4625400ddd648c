/*
 * An Android activity that shows one product record, held in the process-wide _kalalist, as a
 * vertical list of panels and lets the user change its piece and carton quantities through input
 * dialogs. Android lifecycle, menu, key and permission callbacks become named events raised on
 * processBA, which dispatches them to the static underscore methods further down. Creation waits
 * for the first real layout before it builds activityBA and then runs the globals, activity_create
 * and activity_resume in that order. The two click handlers run as resumable state machines that
 * pause while a dialog is open. When the dialog closes they check the entered amount against stock
 * and the item's maximum, write it back and refresh the quantity panel.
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
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class act_showkala extends Activity implements B4AActivity{
	/**
	 * The instance that currently receives events. It is set in onCreate and onResume and cleared
	 * in onPause unless dontPause is set, and the delayed runnables check it so that work meant
	 * for a replaced instance is dropped.
	 */
	public static act_showkala mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width, and reset on every onCreate so each new
	 * instance waits for its own layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised; it is passed to
	 * that event and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process and created on the first onCreate; later instances
	 * reuse it and only get a new activityBA.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Kept by onPause when the activity is paused without finishing, so the next onCreate can
     * finish that older instance; cleared in onDestroy.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    public static mcode._adapterlistkala _kalalist = null;
    /**
     * Caches whether an activity_keypress handler exists, looked up on the first key press only;
     * onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public cls_top_panel _toppanel = null;
public customlistview _clv1 = null;
public b4xdialog _dialog = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _dialogview = null;
public cls_showkala4 _kalapanel = null;
public dateutils _dateutils = null;
public valvinix.mobile.valvinix.main _main = null;
public valvinix.mobile.valvinix.act_search _act_search = null;
public valvinix.mobile.valvinix.act_home _act_home = null;
public valvinix.mobile.valvinix.mcode _mcode = null;
public valvinix.mobile.valvinix.act_regmobile _act_regmobile = null;
public valvinix.mobile.valvinix.act_camera _act_camera = null;
public valvinix.mobile.valvinix.act_dastebandi _act_dastebandi = null;
public valvinix.mobile.valvinix.act_imageslideshow _act_imageslideshow = null;
public valvinix.mobile.valvinix.act_listkaladefault _act_listkaladefault = null;
public valvinix.mobile.valvinix.act_listkalamontakhab _act_listkalamontakhab = null;
public valvinix.mobile.valvinix.act_listkalastakhfifdar _act_listkalastakhfifdar = null;
public valvinix.mobile.valvinix.act_mysefaresh _act_mysefaresh = null;
public valvinix.mobile.valvinix.act_newaddress _act_newaddress = null;
public valvinix.mobile.valvinix.act_notif _act_notif = null;
public valvinix.mobile.valvinix.act_qavanin _act_qavanin = null;
public valvinix.mobile.valvinix.act_regcode _act_regcode = null;
public valvinix.mobile.valvinix.act_regusername _act_regusername = null;
public valvinix.mobile.valvinix.act_reptakhfifat _act_reptakhfifat = null;
public valvinix.mobile.valvinix.act_rizfactorshow _act_rizfactorshow = null;
public valvinix.mobile.valvinix.act_sabadkharid _act_sabadkharid = null;
public valvinix.mobile.valvinix.act_sabtfaktor _act_sabtfaktor = null;
public valvinix.mobile.valvinix.act_selectshobe _act_selectshobe = null;
public valvinix.mobile.valvinix.act_selpayment _act_selpayment = null;
public valvinix.mobile.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.mobile.valvinix.act_tamas _act_tamas = null;
public valvinix.mobile.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.mobile.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.mobile.valvinix.imagedownloader _imagedownloader = null;
public valvinix.mobile.valvinix.mycode _mycode = null;
public valvinix.mobile.valvinix.payment _payment = null;
public valvinix.mobile.valvinix.service_conection _service_conection = null;
public valvinix.mobile.valvinix.starter _starter = null;
public valvinix.mobile.valvinix.httputils2service _httputils2service = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this; 
    if (processBA == null) {
		// First creation in the process: build the process-level BA, register the handler methods
		// found on this class and record the screen density used to scale layouts.
		processBA = new BA(this.getApplicationContext(), null, null, "valvinix.mobile.valvinix", "valvinix.mobile.valvinix.act_showkala");
        processBA.loadHtSubs(this.getClass());
        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_showkala).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout has run activity_create, so events raised in
        // the meantime are not treated as reaching a running activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
		// Drops the activity context of any earlier instance; afterFirstLayout installs a fresh
		// one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout poll is scheduled here 5 ms later.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins its current width and
	 * height into the layout params and hands over to afterFirstLayout. It stops quietly if layout
	 * has already finished or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout; only the current
        // one builds its context.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.mobile.valvinix", "valvinix.mobile.valvinix.act_showkala");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this activity is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode SHELL is raised only on the first run and CREATE on every creation, and
        // then the activity wrapper is rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.mobile.valvinix.act_showkala", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // The order matters: process globals first, then _globals, which creates the panel and
        // dialog objects, then activity_create, which initializes them.
        initializeProcessGlobals();		
        initializeGlobals();
        BA.LogInfo("** Activity (act_showkala) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have opened another activity, replacing mostCurrent; in that case
		// the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_showkala) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The menu is invalidated through reflection so the options menu is rebuilt after create
        // has added its items; a failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace(); 
			}
		}
	}
/**
 * Collects menu items added during activity_create; onCreateOptionsMenu turns them into real
 * entries.
 */
@Override
public void addMenuItem(B4AMenuItem item) {
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for it exists; reflection errors are
            // printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // On SDK 11 and later, an item flagged addToBar is requested as an action bar item
            // through reflection with the value 1.
            if (Build.VERSION.SDK_INT >= 11) {
					try {
                        if (bmi.addToBar) {
				            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                        }
					} catch (Exception e) {
						e.printStackTrace();
					}
            }
			// Each entry raises its lower-cased event name plus "_click" through
			// B4AMenuItemsClickListener.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
    return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // This item id is routed to activity_actionbarhomeclick and consumed; other ids get the
    // default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
       // Raised only when a handler exists, so a missing one costs nothing.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used by _activity_create to pass this activity's class to the top panel.
     */
    public static Class<?> getObject() {
		return act_showkala.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook that returns true consumes the key before any event is raised.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
		    return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On SDK 18 and later, Back is not handled inline: the event is posted to the handler
			// and the key is reported as consumed at once, so any finishing happens later in
			// HandleKeyDelayed.run.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			HandleKeyDelayed hk = new HandleKeyDelayed();
			// Other keys raise the event synchronously and return its verdict.
			if (hk.runDirectly(keyCode))
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		    return true;
		if (onKeyUpSubExist == null) {
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		}
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result consumes the key; only an explicit false falls through to the
			// default handling.
			if (res == null || res == true) {
                return true;
            }
		}
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * Raises activity_keypress for one key code; runDirectly is called inline for most keys, and
	 * run is used for the posted Back case.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int kc) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
			// A false result with Back finishes here; a false result with any other key returns
			// false, so onKeyDown passes the key on. _activity_keypress below always returns true,
			// so with it every key counts as consumed.
			if (res == null || res == true)
				return true;
			else if (kc == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	 public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later calls to getIntent return it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	 }
	@Override
	public void onPause() {
		super.onPause();
		// A pause that comes before afterFirstLayout has built _activity, or one for a replaced
		// instance, is ignored.
		if (_activity == null)
			return;
		if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // dontPause only changes the log line here and below keeps the instance current and
        // unpaused.
        if (!dontPause)
            BA.LogInfo("** Activity (act_showkala) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_showkala) Pause event (activity is not paused). **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A weak reference is kept only when the activity is not finishing, for the next onCreate
        // to finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised directly, so it runs after onResume
        	// returns; ResumeMessage drops it if another instance has become current in the
        	// meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * The weak reference means a queued message does not by itself keep the activity reachable.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			act_showkala current = mostCurrent;
			// Skipped when no instance is current or when a different instance is current.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_showkala) Resume **");
            if (current == mostCurrent)
		        processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// processBA handles the result first; hooks then receive only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
private static void initializeGlobals() {
		// Raises "globals", which processBA dispatches to _globals to create fresh view objects on
		// mostCurrent.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
@Override
    public void onRequestPermissionsResult(int requestCode, 
        String[] permissions, int[] grantResults) {
        // One activity_permissionresult event per permission, carrying its name and whether its
        // result equals 0, the granted value. The loop expects permissions and grantResults to
        // have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
    }
public static void initializeProcessGlobals() {
    try {
        // main initializes every module's process globals, reached by reflection. Any failure is
        // rethrown unchecked.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public static String  _process_globals() throws Exception{
// This is a single shared item record for the whole process. The product rows set it before this
// activity opens, and the dialogs here read and change it.
_kalalist = new mcode._adapterlistkala();
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The top panel is initialized with this activity's class and three true flags before its body
// panel is asked for, because LoadLayout fills that body panel with "L_ShowKala".
mostCurrent._toppanel._initialize(mostCurrent.activityBA,mostCurrent._activity,getObject(),Common.True,Common.True,Common.True,BA.ObjectToString(""));
mostCurrent._toppanel._getbodypanel().LoadLayout("L_ShowKala",mostCurrent.activityBA);
// The dialog is given the activity's root view, wrapped as a B4XViewWrapper, as the view it
// appears over.
mostCurrent._dialogview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(mostCurrent._activity.getObject()));
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._dialogview);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back finishes the activity. Returning true for every key marks all key presses as handled, so
// HandleKeyDelayed never reaches its own finish call.
if (_keycode == KeyEvent.KEYCODE_BACK) {
mostCurrent._activity.Finish();
}
return true;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _btn_back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static void  _complete(int _result) throws Exception{
}
public static void  _lbltedadjoz_click() throws Exception{
// Starts the state machine with no parent and runs it up to the first wait; this method returns as
// soon as the dialog is shown.
ResumableSub_LblTedadJoz_Click rsub = new ResumableSub_LblTedadJoz_Click(null);
rsub.resume(processBA, null);
}
/**
 * Each case sets the next state and breaks, and the loop keeps switching until a return. State 0
 * shows the dialog and returns; when the dialog completes, resume is called again, state 33 stores
 * the result and moves to 1, and the branches then run through to -1. _result, _res, _a and _b are
 * fields so that they survive the wait.
 */
public static class ResumableSub_LblTedadJoz_Click extends BA.ResumableSub {
public ResumableSub_LblTedadJoz_Click(act_showkala parent) {
this.parent = parent;
}
act_showkala parent;
b4xinputtemplate _input = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
int _a = 0;
int _b = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
mostCurrent._dialog._message = "";
_input = new b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
// The title is a fixed text followed by the item's unit name, FldN_Vahed.
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f "+_kalalist.FldN_Vahed));
_input._setup(Common.True,Common.True);
_rs = new Common.ResumableSubWrapper();
// The positive button is labelled OK, there is no second button, and the cancel button is labelled
// CANCEL.
_rs = mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// centre the dialog vertically
mostCurrent._dialog._base.setTop((int) (Common.PerYToCurrent(50.0f,mostCurrent.activityBA)-mostCurrent._dialog._base.getHeight()/2.0));
// Registers this object to be resumed when "complete" fires; state 33 then reads result[0].
Common.WaitFor("complete", processBA, this, _rs);
this.state = 33;
return;

case 1:
this.state = 32;
// Any response other than positive skips to the end and leaves the record unchanged.
if (_result==mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// Text that is not a number throws NumberFormatException, which ends the sub.
_res = (float) (Double.parseDouble(_input._text));
break;

case 4:
this.state = 31;
// A zero or negative entry leaves the record untouched.
if (_res>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_a = 0;
_b = 0;
break;

case 7:
// flag 1 sells without checking stock, flag 0 checks it
this.state = 30;
// With any other flag value both branches are skipped, and state 30 stores _a as set in state 6,
// which is 0.
if (mostCurrent._mcode._overstocksaleflag.equals(BA.NumberToString(1))) { 
this.state = 9;
}else if(mostCurrent._mcode._overstocksaleflag.equals(BA.NumberToString(0))) { 
this.state = 11;
}
break;

case 9:
this.state = 30;
_a = (int) (_res);
// The carton terms cancel, so stock becomes FldMande plus the old piece count minus the new one.
// For example, FldMande 10, FldTedadJoz 2 and an entry of 5 give 10 + 2 - 5 = 7. The cast
// truncates a fractional entry, so 3.7 becomes 3.
_kalalist.FldMande = (int) (_kalalist.FldMande+_kalalist.FldTedadJoz+_kalalist.FldTedadkol*_kalalist.FldTedadKarton-_kalalist.FldTedadkol*_kalalist.FldTedadKarton-_a);
break;

case 11:
this.state = 12;
// Free stock for pieces is the remaining stock minus what the cartons take: FldMande 50,
// FldTedadkol 3 and FldTedadKarton 12 give 50 - 36 = 14.
_b = _kalalist.FldMande-_kalalist.FldTedadkol*_kalalist.FldTedadKarton;
break;

case 12:
this.state = 29;
// With that example an entry of 14 or less passes, and 15 goes to state 28.
if (_b>=_res) { 
this.state = 14;
}else {
this.state = 28;
}
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 26;
// FldMax is text; a value of 0 or less means no maximum applies (state 25), and non-numeric text
// throws.
if (Double.parseDouble(_kalalist.FldMax)>0) { 
this.state = 17;
}else {
this.state = 25;
}
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 23;
// Cartons plus the new pieces must not exceed the maximum: with FldMax "40" and 2 cartons of 12,
// 24 + entry must be at most 40, so up to 16 pieces are accepted.
if ((double)(_kalalist.FldTedadkol*_kalalist.FldTedadKarton+_res)<=Double.parseDouble(_kalalist.FldMax)) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
_a = (int) (_res);
_kalalist.FldMande = (int) (_kalalist.FldMande+_kalalist.FldTedadJoz+_kalalist.FldTedadkol*_kalalist.FldTedadKarton-_kalalist.FldTedadkol*_kalalist.FldTedadKarton-_a);
break;

case 22:
this.state = 23;
// Over the maximum, only a toast is shown and stock is not touched.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a"),Common.True);
break;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
_a = (int) (_res);
_kalalist.FldMande = (int) (_kalalist.FldMande+_kalalist.FldTedadJoz+_kalalist.FldTedadkol*_kalalist.FldTedadKarton-_kalalist.FldTedadkol*_kalalist.FldTedadKarton-_a);
break;

case 26:
this.state = 29;
break;

case 28:
this.state = 29;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),Common.True);
// When stock is short, a toast is shown and _a is set to the current piece count, so state 30
// writes back the same value.
_a = (int) (_kalalist.FldTedadJoz);
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 31;
// Paths past a positive entry end here; _a becomes the piece count and the quantity panel is
// redrawn from the shared record.
_kalalist.FldTedadJoz = _a;
mostCurrent._kalapanel._refreshdisplay();
break;

case 31:
this.state = 32;
break;

case 32:
this.state = -1;
break;

case 33:
this.state = 1;
_result = (Integer) result[0];
break;
            }
        }
    }
}
public static void  _lbltedadkol_click() throws Exception{
// Same start-up pattern as _lbltedadjoz_click, for the carton counter.
ResumableSub_LblTedadkol_Click rsub = new ResumableSub_LblTedadkol_Click(null);
rsub.resume(processBA, null);
}
/**
 * Mirrors ResumableSub_LblTedadJoz_Click but counts in cartons. The entered value becomes
 * FldTedadkol, while stock is reduced by one carton size (FldTedadKarton) for each accepted entry.
 */
public static class ResumableSub_LblTedadkol_Click extends BA.ResumableSub {
public ResumableSub_LblTedadkol_Click(act_showkala parent) {
this.parent = parent;
}
act_showkala parent;
b4xinputtemplate _input = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
int _a = 0;
int _b = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
mostCurrent._dialog._message = "";
_input = new b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
// The title uses the carton unit name, FldN_Vahed_Kol.
_input._lbltitle.setText(BA.ObjectToCharSequence(" \u062a\u0639\u062f\u0627\u062f "+_kalalist.FldN_Vahed_Kol));
_input._setup(Common.True,Common.True);
_rs = new Common.ResumableSubWrapper();
_rs = mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// centre the dialog vertically
mostCurrent._dialog._base.setTop((int) (Common.PerYToCurrent(50.0f,mostCurrent.activityBA)-mostCurrent._dialog._base.getHeight()/2.0));
Common.WaitFor("complete", processBA, this, _rs);
this.state = 33;
return;

case 1:
this.state = 32;
if (_result==mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_res = (float) (Double.parseDouble(_input._text));
break;

case 4:
this.state = 31;
if (_res>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_a = 0;
_b = 0;
break;

case 7:
// flag 1 sells without checking stock, flag 0 checks it
this.state = 30;
if (mostCurrent._mcode._overstocksaleflag.equals(BA.NumberToString(1))) { 
this.state = 9;
}else if(mostCurrent._mcode._overstocksaleflag.equals(BA.NumberToString(0))) { 
this.state = 11;
}
break;

case 9:
this.state = 30;
_a = (int) (_res);
// Stock falls by one carton size whatever number was entered: FldMande 100 and FldTedadKarton 12
// give 88.
_kalalist.FldMande = _kalalist.FldMande-_kalalist.FldTedadKarton;
break;

case 11:
this.state = 12;
// Free stock is the remaining stock minus both the cartons and the pieces already reserved: 100 -
// (2 * 12 + 5) = 71.
_b = (int) (_kalalist.FldMande-(_kalalist.FldTedadkol*_kalalist.FldTedadKarton+_kalalist.FldTedadJoz));
break;

case 12:
this.state = 29;
// At least one full carton must be free: 71 free with a carton of 12 passes, and 10 free goes to
// state 28.
if (_b>=_kalalist.FldTedadKarton) { 
this.state = 14;
}else {
this.state = 28;
}
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 26;
if (Double.parseDouble(_kalalist.FldMax)>0) { 
this.state = 17;
}else {
this.state = 25;
}
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 23;
// The maximum test adds one carton to the current cartons plus pieces. With 2 cartons of 12, 5
// pieces and FldMax "40", (2 + 1) * 12 + 5 = 41 is over 40, so state 22 shows the toast.
if ((double)((_kalalist.FldTedadkol+1)*_kalalist.FldTedadKarton+_kalalist.FldTedadJoz)<=Double.parseDouble(_kalalist.FldMax)) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
_a = (int) (_res);
_kalalist.FldMande = _kalalist.FldMande-_kalalist.FldTedadKarton;
break;

case 22:
this.state = 23;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a."),Common.True);
break;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
_a = (int) (_res);
_kalalist.FldMande = _kalalist.FldMande-_kalalist.FldTedadKarton;
break;

case 26:
this.state = 29;
break;

case 28:
this.state = 29;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),Common.True);
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 31;
// Stores the entered carton count and redraws the quantity panel from the shared record.
_kalalist.FldTedadkol = _a;
mostCurrent._kalapanel._refreshdisplay();
break;

case 31:
this.state = 32;
break;

case 32:
this.state = -1;
break;

case 33:
this.state = 1;
_result = (Integer) result[0];
break;
            }
        }
    }
}
/**
 * Rebuilds the whole list on every resume, so returning to the activity shows fresh values from
 * the shared record. Settings are loaded before anything else is built. The three fixed panels are
 * added at indexes 0, 1 and 2 and resized by those literal indexes, so their order must be kept.
 */
public static String  _activity_resume() throws Exception{
cls_showkala1 _kalatop = null;
cls_showkala3 _kalabot = null;
mostCurrent._mcode._load_setting(mostCurrent.activityBA);
mostCurrent._clv1._clear();
_kalatop = new cls_showkala1();
_kalatop._initialize(mostCurrent.activityBA,_kalalist);
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_kalatop._getpanel().getObject()))),(Object)(_kalatop));
mostCurrent._clv1._resizeitem((int) (0),_kalatop._getpnlbkheight());
_kalabot = new cls_showkala3();
_kalabot._initialize(mostCurrent.activityBA,_kalalist);
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_kalabot._getpanel().getObject()))),(Object)(_kalabot));
mostCurrent._clv1._resizeitem((int) (1),_kalabot._getpanelheight());
mostCurrent._kalapanel._initialize(mostCurrent.activityBA,_kalalist);
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(mostCurrent._kalapanel._getpanel().getObject()))),(Object)(mostCurrent._kalapanel));
mostCurrent._clv1._resizeitem((int) (2),mostCurrent._kalapanel._getbkheightwithgap());
// Basket quantities are loaded only after the quantity panel has been initialized and added to the
// list.
mostCurrent._kalapanel._loadbasketquantities();
// CallSubDelayed2 runs GetComments on service_conection later, after this method returns, passing
// the item code FldC_Kala.
Common.CallSubDelayed2(processBA,(Object)(service_conection.getObject()),"GetComments",(Object)(_kalalist.FldC_Kala));
mostCurrent._toppanel._refresh();
return "";
}
/**
 * This appends one list item per entry in mcode's commentlist, then a footer. When the list is
 * empty, the limit is -1, so only the footer is added. Each item is resized using the last index,
 * so the order of the calls matters.
 */
public static String  _createlistcomments() throws Exception{
cls_showkala2 _comment = null;
int _i = 0;
cls_showkala5 _bkfooter = null;
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._mcode._commentlist.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_comment = new cls_showkala2();
// Each entry of commentlist is cast to mcode._adapterlistcomments; an entry of another type throws
// ClassCastException.
_comment._initialize(mostCurrent.activityBA,(mcode._adapterlistcomments)(mostCurrent._mcode._commentlist.Get(_i)));
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_comment._getpanel().getObject()))),(Object)(_comment));
mostCurrent._clv1._resizeitem((int) (mostCurrent._clv1._getsize()-1),_comment._getpanelheight());
 }
};
_bkfooter = new cls_showkala5();
_bkfooter._initialize(mostCurrent.activityBA);
mostCurrent._clv1._add((B4XViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object)(_bkfooter._getpanel().getObject()))),(Object)(_bkfooter));
mostCurrent._clv1._resizeitem((int) (mostCurrent._clv1._getsize()-1),_bkfooter._getpanelheight());
return "";
}
/**
 * Creates fresh, uninitialized objects on mostCurrent each time the globals event runs.
 * _activity_create initializes the top panel and the dialog, and _activity_resume initializes the
 * quantity panel.
 */
public static String  _globals() throws Exception{
mostCurrent._toppanel = new valvinix.mobile.valvinix.cls_top_panel();
mostCurrent._clv1 = new customlistview();
mostCurrent._dialog = new b4xdialog();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._dialogview = new B4XViewWrapper();
mostCurrent._kalapanel = new valvinix.mobile.valvinix.cls_showkala4();
return "";
}
/**
 * Refreshes only the top panel and leaves the list of panels as it is.
 */
public static String  _refresh() throws Exception{
mostCurrent._toppanel._refresh();
return "";
}
}

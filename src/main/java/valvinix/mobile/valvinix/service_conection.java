/*
 * An Android service hosts the process-wide B4A context and acts as the app's network layer for a
 * remote shop service. Its static request methods each set the name of the one shared job object
 * `_jobhttp` and then post a form body built from settings in `mcode`. `_jobdone` receives the
 * finished job and switches on that name. Depending on the request, it parses a JSON array into a
 * list held by `mcode`, updates the local TblSetting table or shows a toast, then asks an activity
 * to redraw through `CallSubDelayed`. Every request reads settings through `mostCurrent`, so it
 * works only while a created instance exists, between `onCreate` and `onDestroy`.
 */
package valvinix.mobile.valvinix;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import java.lang.reflect.Method;

public class service_conection extends Service {
	/**
	 * Any broadcast it receives is turned into a start of the service. The original intent, when
	 * present, travels inside the new one under the extra "b4a_internal_intent".
	 */
	public static class service_conection_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (service_conection) OnReceive **");
			Intent in = new Intent(context, service_conection.class);
			// With a null intent the service is still started, just without the extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * This holds the live instance. It is set first thing in `onCreate` and cleared in
     * `onDestroy`. The static request and parse methods read `_mcode`, `_mycode` and the activity
     * references through it, so calling them while it is null throws a `NullPointerException`.
     */
    static service_conection mostCurrent;
	/**
	 * This is created once per process, by the first `onCreate`. `onDestroy` detaches only its
	 * service field, so a later recreation of the service reuses the same context and its loaded
	 * subs.
	 */
	public static BA processBA;
    /**
     * A fresh helper is made for each instance in `onCreate`. `handleStart` hands it to
     * `handleStartIntent`, and `_service_start` calls `StopAutomaticForeground` on it.
     */
    private ServiceHelper _service;
    /**
     * The class literal returned here is the target given to the job in `_service_create`. It is
     * the only way the static methods name this module.
     */
    public static Class<?> getObject() {
		return service_conection.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Process-level setup is skipped when the service is recreated in a process that already
        // ran it. Only the per-instance helper and the service link below are redone.
        if (processBA == null) {
			processBA = new BA(this, null, null, "valvinix.mobile.valvinix", "valvinix.mobile.valvinix.service_conection");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // `initializeProcessGlobals` of the package's main class is found and called by
                // reflection. Any failure, whether the class is missing or the call throws, is
                // rethrown as a `RuntimeException`, so the service does not come up with
                // uninitialised globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // This fills `htSubs` with this class's methods. `handleStart` looks up
            // "service_start" in that table, so this has to happen before any start is handled.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // `processBA.service` points at this instance until `onDestroy` sets it back to null.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.mobile.valvinix.service_conection", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When `StarterHelper` lets creation proceed now, service_create is raised here. Otherwise
        // the deferred runnable in `onStartCommand` raises it, so the event fires on one of the
        // two paths.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (service_conection) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        // The hook runs last, after the helper, the service link and any create event are in
        // place.
        processBA.runHook("oncreate", this, null);
    }
		@Override
	public void onStart(Intent intent, int startId) {
		// The legacy start callback simply forwards with zero flags and start id, so both entry
		// points share one path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the helper accepts this runnable, it takes charge of running `handleStart`. Otherwise
    	// the create-and-start sequence below is queued until layout waiting ends.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// On the deferred path, service_create has not fired yet, so it is raised here before
			// the start. `removeWaitForLayout` then runs after `handleStart`, once the runnable's
			// work is done.
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (service_conection) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        // The hook runs at once on both paths, so it can run before the queued runnable has raised
        // create or start.
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// `START_NOT_STICKY` means the system does not recreate the service after killing it
		// unless a new start request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * If no "service_start" method is registered, nothing happens. A handler that declares
     * parameters, such as `_service_start` with its single `IntentWrapper`, gets the intent
     * wrapped by `handleStartIntent`. A handler with none is raised with no arguments.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (service_conection) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// Only the parameter count is checked, not the parameter types.
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (service_conection) Destroy **");
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		// From here on, any static request method fails on `mostCurrent` until the service is
		// created again.
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
/**
 * One job object carries every request in this file. `_process_globals` creates it and
 * `_service_create` initialises it. Each request overwrites `_jobname` before posting, and
 * `_jobdone` reads that name to pick its handler and then releases the job. With two requests in
 * flight, the name seen is whichever was written last.
 */
public static valvinix.mobile.valvinix.httpjob _jobhttp = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
/**
 * These module references are read through `mostCurrent`. `_mcode` supplies settings, the mobile
 * number, the local database and the shared lists. `_mycode` supplies helpers. The `act_` fields
 * serve only as targets for `CallSubDelayed`.
 */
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
public valvinix.mobile.valvinix.act_showkala _act_showkala = null;
public valvinix.mobile.valvinix.act_showmaindastebandi _act_showmaindastebandi = null;
public valvinix.mobile.valvinix.act_tamas _act_tamas = null;
public valvinix.mobile.valvinix.act_ticketlist _act_ticketlist = null;
public valvinix.mobile.valvinix.act_ticketsend _act_ticketsend = null;
public valvinix.mobile.valvinix.imagedownloader _imagedownloader = null;
public valvinix.mobile.valvinix.mycode _mycode = null;
public valvinix.mobile.valvinix.payment _payment = null;
public valvinix.mobile.valvinix.starter _starter = null;
public valvinix.mobile.valvinix.httputils2service _httputils2service = null;

/**
 * Requests the TblComments rows whose `ArticleCode` equals the argument, placed between single
 * quotes as given. For "12" the body starts Query=Select * from TblComments Where
 * ArticleCode='12'&Code= followed by the branch code and key. The empty return value means
 * nothing, because the rows arrive later in `_jobdone` under "GetComments".
 */
public static String  _getcomments(String _articlecode) throws Exception{
_jobhttp._jobname = "GetComments";
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/GetAndroid","Query=Select * from TblComments Where ArticleCode='"+_articlecode+"'&Code="+mostCurrent._mcode._setting.CodeShobe+"&apikey1="+mostCurrent._mcode._setting.ApiKey);
return "";
}
/**
 * The caller passes the whole query text. It is inserted without the URL encoding that
 * `_getkalasearch` applies. The reply is routed by "GetKala" to `_parsekalalist`, or to the
 * empty-result branch.
 */
public static String  _getkala(String _query) throws Exception{
_jobhttp._jobname = "GetKala";
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/GetAndroid","Query="+_query+"&Code="+mostCurrent._mcode._setting.CodeShobe+"&apikey1="+mostCurrent._mcode._setting.ApiKey);
return "";
}
/**
 * This matches `_getkala` except that the query is URL-encoded as UTF-8 first. A distinct job name
 * sends the reply to `_parsesearchlist` and the search screen.
 */
public static String  _getkalasearch(String _query) throws Exception{
_jobhttp._jobname = "GetKalaSearch";
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/GetAndroid","Query="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_query,"UTF8")+"&Code="+mostCurrent._mcode._setting.CodeShobe+"&apikey1="+mostCurrent._mcode._setting.ApiKey);
return "";
}
/**
 * Fetches only TblNotif rows flagged 'True', sorted newest first by date and then by time within a
 * date.
 */
public static String  _getnotif() throws Exception{
_jobhttp._jobname = "GetNotif";
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/GetAndroid","Query=Select * From TblNotif Where FldShow = 'True' ORDER BY FldDate DESC, FldTime DESC&Code="+mostCurrent._mcode._setting.CodeShobe+"&apikey1="+mostCurrent._mcode._setting.ApiKey);
return "";
}
/**
 * Groups this mobile number's TblFaktor rows by invoice number and related columns.
 * `COUNT(FldTedad)` becomes the item count per invoice, and each discount column is reduced with
 * max. `_parsesefareshlist` later sums those three maxima.
 */
public static String  _getsefaresh() throws Exception{
_jobhttp._jobname = "GetSefaresh";
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/GetAndroid","Query=SELECT FldShomareFaktor, FldDate, COUNT(FldTedad) AS FldTedadKalaDarFaktor, FldTotalFaktor, FldVaziat, WTozihatErsal,max(FldTakhfifKala) as FldTakhfifKala, max(FldTakhfifRiali) as FldTakhfifRiali, max(FldTakhfifVizhe) as FldTakhfifVizhe FROM TblFaktor WHERE  (FldMobile =  '"+mostCurrent._mcode._mobile+"') GROUP BY FldShomareFaktor, FldDate,FldTotalFaktor,FldVaziat,WTozihatErsal order by FldShomareFaktor desc&Code="+mostCurrent._mcode._setting.CodeShobe+"&apikey1="+mostCurrent._mcode._setting.ApiKey);
return "";
}
/**
 * Builds a query joining TblFaktor with TblKala on `FldC_Kala` to add each item's `FldLink`. It
 * keeps only rows of the given invoice number. The Code field is already part of `_query`, so only
 * apikey1 is appended when posting.
 */
public static String  _getsefareshriz(String _shomarefaktor) throws Exception{
String _query = "";
_jobhttp._jobname = "GetSefareshRiz";
// The query literal contains raw newlines and runs of spaces. These go into the body unencoded as
// part of the Query value.
_query = "Query=SELECT        dbo.TblFaktor.FldID, dbo.TblFaktor.FldC_Visitor, dbo.TblFaktor.FldC_Ashkhas, dbo.TblFaktor.FldShomareFaktor, dbo.TblFaktor.FldMobile, dbo.TblFaktor.FldC_Kala, dbo.TblFaktor.FldN_Kala, dbo.TblFaktor.FldC_M_GroohKala,\n                         dbo.TblFaktor.FldC_S_GroohKala, dbo.TblFaktor.FldFee, dbo.TblFaktor.FldFeeBadAzTakhfif, dbo.TblFaktor.FldTakhfifKala, dbo.TblFaktor.FldTakhfifRiali, dbo.TblFaktor.FldTakhfifVizhe, dbo.TblFaktor.FldN_Vahed, \n                         dbo.TblFaktor.FldN_Vahed_Kol, dbo.TblFaktor.FldTedad, dbo.TblFaktor.FldTedadKol, dbo.TblFaktor.FldTedadKarton, dbo.TblFaktor.FldTotalFaktor, dbo.TblFaktor.FldTozihat, dbo.TblFaktor.FldTozihFaktor, \n                         dbo.TblFaktor.FldC_Tasvie, dbo.TblFaktor.FldAddress, dbo.TblFaktor.FldLat, dbo.TblFaktor.FldLon, dbo.TblFaktor.FldDate, dbo.TblFaktor.FldTime, dbo.TblFaktor.FldSignatureBitmapString, dbo.TblFaktor.FldPayId, \n                         dbo.TblFaktor.FldVaziat, dbo.TblFaktor.synced, dbo.TblFaktor.WTozihatErsal, dbo.TblFaktor.WSendFrom, dbo.TblKala.FldLink\nFROM            dbo.TblFaktor INNER JOIN\n                         dbo.TblKala ON dbo.TblFaktor.FldC_Kala = dbo.TblKala.FldC_Kala\nWHERE        (dbo.TblFaktor.FldShomareFaktor = '"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_shomarefaktor))+"') &Code="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(mostCurrent._mcode._setting.CodeShobe));
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/GetAndroid",_query+"&apikey1="+mostCurrent._mcode._setting.ApiKey);
return "";
}
/**
 * All TblSetting rows are requested, but `_parsesettingdata` uses only the first element of the
 * reply.
 */
public static String  _getsetting() throws Exception{
_jobhttp._jobname = "GetSetting";
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/GetAndroid","Query=Select * From TblSetting&Code="+mostCurrent._mcode._setting.CodeShobe+"&apikey1="+mostCurrent._mcode._setting.ApiKey);
return "";
}
/**
 * This posts to the GetShobe endpoint rather than GetAndroid and sends no Code field. The LIKE
 * pattern keeps rows whose `FldC_Shobe` starts with `CodeMain`; for example, `CodeMain` "12"
 * matches "12", "120" and "12A".
 */
public static String  _getshobe() throws Exception{
_jobhttp._jobname = "GetShobe";
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/GetShobe","Query=SELECT * FROM TblMain Where FldC_Shobe Like '"+mostCurrent._mcode._setting.CodeMain+"%'&apikey1="+mostCurrent._mcode._setting.ApiKey);
return "";
}
/**
 * Tickets for this mobile are sorted by `FldCode` cast to an integer. As a result, "10" sorts
 * above "9", which a text sort would reverse.
 */
public static String  _getticket() throws Exception{
_jobhttp._jobname = "GetTicket";
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/GetAndroid","Query=Select * From TblTicket Where FldMobile = '"+mostCurrent._mcode._mobile+"' ORDER BY CAST(FldCode AS Int) DESC&Code="+mostCurrent._mcode._setting.CodeShobe);
return "";
}
/**
 * Fetches the TblMoshakhasat row for this mobile. The reply goes through "GetVaziatHesab" to
 * `_parseaccountsetting`.
 */
public static String  _getvaziathesab() throws Exception{
_jobhttp._jobname = "GetVaziatHesab";
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/GetAndroid","Query=Select * From TblMoshakhasat Where FldMob = '"+mostCurrent._mcode._mobile+"'&Code="+mostCurrent._mcode._setting.CodeShobe+"&apikey1="+mostCurrent._mcode._setting.ApiKey);
return "";
}
// Handles a finished request according to the job name set before it was sent.
public static String  _jobdone(valvinix.mobile.valvinix.httpjob _job) throws Exception{
// `_s` holds the reply body only on success. The exact text "No Result" serves as the empty answer
// in most branches below.
String _s = "";
int _i = 0;
if (_job._success) { 
_s = _job._getstring();
// The returned index is the name's position in this list, from 0 for "GetShobe" to 15 for
// "GetComments"; "GetSefaresh", for example, gives 3. A name outside the list matches no case and
// goes straight to the release below.
switch (BA.switchObjectToInt(_job._jobname,"GetShobe","GetKala","GetKalaSearch","GetSefaresh","GetSefareshRiz","SendMobile","SendCodeRegister","SendNameRegister","SendFaktor","GetSetting","GetVaziatHesab","SendTicket","GetTicket","GetNotif","SendToken","GetComments")) {
case 0: {
// Without any shobe rows the app shows a toast and exits.
if ((_s).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0631\u062c\u06cc\u0633\u062a\u0631 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a \u060c \u0644\u0637\u0641\u0627 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else {
_parseshobelist(_s);
 };
 break; }
case 1: {
// With tempcode "Sabad", only the progress dialog is hidden and the lists keep their contents.
// Otherwise `kalalist` is cleared and `basketlist` is set to that same List object, so from then
// on the two names refer to one list. Only tempcode "Kala" asks for a redraw.
if ((_s).equals("No Result")) { 
if ((mostCurrent._mcode._tempcode).equals("Sabad")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u06cc\u0633\u062a \u06a9\u0627\u0644\u0627 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._mcode._kalalist.Clear();
mostCurrent._mcode._basketlist = mostCurrent._mcode._kalalist;
if ((mostCurrent._mcode._tempcode).equals("Kala")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_listkaladefault.getObject()),"CreateListView");
 }else if((mostCurrent._mcode._tempcode).equals("Kala_listi")) { 
 }else if((mostCurrent._mcode._tempcode).equals("Sabad")) { 
 };
 };
 }else {
_parsekalalist(_s);
 };
 break; }
case 2: {
// A search reply is also treated as empty when it contains the text "sample1396". In that case the
// list is cleared and aliased as in the GetKala branch, and only tempcode "Search" triggers a
// redraw.
if (((_s).equals("No Result") || _s.contains("sample1396")) ) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u06cc\u0633\u062a \u06a9\u0627\u0644\u0627 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._mcode._kalalist.Clear();
mostCurrent._mcode._basketlist = mostCurrent._mcode._kalalist;
if ((mostCurrent._mcode._tempcode).equals("Search")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_search.getObject()),"CreateListView");
 };
 }else {
_parsesearchlist(_s);
 };
 break; }
case 3: {
// An empty order history gives a toast and hides the dialog, leaving `orderlist` as it was.
if ((_s).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
_parsesefareshlist(_s);
 };
 break; }
case 4: {
if ((_s).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0627\u06a9\u062a\u0648\u0631 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
_parsesefareshrizlist(_s);
 };
 break; }
case 5: {
// SendMobile parses no data. The outcome is shown only as one of two toast messages.
if ((_s).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0646\u062a\u0638\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9 \u0628\u0627\u0634\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 6: {
// "No Result" sends act_regcode to `ErrorPage`. "Ok" stores the mobile in TblSetting, reloads
// settings and blanks each element of `nameaddress` while keeping its length. Any other reply is
// treated as comma-separated values that replace `nameaddress`; for example, "x,y" becomes
// {"x","y"}. Both success paths continue with `NextPage`.
if ((_s).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u062f \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_regcode.getObject()),"ErrorPage");
 }else {
if ((_s).equals("Ok")) { 
mostCurrent._mcode._execsql(processBA,"Update TblSetting Set FldMob = '"+mostCurrent._mcode._mobile+"'");
mostCurrent._mcode._load_setting(processBA);
{
final int step93 = 1;
final int limit93 = (int) (mostCurrent._mcode._nameaddress.length-1);
// The step is fixed at 1, so this runs from 0 to length-1. For an empty array the limit is -1 and
// the body never runs.
for (_i = (int) (0); (step93 > 0 && _i <= limit93) || (step93 < 0 && _i >= limit93); _i = ((int)(0 + _i + step93))) {
mostCurrent._mcode._nameaddress[_i] = "";
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_regcode.getObject()),"NextPage");
 }else {
mostCurrent._mcode._execsql(processBA,"Update TblSetting Set FldMob = '"+mostCurrent._mcode._mobile+"'");
mostCurrent._mcode._load_setting(processBA);
mostCurrent._mcode._nameaddress = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_s);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_regcode.getObject()),"NextPage");
 };
 };
 break; }
case 7: {
// Any reply other than "No Result" counts as a successful name registration. It marks TblSetting
// as registered, reloads settings and moves act_regusername on. "No Result" does nothing here,
// with no toast and no page change.
if ((_s).equals("No Result") == false) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062b\u0628\u062a \u0646\u0627\u0645 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mcode._execsql(processBA,"Update TblSetting Set FldRegister = 'Register'");
mostCurrent._mcode._load_setting(processBA);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_regusername.getObject()),"NextPage");
 };
 break; }
case 8: {
// Only the exact reply "Ok" is success. It empties TblSabad, resets `mablaghkol` to 0 and moves
// act_selpayment on. Any other text is shown inside the toast, the TblFaktor rows with `FldFee` 0
// are deleted and the dialog is hidden.
if ((_s).equals("Ok")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mcode._execsql(processBA,"Delete From TblSabad");
mostCurrent._mcode._mablaghkol = (long) (0);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_selpayment.getObject()),"NextPage");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0645\u06a9\u0627\u0646 \u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634 \u0627\u06cc\u0646 \u06a9\u0627\u0644\u0627 \u0647\u0627 : "+_s+" \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f\n\u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mcode._execsql(processBA,"Delete From TblFaktor Where FldFee = 0");
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 break; }
case 9: {
// An empty settings reply only hides the dialog, so TblSetting keeps its current values.
if ((_s).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
_parsesettingdata(_s);
 };
 break; }
case 10: {
if ((_s).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
_parseaccountsetting(_s);
 };
 break; }
case 11: {
// The reply text, even "No Result", is passed unchanged as the argument of act_ticketsend's
// `NextPage`.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._act_ticketsend.getObject()),"NextPage",(Object)(_s));
 break; }
case 12: {
// On "No Result", `ticketlist` is not cleared, so the list view is rebuilt from whatever the list
// already held.
if ((_s).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_ticketlist.getObject()),"CreateListView");
 }else {
_parseticketlist(_s);
 };
 break; }
case 13: {
// As with tickets, an empty reply redraws from the existing `notiflist` without clearing it.
if ((_s).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_notif.getObject()),"CreateListView");
 }else {
_parsenotiflist(_s);
 };
 break; }
case 14: {
// The token reply is not inspected; only the dialog is hidden.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 break; }
case 15: {
// Unlike tickets and notifications, the comment list is cleared first, so the redraw shows no
// comments.
if ((_s).equals("No Result")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._mcode._commentlist.Clear();
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_showkala.getObject()),"CreateListComments");
 }else {
_parsecommentlist(_s);
 };
 break; }
}
;
 }else {
// A failed job gets this generic handling whatever its name, so no per-request state is reset.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644"),anywheresoftware.b4a.keywords.Common.True);
 };
// Release runs after every outcome, success or failure, before the method returns.
_jobhttp._release();
return "";
}
/**
 * All parse methods here share the same pattern. They feed the trimmed reply to the shared `mcode`
 * JSON parser and read a top-level array. They then build one item per element by reading each key
 * through `ObjectToString`, put the items in a list on `mcode`, and ask an activity to redraw.
 * Here the target is `commentlist`, and act_showkala's `CreateListComments` draws it.
 */
public static String  _parsecommentlist(String _data) throws Exception{
List _myarray = null;
Map _m = null;
valvinix.mobile.valvinix.mcode._adapterlistcomments _item = null;
int _i = 0;
_myarray = new List();
_m = new Map();
mostCurrent._mcode._jsonparser.Initialize(_data.trim());
_myarray = mostCurrent._mcode._jsonparser.NextArray();
mostCurrent._mcode._commentlist.Clear();
{
final int step3 = 1;
final int limit3 = (int) (_myarray.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_item = new valvinix.mobile.valvinix.mcode._adapterlistcomments();
// Each array element is wrapped as a Map, so the reply must be an array of JSON objects.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_myarray.Get(_i)));
_item.ID = BA.ObjectToString(_m.Get((Object)("ID")));
_item.CommenterName = BA.ObjectToString(_m.Get((Object)("CommenterName")));
_item.CommentDate = BA.ObjectToString(_m.Get((Object)("CommentDate")));
_item.ArticleCode = BA.ObjectToString(_m.Get((Object)("ArticleCode")));
_item.Show = BA.ObjectToString(_m.Get((Object)("Show")));
_item.CommentText = BA.ObjectToString(_m.Get((Object)("CommentText")));
_item.Rate = BA.ObjectToString(_m.Get((Object)("Rate")));
_item.ParentId = BA.ObjectToString(_m.Get((Object)("ParentId")));
mostCurrent._mcode._commentlist.Add((Object)(_item));
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_showkala.getObject()),"CreateListComments");
return "";
}
/**
 * Fills `kalalist` from a kala reply. `mcode._feetip` picks which price column becomes `FldFee`.
 * Only tempcode "Kala" triggers a redraw afterwards; "Kala_listi" and "Sabad" get the filled list
 * with no call.
 */
public static String  _parsekalalist(String _data) throws Exception{
List _myarray = null;
Map _m = null;
valvinix.mobile.valvinix.mcode._adapterlistkala _item = null;
String[] _fldlink = null;
int _i = 0;
_myarray = new List();
_m = new Map();
mostCurrent._mcode._jsonparser.Initialize(_data.trim());
_myarray = mostCurrent._mcode._jsonparser.NextArray();
mostCurrent._mcode._kalalist.Clear();
{
final int step3 = 1;
final int limit3 = (int) (_myarray.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_item = new valvinix.mobile.valvinix.mcode._adapterlistkala();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_myarray.Get(_i)));
_item.FldC_Kala = BA.ObjectToString(_m.Get((Object)("FldC_Kala")));
_item.FldN_Kala = BA.ObjectToString(_m.Get((Object)("FldN_Kala")));
_item.FldACode_C = BA.ObjectToString(_m.Get((Object)("FldACode_C")));
_item.FldN_Vahed_Kol = BA.ObjectToString(_m.Get((Object)("FldN_Vahed_Kol")));
_item.FldN_Vahed = BA.ObjectToString(_m.Get((Object)("FldN_Vahed")));
// `ObjectToNumber` yields a double and the cast drops any fraction, so 12.7 becomes 12. The same
// applies to `FldTedadKarton`.
_item.FldMande = (int) (BA.ObjectToNumber(_m.Get((Object)("FldMande"))));
_item.FldTedadKarton = (int) (BA.ObjectToNumber(_m.Get((Object)("FldTedadKarton"))));
// `feetip` is compared as text against "0" to "10". With "0" both prices come from the reply. "1"
// keeps `FldFee` and zeroes the after-discount price. "2" moves `FldFeeBadAzTakhfif` into
// `FldFee`. "3" to "10" read `FldTipFee3` to `FldTipFee10`; "3", for example, gives `FldFee` =
// `FldTipFee3` and `FldFeeBadAzTakhfif` = "0". Any other value sets neither field.
switch (BA.switchObjectToInt(mostCurrent._mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldFee")));
_item.FldFeeBadAzTakhfif = BA.ObjectToString(_m.Get((Object)("FldFeeBadAzTakhfif")));
 break; }
case 1: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldFee")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 2: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldFeeBadAzTakhfif")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 3: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee3")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 4: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee4")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 5: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee5")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 6: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee6")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 7: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee7")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 8: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee8")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 9: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee9")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 10: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee10")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
}
;
_item.FldTozihat = mostCurrent._mycode._is_null(processBA,BA.ObjectToString(_m.Get((Object)("FldTozihat"))));
_item.FldLink = BA.ObjectToString(_m.Get((Object)("FldLink")));
// Only the first comma-separated entry is kept as `FldLink1`; for "a.jpg,b.jpg" it is "a.jpg". A
// link with no comma is kept whole, while `FldLink` stores the full text.
_fldlink = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_m.Get((Object)("FldLink"))));
_item.FldLink1 = _fldlink[(int) (0)];
_item.FldMin = BA.ObjectToString(_m.Get((Object)("FldMin")));
_item.FldMax = BA.ObjectToString(_m.Get((Object)("FldMax")));
_item.Eshan1 = BA.ObjectToString(_m.Get((Object)("Eshan1")));
_item.Eshan2 = BA.ObjectToString(_m.Get((Object)("Eshan2")));
_item.Eshan3 = BA.ObjectToString(_m.Get((Object)("Eshan3")));
_item.Eshan4 = BA.ObjectToString(_m.Get((Object)("Eshan4")));
_item.Eshan5 = BA.ObjectToString(_m.Get((Object)("Eshan5")));
_item.Esh_C_Kala = BA.ObjectToString(_m.Get((Object)("FldEsh_C_Kala")));
_item.Esh_N_Kala = BA.ObjectToString(_m.Get((Object)("FldEsh_N_Kala")));
_item.FldFeeCall = BA.ObjectToString(_m.Get((Object)("FldFeeCall")));
mostCurrent._mcode._kalalist.Add((Object)(_item));
 }
};
if ((mostCurrent._mcode._tempcode).equals("Kala")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_listkaladefault.getObject()),"CreateListView");
 }else if((mostCurrent._mcode._tempcode).equals("Kala_listi")) { 
 }else if((mostCurrent._mcode._tempcode).equals("Sabad")) { 
 };
return "";
}
public static String  _parsenotiflist(String _data) throws Exception{
List _myarray = null;
Map _m = null;
valvinix.mobile.valvinix.mcode._adapterlistnotif _item = null;
int _i = 0;
_myarray = new List();
_m = new Map();
mostCurrent._mcode._jsonparser.Initialize(_data.trim());
_myarray = mostCurrent._mcode._jsonparser.NextArray();
mostCurrent._mcode._notiflist.Clear();
{
final int step3 = 1;
final int limit3 = (int) (_myarray.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_item = new valvinix.mobile.valvinix.mcode._adapterlistnotif();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_myarray.Get(_i)));
_item.FldId = BA.ObjectToString(_m.Get((Object)("FldId")));
_item.FldTitle = BA.ObjectToString(_m.Get((Object)("FldTitle")));
_item.FldBody = BA.ObjectToString(_m.Get((Object)("FldBody")));
_item.FldDate = BA.ObjectToString(_m.Get((Object)("FldDate")));
_item.FldTime = BA.ObjectToString(_m.Get((Object)("FldTime")));
mostCurrent._mcode._notiflist.Add((Object)(_item));
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_notif.getObject()),"CreateListView");
return "";
}
/**
 * This maps each field exactly as `_parsekalalist` does, including the `feetip` price choice, so a
 * change to one mapping has to be made in both. It differs in always asking act_search to redraw,
 * whatever tempcode is.
 */
public static String  _parsesearchlist(String _data) throws Exception{
List _myarray = null;
Map _m = null;
valvinix.mobile.valvinix.mcode._adapterlistkala _item = null;
int _i = 0;
_myarray = new List();
_m = new Map();
mostCurrent._mcode._jsonparser.Initialize(_data.trim());
_myarray = mostCurrent._mcode._jsonparser.NextArray();
mostCurrent._mcode._kalalist.Clear();
{
final int step3 = 1;
final int limit3 = (int) (_myarray.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_item = new valvinix.mobile.valvinix.mcode._adapterlistkala();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_myarray.Get(_i)));
_item.FldC_Kala = BA.ObjectToString(_m.Get((Object)("FldC_Kala")));
_item.FldN_Kala = BA.ObjectToString(_m.Get((Object)("FldN_Kala")));
_item.FldACode_C = BA.ObjectToString(_m.Get((Object)("FldACode_C")));
_item.FldN_Vahed_Kol = BA.ObjectToString(_m.Get((Object)("FldN_Vahed_Kol")));
_item.FldN_Vahed = BA.ObjectToString(_m.Get((Object)("FldN_Vahed")));
_item.FldMande = (int) (BA.ObjectToNumber(_m.Get((Object)("FldMande"))));
_item.FldTedadKarton = (int) (BA.ObjectToNumber(_m.Get((Object)("FldTedadKarton"))));
switch (BA.switchObjectToInt(mostCurrent._mcode._feetip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldFee")));
_item.FldFeeBadAzTakhfif = BA.ObjectToString(_m.Get((Object)("FldFeeBadAzTakhfif")));
 break; }
case 1: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldFee")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 2: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldFeeBadAzTakhfif")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 3: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee3")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 4: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee4")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 5: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee5")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 6: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee6")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 7: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee7")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 8: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee8")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 9: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee9")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 10: {
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldTipFee10")));
_item.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
}
;
_item.FldTozihat = mostCurrent._mycode._is_null(processBA,BA.ObjectToString(_m.Get((Object)("FldTozihat"))));
_item.FldLink = BA.ObjectToString(_m.Get((Object)("FldLink")));
// As in `_parsekalalist`, the first comma-separated part of `FldLink` becomes `FldLink1`.
_item.FldLink1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_m.Get((Object)("FldLink"))))[(int) (0)];
_item.FldMin = BA.ObjectToString(_m.Get((Object)("FldMin")));
_item.FldMax = BA.ObjectToString(_m.Get((Object)("FldMax")));
_item.Eshan1 = BA.ObjectToString(_m.Get((Object)("Eshan1")));
_item.Eshan2 = BA.ObjectToString(_m.Get((Object)("Eshan2")));
_item.Eshan3 = BA.ObjectToString(_m.Get((Object)("Eshan3")));
_item.Eshan4 = BA.ObjectToString(_m.Get((Object)("Eshan4")));
_item.Eshan5 = BA.ObjectToString(_m.Get((Object)("Eshan5")));
_item.Esh_C_Kala = BA.ObjectToString(_m.Get((Object)("FldEsh_C_Kala")));
_item.Esh_N_Kala = BA.ObjectToString(_m.Get((Object)("FldEsh_N_Kala")));
_item.FldFeeCall = BA.ObjectToString(_m.Get((Object)("FldFeeCall")));
mostCurrent._mcode._kalalist.Add((Object)(_item));
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_search.getObject()),"CreateListView");
return "";
}
/**
 * Rebuilds `orderlist` from a newly initialised list. Each order's `takhfif` is the text of the
 * sum of its three discount maxima after `_is_int`; values 100, 0 and 50 give "150".
 * `FldTotalFaktor` is stored under the name `FldFeeFaktor`.
 */
public static String  _parsesefareshlist(String _data) throws Exception{
List _myarray = null;
Map _m = null;
valvinix.mobile.valvinix.mcode._adapterlistsefaresh _item = null;
int _i = 0;
_myarray = new List();
_m = new Map();
mostCurrent._mcode._orderlist.Initialize();
mostCurrent._mcode._jsonparser.Initialize(_data.trim());
_myarray = mostCurrent._mcode._jsonparser.NextArray();
{
final int step3 = 1;
final int limit3 = (int) (_myarray.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_item = new valvinix.mobile.valvinix.mcode._adapterlistsefaresh();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_myarray.Get(_i)));
_item.FldShomareFaktor = BA.ObjectToString(_m.Get((Object)("FldShomareFaktor")));
_item.FldDate = BA.ObjectToString(_m.Get((Object)("FldDate")));
_item.FldTedadKalaDarFaktor = BA.ObjectToString(_m.Get((Object)("FldTedadKalaDarFaktor")));
_item.FldFeeFaktor = BA.ObjectToString(_m.Get((Object)("FldTotalFaktor")));
_item.FldVaziat = BA.ObjectToString(_m.Get((Object)("FldVaziat")));
_item.WTozihatErsal = BA.ObjectToString(_m.Get((Object)("WTozihatErsal")));
_item.takhfif = BA.NumberToString(mostCurrent._mycode._is_int(processBA,BA.ObjectToString(_m.Get((Object)("FldTakhfifKala"))))+mostCurrent._mycode._is_int(processBA,BA.ObjectToString(_m.Get((Object)("FldTakhfifRiali"))))+mostCurrent._mycode._is_int(processBA,BA.ObjectToString(_m.Get((Object)("FldTakhfifVizhe")))));
mostCurrent._mcode._orderlist.Add((Object)(_item));
 }
};
// One order list feeds two screens. When act_mysefaresh is paused, act_reptakhfifat is asked to
// redraw instead.
if (anywheresoftware.b4a.keywords.Common.IsPaused(processBA,(Object)(mostCurrent._act_mysefaresh.getObject()))) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_reptakhfifat.getObject()),"CreateListView");
 }else {
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_mysefaresh.getObject()),"CreateListView");
 };
return "";
}
/**
 * Rebuilds `factorlist` from an invoice's rows, storing the reply's `FldTedad` as `FldTedadJoz`.
 */
public static String  _parsesefareshrizlist(String _data) throws Exception{
List _myarray = null;
Map _m = null;
valvinix.mobile.valvinix.mcode._adapterlistsefareshriz _item = null;
int _i = 0;
_myarray = new List();
// `_m` ends up holding the last row read. With an empty array it stays this empty map, so the
// value passed on as the invoice total then comes from no row.
_m = new Map();
mostCurrent._mcode._factorlist.Initialize();
mostCurrent._mcode._jsonparser.Initialize(_data.trim());
_myarray = mostCurrent._mcode._jsonparser.NextArray();
{
final int step3 = 1;
final int limit3 = (int) (_myarray.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_item = new valvinix.mobile.valvinix.mcode._adapterlistsefareshriz();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_myarray.Get(_i)));
_item.FldShomareFaktor = BA.ObjectToString(_m.Get((Object)("FldShomareFaktor")));
_item.FldC_Kala = BA.ObjectToString(_m.Get((Object)("FldC_Kala")));
_item.FldN_Kala = BA.ObjectToString(_m.Get((Object)("FldN_Kala")));
_item.FldFee = BA.ObjectToString(_m.Get((Object)("FldFee")));
_item.FldN_Vahed = BA.ObjectToString(_m.Get((Object)("FldN_Vahed")));
_item.FldN_Vahed_Kol = BA.ObjectToString(_m.Get((Object)("FldN_Vahed_Kol")));
_item.FldTedadJoz = BA.ObjectToString(_m.Get((Object)("FldTedad")));
_item.FldTedadKol = BA.ObjectToString(_m.Get((Object)("FldTedadKol")));
_item.FldTedadKarton = BA.ObjectToString(_m.Get((Object)("FldTedadKarton")));
_item.FldFeeBadAzTakhfif = BA.ObjectToString(_m.Get((Object)("FldFeeBadAzTakhfif")));
_item.FldLink = BA.ObjectToString(_m.Get((Object)("FldLink")));
_item.FldPayId = BA.ObjectToString(_m.Get((Object)("FldPayId")));
mostCurrent._mcode._factorlist.Add((Object)(_item));
 }
};
// The total is taken from the last row of the invoice.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._act_rizfactorshow.getObject()),"CreateListView",_m.Get((Object)("FldTotalFaktor")));
return "";
}
/**
 * Reads only the first element, so an empty array makes `Get(0)` throw. Four values go into every
 * TblSetting row through `?` placeholders, in the same order as the listed columns. `FldAddress`
 * is then written to setting.dat under "Address".
 */
public static String  _parseaccountsetting(String _data) throws Exception{
List _myarray = null;
Map _m = null;
_myarray = new List();
_m = new Map();
mostCurrent._mcode._jsonparser.Initialize(_data.trim());
_myarray = mostCurrent._mcode._jsonparser.NextArray();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_myarray.Get((int) (0))));
mostCurrent._mcode._db.ExecNonQuery2("Update TblSetting Set FldV_Hesab = ?, FldFeeTip = ?, FldTakhfifVizhe = ?, FldShowMande = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(BA.ObjectToString(_m.Get((Object)("FldV_Hesab")))),(Object)(BA.ObjectToString(_m.Get((Object)("FldFeeTip")))),(Object)(BA.ObjectToString(_m.Get((Object)("FldTakhfifVizhe")))),(Object)(BA.ObjectToString(_m.Get((Object)("FldShowMande"))))}));
mostCurrent._mycode._writesetting(processBA,"setting.dat","Address",BA.ObjectToString(_m.Get((Object)("FldAddress"))));
return "";
}
/**
 * Rebuilds `shobelist` and then asks act_selectshobe to run `ShowShobe`, which has no "No Result"
 * alternative here because `_jobdone` exits before this on an empty reply.
 */
public static String  _parseshobelist(String _data) throws Exception{
List _myarray = null;
Map _m = null;
valvinix.mobile.valvinix.mcode._adapterlistshobe _item = null;
int _i = 0;
_myarray = new List();
_m = new Map();
mostCurrent._mcode._shobelist.Initialize();
mostCurrent._mcode._jsonparser.Initialize(_data.trim());
_myarray = mostCurrent._mcode._jsonparser.NextArray();
{
final int step3 = 1;
final int limit3 = (int) (_myarray.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_item = new valvinix.mobile.valvinix.mcode._adapterlistshobe();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_myarray.Get(_i)));
_item.FldC_Shobe = BA.ObjectToString(_m.Get((Object)("FldC_Shobe")));
_item.FldN_Shobe = BA.ObjectToString(_m.Get((Object)("FldN_Shobe")));
_item.FldN_Forooshgah = BA.ObjectToString(_m.Get((Object)("FldN_Forooshgah")));
_item.FldTell = BA.ObjectToString(_m.Get((Object)("FldTell")));
_item.FldAddress = BA.ObjectToString(_m.Get((Object)("FldAddress")));
_item.FldTozihat = mostCurrent._mycode._is_null(processBA,BA.ObjectToString(_m.Get((Object)("FldTozihat"))));
_item.FldLink = BA.ObjectToString(_m.Get((Object)("FldLink")));
mostCurrent._mcode._shobelist.Add((Object)(_item));
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_selectshobe.getObject()),"ShowShobe");
return "";
}
/**
 * Fills `ticketlist`, cleared first, for act_ticketlist. `FldTozihat` passes through `_is_null`
 * like the other description fields.
 */
public static String  _parseticketlist(String _data) throws Exception{
List _myarray = null;
Map _m = null;
valvinix.mobile.valvinix.mcode._adapterlistticket _item = null;
int _i = 0;
_myarray = new List();
_m = new Map();
mostCurrent._mcode._jsonparser.Initialize(_data.trim());
_myarray = mostCurrent._mcode._jsonparser.NextArray();
mostCurrent._mcode._ticketlist.Clear();
{
final int step3 = 1;
final int limit3 = (int) (_myarray.getSize()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
_item = new valvinix.mobile.valvinix.mcode._adapterlistticket();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_myarray.Get(_i)));
_item.FldCode = BA.ObjectToString(_m.Get((Object)("FldCode")));
_item.FldOnvan = BA.ObjectToString(_m.Get((Object)("FldOnvan")));
_item.FldOlaviat = BA.ObjectToString(_m.Get((Object)("FldOlaviat")));
_item.FldTozihat = mostCurrent._mycode._is_null(processBA,BA.ObjectToString(_m.Get((Object)("FldTozihat"))));
_item.FldDate = BA.ObjectToString(_m.Get((Object)("FldDate")));
_item.FldTime = BA.ObjectToString(_m.Get((Object)("FldTime")));
_item.FldVaziat = BA.ObjectToString(_m.Get((Object)("FldVaziat")));
_item.FldAnswer = BA.ObjectToString(_m.Get((Object)("FldAnswer")));
mostCurrent._mcode._ticketlist.Add((Object)(_item));
 }
};
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_ticketlist.getObject()),"CreateListView");
return "";
}
/**
 * The first element's values update every TblSetting row. There are sixteen values, passed in the
 * same order as the placeholders. The four data.dat writes are grouped in one try, so a failure in
 * any of them skips the rest and is logged, while the table update already applied stays.
 */
public static String  _parsesettingdata(String _data) throws Exception{
List _myarray = null;
Map _m = null;
_myarray = new List();
_m = new Map();
mostCurrent._mcode._jsonparser.Initialize(_data.trim());
_myarray = mostCurrent._mcode._jsonparser.NextArray();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_myarray.Get((int) (0))));
mostCurrent._mcode._db.ExecNonQuery2("Update TblSetting Set fldP_ForooshBishAzMojoodi = ?, fldS_Foroosh = ?, fldV_Pool = ?, fldLinkAmoozesh = ?, fldDoVahedi = ?, fldErsal_Tozih1 = ?, fldErsal_Mablagh1 = ?, fldErsal_Tozih2 = ?, fldErsal_Mablagh2 = ?, fldPay = ?, fldKharidBiashAz = ?, fldDarsadTakhfifRiali = ?, fldEtelaResani = ?, fldImageSliderLink = ?, fldGridKala = ?, fldGridGroohKala = ?",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(BA.ObjectToString(_m.Get((Object)("fldP_ForooshBishAzMojoodi")))),(Object)(BA.ObjectToString(_m.Get((Object)("fldS_Foroosh")))),(Object)(BA.ObjectToString(_m.Get((Object)("fldV_Pool")))),(Object)(BA.ObjectToString(_m.Get((Object)("fldLinkAmoozesh")))),(Object)(BA.ObjectToString(_m.Get((Object)("fldDoVahedi")))),(Object)(BA.ObjectToString(_m.Get((Object)("fldErsal_Tozih1")))),(Object)(BA.ObjectToString(_m.Get((Object)("fldErsal_Mablagh1")))),(Object)(BA.ObjectToString(_m.Get((Object)("fldErsal_Tozih2")))),(Object)(BA.ObjectToString(_m.Get((Object)("fldErsal_Mablagh2")))),(Object)(BA.ObjectToString(_m.Get((Object)("fldPay")))),(Object)(BA.ObjectToString(_m.Get((Object)("fldKharidBiashAz")))),(Object)(BA.ObjectToString(_m.Get((Object)("fldDarsadTakhfifRiali")))),(Object)(BA.ObjectToString(_m.Get((Object)("fldEtelaResani")))),(Object)(BA.ObjectToString(_m.Get((Object)("fldImageSliderLink")))),(Object)(BA.ObjectToString(_m.Get((Object)("fldGridKala")))),(Object)(BA.ObjectToString(_m.Get((Object)("fldGridGroohKala"))))}));
try { 
mostCurrent._mycode._writesetting(processBA,"data.dat","WTypeApk",BA.NumberToString((int)(BA.ObjectToNumber(_m.Get((Object)("WTypeApk"))))));
mostCurrent._mycode._writesetting(processBA,"data.dat","KharidBishAzIn",BA.ObjectToString(_m.Get((Object)("KharidBishAzIn"))));
mostCurrent._mycode._writesetting(processBA,"data.dat","KharidBishAzOut",BA.ObjectToString(_m.Get((Object)("KharidBishAzOut"))));
mostCurrent._mycode._writesetting(processBA,"data.dat","WshowMainGroup",BA.NumberToString((int)(BA.ObjectToNumber(_m.Get((Object)("WshowMainGroup"))))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("662914588",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Sends the current TblSabad rows as one JSON document. Nothing is sent when the table is empty.
 * The cursor is closed on both paths. On an "Ok" reply, `_jobdone` deletes these same rows.
 */
public static String  _loadsendfaktor() throws Exception{
SQL.CursorWrapper _c = null;
String _db_json = "";
_c = new SQL.CursorWrapper();
_c = mostCurrent._mcode._querycursor(processBA,"Select FldC_Kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldTedadJoz,FldTedadKol,FldTedadKarton,FldTozihat,FldPayId,FldAddress,FldLat,FldLon,FldDate,FldTime,FldTakhfifKala,FldTakhfifRiali,FldTakhfifVizhe From TblSabad");
if (_c.getRowCount()>0) { 
_db_json = mostCurrent._mcode._cursortojson(processBA,_c);
_sendfaktorjson(_db_json);
 };
_c.Close();
return "";
}
/**
 * The job object is created here. `_service_create` must initialise it before any request method
 * posts through it.
 */
public static String  _process_globals() throws Exception{
_jobhttp = new valvinix.mobile.valvinix.httpjob();
return "";
}
/**
 * The code the user entered goes unencoded into `CodeReg` next to the stored mobile. The reply is
 * handled by the SendCodeRegister branch, which may replace `nameaddress`.
 */
public static String  _sendcoderegister(String _mcodereg) throws Exception{
_jobhttp._jobname = "SendCodeRegister";
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/CodeRegister","CodeReg="+_mcodereg+"&Mob="+mostCurrent._mcode._mobile+"&Token=1111111111&Code="+mostCurrent._mcode._setting.CodeShobe);
return "";
}
/**
 * `FldTozihFaktor` joins two stored settings with a comma, and each defaults to "-", so with
 * neither stored it is "-,-". The JSON, the total `mablaghkol` and that text go into the body
 * without URL encoding.
 */
public static String  _sendfaktorjson(String _dataj) throws Exception{
String _tip = "";
_tip = mostCurrent._mycode._getsetting(processBA,"data.dat","TozihFaktor","-");
_tip = _tip+","+mostCurrent._mycode._getsetting(processBA,"post.dat","post","-");
_jobhttp._jobname = "SendFaktor";
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/SaveFaktorNew","JsonDt="+_dataj+"&Mobile="+mostCurrent._mcode._mobile+"&MablaghKolFaktor="+BA.NumberToString(mostCurrent._mcode._mablaghkol)+"&Code="+mostCurrent._mcode._setting.CodeShobe+"&FldTozihFaktor="+_tip);
return "";
}
/**
 * Sends only the stored mobile and the branch code. The SendMobile branch answers with one of two
 * toasts.
 */
public static String  _sendmobile() throws Exception{
_jobhttp._jobname = "SendMobile";
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/RegisterMob","Mob="+mostCurrent._mcode._mobile+"&Code="+mostCurrent._mcode._setting.CodeShobe);
return "";
}
/**
 * Element 0 is sent as Name and element 1 as Address, both URL-encoded as UTF-8. An array shorter
 * than two throws `ArrayIndexOutOfBoundsException` before anything is posted.
 */
public static String  _sendnameregister(String[] _name) throws Exception{
_jobhttp._jobname = "SendNameRegister";
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/RegisterName","Name="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_name[(int) (0)],"UTF8")+"&Address="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_name[(int) (1)],"UTF8")+"&Mob="+mostCurrent._mcode._mobile+"&Code="+mostCurrent._mcode._setting.CodeShobe);
return "";
}
/**
 * The ticket text is URL-encoded as UTF-8. The raw reply is handed to act_ticketsend by
 * `_jobdone`.
 */
public static String  _sendticket(String _t) throws Exception{
_jobhttp._jobname = "SendTicket";
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/SendTicket","Mob="+mostCurrent._mcode._mobile+"&Str="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_t,"UTF8")+"&Code="+mostCurrent._mcode._setting.CodeShobe);
return "";
}
/**
 * The reply to this post only hides the progress dialog in `_jobdone`.
 */
public static String  _sendtoken() throws Exception{
_jobhttp._jobname = "SendToken";
_jobhttp._poststring("https://"+mostCurrent._mcode._setting.Url+"/shopservice.asmx/UpdateToken","Token=11111111"+"&Mob="+mostCurrent._mcode._mobile+"&Code="+mostCurrent._mcode._setting.CodeShobe);
return "";
}
public static String  _service_create() throws Exception{
// The job is bound to the process context with event name "jobInternet" and this class as target,
// so finished jobs come back to this module.
_jobhttp._initialize(processBA,"jobInternet",getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Every start turns off the helper's automatic foreground mode for this service.
mostCurrent._service.StopAutomaticForeground();
return "";
}
}

/*
 * Loads remote images into image views for the rest of the app, using a folder of cached files and
 * background HTTP jobs. A caller passes _download a map from image views to urls. Each url becomes
 * a file name: a cached file is shown at once, otherwise an httpjob is started. When a job
 * finishes, _jobdone finds every view still mapped to that job's tag, sets the decoded bitmap and
 * saves it as JPEG, or shows an asset logo on failure. The static maps are shared by all calls,
 * and _service_create must initialize them before _download runs.
 */
package valvinix.mobile.valvinix;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;

public class imagedownloader extends  android.app.Service{
	/**
	 * Receives broadcasts addressed to this service and turns each one into a service start, so
	 * the work runs in the service rather than in the receiver.
	 */
	public static class imagedownloader_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (imagedownloader) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, imagedownloader.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Points at the live service instance between onCreate and onDestroy, and is null otherwise;
     * _starter and _service are reached through it.
     */
    static imagedownloader mostCurrent;
	/**
	 * Static, so it is shared by every instance in the process. It is built once, on the first
	 * onCreate, and later instances reuse it.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    /**
     * Returned to httpjob as its target in _download, so a finished job is reported back to this
     * module.
     */
    public static Class<?> getObject() {
		return imagedownloader.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The runtime object, process globals and sub table are set up only once per process. A
        // service recreated later skips this block and only gets a new helper.
        if (processBA == null) {
		processBA = new BA(this, null, null, "valvinix.mobile.valvinix", "valvinix.mobile.valvinix.imagedownloader");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
        try {
            // main initializes every module's process globals, reached by reflection, before any
            // event of this service runs. Any failure aborts creation.
            Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
            c.getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        
		processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Must be set before any event is raised, so that event code can reach the running
        // service.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.mobile.valvinix.imagedownloader", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // Service_create is raised here only when the starter helper allows it now. Otherwise it
        // is raised later from the deferred runnable in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (imagedownloader) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
    }
		
	@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The older start callback forwards to onStartCommand with zero flags and start id, so
		// both entry points share one path.
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the starter helper cannot run the start now, the runnable below is queued until
    	// layout. It then raises service_create itself before handling the start, so create always
    	// comes first.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				@Override
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (imagedownloader) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // The system does not recreate this service on its own after killing it; it runs again
        // only when a new start is requested.
        return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onTaskRemoved(android.content.Intent rootIntent) {
    	super.onTaskRemoved(rootIntent);
    	
 	}
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (imagedownloader) Start **");
    	// Looks the sub up by name in the table loaded by loadHtSubs. If the module defines no
    	// service_start, a start does nothing beyond the log line.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A start sub that declares a parameter gets the starting intent wrapped by the
    		// helper; one with no parameters gets nothing.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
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
        BA.LogInfo("** Service (imagedownloader) Destroy **");
		// Service_destroy is raised while processBA.service and mostCurrent are still set, so the
		// handler can still use them; both are cleared only afterwards.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public static Map _cache = null;
public static Map _viewurls = null;
public static Map _jobs = null;
public b4a.example.dateutils _dateutils = null;
public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _downloadedbitmap = null;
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
public valvinix.mobile.valvinix.mycode _mycode = null;
public valvinix.mobile.valvinix.payment _payment = null;
public valvinix.mobile.valvinix.service_conection _service_conection = null;
public valvinix.mobile.valvinix.starter _starter = null;
public valvinix.mobile.valvinix.httputils2service _httputils2service = null;
/**
 * Each map key must be an ImageView and each value its url string. With an empty map the limit is
 * -1, so the loop does not run and nothing is downloaded.
 */
public static String  _download(anywheresoftware.b4a.objects.collections.Map _imageviewsmap) throws Exception{
int _ii = 0;
String _imagename = "";
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
httpjob _job = null;
 try {
{
final int step = 1;
final int limit = (int) (_imageviewsmap.getSize()-1);
// With step fixed at 1, only the first condition matters: indexes 0 up to size-1, so a map of 3
// views visits 0, 1 and 2.
for (_ii = (int) (0); (step > 0 && _ii <= limit) || (step < 0 && _ii >= limit); _ii = ((int)(0 + _ii + step)) ) {
 // remember which view waits for which url
_viewurls.Put(_imageviewsmap.GetKeyAt(_ii),_imageviewsmap.GetValueAt(_ii));
// Cached files are keyed by the whole url, so each url has a file of its own.
_imagename = _filename(BA.ObjectToString(_imageviewsmap.GetValueAt(_ii)));
// The folder comes from the starter module through mostCurrent, so this call needs the service to
// be running.
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter._imagefolder,_imagename)) { 
 // already stored on disk: show it without downloading
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_imageviewsmap.GetKeyAt(_ii)));
// Loads a scaled-down sample sized for about 300 by 300 dip instead of decoding the full file.
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(mostCurrent._starter._imagefolder,_imagename,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))).getObject()));
 } else 
{
 // the result arrives in jobdone
_job = new httpjob();
// Each missing url gets its own job, even when several views in the same call share that url.
_job._initialize(processBA,BA.ObjectToString(_imageviewsmap.GetValueAt(_ii)),imagedownloader.getObject());
_job._download(BA.ObjectToString(_imageviewsmap.GetValueAt(_ii)));
 };
 }
};
if (true) return "";
 }
catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("659572245",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"=\u062e\u0637\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u062f\u0648 2",0);
if (true) return "";
 };
return "";
}
/**
 * Compresses the bitmap to JPEG in memory; quality runs from 0 to 100, and _jobdone passes 90. The
 * buffer starts at one byte and grows as the stream is written.
 */
public static byte[]  _tojpegbytes(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,int _quality) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _jpeg = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (1));
_b.WriteToStream(_out.getObject(),_quality,BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_jpeg = _out.ToBytesArray();
_out.Close();
if (true) return _jpeg;
return null;
}
public static String  _filename(String _fullpath) throws Exception{
 // the whole url, its slashes replaced, as a file name
if (true) return _fullpath.replace("/","_");
return "";
}
/**
 * Runs once per finished job. Every view whose stored url equals the job's tag is served by that
 * one job.
 */
public static String  _jobdone(httpjob _job) throws Exception{
int _ii = 0;
String _url = "";
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
int _quality = 0;
String _shortfilename = "";
_jobs.Remove(_job._tag);
if (_job._success) { 
 try {
// If decoding fails, the job counts as failed: its views get the logo below and nothing is cached.
_downloadedbitmap = _job._getbitmap();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("659637766",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"=\u062e\u0637\u0627 \u062f\u0631 \u062f\u0627\u0646\u0644\u0648\u062f \u0633\u0647",0);
_job._success = anywheresoftware.b4a.keywords.Common.False;
 };
// Both tests are needed: a decode failure above has already cleared _success, and the view map may
// never have been initialized.
if (_job._success && _viewurls.IsInitialized()) { 
{
final int step = 1;
final int limit = (int) (_viewurls.getSize()-1);
for (_ii = (int) (0); (step > 0 && _ii <= limit) || (step < 0 && _ii >= limit); _ii = ((int)(0 + _ii + step)) ) {
_url = BA.ObjectToString(_viewurls.GetValueAt(_ii));
if ((_url).equals(_job._tag)) { 
 try {
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Entries whose key is not an ImageView are skipped for display but still reach the caching step
// below.
if (_viewurls.GetKeyAt(_ii) instanceof android.widget.ImageView) { 
_iv.setObject((android.widget.ImageView)(_viewurls.GetKeyAt(_ii)));
_iv.setBitmap((android.graphics.Bitmap)(_downloadedbitmap.getObject()));
 };
 try {
 // keep a copy on disk for the next request
_quality = (int) (90);
_shortfilename = _filename(_job._tag);
// Runs once for each matching view. Three views showing the same url write the same file three
// times, each write replacing the last.
_writebitmap2file(_downloadedbitmap,_quality,_shortfilename);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("659637784",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"=error \u06af\u0631\u0641\u062a\u0646 \u0646\u0627\u0645 \u0641\u0627\u06cc\u0644 \u062a\u0635\u0648\u06cc\u0631\u06cc",0);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("659637787",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"=error\u062f\u0627\u0646\u0644\u0648\u062f \u0639\u06a9\u0633",0);
 };
 };
}
};
 }
 }
if (_job._success==anywheresoftware.b4a.keywords.Common.False) {
 // download failed or not an image: show the logo instead
for (_ii = (int) (0); _ii <= _viewurls.getSize()-1; _ii++) if ((BA.ObjectToString(_viewurls.GetValueAt(_ii))).equals(_job._tag) && _viewurls.GetKeyAt(_ii) instanceof android.widget.ImageView) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.setObject((android.widget.ImageView)(_viewurls.GetKeyAt(_ii)));
_iv.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Logo.png").getObject()));
 };
 };
// Releases the job only after every matching view has been handled, on both success and failure.
_job._release();
return "";
}
/**
 * Only creates the wrapper objects. The maps are not usable until _service_create initializes
 * them.
 */
public static String  _process_globals() throws Exception{
_cache = new anywheresoftware.b4a.objects.collections.Map();
_viewurls = new anywheresoftware.b4a.objects.collections.Map();
_jobs = new anywheresoftware.b4a.objects.collections.Map();
_downloadedbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
/**
 * _download and _jobdone both use _viewurls, so it has to be initialized here before the first
 * download request.
 */
public static String  _service_create() throws Exception{
_viewurls.Initialize();
_cache.Initialize();
_jobs.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Ends the automatic foreground state the runtime can apply when the service starts, because this
// service only waits for job callbacks.
mostCurrent._service.StopAutomaticForeground();
return "";
}
/**
 * The file name comes from _filename, so a later _download call for the same url finds it with
 * File.Exists in the same folder.
 */
public static String  _writebitmap2file(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b,int _quality,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _jpeg = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
 try {
// False opens the file without append, so an existing cached image is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._starter._imagefolder,_filename,anywheresoftware.b4a.keywords.Common.False);
_jpeg = _tojpegbytes(_b,_quality);
_out.WriteBytes(_jpeg,(int) (0),_jpeg.length);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("659768838",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"=WriteBitmap2File",0);
 };
// Close sits outside the try, so it is reached after a failed write as well, since the catch does
// not rethrow.
_out.Close();
return "";
}
}

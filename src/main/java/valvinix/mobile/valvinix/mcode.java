/*
 * Keeps process-wide app state in static fields and provides helpers over a local SQLite file.
 * _process_globals creates the shared wrappers, lists and default colours. Initialize then fills
 * _setting with defaults, creates the Valvinix folder and database file when they are absent,
 * opens the file through _db, runs _upgradedatabase and copies the first TblSetting row into the
 * static strings. _load_setting repeats that copy on demand, and _querycursor and _execsql send
 * SQL straight to the shared _db, so they depend on that opening having run. Apart from
 * ResumableSub_Initialize, the nested types are records with public fields, an Initialize that
 * sets IsInitialized, and a toString built by BA.TypeToString.
 */
package valvinix.mobile.valvinix;

import adr.stringfunctions.stringfunctions;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;


/**
 * Static fields here act as globals shared across the process. They are created by
 * _process_globals and loaded from TblSetting by Initialize and _load_setting.
 */
public class mcode {
	private static mcode mostCurrent = new mcode();
	public static FirebaseNotificationsService.FirebaseMessageWrapper _firebasemessage = null;
	public static Phone.PhoneWakeState _ws = null;
	public static PersianDate _persiandate = null;
	/**
	 * Shared connection to db101001.db in the Valvinix folder of the internal directory.
	 * Initialize opens it, and _upgradedatabase closes and reopens the same object after each
	 * schema change, so the wrapper reference itself stays usable across that call.
	 */
	public static SQL _db = null;
	/**
	 * String helper whose _left trims trailing commas in _cursortojson. It is initialised at the
	 * end of the first state of Initialize, so _cursortojson needs Initialize to have started.
	 */
	public static stringfunctions _sf = null;
	public static JSONParser _jsonparser = null;
	/**
	 * Filled field by field in the first state of Initialize. _upgradedatabase writes CodeShobe
	 * from it into TblSetting, so it must be set before the upgrade runs.
	 */
	public static _setting_ _setting = null;
	/**
	 * These lists are created by _process_globals. In this file only _grohkalalist, _commentlist,
	 * _ticketlist, _notiflist and _kalalist are initialised, and that happens in Initialize.
	 */
	public static List _sliderlist = null;
	public static List _grohkalalist = null;
	public static List _kalalist = null;
	public static List _basketlist = null;
	public static List _factorlist = null;
	public static List _addresslist = null;
	public static List _orderlist = null;
	public static List _searchlist = null;
	public static List _ticketlist = null;
	public static List _notiflist = null;
	public static List _commentlist = null;
	public static List _shobelist = null;
	public static List _paylist = null;
	/**
	 * Default look that _upgradedatabase writes into the colour columns when it adds them. Each
	 * colour is an ARGB int, so Colors.RGB(255,255,255) is stored as -1. _cornerradius and _border
	 * are written the same way, as 25 and 5.
	 */
	public static int _pnltoppanelcolor = 0;
	public static int _pnltoppanelcolorforeigntext = 0;
	public static int _pnlbackground1color = 0;
	public static int _pnlbackground2color = 0;
	public static int _btnbackgroundcolor = 0;
	public static int _btnbackgroundcolorborder = 0;
	public static int _btnbackgroundcolorforeigntext = 0;
	public static int _lbltextomoomicolor = 0;
	public static int _cornerradius = 0;
	public static int _border = 0;
	public static String _c_kala = "";
	public static String _c_m_groohkala = "";
	public static String _c_s_groohkala = "";
	public static String _n_groohkala = "";
	public static String _tempcode = "";
	public static String _temptext = "";
	public static String _mobile = "";
	public static String _register = "";
	public static String _username = "";
	public static String _overstocksaleflag = "";
	public static String _saleflag = "";
	public static String _vahedpool = "";
	/**
	 * Parsed from FldV_Hesab as a double and truncated toward zero, so "1500.9" gives 1500. It is
	 * set to 0 when the column holds the text "null".
	 */
	public static long _accountvaluenum = 0L;
	public static String[] _nameaddress = null;
	public static long _mablaghkol = 0L;
	public static boolean _startupflag = false;
	public static String _educationlink = "";
	public static String _dounit = "";
	public static String _feetip = "";
	public static String _paylink = "";
	public static String _ettelearesanyvalue = "";
	public static String _ersal_tozih1 = "";
	public static String _ersal_mablagh1 = "";
	public static String _ersal_tozih2 = "";
	public static String _ersal_mablagh2 = "";
	/**
	 * Starts as "0" from _process_globals and is replaced with FldTakhfifVizhe each time the
	 * settings row is loaded.
	 */
	public static String _takhfifvizhe = "";
	public static String _takhfifdarsad = "";
	public static String _kharidbayasvizhe = "";
	public static String _showmande = "";
	public static String _linkimageslider = "";
	public Common __c = null;
	public dateutils _dateutils = null;
	public valvinix.mobile.valvinix.main _main = null;
	public valvinix.mobile.valvinix.act_search _act_search = null;
	public valvinix.mobile.valvinix.act_home _act_home = null;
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
	public valvinix.mobile.valvinix.service_conection _service_conection = null;
	public valvinix.mobile.valvinix.starter _starter = null;
	public valvinix.mobile.valvinix.httputils2service _httputils2service = null;
/**
 * Always throws, because a code module has no instance to hand out.
 */
public static Object  getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
// Replaces Persian digits with ASCII digits.
public static String  _convertpersiandigits(anywheresoftware.b4a.BA _ba,String _input) throws Exception{
String[] _p = null;
String[] _e = null;
int _i = 0;
// The two arrays are parallel, so _p[i] is replaced with _e[i]. Keep the same index order in both.
_p = new String[(int) (10)];
java.util.Arrays.fill(_p,"");
_e = new String[(int) (10)];
java.util.Arrays.fill(_e,"");
_i = 0;
_p[(int) (0)] = "\u06f0";
_p[(int) (1)] = "\u06f1";
_p[(int) (2)] = "\u06f2";
_p[(int) (3)] = "\u06f3";
_p[(int) (4)] = "\u06f4";
_p[(int) (5)] = "\u06f5";
_p[(int) (6)] = "\u06f6";
_p[(int) (7)] = "\u06f7";
_p[(int) (8)] = "\u06f8";
_p[(int) (9)] = "\u06f9";
_e[(int) (0)] = "0";
_e[(int) (1)] = "1";
_e[(int) (2)] = "2";
_e[(int) (3)] = "3";
_e[(int) (4)] = "4";
_e[(int) (5)] = "5";
_e[(int) (6)] = "6";
_e[(int) (7)] = "7";
_e[(int) (8)] = "8";
_e[(int) (9)] = "9";
{
final int step18 = 1;
final int limit18 = (int) (_p.length-1);
_i = (int) (0) ;
// _i runs from 0 to 9. The step and limit pair is a generic counted-loop shape with the step fixed
// at 1.
for (;(step18 > 0 && _i <= limit18) || (step18 < 0 && _i >= limit18) ;_i = ((int)(0 + _i + step18))  ) {
_input = _input.replace(_p[_i],_e[_i]);
 }
};
return _input;
}
// Returns today's Persian date as yyyyMMdd.
public static String  _getdatecode(anywheresoftware.b4a.BA _ba) throws Exception{
String _datenow = "";
String[] _datearray = null;
_datenow = "";
_datearray = new String[(int) (0)];
java.util.Arrays.fill(_datearray,"");
_datenow = _persiandate.getDate(0,0,0,"/");
// Regex.Split takes "/" as a pattern, and a plain slash matches only itself. The code after this
// needs at least three parts: year, month and day.
_datearray = Regex.Split("/",_datenow);
// Month and day are padded to two characters each, so a month of 7 becomes 07 and a day of 5
// becomes 05. The year part is used as it comes, without padding.
if (_datearray[(int) (1)].length()==1) { 
_datearray[(int) (1)] = "0"+_datearray[(int) (1)];
 };
if (_datearray[(int) (2)].length()==1) { 
_datearray[(int) (2)] = "0"+_datearray[(int) (2)];
 };
return (_datearray[(int) (0)]+_datearray[(int) (1)]+_datearray[(int) (2)]);
}
// Builds a JSON array from all rows of the cursor, using a per-row template of column placeholders.
public static String  _cursortojson(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor) throws Exception{
String _json = "";
int _j = 0;
String _jsonline = "";
int _i = 0;
String _temp = "";
_json = "";
_jsonline = "";
_i = 0;
_j = 0;
{
// The first pass builds one row template from the column names alone. For columns Id and Name it
// yields "Id":"Id0","Name":"Name1", with each placeholder being the column name followed by its
// index.
final int step5 = 1;
final int limit5 = (int) (_cursor.getColumnCount()-1);
_i = (int) (0) ;
for (;(step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5) ;_i = ((int)(0 + _i + step5))  ) {
_json = _json+BA.ObjectToString(Common.Chr((int) (34)))+_cursor.GetColumnName(_i)+BA.ObjectToString(Common.Chr((int) (34)))+":"+BA.ObjectToString(Common.Chr((int) (34)))+_cursor.GetColumnName(_i)+BA.NumberToString(_i)+BA.ObjectToString(Common.Chr((int) (34)))+",";
 }
};
// Drops the trailing comma: "Id":"Id0", becomes "Id":"Id0" and is then wrapped in braces.
_jsonline = "{"+_sf._left(_json,(int) (_json.length()-1))+"},";
// _json is cleared here and reused as the output buffer for the filled rows.
_json = "";
{
final int step11 = 1;
final int limit11 = (int) (_cursor.getRowCount()-1);
_j = (int) (0) ;
for (;(step11 > 0 && _j <= limit11) || (step11 < 0 && _j >= limit11) ;_j = ((int)(0 + _j + step11))  ) {
// Moves the cursor to row _j. The method leaves the cursor on the last row and does not close it,
// so the caller still owns it.
_cursor.setPosition(_j);
// Each row starts from a fresh copy of the template, so a value inserted into one row never
// reaches the next.
_temp = _jsonline;
{
final int step13 = 1;
final int limit13 = (int) (_cursor.getColumnCount()-1);
_i = (int) (0) ;
for (;(step13 > 0 && _i <= limit13) || (step13 < 0 && _i >= limit13) ;_i = ((int)(0 + _i + step13))  ) {
// Logs each cell value, so the log gets one line per cell plus the final JSON.
Common.LogImpl("62621453",_cursor.GetString2(_i),0);
// Each placeholder is replaced with its quotes and the ":" before it, so "A1" does not match inside
// "A10" or inside a value inserted earlier. A backslash or quote in the value is escaped.
_temp = _temp.replace(":\""+_cursor.GetColumnName(_i)+BA.NumberToString(_i)+"\"",":\""+_cursor.GetString2(_i).replace("\\","\\\\").replace("\"","\\\"")+"\"");
 }
};
// Each filled row keeps the template's trailing comma, as in {"Id":"7","Name":"a"}, and the trim
// below removes only the comma after the last row.
_json = _json+_temp;
 }
};
// With zero rows _json is empty, and _left is called with -1 at this point.
_json = _sf._left(_json,(int) (_json.length()-1));
// Two rows give [{"Id":"7","Name":"a"},{"Id":"8","Name":"b"}]. Every value is written as a JSON
// string, numeric columns included.
_json = "["+_json+"]";
Common.LogImpl("62621460",_json,0);
return _json;
}
/**
 * Creates every static wrapper and list object and resets the scalar globals to their defaults. It
 * must run before any method that reads _db, _sf, _persiandate or _setting. The lists are only
 * created here, and they are initialised later.
 */
public static String  _process_globals() throws Exception{
_firebasemessage = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
_ws = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
_persiandate = new anywheresoftware.b4a.student.PersianDate();
_db = new anywheresoftware.b4a.sql.SQL();
_sf = new adr.stringfunctions.stringfunctions();
_jsonparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_setting = new _setting_();
_sliderlist = new anywheresoftware.b4a.objects.collections.List();
_grohkalalist = new anywheresoftware.b4a.objects.collections.List();
_kalalist = new anywheresoftware.b4a.objects.collections.List();
_basketlist = new anywheresoftware.b4a.objects.collections.List();
_factorlist = new anywheresoftware.b4a.objects.collections.List();
_addresslist = new anywheresoftware.b4a.objects.collections.List();
_orderlist = new anywheresoftware.b4a.objects.collections.List();
_searchlist = new anywheresoftware.b4a.objects.collections.List();
_ticketlist = new anywheresoftware.b4a.objects.collections.List();
_notiflist = new anywheresoftware.b4a.objects.collections.List();
_commentlist = new anywheresoftware.b4a.objects.collections.List();
_shobelist = new anywheresoftware.b4a.objects.collections.List();
_paylist = new anywheresoftware.b4a.objects.collections.List();
_pnltoppanelcolor = Colors.RGB((int) (255),(int) (255),(int) (255));
_pnltoppanelcolorforeigntext = Colors.Black;
_pnlbackground1color = Colors.RGB((int) (255),(int) (255),(int) (255));
_pnlbackground2color = Colors.White;
_btnbackgroundcolor = Colors.White;
_btnbackgroundcolorborder = Colors.RGB((int) (255),(int) (255),(int) (255));
_btnbackgroundcolorforeigntext = Colors.RGB((int) (255),(int) (69),(int) (0));
_lbltextomoomicolor = Colors.White;
_cornerradius = 25;
_border = 5;
_c_kala = "";
_c_m_groohkala = "";
_c_s_groohkala = "";
_n_groohkala = "";
_tempcode = "";
_temptext = "";
_mobile = "";
_register = "";
_username = "";
_overstocksaleflag = "";
_saleflag = "";
_vahedpool = "";
_accountvaluenum = 0L;
// The name and address that the server sends back for a known mobile.
_nameaddress = new String[(int) (2)];
java.util.Arrays.fill(_nameaddress,"");
_mablaghkol = 0L;
// Starts as true, and nothing in this file changes it.
_startupflag = true;
_educationlink = "";
_dounit = "";
_feetip = "";
_paylink = "";
_ettelearesanyvalue = "";
_ersal_tozih1 = "";
_ersal_mablagh1 = "";
_ersal_tozih2 = "";
_ersal_mablagh2 = "";
_takhfifvizhe = BA.NumberToString(0);
_takhfifdarsad = "";
_kharidbayasvizhe = "";
_showmande = "";
_linkimageslider = "";
return "";
}
/**
 * Returns true only when TblSetting has a first row whose FldRegister is exactly "Register",
 * compared case-sensitively. An empty table or any other value leads to the toast and false. The
 * cursor is closed on both paths.
 */
public static boolean  _checkregistered(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = _querycursor(_ba,"Select * From TblSetting");
if (_cursor.getRowCount()>0) { 
_cursor.setPosition((int) (0));
if ((_cursor.GetString("FldRegister")).equals("Register")) { 
_cursor.Close();
return true;
 };
 };
_cursor.Close();
// A long toast is shown on each false result, before returning.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062c\u0647\u062a \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u0627\u06cc\u0646 \u0642\u0633\u0645\u062a \u062b\u0628\u062a \u0646\u0627\u0645 \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u062e\u0648\u062f \u0634\u0648\u06cc\u062f"),true);
return false;
}
/**
 * Starts the resumable Initialize sequence. The call returns as soon as the sequence first yields
 * at the Sleep in state 13, so code that runs right after this call runs before the settings row
 * has been read into the globals. Resuming uses processBA when it is present.
 */
public static void  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
ResumableSub_Initialize rsub = new ResumableSub_Initialize(null,_ba);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
}
// Sets the default settings, prepares the database files and loads the stored settings.
public static class ResumableSub_Initialize extends BA.ResumableSub {
/**
 * parent is typed as mcode but receives null from _initialize. Every access through parent reaches
 * a static field, which Java resolves by the declared type, so the null is never dereferenced.
 */
public ResumableSub_Initialize(valvinix.mobile.valvinix.mcode parent,anywheresoftware.b4a.BA ba) {
this.parent = parent;
this._ba = ba;
}
valvinix.mobile.valvinix.mcode parent;
anywheresoftware.b4a.BA _ba;
/**
 * Kept as a field rather than a local so that it survives the return at the Sleep and is still
 * open in states 14 to 25.
 */
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each case sets the next state and then breaks, and the loop re-enters the switch. State -1
    // ends the sequence, and a return inside a case suspends it until resume is called again.
    while (true) {
        try {

switch (state) {
case -1:
return;

case 0:
this.state = 1;
// CodeShobe must be set here, because _upgradedatabase, which is called in state 13, writes it
// into TblSetting.
parent._setting.CodeMain = "117";
parent._setting.CodeShobe = "117001";
parent._setting.MerchantID = "";
parent._setting.Version = "2.0.3";
parent._setting.TopPanelBackColor = -12019;
parent._setting.TopPanelTextColor = -12303292;
parent._setting.MenuBackColor = -1183507;
// ButtonTextColor is a string field, so the colour number is stored as its text form.
parent._setting.ButtonTextColor = BA.NumberToString(-12303292);
parent._setting.BottomTextColor = -12303292;
// The first menu title takes the app's label name.
parent._setting.MenuTitle1 = B4AApplication.getLabelName();
parent._setting.MenuTitle2 = "";
parent._setting.MenuTitle3 = "";
parent._setting.FeeTip = (int) (0);
parent._setting.Url = "";
parent._setting.plan = BA.NumberToString(3);
parent._setting.Url1 = "primary.host.example";
parent._setting.Url2 = "secondary.host.example";
parent._setting.PlanUrl = "203.0.113.10:6379";
parent._setting.ApiKey = "YOUR_API_KEY";
parent._setting.FtpURL = "ftp.host.example";
parent._setting.FtpUserName = "ftp_user";
parent._setting.FtpPW = "YOUR_FTP_PASSWORD";
// Only these five lists are initialised here. Every list exists as an object once _process_globals
// has run.
parent._grohkalalist.Initialize();
parent._commentlist.Initialize();
parent._ticketlist.Initialize();
parent._notiflist.Initialize();
parent._kalalist.Initialize();
// Uses processBA when it is present, matching how resume was started.
parent._sf._initialize(_ba.processBA == null ? _ba : _ba.processBA);
if (true) break;

case 1:
//if
this.state = 10;
// Creates the Valvinix folder and copies in the bundled database the first time the app runs. If the
// folder already exists, the database is copied only when db101001.db is missing. An existing file
// is never overwritten, so user data survives updates.
if (Common.Not(File.Exists(File.getDirInternal(),"Valvinix"))) { 
this.state = 3;
}else if (File.Exists(File.getDirInternal(),"Valvinix")) 
{
this.state = 5;
}if (true) break;

case 3:
//C
this.state = 10;
// The folder must exist before File.Copy writes into it.
File.MakeDir(File.getDirInternal(),"Valvinix");
File.Copy(File.getDirAssets(),"db101001.db",File.getDirInternal()+"/Valvinix","db101001.db");
 if (true) break;

case 5:
//C
this.state = 6;
if (true) break;

case 6:
//if
this.state = 9;
if (Common.Not(File.Exists(File.getDirInternal()+"/Valvinix","db101001.db"))) { 
this.state = 8;
}if (true) break;

case 8:
//C
this.state = 9;
File.Copy(File.getDirAssets(),"db101001.db",File.getDirInternal()+"/Valvinix","db101001.db");
 if (true) break;

case 9:
//C
this.state = 10;
if (true) break;

case 10:
//if
this.state = 13;
// Atach is created inside Valvinix after both branches have joined, so it is added even when the
// Valvinix folder already existed.
if (Common.Not(File.Exists(File.getDirInternal()+"/Valvinix","Atach"))) { 
this.state = 12;
}if (true) break;

case 12:
//C
this.state = 13;
File.MakeDir(File.getDirInternal()+"/Valvinix","Atach");
 if (true) break;

case 13:
//C
this.state = 14;
// The false argument means the file is not created if it is missing. The copy steps above are what
// make sure it exists.
parent._db.Initialize(File.getDirInternal()+"/Valvinix","db101001.db",false);
// Runs before any read of TblSetting, so the columns read in state 25, such as FldShowMande and
// fldImageSliderLink, exist by then.
_upgradedatabase(_ba);
// Sleep records this object and returns. The following state assignment and return hand control
// back, and resume runs again after about 100 ms and continues at case 26.
Common.Sleep(_ba,this,(int) (100));
this.state = 26;
return;
case 26:
//C
this.state = 14;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads the first TblSetting row without a row-count check, so this sequence expects the database
// file to hold that row.
_cursor = _querycursor(_ba,"Select * From TblSetting");
_cursor.setPosition((int) (0));
parent._mobile = _cursor.GetString("FldMob");
parent._register = _cursor.GetString("FldRegister");
// _username is filled here but not by _load_setting.
parent._username = _cursor.GetString("FldName");
parent._overstocksaleflag = _cursor.GetString("fldP_ForooshBishAzMojoodi");
parent._saleflag = _cursor.GetString("fldS_Foroosh");
parent._vahedpool = _cursor.GetString("fldV_Pool");
if (true) break;

case 14:
//if
this.state = 25;
// The test is against the text "null", not a Java null. A row holding that text goes through state
// 24 and sets the balance to 0.
if ((_cursor.GetString("FldV_Hesab")).equals("null") == false) { 
this.state = 16;
}else {
this.state = 24;
}if (true) break;

case 16:
//C
this.state = 17;
if (true) break;

case 17:
//try
this.state = 22;
// With catchState set to 21, an exception in state 19 sends the outer catch to state 21 instead of
// escaping resume.
this.catchState = 21;
this.state = 19;
if (true) break;

case 19:
//C
this.state = 22;
this.catchState = 21;
// Parses as a double and truncates, so "250.75" gives 250 and "-3.5" gives -3. Text that is not a
// number throws NumberFormatException.
parent._accountvaluenum = (long) (Double.parseDouble(_cursor.GetString("FldV_Hesab")));
 if (true) break;

case 21:
//C
this.state = 22;
this.catchState = 0;
// After a parse failure the error is logged and _accountvaluenum keeps the value it already held.
Common.LogImpl("62359353",BA.ObjectToString(Common.LastException(_ba)),0);
 if (true) break;

case 22:
//C
this.state = 25;
// Resets catchState, so later exceptions escape resume instead of going back to state 21.
this.catchState = 0;
 if (true) break;

case 24:
//C
this.state = 25;
parent._accountvaluenum = (long) (0);
 if (true) break;

case 25:
//C
this.state = -1;
// The remaining columns are copied as raw strings. Numeric ones such as fldErsal_Mablagh1 or
// fldDarsadTakhfifRiali are not parsed here.
parent._educationlink = _cursor.GetString("fldLinkAmoozesh");
parent._dounit = _cursor.GetString("fldDoVahedi");
parent._paylink = _cursor.GetString("fldPay");
parent._ersal_tozih1 = _cursor.GetString("fldErsal_Tozih1");
parent._ersal_mablagh1 = _cursor.GetString("fldErsal_Mablagh1");
parent._ersal_tozih2 = _cursor.GetString("fldErsal_Tozih2");
parent._ersal_mablagh2 = _cursor.GetString("fldErsal_Mablagh2");
parent._feetip = _cursor.GetString("FldFeeTip");
parent._kharidbayasvizhe = _cursor.GetString("fldKharidBiashAz");
parent._takhfifdarsad = _cursor.GetString("fldDarsadTakhfifRiali");
parent._takhfifvizhe = _cursor.GetString("FldTakhfifVizhe");
parent._ettelearesanyvalue = _cursor.GetString("fldEtelaResani");
parent._showmande = _cursor.GetString("FldShowMande");
parent._linkimageslider = _cursor.GetString("fldImageSliderLink");
// The cursor is closed only here, after the last read, because it was kept open across the Sleep.
_cursor.Close();
if (true) break;
}} 
       catch (Exception e) {
			// With no catch target the exception leaves resume. Otherwise the machine jumps to the
			// catch state and records the exception so that LastException can return it.
			if (catchState == 0) throw e;
			state = catchState;
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);}
    }
}
}
/**
 * Synchronous counterpart of the reading part of Initialize: it copies the first TblSetting row
 * into the static strings. With no rows it closes the cursor and returns at once, and every global
 * keeps its value. It always returns an empty string.
 */
public static String  _load_setting(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cursor = _querycursor(_ba,"Select * From TblSetting");
if (_cursor.getRowCount()==0) { 
_cursor.Close();
return "";};
_cursor.setPosition((int) (0));
_mobile = _cursor.GetString("FldMob");
_register = _cursor.GetString("FldRegister");
_overstocksaleflag = _cursor.GetString("fldP_ForooshBishAzMojoodi");
_saleflag = _cursor.GetString("fldS_Foroosh");
_vahedpool = _cursor.GetString("fldV_Pool");
// Same "null"-text rule as in Initialize: that text sets the balance to 0, and any other text is
// parsed.
if ((_cursor.GetString("FldV_Hesab")).equals("null") == false) { 
try {
_accountvaluenum = (long) (Double.parseDouble(_cursor.GetString("FldV_Hesab")));
 } 
       catch (Exception e4) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e4);
// A bad number is logged, and the earlier _accountvaluenum is kept.
Common.LogImpl("62818061",BA.ObjectToString(Common.LastException(_ba)),0);
 };
 }else {
_accountvaluenum = (long) (0);
 };
_educationlink = _cursor.GetString("fldLinkAmoozesh");
_dounit = _cursor.GetString("fldDoVahedi");
_paylink = _cursor.GetString("fldPay");
_ersal_tozih1 = _cursor.GetString("fldErsal_Tozih1");
_ersal_mablagh1 = _cursor.GetString("fldErsal_Mablagh1");
_ersal_tozih2 = _cursor.GetString("fldErsal_Tozih2");
_ersal_mablagh2 = _cursor.GetString("fldErsal_Mablagh2");
_feetip = _cursor.GetString("FldFeeTip");
_kharidbayasvizhe = _cursor.GetString("fldKharidBiashAz");
_takhfifdarsad = _cursor.GetString("fldDarsadTakhfifRiali");
_takhfifvizhe = _cursor.GetString("FldTakhfifVizhe");
_ettelearesanyvalue = _cursor.GetString("fldEtelaResani");
_showmande = _cursor.GetString("FldShowMande");
_linkimageslider = _cursor.GetString("fldImageSliderLink");
_cursor.Close();
return "";
}
/**
 * Runs a read query on the shared _db and wraps the raw cursor. The caller must close it. The SQL
 * text is sent as given, with no parameters.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper  _querycursor(anywheresoftware.b4a.BA _ba,String _sql) throws Exception{
return (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db.ExecQuery(_sql));
}
/**
 * Runs a statement that returns no rows on the shared _db. The empty return value carries nothing.
 */
public static String  _execsql(anywheresoftware.b4a.BA _ba,String _sql) throws Exception{
_db.ExecNonQuery(_sql);
return "";
}
// Adds the columns that older database files are missing and fills them with defaults.
// Every database file keeps its own version of these columns. Each block checks one marker column.
// If the marker is missing, the block adds that column and the ones released with it, so the
// marker must stay the first column each block adds. If a column is added without its marker, the
// next start runs the ALTERs again and they fail on the duplicate column.
public static String  _upgradedatabase(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
int _i = 0;
boolean _checked = false;
_cursor = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Opens TblSabad only to read its column names. No rows are needed, so the check also works on an
// empty table.
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db.ExecQuery("Select * From TblSabad"));
_i = 0;
_checked = false;
{
final int step5 = 1;
final int limit5 = (int) (_cursor.getColumnCount()-1);
// Looks at every column and sets _checked on an exact, case-sensitive name match.
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
if ((_cursor.GetColumnName(_i)).equals("FldTakhfifKala")) { 
_checked = true;
 };
 }
};
_cursor.Close();
// FldShowMande goes into TblSetting even though this block's marker is in TblSabad. This block is
// the only place it is added, so it cannot be moved to another block.
if (_checked==false) { 
_db.ExecNonQuery("Alter Table TblSabad ADD FldTakhfifKala Text");
_db.ExecNonQuery("Alter Table TblSabad ADD FldTakhfifRiali Text");
_db.ExecNonQuery("Alter Table TblSabad ADD FldTakhfifVizhe Text");
_db.ExecNonQuery("Alter Table TblSetting ADD FldShowMande Text");
_db.ExecNonQuery("Alter Table TblSabad ADD FldACode_C Text");
// The connection is closed and reopened on the same file, and the defaults are written through the
// fresh connection.
_db.Close();
_db.Initialize(File.getDirInternal()+"/Valvinix","db101001.db",false);
// FldShowMande starts at 0 in the existing settings rows.
_execsql(_ba,"Update TblSetting Set FldShowMande = 0");
 };
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db.ExecQuery("Select * From TblSetting"));
_checked = false;
{
final int step16 = 1;
final int limit16 = (int) (_cursor.getColumnCount()-1);
for (_i = (int) (0) ; (step16 > 0 && _i <= limit16) || (step16 < 0 && _i >= limit16); _i = ((int)(0 + _i + step16)) ) {
if ((_cursor.GetColumnName(_i)).equals("FldC_Shobe")) { 
_checked = true;
 };
 }
};
_cursor.Close();
if (_checked==false) { 
_db.ExecNonQuery("Alter Table TblSetting ADD FldC_Shobe Text");
_db.Close();
_db.Initialize(File.getDirInternal()+"/Valvinix","db101001.db",false);
// CodeShobe is concatenated without quotes, so with "117001" the statement reads Update TblSetting
// Set FldC_Shobe = 117001.
_execsql(_ba,"Update TblSetting Set FldC_Shobe = "+_setting.CodeShobe);
 };
// Block order matters. The colour block below also writes FldC_Shobe, and the block above makes
// sure that column exists.
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db.ExecQuery("Select * From TblSetting"));
_checked = false;
{
final int step29 = 1;
final int limit29 = (int) (_cursor.getColumnCount()-1);
for (_i = (int) (0) ; (step29 > 0 && _i <= limit29) || (step29 < 0 && _i >= limit29); _i = ((int)(0 + _i + step29)) ) {
if ((_cursor.GetColumnName(_i)).equals("fldImageSliderLink")) { 
_checked = true;
 };
 }
};
_cursor.Close();
if (_checked==false) { 
_db.ExecNonQuery("Alter Table TblSetting ADD fldImageSliderLink Text");
_db.Close();
_db.Initialize(File.getDirInternal()+"/Valvinix","db101001.db",false);
_execsql(_ba,"Update TblSetting Set fldImageSliderLink = 'None'");
 };
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db.ExecQuery("Select * From TblSetting"));
_checked = false;
{
final int step39 = 1;
final int limit39 = (int) (_cursor.getColumnCount()-1);
for (_i = (int) (0) ; (step39 > 0 && _i <= limit39) || (step39 < 0 && _i >= limit39); _i = ((int)(0 + _i + step39)) ) {
if ((_cursor.GetColumnName(_i)).equals("FldColorPanelTop")) { 
_checked = true;
 };
 }
};
_cursor.Close();
if (_checked==false) { 
_db.ExecNonQuery("Alter Table TblSetting ADD FldColorPanelTop Text");
_db.ExecNonQuery("Alter Table TblSetting ADD FldColorPanelTopText Text");
_db.ExecNonQuery("Alter Table TblSetting ADD FldColorBackGround1 Text");
_db.ExecNonQuery("Alter Table TblSetting ADD FldColorBackGround2 Text");
_db.ExecNonQuery("Alter Table TblSetting ADD FldColorButtonBackGround Text");
_db.ExecNonQuery("Alter Table TblSetting ADD FldColorButtonBorder Text");
_db.ExecNonQuery("Alter Table TblSetting ADD FldColorButtonText Text");
_db.ExecNonQuery("Alter Table TblSetting ADD FldColorTextOmoomi Text");
_db.ExecNonQuery("Alter Table TblSetting ADD FldCornerButton Text");
_db.ExecNonQuery("Alter Table TblSetting ADD FldBorderButton Text");
_db.Close();
_db.Initialize(File.getDirInternal()+"/Valvinix","db101001.db",false);
// Each colour is written as its signed ARGB int. White gives '-1', Colors.Black gives '-16777216',
// and RGB(255,69,0) gives '-47872'. The same statement also sets FldC_Shobe back to CodeShobe.
_execsql(_ba,"Update TblSetting Set FldColorPanelTop = '"+BA.NumberToString(_pnltoppanelcolor)+"', FldColorPanelTopText = '"+BA.NumberToString(_pnltoppanelcolorforeigntext)+"', FldColorBackGround1 = '"+BA.NumberToString(_pnlbackground1color)+"', FldColorBackGround2 = '"+BA.NumberToString(_pnlbackground2color)+"', FldColorButtonBackGround = '"+BA.NumberToString(_btnbackgroundcolor)+"', FldColorButtonBorder = '"+BA.NumberToString(_btnbackgroundcolorborder)+"', FldColorButtonText = '"+BA.NumberToString(_btnbackgroundcolorforeigntext)+"',"+"FldColorTextOmoomi = '"+BA.NumberToString(_lbltextomoomicolor)+"', FldCornerButton = '"+BA.NumberToString(_cornerradius)+"', FldBorderButton = '"+BA.NumberToString(_border)+"',"+"FldC_Shobe = "+_setting.CodeShobe);
 };
_cursor = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db.ExecQuery("Select * From TblSetting"));
_checked = false;
{
final int step56 = 1;
final int limit56 = (int) (_cursor.getColumnCount()-1);
for (_i = (int) (0) ; (step56 > 0 && _i <= limit56) || (step56 < 0 && _i >= limit56); _i = ((int)(0 + _i + step56)) ) {
if ((_cursor.GetColumnName(_i)).equals("fldGridKala")) { 
_checked = true;
 };
 }
};
_cursor.Close();
if (_checked==false) { 
_db.ExecNonQuery("Alter Table TblSetting ADD fldGridKala Text");
_db.ExecNonQuery("Alter Table TblSetting ADD fldGridGroohKala Text");
_db.Close();
_db.Initialize(File.getDirInternal()+"/Valvinix","db101001.db",false);
// Both grid columns start as the text '1' in the existing settings rows.
_execsql(_ba,"Update TblSetting Set fldGridKala = '1',fldGridGroohKala = '1'");
 };
return "";
}

    /**
     * Record of ten int look settings. Initialize sets them to zero and marks IsInitialized. The
     * field names match the colour, corner and border columns that _upgradedatabase adds to
     * TblSetting.
     */
    public static class _adaptercolor {
        public int BorderButton;
        public int ColorBackGround1;
        public int ColorBackGround2;
        public int ColorButtonBackGround;
        public int ColorButtonBorder;
        public int ColorButtonText;
        public int ColorPanelTop;
        public int ColorPanelTopText;
        public int ColorTextOmoomi;
        public int CornerButton;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            ColorPanelTop = 0;
            ColorPanelTopText = 0;
            ColorBackGround1 = 0;
            ColorBackGround2 = 0;
            ColorButtonBackGround = 0;
            ColorButtonBorder = 0;
            ColorButtonText = 0;
            ColorTextOmoomi = 0;
            CornerButton = 0;
            BorderButton = 0;
        }

        @Override
        public String toString() {
            // BA.TypeToString renders the record's fields as text. Each nested record below uses
            // the same form.
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record of eight string fields, all set to empty by Initialize.
     */
    public static class _adapterlistshobe {
        public String FldAddress;
        public String FldC_Shobe;
        public String FldConnection;
        public String FldLink;
        public String FldN_Forooshgah;
        public String FldN_Shobe;
        public String FldTell;
        public String FldTozihat;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            FldC_Shobe = "";
            FldN_Shobe = "";
            FldN_Forooshgah = "";
            FldTell = "";
            FldAddress = "";
            FldTozihat = "";
            FldLink = "";
            FldConnection = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record of five string fields, all set to empty by Initialize. Date and time are held as
     * text.
     */
    public static class _adapterlistnotif {
        public String FldBody;
        public String FldDate;
        public String FldId;
        public String FldTime;
        public String FldTitle;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            FldId = "";
            FldTitle = "";
            FldBody = "";
            FldDate = "";
            FldTime = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record of eight string fields, all set to empty by Initialize.
     */
    public static class _adapterlistticket {
        public String FldAnswer;
        public String FldCode;
        public String FldDate;
        public String FldOlaviat;
        public String FldOnvan;
        public String FldTime;
        public String FldTozihat;
        public String FldVaziat;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            FldCode = "";
            FldOnvan = "";
            FldOlaviat = "";
            FldTozihat = "";
            FldDate = "";
            FldTime = "";
            FldVaziat = "";
            FldAnswer = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record of fifteen string fields, all set to empty by Initialize. Counts and amounts are held
     * as text, so callers parse them before any arithmetic.
     */
    public static class _adapterlistsefareshriz {
        public String FldC_Kala;
        public String FldDate;
        public String FldFee;
        public String FldFeeBadAzTakhfif;
        public String FldLink;
        public String FldMablaghFaktor;
        public String FldN_Kala;
        public String FldN_Vahed;
        public String FldN_Vahed_Kol;
        public String FldPayId;
        public String FldShomareFaktor;
        public String FldTedadJoz;
        public String FldTedadKarton;
        public String FldTedadKol;
        public String FldTime;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            FldShomareFaktor = "";
            FldPayId = "";
            FldC_Kala = "";
            FldN_Kala = "";
            FldFee = "";
            FldFeeBadAzTakhfif = "";
            FldN_Vahed = "";
            FldN_Vahed_Kol = "";
            FldTedadJoz = "";
            FldTedadKol = "";
            FldTedadKarton = "";
            FldDate = "";
            FldTime = "";
            FldLink = "";
            FldMablaghFaktor = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record of seven string fields, all set to empty by Initialize.
     */
    public static class _adapterlistsefaresh {
        public String FldDate;
        public String FldFeeFaktor;
        public String FldShomareFaktor;
        public String FldTedadKalaDarFaktor;
        public String FldVaziat;
        public boolean IsInitialized;
        public String WTozihatErsal;
        public String takhfif;

        public void Initialize() {
            IsInitialized = true;
            WTozihatErsal = "";
            FldShomareFaktor = "";
            FldDate = "";
            FldTedadKalaDarFaktor = "";
            FldFeeFaktor = "";
            FldVaziat = "";
            takhfif = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record of eight string fields, all set to empty by Initialize. Rate is held as text.
     */
    public static class _adapterlistcomments {
        public String ArticleCode;
        public String CommentDate;
        public String CommentText;
        public String CommenterName;
        public String ID;
        public boolean IsInitialized;
        public String ParentId;
        public String Rate;
        public String Show;

        public void Initialize() {
            IsInitialized = true;
            ID = "";
            CommenterName = "";
            ArticleCode = "";
            Show = "";
            CommentText = "";
            Rate = "";
            ParentId = "";
            CommentDate = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record with mixed types: FldTedadJoz is a float, FldTedadkol, FldTedadKarton and FldMande
     * are ints, and the other 21 fields are strings. Initialize sets all 25, the numbers to zero
     * and the strings to empty.
     */
    public static class _adapterlistkala {
        public String Esh_C_Kala;
        public String Esh_N_Kala;
        public String Eshan1;
        public String Eshan2;
        public String Eshan3;
        public String Eshan4;
        public String Eshan5;
        public String FldACode_C;
        public String FldC_Kala;
        public String FldFee;
        public String FldFeeBadAzTakhfif;
        public String FldFeeCall;
        public String FldLink;
        public String FldLink1;
        public int FldMande;
        public String FldMax;
        public String FldMin;
        public String FldN_Kala;
        public String FldN_Vahed;
        public String FldN_Vahed_Kol;
        public float FldTedadJoz;
        public int FldTedadKarton;
        public int FldTedadkol;
        public String FldTozihat;
        public boolean IsInitialized;
        public String TozihatKala;

        public void Initialize() {
            IsInitialized = true;
            FldC_Kala = "";
            FldN_Kala = "";
            FldACode_C = "";
            FldN_Vahed_Kol = "";
            FldN_Vahed = "";
            FldFee = "";
            FldFeeBadAzTakhfif = "";
            FldTozihat = "";
            FldLink1 = "";
            FldLink = "";
            FldTedadJoz = 0.0F;
            FldTedadkol = 0;
            FldTedadKarton = 0;
            FldMande = 0;
            TozihatKala = "";
            FldMin = "";
            FldMax = "";
            Eshan1 = "";
            Eshan2 = "";
            Eshan3 = "";
            Eshan4 = "";
            Eshan5 = "";
            Esh_C_Kala = "";
            Esh_N_Kala = "";
            FldFeeCall = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record of five string fields, all set to empty by Initialize.
     */
    public static class _adapterlistgroohkala {
        public String FldC_M_GroohKala;
        public String FldC_S_GroohKala;
        public String FldId;
        public String FldLink;
        public String FldN_S_GroohKala;
        public boolean IsInitialized;

        public void Initialize() {
            IsInitialized = true;
            FldId = "";
            FldC_M_GroohKala = "";
            FldC_S_GroohKala = "";
            FldN_S_GroohKala = "";
            FldLink = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Settings record that the first state of Initialize fills directly. The colour fields are
     * ints, except ButtonTextColor, which is a string holding the number.
     */
    public static class _setting_ {
        public String ApiKey;
        public int BottomTextColor;
        public String ButtonTextColor;
        public String CodeMain;
        public String CodeShobe;
        public int FeeTip;
        public String FtpPW;
        public String FtpURL;
        public String FtpUserName;
        public boolean IsInitialized;
        public int MenuBackColor;
        public String MenuTitle1;
        public String MenuTitle2;
        public String MenuTitle3;
        public String MerchantID;
        public int TopPanelBackColor;
        public int TopPanelTextColor;
        public String Url;
        public String Url1;
        public String Url2;
        public String Version;
        public String plan;
        public String PlanUrl;

        /**
         * Sets the fields listed below to zero or empty and marks IsInitialized. The instance
         * created by _process_globals is filled without calling this method.
         */
        public void Initialize() {
            IsInitialized = true;
            TopPanelBackColor = 0;
            TopPanelTextColor = 0;
            MenuBackColor = 0;
            BottomTextColor = 0;
            FeeTip = 0;
            MerchantID = "";
            Version = "";
            CodeMain = "";
            CodeShobe = "";
            Url = "";
            Url1 = "";
            Url2 = "";
            plan = "";
            ButtonTextColor = "";
            MenuTitle1 = "";
            MenuTitle2 = "";
            MenuTitle3 = "";
            FtpURL = "";
            FtpUserName = "";
            FtpPW = "";
            ApiKey = "";
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}

/*
 * Builds the home screen as a single customlistview whose items are whole rows, each an object
 * that lays out its own panel. activity_create loads the stored settings, sets up the top panel
 * and its body layout, and then adds the fixed rows and one cls_kalagrouprow for each stored
 * group. Each item is resized to the height its row reports right after it is added. For a
 * registered user it also queues a request to service_conection for the account balance. A resume
 * only refreshes the top panel.
 */
package valvinix.mobile.valvinix;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example3.customlistview;

public class act_home extends B4AActivityBase {
    public static act_home mostCurrent;
    public static BA processBA;
    public cls_top_panel _toppanel = null;
    public customlistview _clv1 = null;

    public static Class<?> getObject() {
        return act_home.class;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        // Runs before activity_create, so these objects exist; clv1 gets its view only when L_Home
        // is loaded.
        mostCurrent._toppanel = new cls_top_panel();
        mostCurrent._clv1 = new customlistview();
        return "";
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // The settings the splash stored (currency, price type) and the registration, before the rows show prices.
        mcode._load_setting(mostCurrent.activityBA);
        // Menu and search in the top panel; the body holds clv1.
        mostCurrent._toppanel._initialize(mostCurrent.activityBA, mostCurrent._activity, getObject(), Common.False, Common.True, Common.True, "");
        mostCurrent._toppanel._getbodypanel().LoadLayout("L_Home", mostCurrent.activityBA);
        // Rows in order: main group chips, discounted, selected, then one row per group.
        cls_showmaingroupitems _maingroups = new cls_showmaingroupitems();
        _maingroups._initialize(mostCurrent.activityBA);
        // The row object is stored as the item's value, next to the row's panel as its view.
        mostCurrent._clv1._add((B4XViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object) (_maingroups._getpanel().getObject()))), (Object) (_maingroups));
        // The item just added is at index size-1; giving it the row's height replaces the list's
        // default item size.
        mostCurrent._clv1._resizeitem((int) (mostCurrent._clv1._getsize() - 1), _maingroups._getpanelheight());
        cls_takhfifat_row _takhfifat = new cls_takhfifat_row();
        _takhfifat._initialize(mostCurrent.activityBA);
        mostCurrent._clv1._add((B4XViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object) (_takhfifat._getpanel().getObject()))), (Object) (_takhfifat));
        mostCurrent._clv1._resizeitem((int) (mostCurrent._clv1._getsize() - 1), _takhfifat._getpanelheight());
        cls_kalamontakhabrow _montakhab = new cls_kalamontakhabrow();
        _montakhab._initialize(mostCurrent.activityBA);
        mostCurrent._clv1._add((B4XViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object) (_montakhab._getpanel().getObject()))), (Object) (_montakhab));
        mostCurrent._clv1._resizeitem((int) (mostCurrent._clv1._getsize() - 1), _montakhab._getpanelheight());
        // Unlike the group tiles screen, no main group filter applies here, so every stored group
        // gets a row.
        List _groups = mycode._loadlist(mostCurrent.activityBA, "GrooKala");
        for (int _i = 0; _i <= _groups.getSize() - 1; _i++) {
            // Each group row asks the server for its own products.
            cls_kalagrouprow _grouprow = new cls_kalagrouprow();
            _grouprow._initialize(mostCurrent.activityBA, (mcode._adapterlistgroohkala) (_groups.Get(_i)));
            mostCurrent._clv1._add((B4XViewWrapper) (AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object) (_grouprow.getPanel().getObject()))), (Object) (_grouprow));
            mostCurrent._clv1._resizeitem((int) (mostCurrent._clv1._getsize() - 1), _grouprow.getPanelHeight());
        }
        // A registered user's balance for the side menu.
        if ((mcode._register).equals("Register")) {
            // CallSubDelayed runs GetVaziatHesab only after this sub and the current event have
            // finished; an exact "Register" is the only value that sends the request.
            Common.CallSubDelayed(processBA, (Object) (service_conection.getObject()), "GetVaziatHesab");
        }
        return "";
    }

    public static String _activity_resume() throws Exception {
        // Runs on every resume, including the first one raised after activity_create.
        mostCurrent._toppanel._refresh();
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }
}

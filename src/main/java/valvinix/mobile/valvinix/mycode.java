package valvinix.mobile.valvinix;

import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Properties;

import b4a.example3.customlistview;

// Code module of helpers: lists kept by name, key/value setting files, and small view helpers.
public class mycode {
    // The lists saved by name for this process.
    public static HashMap<String, List> _lists = null;

    public static String _process_globals() throws Exception {
        _lists = new HashMap<>();
        return "";
    }

    public static String _savelist(BA ba, List list, String name) throws Exception {
        // Stores the list itself, so later changes to it show through _loadlist. A second save
        // under the same name replaces the first.
        _lists.put(name, list);
        return "";
    }

    // The list saved under name, or an empty list when none was saved.
    public static List _loadlist(BA ba, String name) throws Exception {
        List list = _lists.get(name);
        // The empty list is new on each call and is not stored, so adding to it saves nothing.
        if (list == null) {
            list = new List();
            list.Initialize();
        }
        return list;
    }

    // Reads key from the key/value file of that name in File.DirInternal; default when it is not there.
    public static String _getsetting(BA ba, String file, String key, String defaultValue) throws Exception {
        return readSettings(file).getProperty(key, defaultValue);
    }

    public static String _writesetting(BA ba, String file, String key, String value) throws Exception {
        // Reads the whole file, changes one key and writes it all back, creating the file when it
        // is missing.
        Properties settings = readSettings(file);
        settings.setProperty(key, value);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new java.io.File(File.getDirInternal(), file)),
                StandardCharsets.UTF_8)) {
            settings.store(writer, null);
        }
        return "";
    }

    private static Properties readSettings(String file) throws Exception {
        Properties settings = new Properties();
        // A missing file gives empty settings, so every key reads as its default.
        if (File.Exists(File.getDirInternal(), file)) {
            try (Reader reader = new InputStreamReader(new FileInputStream(new java.io.File(File.getDirInternal(), file)),
                    StandardCharsets.UTF_8)) {
                settings.load(reader);
            }
        }
        return settings;
    }

    // The server sends "null" for an empty text.
    public static String _is_null(BA ba, String text) throws Exception {
        // Only the exact text "null" is mapped. "NULL" or " null" pass through unchanged.
        if (text.equals("null")) {
            return "";
        }
        return text;
    }

    // The whole-number value of text, 0 when it is not a number.
    public static int _is_int(BA ba, String text) throws Exception {
        if (Common.IsNumber(text)) {
            // The cast cuts toward zero and clamps to the int range: "12.9" gives 12, "-3.7" gives
            // -3, and "3000000000" gives 2147483647.
            return (int) Double.parseDouble(text);
        }
        return 0;
    }

    // Hands the view and the url to imagedownloader, which shows the cached or downloaded image in it.
    public static String _loadimage(BA ba, String url, ImageViewWrapper imageView) throws Exception {
        Map map = new Map();
        map.Initialize();
        // The view is the key, so one map carries one view and its url.
        map.Put(imageView.getObject(), url);
        Common.CallSubDelayed2(ba, imagedownloader.getObject(), "Download", map);
        return "";
    }

    // Makes the label's text smaller until it fits in the given number of lines of the label's width.
    public static String _fit_label_txtline(BA ba, LabelWrapper label, int lines) throws Exception {
        TextView view = label.getObject();
        // Uses the width fixed in the layout params. MATCH_PARENT or WRAP_CONTENT make it
        // negative, and the method then returns with the text unchanged.
        int width = view.getLayoutParams().width - view.getPaddingLeft() - view.getPaddingRight();
        if (width <= 0) {
            return "";
        }
        CharSequence text = view.getText();
        // A copy of the view's paint, so trying sizes leaves the view untouched until the end.
        TextPaint paint = new TextPaint(view.getPaint());
        float size = paint.getTextSize();
        // Steps down 1 px at a time and stops at 1 px even if the text still takes too many lines.
        // StaticLayout.Builder needs API 23.
        while (size > 1 && StaticLayout.Builder.obtain(text, 0, text.length(), paint, width).build().getLineCount() > lines) {
            size--;
            paint.setTextSize(size);
        }
        // Set in pixels because the size came from the paint in pixels. Setting it in sp would
        // scale it again.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        return "";
    }

    // Fills the list with one product card per product of items.
    public static String _showkalacards(BA ba, customlistview clv, List items) throws Exception {
        // Cleared first so the cards replace what the list held.
        clv._clear();
        for (int i = 0; i < items.getSize(); i++) {
            cls_reclistkaladefault rec = new cls_reclistkaladefault();
            rec._initialize(ba);
            rec._show_data((mcode._adapterlistkala) items.Get(i));
            clv._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), rec._getpanel().getObject()), rec);
            clv._resizeitem(clv._getsize() - 1, rec._getpanelheightpadded());
        }
        return "";
    }

    public static String _setstatusbarcolor(BA ba, int color) throws Exception {
        // Without this flag the window does not draw the status bar background and
        // setStatusBarColor has no effect. ba must belong to an activity.
        ba.activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        ba.activity.getWindow().setStatusBarColor(color);
        return "";
    }
}

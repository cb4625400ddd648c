package anywheresoftware.b4a.keywords;

// Stand-in for B4A's built-in keywords (Common): messages, units, number formats, starting modules,
// delayed calls and the waits of resumable subs.
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Common {
    public static float Density = 1f;
    public static final boolean True = true;
    public static final boolean False = false;
    public static final String CRLF = "\n";
    public static Regex Regex = null;
    public static File File = null;
    public static DateTime DateTime = null;
    public static Colors Colors = null;
    private static ProgressDialog progressDialog;

    public static void LogImpl(String id, String msg, int color) {
        Log.i("B4A", msg);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.addWaiter(event, sender, ba, rs);
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(() -> BA.resume(rs, ba, new Object[0]), ms);
    }

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        BA.callSubDelayedFrom(ba, null, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        BA.callSubDelayedFrom(ba, null, component, sub, arg);
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return BA.callSubNow(ba, component, sub);
    }

    public static boolean IsPaused(BA ba, Object component) {
        return BA.running(component) == null;
    }

    public static void StartActivity(BA ba, Object activity) {
        BA activityBA = ba.getActivityBA();
        Context ctx = activityBA != null ? activityBA.context : BA.applicationContext;
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(ctx, (Class<?>) activity);
        if (!(ctx instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        BA activityBA = ba.getActivityBA();
        if (activityBA == null) return;
        progressDialog = new ProgressDialog(activityBA.context);
        progressDialog.setMessage(text);
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    /** Finishes every activity and stops every service of the app. */
    public static void ExitApplication() {
        // In this stub the process keeps running after the activities finish and the services
        // stop. B4A's ExitApplication ends the process at once.
        for (WeakReference<BA> ref : BA.modules) {
            BA ba = ref.get();
            if (ba == null) continue;
            if (ba.activity != null) ba.activity.finish();
            BA activityBA = ba.getActivityBA();
            if (activityBA != null && activityBA.activity != null) activityBA.activity.finish();
            if (ba.service != null) ba.service.stopSelf();
        }
    }

    public static Object LastException(BA ba) {
        return ba.getLastException();
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    private static float density() {
        return BA.applicationContext.getResources().getDisplayMetrics().density;
    }

    public static int DipToCurrent(int length) {
        return Math.round(length * density());
    }

    public static int PerXToCurrent(float percent, BA ba) {
        int width = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth()
                : BA.applicationContext.getResources().getDisplayMetrics().widthPixels;
        return Math.round(percent / 100f * width);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        int height = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight()
                : BA.applicationContext.getResources().getDisplayMetrics().heightPixels;
        return Math.round(percent / 100f * height);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        return LoadBitmapSample(dir, fileName, 0, 0);
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight)
            throws Exception {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        // maxWidth and maxHeight are ignored here, so the bitmap is always decoded at full size.
        // B4A's LoadBitmapSample subsamples a bitmap that is larger than those limits.
        try (InputStream in = anywheresoftware.b4a.objects.streams.File.OpenInput(dir, fileName)) {
            bitmap.setObject(BitmapFactory.decodeStream(in));
        }
        if (bitmap.getObject() == null) throw new RuntimeException("Error loading bitmap: " + fileName);
        return bitmap;
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions,
            boolean groupingUsed) {
        DecimalFormat format = new DecimalFormat("", DecimalFormatSymbols.getInstance(BA.cul));
        format.setMinimumIntegerDigits(minimumIntegers);
        format.setMaximumFractionDigits(maximumFractions);
        format.setMinimumFractionDigits(minimumFractions);
        format.setGroupingUsed(groupingUsed);
        format.setGroupingSize(3);
        return format.format(number);
    }

    public static boolean IsNumber(String text) {
        try {
            Double.parseDouble(text.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String SmartStringFormatter(String format, Object value) {
        // The format argument is ignored in this stub, so every smart string value becomes its
        // plain text. B4A applies a number, date or time format named in the smart string.
        return BA.ObjectToString(value);
    }

    // The values of an Array As Object, as the List that ExecNonQuery2 binds.
    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] values) {
        anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
        list.setObject(new java.util.ArrayList<Object>(java.util.Arrays.asList(values)));
        return list;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /** What a resumable sub returns; it completes with the "complete" event. */
    public static class ResumableSubWrapper {
    }
}

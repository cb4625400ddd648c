// Stand-in for the B4A designer layout loader: inflates res/layout/<name>.xml into a panel, binds each
// view named by android:tag to the module field _<tag> and wires the module's <tag>_<event> subs.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public final class LayoutLoader {
    /** Moves the children of the layout's root into parent, resolves match_parent sizes, binds and wires. */
    public static void load(BA ba, ViewGroup parent, String name) throws Exception {
        String pkg = BA.packageName != null ? BA.packageName : ba.context.getPackageName();
        // The layout is looked up as an Android layout resource under its lower-cased name. B4A
        // reads the designer's layout file from the app's files instead.
        int id = ba.context.getResources().getIdentifier(name.toLowerCase(BA.cul), "layout", pkg);
        if (id == 0) throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ba.context).inflate(id, null);
        ConcreteViewWrapper p = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), parent);
        int first = parent.getChildCount();
        while (root.getChildCount() > 0) {
            View v = root.getChildAt(0);
            root.removeViewAt(0);
            parent.addView(v);
        }
        Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
        for (int i = first; i < parent.getChildCount(); i++) resolve(parent.getChildAt(i), p.getWidth(), p.getHeight());
        for (int i = first; i < parent.getChildCount(); i++) bind(ba, module, parent.getChildAt(i));
    }

    /** match_parent in a BALayout becomes the rest of the parent's size, so sizes are known right away. */
    private static void resolve(View v, int parentWidth, int parentHeight) {
        if (!(v.getLayoutParams() instanceof BALayout.LayoutParams lp)) return;
        if (lp.width == ViewGroup.LayoutParams.MATCH_PARENT) lp.width = parentWidth - lp.left;
        if (lp.height == ViewGroup.LayoutParams.MATCH_PARENT) lp.height = parentHeight - lp.top;
        if (v instanceof BALayout g)
            for (int i = 0; i < g.getChildCount(); i++) resolve(g.getChildAt(i), lp.width, lp.height);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(BA ba, Object module, View v) throws Exception {
        if (v.getTag() instanceof String tag && !tag.isEmpty()) {
            Field f = module == null ? null : field(module.getClass(), "_" + tag.toLowerCase(BA.cul));
            Object sender = null;
            if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                Object w = f.get(module);
                if (w == null) w = f.getType().getDeclaredConstructor().newInstance();
                ((AbsObjectWrapper) w).setObject(v);
                f.set(module, w);
                sender = w;
            } else if (f != null && designer(f.getType()) != null) {
                // A custom view: a new or the field's instance builds itself inside the placeholder view.
                Object cv = f.get(module);
                if (cv == null) cv = f.getType().getDeclaredConstructor().newInstance();
                f.getType().getMethod("_initialize", BA.class, Object.class, String.class).invoke(cv, ba, module, tag);
                designer(f.getType()).invoke(cv, v);
                f.set(module, cv);
                return;
            }
            if (sender == null) sender = AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), v);
            wireEvents(ba, v, sender, tag);
        }
        if (v instanceof ViewGroup g)
            for (int i = 0; i < g.getChildCount(); i++) bind(ba, module, g.getChildAt(i));
    }

    private static Method designer(Class<?> type) {
        try {
            return type.getMethod("_designercreateview", Object.class);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }

    private static Field field(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    /** Raises <name>_click, _longclick, _textchanged(old, new) (EditText), _changed(rating) (RatingBar) when the module has them. */
    public static void wireEvents(BA ba, View v, Object sender, String name) {
        if (name == null || name.isEmpty()) return;
        if (ba.subExists(name + "_click")) v.setOnClickListener(x -> ba.raiseEvent(sender, name + "_click"));
        if (ba.subExists(name + "_longclick")) v.setOnLongClickListener(x -> {
            ba.raiseEvent(sender, name + "_longclick");
            return true;
        });
        if (v instanceof EditText e && ba.subExists(name + "_textchanged")) e.addTextChangedListener(new TextWatcher() {
            private String old = "";

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                old = s.toString();
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                ba.raiseEvent(sender, name + "_textchanged", old, s.toString());
            }
        });
        if (v instanceof RatingBar r && ba.subExists(name + "_changed")) r.setOnRatingBarChangeListener((bar, rating, fromUser) -> {
            if (fromUser) ba.raiseEvent(sender, name + "_changed", rating);
        });
    }
}

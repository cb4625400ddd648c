// Stand-in for the B4X input template library module: a title and a text field, shown by b4xdialog.
package valvinix.mobile.valvinix;

import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xinputtemplate extends B4AClass.ImplB4AClass {
    public B4XViewWrapper _lbltitle = null;
    public B4XViewWrapper _textfield1 = null;
    public String _text = "";

    public String _initialize(BA _ba) throws Exception {
        ba = _ba;
        _lbltitle = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object) new TextView(ba.context));
        _textfield1 = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object) new EditText(ba.context));
        return "";
    }

    // The text field takes numbers only: with a fraction and with a sign as allowed.
    public String _setup(boolean _allowdecimals, boolean _allownegative) throws Exception {
        ((EditText) _textfield1.getObject()).setInputType(InputType.TYPE_CLASS_NUMBER
                | (_allowdecimals ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0)
                | (_allownegative ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
        return "";
    }

    // Called by b4xdialog when one of its buttons closes it.
    public String _dialogclosed(int _result) {
        // The text is taken for every button here; B4XInputTemplate keeps it only on the positive
        // response.
        _text = ((EditText) _textfield1.getObject()).getText().toString();
        return "";
    }
}

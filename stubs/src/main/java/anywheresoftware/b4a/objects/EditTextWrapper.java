// Stand-in for the B4A EditText (its TextChanged event is wired by the layout loader).
package anywheresoftware.b4a.objects;

import android.widget.EditText;

public class EditTextWrapper extends TextViewWrapper<EditText> {
}

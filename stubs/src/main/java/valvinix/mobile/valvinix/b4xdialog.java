// Stand-in for the B4X dialog library module: shows a template in a panel over the parent view,
// with a button for each non-empty button text; the returned wrapper completes with the pressed
// button's response.
package valvinix.mobile.valvinix;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class b4xdialog extends B4AClass.ImplB4AClass {
    public String _message = "";
    public B4XViewWrapper _base = null;
    private B4XViewWrapper _parent = null;

    public String _initialize(BA _ba, B4XViewWrapper _parent) throws Exception {
        ba = _ba;
        this._parent = _parent;
        return "";
    }

    // The responses are the numbers of XUI's DialogResponse_Positive, _Negative and _Cancel.
    public Common.ResumableSubWrapper _showtemplate(Object _template, Object _yes, Object _no, Object _cancel) throws Exception {
        final Common.ResumableSubWrapper rs = new Common.ResumableSubWrapper();
        final b4xinputtemplate input = (b4xinputtemplate) _template;
        final PanelWrapper pnl = new PanelWrapper();
        int width = Common.PerXToCurrent(90, ba);
        int pad = Common.DipToCurrent(10);
        int row = Common.DipToCurrent(50);
        // The size is fixed whatever the template (e.g. three 50dip rows and two 10dip pads give
        // 170dip); the B4X dialog takes its size from the template's panel.
        int height = 3 * row + 2 * pad;
        pnl.Initialize(ba, "");
        pnl.setColor(Colors.White);
        pnl.AddView((View) input._lbltitle.getObject(), pad, pad, width - 2 * pad, row);
        pnl.AddView((View) input._textfield1.getObject(), pad, pad + row, width - 2 * pad, row);
        Object[] texts = {_yes, _no, _cancel};
        int[] responses = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
        int right = width - pad;
        for (int i = 0; i < texts.length; i++) {
            if (BA.ObjectToString(texts[i]).length() == 0)
                continue;
            final int response = responses[i];
            Button btn = new Button(ba.context);
            btn.setText(BA.ObjectToString(texts[i]));
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pnl.RemoveView();
                    input._dialogclosed(response);
                    BA.callSubDelayedFrom(ba, rs, null, "complete", Integer.valueOf(response));
                }
            });
            int btnWidth = Common.DipToCurrent(100);
            pnl.AddView(btn, right - btnWidth, pad + 2 * row, btnWidth, row);
            right -= btnWidth;
        }
        PanelWrapper parent = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), _parent.getObject());
        // Nothing is put behind the panel, so the parent's other views still take touches; the B4X
        // dialog first covers the parent with a background panel.
        parent.AddView((View) pnl.getObject(), Common.PerXToCurrent(5, ba), Common.PerYToCurrent(50, ba) - height / 2, width, height);
        _base = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), (Object) pnl.getObject());
        return rs;
    }
}

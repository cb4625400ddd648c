// Stand-in for the string functions library: _left gives the first n characters of a text.
package adr.stringfunctions;

import anywheresoftware.b4a.BA;

public class stringfunctions {
    // Nothing to set up.
    public String _initialize(BA ba) {
        return "";
    }

    // n below 0 gives "", n past the end gives the whole text.
    public String _left(String text, int n) {
        return text.substring(0, Math.max(0, Math.min(n, text.length())));
    }
}

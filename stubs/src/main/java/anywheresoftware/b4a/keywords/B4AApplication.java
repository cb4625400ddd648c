// Stand-in for the runtime's Application keyword: the app's label from its manifest.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

public class B4AApplication {
    public static String getLabelName() {
        return BA.applicationContext.getApplicationInfo()
                .loadLabel(BA.applicationContext.getPackageManager()).toString();
    }
}

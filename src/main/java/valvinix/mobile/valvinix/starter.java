package valvinix.mobile.valvinix;

import anywheresoftware.b4a.objects.streams.File;

// Process-wide values that the other modules read.
public class starter {
    // The folder where imagedownloader keeps the downloaded images.
    public static String _imagefolder = "";

    public static String _process_globals() throws Exception {
        _imagefolder = File.getDirInternal() + "/images";
        // The path above is only a string; this creates the folder it names.
        File.MakeDir(File.getDirInternal(), "images");
        return "";
    }
}

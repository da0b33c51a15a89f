// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): where the engine keeps its data files.
package com.belrozo.cmmlib;

import com.belrozo.videobox.VideoBoxApplication;

import java.io.File;

public class AppUtil {
    public static String getDataPath() {
        return getDataPath(false, false);
    }

    /** The data folder, or its temporary subfolder; created when missing. */
    public static String getDataPath(boolean temporary, boolean create) {
        File dir = new File(VideoBoxApplication.getNonNullInstance().getFilesDir(), temporary ? "data/tmp" : "data");
        if (create && !dir.isDirectory() && !dir.mkdirs()) return null;
        return dir.getPath();
    }
}

// Stands in for the meeting engine that the bundled meeting screens run on (not in the repo): facts about the device.
package com.belrozo.videobox.ptapp;

import android.provider.Settings;

import com.belrozo.videobox.VideoBoxApplication;

public class SystemInfoHelper {
    public static String getDeviceId() {
        return Settings.Secure.getString(VideoBoxApplication.getGlobalContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}

package com.belrozo.videobox.util;

import com.belrozo.cmmlib.AppUtil;

public final class AvatarPathUtil {

    /**
     * For type 0, an id holding '-' before '@' keeps only the part between them, so "a-b@c" gives
     * "b". The file name is data path + prefix + name + '_' + type.
     */
    public static String getAvatarPath(int i, String str, boolean z) {
        // Null or empty ids produce no path.
        if (str == null || str.length() == 0) {
            return null;
        }
        String name = str;
        if (i == 0) {
            int indexOf = str.indexOf(45);
            int indexOf2 = str.indexOf(64);
            if (indexOf >= 0 && indexOf2 >= 0 && indexOf < indexOf2) {
                name = str.substring(indexOf + 1, indexOf2);
            }
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(AppUtil.getDataPath());
        if (z) {
            stringBuffer.append("/conf_avatar_");
        } else {
            stringBuffer.append("/avatar_");
        }
        // the leading '-' is checked on the original id, only when no part was extracted
        if (name == str && str.charAt(0) == '-') {
            stringBuffer.append(name.substring(1));
        } else {
            stringBuffer.append(name);
        }
        stringBuffer.append('_');
        stringBuffer.append(String.valueOf(i));
        return stringBuffer.toString();
    }

    private static String getAvatarPath(int i, String str) {
        return getAvatarPath(i, str, false);
    }
}

/*
 * Builds a file path for an avatar image under the app data directory from an id, a numeric type
 * and a conference flag. The id may be trimmed to a middle part for type 0 and loses one leading
 * '-' otherwise, and the result has the form dataPath + prefix + name + "_" + type.
 */
package com.belrozo.videobox.util;

import com.belrozo.cmmlib.AppUtil;

public final class AvatarPathUtil {

    /**
     * Returns null for a null or empty id. Example: type 2, id "u123", isConf true gives dataPath
     * + "/conf_avatar_u123_2"; type 1, id "-u1", isConf false gives dataPath + "/avatar_u1_1".
     */
    public static String getAvatarPath(int type, String id, boolean isConf) {
        if (id == null || id.length() == 0) {
            return null;
        }
        String name = id;
        if (type == 0) {
            // Only for type 0, the part strictly between the first character with code 45 and the
            // first with code 64 replaces the id, and only when both occur in that order;
            // otherwise the whole id is kept.
            int dashIndex = id.indexOf(45);
            int atIndex = id.indexOf(64);
            if (dashIndex >= 0 && atIndex >= 0 && dashIndex < atIndex) {
                name = id.substring(dashIndex + 1, atIndex);
            }
        }
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(AppUtil.getDataPath());
        if (isConf) {
            stringBuffer.append("/conf_avatar_");
        } else {
            stringBuffer.append("/avatar_");
        }
        // the leading '-' is checked on the original id, only when no part was extracted
        if (name == id && id.charAt(0) == '-') {
            stringBuffer.append(name.substring(1));
        } else {
            stringBuffer.append(name);
        }
        stringBuffer.append('_');
        stringBuffer.append(String.valueOf(type));
        return stringBuffer.toString();
    }

    /**
     * Shorthand for the non-conference path.
     */
    private static String getAvatarPath(int type, String id) {
        return getAvatarPath(type, id, false);
    }
}

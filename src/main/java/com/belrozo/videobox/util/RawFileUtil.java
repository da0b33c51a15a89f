package com.belrozo.videobox.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.belrozo.cmmlib.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import us.zoom.androidlib.util.ZMLog;
import us.zoom.androidlib.utils.ZmStringUtils;

public final class RawFileUtil {

    private static final String LOG_TAG = "RawFileUtil";

    private static boolean copyToDataPath(@Nullable Context context, int resId, @Nullable String pathName,
                                          boolean skipExisting) {
        if (context == null) {
            return false;
        }
        // Returns false when no data path is available; the file lands at dataPath/pathName.
        String tempFile = AppUtil.getDataPath(true, true);
        if (ZmStringUtils.isEmptyOrNull(tempFile)) {
            return false;
        }
        return copyFromRawTo(context, resId, tempFile + File.separator + pathName, skipExisting);
    }

    /**
     * @param skipExisting 文件已存在且非空时，是否跳过复制
     */
    public static boolean copyFromRawTo(@Nullable Context context, int resId, @Nullable String targetPath, boolean skipExisting) {
        // Returns false without writing anything when the context is null, the resource id is 0 or
        // the target path is null.
        if (context == null || 0 == resId || targetPath == null) {
            return false;
        }

        File targetFile = new File(targetPath);
        // With skipExisting, a file that exists and is non-empty is kept and the call returns
        // false; an empty file is overwritten.
        if (skipExisting && targetFile.exists() && targetFile.length() > 0) {
            return false;
        }
        try (InputStream iS = context.getResources().openRawResource(resId);
             FileOutputStream fS = new FileOutputStream(targetFile)){
            // The buffer is sized from available() and filled by a single read, so only what that
            // one read returns is written.
            byte[] buffer = new byte[iS.available()];
            int lenght = iS.read(buffer);
            // A read of zero bytes or end of stream writes nothing and falls through to return
            // false.
            if (lenght > 0) {
                fS.write(buffer, 0, lenght);
                ZMLog.i(LOG_TAG, "copyFromRawTo, release %s success", targetPath);
                return true;
            }
        } catch (Exception e) {
            ZMLog.e(LOG_TAG, e, "copyFromRawTo, release %s failed", targetPath);
            return false;
        }
        return false;
    }
}

/*
 * Provides the secret used to encrypt a local database: a random UUID is generated once, stored
 * encrypted in KeyValueStore through the keystore helper, and decrypted on each call. Before
 * reading, getDbEncKey moves any value saved under a per-user entry name onto the shared entry;
 * that name is an MD5 hash of the shared name plus the active JID. If decryption yields nothing,
 * the device id is returned instead, and an empty string is returned when no application context
 * exists.
 */
package com.belrozo.videobox.util;

import android.content.Context;
import android.text.TextUtils;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.SystemInfoHelper;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.security.MessageDigest;
import java.util.UUID;

import us.zoom.androidlib.utils.ZmKeyStoreEncryptUtils;

public final class DbEncKeyUtil {
    private static final String LOG_TAG = "ZmDBEncKeyUtil";

    public static String getDbEncKey() {
        Context globalContext = VideoBoxApplication.getGlobalContext();
        if (globalContext == null) {
            return "";
        }
        // The migration runs only when a JID is recorded. An existing shared entry is overwritten
        // by the per-user value, and the per-user entry is then deleted so the move happens once.
        if (!TextUtils.isEmpty(PTApp.getInstance().getActiveJIDFromDB())) {
            // migrate a key stored under the per-user name to the shared name
            String dbEncKeyFromJid = getDbEncKeyFromJid();
            String jidKey = KeyValueStore.readStringValue(dbEncKeyFromJid, "");
            if (!TextUtils.isEmpty(jidKey)) {
                KeyValueStore.saveStringValue("ZM_DB_ENC_KEY", jidKey);
                KeyValueStore.removeValue(dbEncKeyFromJid);
            }
        }
        String encryptedKey = KeyValueStore.readStringValue("ZM_DB_ENC_KEY", "");
        // On first use a fresh UUID string is encrypted, with the package name as the third
        // argument, and persisted, so later calls decrypt the same value.
        if (TextUtils.isEmpty(encryptedKey)) {
            encryptedKey = ZmKeyStoreEncryptUtils.encryptString(globalContext, UUID.randomUUID().toString(), globalContext.getPackageName());
            KeyValueStore.saveStringValue("ZM_DB_ENC_KEY", encryptedKey);
        }
        String decryptString = ZmKeyStoreEncryptUtils.decryptString(globalContext, encryptedKey, globalContext.getPackageName());
        // Falls back to the device id whenever decryption returns null or an empty string.
        return TextUtils.isEmpty(decryptString) ? SystemInfoHelper.getDeviceId() : decryptString;
    }

    /**
     * Resolves the entry name from the active JID, else from the messenger's own JID. With no JID
     * available, or if hashing fails, it returns the shared name itself. Example: JID "a@b" makes
     * the hash input "ZM_DB_ENC_KEY" + "a@b", and the name is that input's 32-character lowercase
     * hex digest.
     */
    private static String getDbEncKeyFromJid() {
        String activeJIDFromDB = PTApp.getInstance().getActiveJIDFromDB();
        if (TextUtils.isEmpty(activeJIDFromDB)) {
            ZoomMessenger zoomMessenger = PTApp.getInstance().getZoomMessenger();
            if (zoomMessenger == null) {
                return "ZM_DB_ENC_KEY";
            }
            ZoomBuddy myself = zoomMessenger.getMyself();
            if (myself == null) {
                return "ZM_DB_ENC_KEY";
            }
            activeJIDFromDB = myself.getJid();
            if (TextUtils.isEmpty(activeJIDFromDB)) {
                return "ZM_DB_ENC_KEY";
            }
        }
        String md5Hex = md5Hex("ZM_DB_ENC_KEY".concat(String.valueOf(activeJIDFromDB)).getBytes());
        return !TextUtils.isEmpty(md5Hex) ? md5Hex : "ZM_DB_ENC_KEY";
    }

    /**
     * Returns the MD5 digest as lowercase hex, two characters per byte with the high nibble first,
     * so a 16-byte digest gives 32 characters; returns null if the digest cannot be computed.
     */
    private static final String md5Hex(byte[] bArr) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            messageDigest.update(bArr);
            byte[] digest = messageDigest.digest();
            char[] hexChars = new char[digest.length * 2];
            int i = 0;
            for (byte b : digest) {
                int i2 = i + 1;
                // The byte is sign-extended to int before the shift, and the mask keeps just four
                // bits: for b = -1 the shifted value is 0x0fffffff, the mask leaves 15, and both
                // halves become 'f'.
                hexChars[i] = hexDigits[(b >>> 4) & 15];
                i = i2 + 1;
                hexChars[i2] = hexDigits[b & 15];
            }
            return new String(hexChars);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Uses the same create-once, encrypt, decrypt and device-id fallback scheme as getDbEncKey. It
     * reads a separate entry and skips the per-user migration, so this key does not depend on the
     * signed-in user.
     */
    private static String getMeetingDbEncKey() {
        Context globalContext = VideoBoxApplication.getGlobalContext();
        if (globalContext == null) {
            return "";
        }
        String encryptedKey = KeyValueStore.readStringValue("ZM_MEETING_DB_ENC_KEY", "");
        if (TextUtils.isEmpty(encryptedKey)) {
            encryptedKey = ZmKeyStoreEncryptUtils.encryptString(globalContext, UUID.randomUUID().toString(), globalContext.getPackageName());
            KeyValueStore.saveStringValue("ZM_MEETING_DB_ENC_KEY", encryptedKey);
        }
        String decryptString = ZmKeyStoreEncryptUtils.decryptString(globalContext, encryptedKey, globalContext.getPackageName());
        return TextUtils.isEmpty(decryptString) ? SystemInfoHelper.getDeviceId() : decryptString;
    }
}

// Stands in for the meeting SDK's common library (us.zoom.androidlib, not served): encrypts small secrets with a key kept per alias (AES-GCM; the key in the app's private storage).
package us.zoom.androidlib.utils;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class ZmKeyStoreEncryptUtils {
    private static SecretKey key(Context context, String alias) throws GeneralSecurityException {
        android.content.SharedPreferences keys = context.getSharedPreferences("zm_keystore", Context.MODE_PRIVATE);
        String stored = keys.getString(alias, null);
        if (stored != null) return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(256);
        SecretKey key = generator.generateKey();
        keys.edit().putString(alias, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).apply();
        return key;
    }

    /** Base64 of iv + ciphertext, or "" when it fails. */
    public static String encryptString(Context context, String plain, String alias) {
        try {
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, key(context, alias), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            return "";
        }
    }

    /** The plain text, or "" when it cannot be decrypted with this alias's key. */
    public static String decryptString(Context context, String encrypted, String alias) {
        try {
            byte[] in = Base64.decode(encrypted, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, key(context, alias), new GCMParameterSpec(128, in, 0, 12));
            return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return "";
        }
    }
}

/*
 * Two steps for card encryption. loadPublicKey turns the gateway's key text into a PublicKey, and
 * RSAEncrypt uses that key to seal one short string. Loading can fail on text that is blank, not
 * Base64 or not an X.509 RSA key. Encrypting can fail on a string that is too long for the key.
 */
package helper;

import android.util.Base64;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/** Encrypts card fields with the gateway's RSA public key before they leave the device. */
public class RsaHelper {

    /** The key from its Base64 X.509 text (PEM header and footer lines allowed). */
    public static PublicKey loadPublicKey(String key) throws GeneralSecurityException, IOException {
        // Strips any "-----BEGIN ...-----" or "-----END ...-----" marker and every whitespace
        // character, so PEM text and bare Base64 lead to the same body.
        String body = key.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        // Text that is blank or holds only marker lines is refused here, before decoding.
        if (body.isEmpty()) throw new GeneralSecurityException("no public key");
        byte[] der;
        try {
            der = Base64.decode(body, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            // A decoding failure is rethrown as IOException, so callers can tell malformed text
            // apart from a key the KeyFactory rejects. The KeyFactory rejection surfaces as an
            // InvalidKeySpecException.
            throw new IOException("public key is not Base64", e);
        }
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
    }

    /**
     * PKCS#1 v1.5 padding takes 11 bytes of the block, so a 2048-bit key encrypts at most 245
     * UTF-8 bytes. Longer input makes doFinal throw. A fresh Cipher is made per call, so calls
     * share no state.
     */
    public byte[] RSAEncrypt(String plain, PublicKey key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
    }
}

package app.billing.purchase;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks a purchase's signature: Play signs each purchase's JSON with the app's private key
 * (SHA1withRSA); the app holds the matching public key (Base64 X.509, from the Play Console).
 * That key is not in the sources, so getBase64PublicKey() is empty and every purchase fails the
 * check.
 */
public final class Security {
    private static final String BASE_64_ENCODED_PUBLIC_KEY = "";

    public static String getBase64PublicKey() {
        return BASE_64_ENCODED_PUBLIC_KEY;
    }

    /** True only when signature is a valid signature of signedData under the given public key. */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}

/*
 * Verifies a purchase signature. verifyPurchase rejects empty inputs, then generatePublicKey turns
 * the Base64 X.509 text into an RSA key, and verify checks the Base64 signature over the UTF-8
 * bytes of the data with SHA1withRSA; any exception along the way is logged and becomes false.
 */
package com.hp.pregnancy.lite.IAP;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Checks that purchase data was signed with the private key that matches the app's public key.
 */
public class Security {
    private static final String TAG = "IABUtil/Security";
    private static final String KEY_FACTORY_ALGORITHM = "RSA";
    private static final String SIGNATURE_ALGORITHM = "SHA1withRSA";

    /**
     * True only when the key, the data and the signature are all present and the signature
     * matches.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signature)) {
            Log.e(TAG, "Purchase verification failed: missing data.");
            return false;
        }
        try {
            // A malformed key or signature, such as bad Base64 or bytes that are not an X.509 RSA
            // key, throws inside these calls; the catch turns it into false instead of passing it
            // to the caller.
            return verify(generatePublicKey(base64PublicKey), signedData, signature);
        } catch (Exception e) {
            Log.e(TAG, "Purchase verification failed: " + e);
            return false;
        }
    }

    public static PublicKey generatePublicKey(String encodedPublicKey) throws Exception {
        byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance(KEY_FACTORY_ALGORITHM);
        return keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
    }

    public static boolean verify(PublicKey publicKey, String signedData, String signature) throws Exception {
        Signature sig = Signature.getInstance(SIGNATURE_ALGORITHM);
        sig.initVerify(publicKey);
        // The signature covers these exact bytes, so the data must be passed exactly as it was
        // signed; a reformatted JSON string fails verification.
        sig.update(signedData.getBytes("UTF-8"));
        if (!sig.verify(Base64.decode(signature, Base64.DEFAULT))) {
            Log.e(TAG, "Signature verification failed.");
            return false;
        }
        return true;
    }
}

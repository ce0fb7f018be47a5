/*
 * Signs request data with HMAC-SHA1. signFields passes the three protected fields to signRequest,
 * which joins them around GlobalVar.secretKey's tag, keys the MAC with a fresh random number and
 * appends that number after a colon. Subclasses must set partOne, partTwo and suffix before
 * calling signFields.
 */
package ru.telbevia.app.presentation.uijava.global.views.product;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import ru.telbevia.app.presentation.utills.GlobalVar;
import ru.telbevia.app.presentation.utills.Strlng;

public abstract class ProductBlockOfferHorizontal extends Strlng {

    protected String signingKey = "SIGNING_KEY_PLACEHOLDER";
    protected String partOne;
    protected String partTwo;
    protected String suffix;

    /**
     * Keys the MAC with the key string's bytes in the platform default charset and returns the
     * 20-byte digest as 40 lowercase hex characters.
     */
    public static String hmacSha1Signature(String data, String key)
            throws NoSuchAlgorithmException, InvalidKeyException {
        String result;
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(data.getBytes());
        result = toHex(rawHmac);
        return result;
    }

    /**
     * On either crypto exception the stack trace is printed and the empty string is returned.
     */
    private synchronized String signRequest(String partOne, String partTwo, String suffix) {
        String sign = "";
        // the random number is both the HMAC key and the tail of the result
        int rand = GlobalVar.nextRandomNumber();
        String suf;
        // A null suffix becomes empty, so the concatenation never adds the text "null".
        if (suffix == null || suffix.isEmpty()) {
            suf = "";
        }else{
            suf = suffix;
        }
        String str = partOne + GlobalVar.secretKey.getTag() + partTwo + suf;
        try {
            // With rand 4321 the result is the 40-character hex digest followed by ":4321"; the
            // key text always has four digits, so it is never empty.
            sign = hmacSha1Signature(str, "" + rand) + ":" + rand;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return sign;
    }

    private static String toHex(byte[] bytes) {
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        return formatter.toString();
    }

    protected String signFields(){
        return signRequest(partOne, partTwo, suffix);
    }
}

/*
 * Signs three strings by storing them in the inherited partOne, partTwo and suffix fields and
 * returning the superclass's signFields result, so the signature uses the parent's field order and
 * random key. It carries its own copies of the HMAC-SHA1 and hex helpers.
 */
package ru.telbevia.app.presentation.utills;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import ru.telbevia.app.presentation.uijava.global.views.product.ProductBlockOfferHorizontal;

public class CustomImageView extends ProductBlockOfferHorizontal {
    public static String hmacSha1Signature(String data, String key)
            throws NoSuchAlgorithmException, InvalidKeyException
    {
        String result;
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);
        byte[] rawHmac = mac.doFinal(data.getBytes());
        result = toHex(rawHmac);
        return result;
    }

    private static String toHex(byte[] bytes) {
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            formatter.format("%02x", b);
        }
        return formatter.toString();
    }

    /**
     * Synchronized on this instance, so the field writes and the nested signFields call are not
     * interleaved with another signing call on the same object; Java locks are reentrant, so the
     * parent's synchronized method can take the same lock.
     */
    public synchronized String signRequest(String partOneSign, String partTwoSign, String suffixSign) {
        partOne = partOneSign;
        partTwo = partTwoSign;
        suffix = suffixSign;
        String sign = "";
        final int rand = GlobalVar.nextRandomNumber();

        String suf;
        if (suffix == null || suffix.isEmpty()) {
            suf = "";
        } else {
            suf = suffix;
        }

        String str = suf +  GlobalVar.secretKey.toString() + partOne + partTwo;
        try {
            sign = hmacSha1Signature(str, "" + rand) +":"+rand;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }
        return signFields();
    }
}

/*
 * Holds values for the signing code: secretKey is read when signatures are built, and
 * nextRandomNumber draws a four-digit HMAC key from a new Random on each call.
 */
package ru.telbevia.app.presentation.utills;

import java.util.Random;

public abstract class GlobalVar {
    public static final Integer unitValue = 1;
    public static final Strlng secretKey = new Strlng("SECRET_KEY_PLACEHOLDER");

    // a number from 1111 to 9998
    public static int nextRandomNumber() {
        return new Random().nextInt(8888) + 1111;
    }
}

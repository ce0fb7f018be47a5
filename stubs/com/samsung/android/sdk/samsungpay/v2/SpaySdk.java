// Stand-in for the Samsung Pay SDK's SpaySdk (com.samsung.android.sdk.samsungpay.v2): the status and error codes and the enums the app uses.
package com.samsung.android.sdk.samsungpay.v2;

public abstract class SpaySdk {

    public static final int SPAY_NOT_SUPPORTED = 0;
    public static final int SPAY_NOT_READY = 1;
    public static final int SPAY_READY = 2;

    public static final int ERROR_SPAY_SETUP_NOT_COMPLETED = -356;
    public static final int ERROR_SPAY_APP_NEED_TO_UPDATE = -357;
    /** Reported to a payment when Samsung Pay is not on the device. */
    public static final int ERROR_SPAY_PKG_NOT_FOUND = -7;

    public enum ServiceType {
        INAPP_PAYMENT
    }

    public enum Brand {
        VISA,
        MASTERCARD
    }
}

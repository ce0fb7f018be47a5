// Stand-in for the Samsung Pay SDK's SamsungPay (com.samsung.android.sdk.samsungpay.v2): there is no Samsung Pay on this device, so it reports SPAY_NOT_SUPPORTED unless a test sets another status.
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;

public class SamsungPay extends SpaySdk {

    /** The status every query reports; only tests change it. */
    public static int statusForTests = SPAY_NOT_SUPPORTED;

    public SamsungPay(Context context, PartnerInfo partnerInfo) {
    }

    public void getSamsungPayStatus(StatusListener listener) {
        listener.onSuccess(statusForTests, new Bundle());
    }

    /** Nothing to activate without the Samsung Pay app. */
    public void activateSamsungPay() {
    }

    /** Nothing to update without the Samsung Pay app. */
    public void goToUpdatePage() {
    }
}

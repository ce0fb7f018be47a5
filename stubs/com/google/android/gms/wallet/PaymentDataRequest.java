// Stand-in for Google Pay's PaymentDataRequest (com.google.android.gms:play-services-wallet): the payment request as its JSON.
package com.google.android.gms.wallet;

import androidx.annotation.NonNull;

public final class PaymentDataRequest {

    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    @NonNull
    public static PaymentDataRequest fromJson(@NonNull String paymentDataRequestJson) {
        return new PaymentDataRequest(paymentDataRequestJson);
    }

    @NonNull
    public String toJson() {
        return json;
    }
}

// Stand-in for Google Pay's PaymentsClient (com.google.android.gms:play-services-wallet): there is no Google Pay here, so it is never ready to pay unless a test says it is.
package com.google.android.gms.wallet;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    /** What every readiness check answers; only tests change it. */
    public static boolean readyToPayForTests = false;

    PaymentsClient() {
    }

    @NonNull
    public Task<Boolean> isReadyToPay(@NonNull IsReadyToPayRequest request) {
        return Tasks.forResult(readyToPayForTests);
    }

    /** No payment sheet here: the request is cancelled, as when the user closes Google Pay unpaid. */
    @NonNull
    public Task<PaymentData> loadPaymentData(@NonNull PaymentDataRequest request) {
        return Tasks.forCanceled();
    }
}

// Stand-in for the Samsung Pay SDK's PaymentManager (com.samsung.android.sdk.samsungpay.v2.payment): with no Samsung Pay on the device every payment fails, unless a test sets the credential it should pay with.
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.sdk.samsungpay.v2.PartnerInfo;
import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

public class PaymentManager extends SpaySdk {

    /** The payment credential a payment succeeds with; null makes it fail. Only tests set it. */
    public static String credentialForTests = null;

    public PaymentManager(Context context, PartnerInfo partnerInfo) {
    }

    public void startInAppPayWithCustomSheet(CustomSheetPaymentInfo paymentInfo,
                                             CustomSheetTransactionInfoListener listener) {
        String credential = credentialForTests;
        if (credential == null) {
            listener.onFailure(ERROR_SPAY_PKG_NOT_FOUND, new Bundle());
        } else {
            paymentInfo.setCardInfo(new CardInfo(new Bundle()));
            listener.onSuccess(paymentInfo, credential, new Bundle());
        }
    }

    /** There is no sheet on screen to redraw. */
    public void updateSheet(CustomSheet sheet) {
    }

    public interface CustomSheetTransactionInfoListener {

        void onCardInfoUpdated(CardInfo selectedCardInfo, CustomSheet customSheet);

        void onSuccess(CustomSheetPaymentInfo response, String paymentCredential, Bundle extraPaymentData);

        void onFailure(int errorCode, Bundle errorData);
    }
}

// Stand-in for the Samsung Pay SDK's CardInfo (com.samsung.android.sdk.samsungpay.v2.payment): the card a payment was made with.
package com.samsung.android.sdk.samsungpay.v2.payment;

import android.os.Bundle;

public class CardInfo {

    private final Bundle cardMetaData;

    public CardInfo(Bundle cardMetaData) {
        this.cardMetaData = cardMetaData;
    }

    public Bundle getCardMetaData() {
        return cardMetaData;
    }
}

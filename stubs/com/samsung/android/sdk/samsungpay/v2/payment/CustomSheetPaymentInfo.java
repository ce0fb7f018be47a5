// Stand-in for the Samsung Pay SDK's CustomSheetPaymentInfo (com.samsung.android.sdk.samsungpay.v2.payment): what one in-app payment asks for.
package com.samsung.android.sdk.samsungpay.v2.payment;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;

import java.util.ArrayList;
import java.util.List;

public class CustomSheetPaymentInfo {

    /**
     * The builder's values are kept only here, with no getters for them, unlike the SDK class,
     * which returns the merchant id, order number and the rest to the caller.
     */
    private final Builder builder;
    private CardInfo cardInfo;

    private CustomSheetPaymentInfo(Builder builder) {
        this.builder = builder;
    }

    /** The card chosen on the sheet; null until a payment is made. */
    public CardInfo getCardInfo() {
        return cardInfo;
    }

    /**
     * The stub PaymentManager sets this, with a CardInfo over an empty Bundle, just before it
     * reports success.
     */
    void setCardInfo(CardInfo cardInfo) {
        this.cardInfo = cardInfo;
    }

    public enum PaymentProtocol {
        PROTOCOL_3DS
    }

    public enum AddressInPaymentSheet {
        DO_NOT_SHOW
    }

    public static class Builder {
        private String merchantId;
        private String merchantName;
        private String orderNumber;
        private PaymentProtocol paymentProtocol;
        private AddressInPaymentSheet addressInPaymentSheet;
        private List<SpaySdk.Brand> allowedCardBrands = new ArrayList<>();
        private boolean cardHolderNameEnabled;
        private boolean recurringEnabled;
        private CustomSheet customSheet;

        public Builder setMerchantId(String merchantId) {
            this.merchantId = merchantId;
            return this;
        }

        public Builder setMerchantName(String merchantName) {
            this.merchantName = merchantName;
            return this;
        }

        public Builder setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
            return this;
        }

        public Builder setPaymentProtocol(PaymentProtocol paymentProtocol) {
            this.paymentProtocol = paymentProtocol;
            return this;
        }

        public Builder setAddressInPaymentSheet(AddressInPaymentSheet addressInPaymentSheet) {
            this.addressInPaymentSheet = addressInPaymentSheet;
            return this;
        }

        public Builder setAllowedCardBrands(List<SpaySdk.Brand> allowedCardBrands) {
            this.allowedCardBrands = allowedCardBrands;
            return this;
        }

        public Builder setCardHolderNameEnabled(boolean cardHolderNameEnabled) {
            this.cardHolderNameEnabled = cardHolderNameEnabled;
            return this;
        }

        public Builder setRecurringEnabled(boolean recurringEnabled) {
            this.recurringEnabled = recurringEnabled;
            return this;
        }

        public Builder setCustomSheet(CustomSheet customSheet) {
            this.customSheet = customSheet;
            return this;
        }

        public CustomSheetPaymentInfo build() {
            return new CustomSheetPaymentInfo(this);
        }
    }
}

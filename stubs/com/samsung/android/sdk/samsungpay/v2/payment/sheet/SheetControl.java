// Stand-in for the Samsung Pay SDK's SheetControl (com.samsung.android.sdk.samsungpay.v2.payment.sheet): one control on the payment sheet, named by its id.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

public abstract class SheetControl {

    private final String controlId;

    protected SheetControl(String controlId) {
        this.controlId = controlId;
    }

    public String getControlId() {
        return controlId;
    }
}

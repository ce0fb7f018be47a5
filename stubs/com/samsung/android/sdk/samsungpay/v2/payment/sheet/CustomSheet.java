// Stand-in for the Samsung Pay SDK's CustomSheet (com.samsung.android.sdk.samsungpay.v2.payment.sheet): the controls of a payment sheet by id.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomSheet {

    private final Map<String, SheetControl> controls = new LinkedHashMap<>();

    public void addControl(SheetControl control) {
        controls.put(control.getControlId(), control);
    }

    public SheetControl getSheetControl(String controlId) {
        return controls.get(controlId);
    }

    /** Replaces the control that has the same id. */
    public void updateControl(SheetControl control) {
        controls.put(control.getControlId(), control);
    }
}

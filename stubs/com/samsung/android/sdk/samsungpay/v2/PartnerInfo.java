// Stand-in for the Samsung Pay SDK's PartnerInfo (com.samsung.android.sdk.samsungpay.v2), which no registry serves: the partner's service id and data.
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public class PartnerInfo {

    private final String serviceId;
    private final Bundle data;

    public PartnerInfo(String serviceId, Bundle data) {
        this.serviceId = serviceId;
        this.data = data;
    }
}

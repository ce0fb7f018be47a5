package com.yandex.pay.base.core.models.config;

import android.os.Parcelable;

import com.yandex.pay.base.api.MerchantData;
import com.yandex.pay.core.network.models.environment.Environment;

/**
 * Config a payment session is built from; parcelled to the SDK's activities.
 */
public interface BaseConfig extends Parcelable {

    MerchantData getMerchantData();

    Environment getEnvironment();
}

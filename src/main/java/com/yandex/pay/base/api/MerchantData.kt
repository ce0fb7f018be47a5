package com.yandex.pay.base.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Merchant passed to the SDK's screens inside a parcelled config.
 */
@Parcelize
data class MerchantData(
    val id: MerchantId,
    val name: MerchantName,
    val url: MerchantUrl?,
) : Parcelable

/*
 * Gives a gateway merchant ID string its own inline type, which is serializable and parcelable in
 * the same way as GatewayDto.
 */
package com.yandex.pay.core.network.models.api

import android.os.Parcelable
import kotlin.jvm.JvmInline
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@JvmInline
@Serializable
internal value class GatewayMerchantIdDto(val value: String) : Parcelable

/*
 * Inline wrapper that gives a gateway string its own type and works with both kotlinx
 * serialization and Parcelize.
 */
package com.yandex.pay.core.network.models.api

import android.os.Parcelable
import kotlin.jvm.JvmInline
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@JvmInline
@Serializable
internal value class GatewayDto(val value: String) : Parcelable

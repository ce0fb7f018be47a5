/*
 * Parcelable merchant URL string, carried inside MerchantData (nullable there).
 */
package com.yandex.pay.base.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantUrl(val value: String) : Parcelable

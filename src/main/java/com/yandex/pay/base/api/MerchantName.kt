/*
 * Parcelable merchant name string, carried inside MerchantData across activities.
 */
package com.yandex.pay.base.api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MerchantName(val value: String) : Parcelable

package com.yandex.pay.core.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Short personalization token string.
 */
@Parcelize
@JvmInline
public value class ShortPersonalizationToken(public val value: String) : Parcelable

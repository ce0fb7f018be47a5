/*
 * Parcelable enum of the two WafCheckType values, so either can travel inside a Bundle or Intent.
 */
package ru.telbevia.domain.models.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class WafCheckType : Parcelable {
    CHALLENGE,
    CAPTCHA;
}

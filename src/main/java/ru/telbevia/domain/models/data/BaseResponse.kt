/*
 * Holds a mutable code and message; it is serializable, Parcelable and open to subclasses.
 */
package ru.telbevia.domain.models.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
open class BaseResponse(
    var code: Int,
    var message: String
): Parcelable

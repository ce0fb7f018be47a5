/*
 * Describes a card registration reply that is both serializable and Parcelable.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.Serializable

/**
 * EncodeDefault forces empty message and cardNumber into serialized output instead of omitting
 * them.
 */
@OptIn(ExperimentalSerializationApi::class)
@Parcelize
@Serializable
open class CardRegistrationResponse(
    val code: Int? = null,
    @EncodeDefault
    val message: String = "",
    @EncodeDefault
    val cardNumber: String = ""
) : Parcelable

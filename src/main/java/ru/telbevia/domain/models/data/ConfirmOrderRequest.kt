/*
 * A serializable body holding one BigInteger version.
 */
package ru.telbevia.domain.models.data

import java.math.BigInteger
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization has no built-in BigInteger serializer, so BigIntegerSerializer handles
 * that field.
 */
@Serializable
data class ConfirmOrderRequest(
    @Serializable(BigIntegerSerializer::class)
    val version: BigInteger
)

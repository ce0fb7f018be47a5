/*
 * Serializable holder for optional Android version details; the default makes a missing "android"
 * key decode as null.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.Serializable

@Serializable
data class VersionNetModel(
    val android: AndroidVersionModel? = null,
)

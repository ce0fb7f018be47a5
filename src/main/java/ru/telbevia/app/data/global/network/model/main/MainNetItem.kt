/*
 * Open base type for main-content items, resolved to subclasses by polymorphic serialization.
 */
package ru.telbevia.app.data.global.network.model.main

import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable

@Polymorphic
@Serializable
abstract class MainNetItem

/*
 * Decoded main-content payload holding polymorphic items and an optional count.
 */
package ru.telbevia.app.data.global.network.model.main

import kotlinx.serialization.Serializable
import ru.telbevia.app.data.global.network.UnknownBaseInterfaceTypeFilteringListSerializer

/**
 * A missing count becomes null; items are decoded through the custom list serializer.
 */
@Serializable
data class MainContentNetModel(
    @Serializable(with = UnknownBaseInterfaceTypeFilteringListSerializer::class)
    val items: List<MainNetItem>,
    val count: Int? = null
)

package ru.telbevia.app.data.global.network

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import ru.telbevia.app.data.global.network.model.main.MainNetItem
import ru.telbevia.domain.serializers.FilteringListSerializer

/**
 * List serializer for polymorphic [MainNetItem] elements, delegating to [FilteringListSerializer].
 */
object UnknownBaseInterfaceTypeFilteringListSerializer : KSerializer<List<MainNetItem>> by
FilteringListSerializer(elementSerializer = PolymorphicSerializer(MainNetItem::class))

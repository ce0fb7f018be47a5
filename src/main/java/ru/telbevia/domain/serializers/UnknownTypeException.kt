package ru.telbevia.domain.serializers

import kotlinx.serialization.SerializationException

/**
 * FilteringListSerializer catches only this type, to skip list elements.
 */
class UnknownTypeException(message: String) : SerializationException(message)

package ru.telbevia.adapterdelegates.dsl.diff

/**
 * Wraps a value that is not [Diffable] itself under a given id.
 */
data class DiffableValue(
    private val _id: Long,
    val value: Any,
) : Diffable<Long> {

    override val id: Long
        get() = _id
}

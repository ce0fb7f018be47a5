package ru.telbevia.utils

class ItemsIdGenerator {

    private var sectionId = 0L
    private var itemId = 0L

    /**
     * Section ID is set above the least significant 16 bits
     */
    fun newSection(): Long {
        sectionId++
        itemId = 0L
        // Returns the section's item-zero ID; items start at 1, so they never collide with it.
        return sectionId shl SECTION_ID_OFFSET
    }

    /**
     * Item ID is set in the least significant 16 bits
     */
    fun nextId() = ++itemId or (sectionId shl SECTION_ID_OFFSET)

    /**
     * After a reset, IDs repeat the ones issued before it.
     */
    fun reset() {
        sectionId = 0
        itemId = 0
    }

    private companion object {
        const val SECTION_ID_OFFSET = 16
    }
}

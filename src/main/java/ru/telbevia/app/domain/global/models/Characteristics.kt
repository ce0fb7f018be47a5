/*
 * Data classes group characteristics into main name-value pairs, titled groups of such pairs,
 * package details with boxes, and instructions; every top-level field may be null.
 */
package ru.telbevia.app.domain.global.models

data class Characteristics(
    val main: List<ValueString>?,
    val other: List<ValueArray>?,
    val packages: Package?,
    val instructions: List<Instruction>?
) {

    data class ValueArray(
        val title: String,
        val properties: List<ValueString>?,
        var expanded: Boolean = false
    )

    data class ValueString(
        val name: String,
        val value: String?
    )

    data class Package(
        val isDeliveredDisassembled: Boolean,
        val totalWeight: String?,
        val boxes: List<Box>?
    )

    data class Box(
        val title: String,
        val size: String,
        val weight: String
    )

    data class Instruction(
        val link: String?,
        val size: String?
    )
}

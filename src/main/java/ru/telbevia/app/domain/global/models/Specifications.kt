package ru.telbevia.app.domain.global.models

/**
 * Every section is nullable, so each part of a specification may be absent on its own and callers
 * must check each one.
 */
data class Specifications(
    val main: List<ValueString>?,
    val other: List<ValueArray>?,
    val packages: Package?,
    val instructions: List<Instruction>?
) {

    data class ValueString(
        val name: String,
        val value: String?
    )

    /**
     * Unlike the other fields, expanded is a var starting at false, so it can change on an
     * existing instance.
     */
    data class ValueArray(
        val title: String,
        val properties: List<ValueString>?,
        var expanded: Boolean = false
    )

    data class Package(
        val isDeliveredDisassembled: Boolean,
        val totalWeight: String?,
        val boxes: List<Box>?,
    )

    data class Box(
        val title: String,
        val size: String,
        val weight: String
    )

    /**
     * All four fields are nullable, so an instruction may lack any of them.
     */
    data class Instruction(
        val link: String?,
        val size: String?,
        val name: String?,
        val type: String?
    )

}

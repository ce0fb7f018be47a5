/*
 * Maps product characteristics from and to JSON with Jackson: flat name/value pairs, titled groups
 * of such pairs, packaging details with boxes, and instruction entries. ValueStringNetModel serves
 * both the flat "main" list and each group's "properties". Every property is annotated on both
 * constructor parameter and getter, so reading and writing use the same JSON names.
 */
package ru.telbevia.app.data.global.network.model

import com.fasterxml.jackson.annotation.JsonProperty

data class CharacteristicsNetModel(
        @param:JsonProperty("main") @get:JsonProperty("main") val main: List<ValueStringNetModel>?,
        @param:JsonProperty("other") @get:JsonProperty("other") val other: List<ValueArrayNetModel>?,
        @param:JsonProperty("package") @get:JsonProperty("package") val packages: PackageNetModel?,
        @param:JsonProperty("instructions") @get:JsonProperty("instructions") val instructions: List<InstructionNetModel>?
        ) {

    data class ValueStringNetModel(
            @param:JsonProperty("name") @get:JsonProperty("name") val name: String,
            @param:JsonProperty("value") @get:JsonProperty("value") val value: String?
    )

    data class ValueArrayNetModel(
            @param:JsonProperty("title") @get:JsonProperty("title") val title: String,
            @param:JsonProperty("properties") @get:JsonProperty("properties") val properties: List<ValueStringNetModel>?
    )

    /**
     * Bound from the JSON key "package", a Kotlin keyword, so the owning property is named
     * packages; the "box" array likewise maps to boxes.
     */
    data class PackageNetModel(
            @param:JsonProperty("isDeliveredDisassembled") @get:JsonProperty("isDeliveredDisassembled") val isDeliveredDisassembled: Boolean,
            @param:JsonProperty("totalWeight") @get:JsonProperty("totalWeight") val totalWeight: String?,
            @param:JsonProperty("box") @get:JsonProperty("box") val boxes: List<BoxNetModel>?
    )

    /**
     * Size and weight are required and kept as unparsed strings.
     */
    data class BoxNetModel(
            @param:JsonProperty("title") @get:JsonProperty("title") val title: String,
            @param:JsonProperty("size") @get:JsonProperty("size") val size: String,
            @param:JsonProperty("weight") @get:JsonProperty("weight") val weight: String
    )

    /**
     * Both fields are nullable, so an entry may lack either one.
     */
    data class InstructionNetModel(
            @param:JsonProperty("link") @get:JsonProperty("link") val link: String?,
            @param:JsonProperty("size") @get:JsonProperty("size") val size: String?
    )
}

/*
 * Decodes a FAQ section from JSON with kotlinx.serialization, with the section's questions nested
 * as QuestionModel objects in items.
 */
package ru.telbevia.app.data.global.network.model.bonusfaq

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default or is nullable, so decoding fails if a key is missing or null;
 * SerialName maps the snake_case JSON keys.
 */
@Serializable
data class FAQItemModel(
    val id: Int,
    val name: String,
    val code: String,
    val description: String,
    @SerialName("section_page_url")
    val sectionPageUrl: String,
    val sort: Int,
    @SerialName("uf_preview_text")
    val ufPreviewText: String,
    @SerialName("uf_icon")
    val ufIcon: String,
    val items: List<QuestionModel>
) {
    /**
     * Questions follow the same rule, so a single incomplete question fails decoding of its whole
     * section.
     */
    @Serializable
    data class QuestionModel(
        val id: Int,
        val name: String,
        @SerialName("preview_text")
        val previewText: String,
        @SerialName("detail_text")
        val detailText: String,
        @SerialName("iblock_section_id")
        val iblockSectionId: Int,
        val code: String,
        val sort: Int,
        @SerialName("property_useful_yes")
        val propertyUsefulYes: Int,
        @SerialName("property_useful_no")
        val propertyUsefulNo: Int
    )
}

/*
 * Declares kotlinx.serialization data classes that a Json decoder fills from a response holding a
 * name, an articuls list, a product list under the "products" key and a total count. Each Product
 * nests an optional RightBlockInfo, which wraps Characteristics holding name/value Items, and an
 * optional list of Tag objects. The classes hold no logic: decoding walks down this tree, and
 * @SerialName maps snake_case keys onto camelCase properties.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so a payload missing any of these keys still decodes; a
 * missing list comes back as null rather than empty, so callers must handle both cases.
 */
@Serializable
data class FavoriteLastViewedNetModel(

    val name: String? = null,

    val articuls: List<Int>? = null,

    @SerialName(value = "products")
    val items: List<Product>? = null,

    val totalCount: Int? = null,
) {
    /**
     * Only id, name and prices have no default, so decoding a product whose JSON lacks any of them
     * fails with a missing-field error instead of yielding a partial object. bonus_for_buy and the
     * unannotated bonusesForbuy are kept as separate properties, each read from its own key.
     */
    @Serializable
    data class Product(
        val id: String,
        val name: String,

        @SerialName(value = "category_id")
        val categoryId: String? = null,

        @SerialName(value = "detail_page_url")
        val detailPageUrl: String? = null,
        val image: String? = null,

        @SerialName(value = "image_small")
        val imageSmall: String? = null,
        val images: List<String>? = null,
        val prices: PriceNetModel,

        val amount: Int? = null,
        val articul: String? = null,

        @SerialName(value = "bonus_for_buy")
        val bonusForBuy: Double? = null,

        val bonusesForbuy: Double? = null,

        @SerialName(value = "can_buy")
        val canBuy: String? = null,

        @SerialName(value = "category_path")
        val categoryPath: String? = null,

        val categoryType: String? = null,

        val color: String? = null,

        val deliveryTime: String? = null,

        @SerialName(value = "detail_page_url_v2")
        val detailPageUrlV2: String? = null,

        @SerialName(value = "group_id")
        val groupId: String? = null,

        @SerialName(value = "in_stock")
        val inStock: Int? = null,

        val isAvailable: Boolean? = null,
        val isBestPrice: Boolean? = null,

        val isDeliveryDenied: Boolean? = null,

        val isFavorite: Boolean? = null,

        @SerialName(value = "is_it_kit")
        val isItKit: Int? = null,

        @SerialName(value = "name_no_additional")
        val nameNoAdditional: String? = null,

        val numberOfQuestions: String? = null,
        val numberOfReviews: String? = null,

        @SerialName("offer_id")
        val offerId: Int? = null,

        @SerialName("offers_xml_ids")
        val offersXmlIds: List<Int>? = null,

        @SerialName(value = "only_pickup")
        val onlyPickup: Boolean? = null,

        @SerialName(value = "photo_count")
        val photoCount: Int? = null,

        val rating: Float? = null,

        @SerialName(value = "right_block_info")
        val rightBlockInfo: RightBlockInfo? = null,

        @SerialName("set_type")
        val setType: String? = null,

        val size: String? = null,

        @SerialName(value = "small_furniture")
        val smallFurniture: Boolean? = null,

        val sort: String? = null,

        @SerialName(value = "squared_photo")
        val squaredPhoto: Boolean? = null,

        val status: String? = null,
        val statusText: String? = null,
        val statusTextShort: String? = null,
        val tag: List<Tag>? = null,
        val tagText: String? = null,
        val tags: String? = null,

        val tdd: Boolean? = null,
        val type: String? = null,

        @SerialName(value = "unique_title")
        val uniqueTitle: String? = null,

        @SerialName(value = "video_exist")
        val videoExist: Boolean? = null,

        val weight: String? = null,
        val yellow: Boolean? = null,
    ) {

        // Two nullable levels sit above the characteristic list, so reaching an item needs null
        // checks on rightBlockInfo, characteristics and items.
        @Serializable
        data class RightBlockInfo(
            val characteristics: Characteristics? = null,
        ) {
            @Serializable
            data class Characteristics(
                val items: List<Item>? = null,
            ) {
                /**
                 * Name and value are both optional, so an item may decode with either one null;
                 * pairs keep their list order and duplicates are not merged.
                 */
                @Serializable
                data class Item(
                    val name: String? = null,
                    val value: String? = null,
                )
            }
        }

        // Every field is optional, so an empty JSON object decodes to a Tag with all properties
        // null; this list is read separately from the tagText and tags strings.
        @Serializable
        data class Tag(
            val bgColor: String? = null,
            val id: String? = null,
            val isBestPrice: Boolean? = null,
            val isSale: Boolean? = null,
            val message: String? = null,
            val text: String? = null,
            val textColor: String? = null,
        )
    }
}

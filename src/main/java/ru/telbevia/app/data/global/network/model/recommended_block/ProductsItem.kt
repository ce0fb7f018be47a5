/*
 * Describes one product entry of a recommended-block network response and maps it to and from JSON
 * with Jackson. Each field carries its JSON key twice. The @param: target lets Jackson fill the
 * constructor from that key when reading, and the @get: target writes the same key back when
 * serializing, so both directions use one name. Keys mix snake_case and camelCase and are matched
 * exactly as written, so bonus_for_buy and bonusesForbuy are two separate inputs. Nested types
 * such as Prices, Brand, OtherColor, TagItem and VueImagesItem are read by the same mechanism.
 */
package ru.telbevia.app.data.global.network.model.recommended_block

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Kotlin checks every non-null reference parameter on entry. If the JSON omits or nulls a key such
 * as name, prices or images, Jackson passes null and construction fails. Only squaredPhoto,
 * vueImages, id, brand and articul accept null. Boolean, Int and Float fields are primitives,
 * which Jackson's defaults fill with false or 0 when the key is absent. Several values keep their
 * wire types rather than natural ones: numberOfReviews, weight, sort and canBuy are Strings, while
 * inStock and isItKit are Ints, so callers must convert them themselves. As a data class, equality
 * and copy cover all fields, and lists are compared by their contents.
 */
data class ProductsItem(
    @param:JsonProperty("small_furniture") @get:JsonProperty("small_furniture")
    val smallFurniture: Boolean,
    @param:JsonProperty("isDeliveryDenied") @get:JsonProperty("isDeliveryDenied")
    val isDeliveryDenied: Boolean,
    @param:JsonProperty("numberOfReviews") @get:JsonProperty("numberOfReviews")
    val numberOfReviews: String,
    @param:JsonProperty("offers_xml_ids") @get:JsonProperty("offers_xml_ids")
    val offersXmlIds: List<Int>,
    @param:JsonProperty("rating") @get:JsonProperty("rating")
    val rating: Float,
    @param:JsonProperty("discount") @get:JsonProperty("discount")
    val discount: Int,
    @param:JsonProperty("type") @get:JsonProperty("type")
    val type: String,
    @param:JsonProperty("squared_photo") @get:JsonProperty("squared_photo")
    val squaredPhoto: String?,
    @param:JsonProperty("in_stock") @get:JsonProperty("in_stock")
    val inStock: Int,
    @param:JsonProperty("other_colors") @get:JsonProperty("other_colors")
    val otherColors: List<OtherColor>,
    @param:JsonProperty("is_it_kit") @get:JsonProperty("is_it_kit")
    val isItKit: Int,
    @param:JsonProperty("vueImages") @get:JsonProperty("vueImages")
    val vueImages: List<VueImagesItem>?,
    @param:JsonProperty("bonus_for_buy") @get:JsonProperty("bonus_for_buy")
    val bonusForBuy: Float,
    @param:JsonProperty("id") @get:JsonProperty("id")
    val id: String?,
    @param:JsonProperty("tag") @get:JsonProperty("tag")
    val tag: List<TagItem>,
    @param:JsonProperty("brand") @get:JsonProperty("brand")
    val brand: Brand?,
    @param:JsonProperty("image") @get:JsonProperty("image")
    val image: String,
    @param:JsonProperty("images") @get:JsonProperty("images")
    val images: List<String>,
    @param:JsonProperty("name_no_additional") @get:JsonProperty("name_no_additional")
    val nameNoAdditional: String,
    @param:JsonProperty("weight") @get:JsonProperty("weight")
    val weight: String,
    @param:JsonProperty("sort") @get:JsonProperty("sort")
    val sort: String,
    @param:JsonProperty("tags") @get:JsonProperty("tags")
    val tags: String,
    @param:JsonProperty("image_small") @get:JsonProperty("image_small")
    val imageSmall: String,
    @param:JsonProperty("name") @get:JsonProperty("name")
    val name: String,
    @param:JsonProperty("detail_page_url") @get:JsonProperty("detail_page_url")
    val detailPageUrl: String,
    @param:JsonProperty("isFavorite") @get:JsonProperty("isFavorite")
    val isFavorite: Boolean,
    @param:JsonProperty("status") @get:JsonProperty("status")
    val status: String,
    @param:JsonProperty("bonusesForbuy") @get:JsonProperty("bonusesForbuy")
    val bonusesForbuy: Float,
    @param:JsonProperty("isAvailable") @get:JsonProperty("isAvailable")
    val isAvailable: Boolean,
    @param:JsonProperty("color") @get:JsonProperty("color")
    val color: String,
    @param:JsonProperty("deliveryTime") @get:JsonProperty("deliveryTime")
    val deliveryTime: Int,
    @param:JsonProperty("yellow") @get:JsonProperty("yellow")
    val yellow: Boolean,
    @param:JsonProperty("tagText") @get:JsonProperty("tagText")
    val tagText: String,
    @param:JsonProperty("articul") @get:JsonProperty("articul")
    val articul: String?,
    @param:JsonProperty("unique_title") @get:JsonProperty("unique_title")
    val uniqueTitle: String,
    @param:JsonProperty("category_id") @get:JsonProperty("category_id")
    val categoryId: String,
    @param:JsonProperty("prices") @get:JsonProperty("prices")
    val prices: Prices,
    @param:JsonProperty("can_buy") @get:JsonProperty("can_buy")
    val canBuy: String,
    @param:JsonProperty("statusTextShort") @get:JsonProperty("statusTextShort")
    val statusTextShort: String,
    @param:JsonProperty("video_exist") @get:JsonProperty("video_exist")
    val videoExist: Boolean,
    @param:JsonProperty("amount") @get:JsonProperty("amount")
    val amount: Int,
    @param:JsonProperty("only_pickup") @get:JsonProperty("only_pickup")
    val onlyPickup: Boolean,
    @param:JsonProperty("offer_id") @get:JsonProperty("offer_id")
    val offerId: Int,
    @param:JsonProperty("photo_count") @get:JsonProperty("photo_count")
    val photoCount: Int,
    @param:JsonProperty("tdd") @get:JsonProperty("tdd")
    val tdd: Boolean,
    @param:JsonProperty("group_id") @get:JsonProperty("group_id")
    val groupId: String,
    @param:JsonProperty("category_path") @get:JsonProperty("category_path")
    val categoryPath: String,
    @param:JsonProperty("statusText") @get:JsonProperty("statusText")
    val statusText: String,
    @param:JsonProperty("isBestPrice") @get:JsonProperty("isBestPrice")
    val isBestPrice: Boolean
)

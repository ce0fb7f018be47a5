/*
 * Defines an immutable product model with nested value types. Every type shown is annotated with
 * @Parcelize, so instances can be written to a Parcel and rebuilt from it. Product carries its
 * related data by nesting these types and other referenced types, such as Goods and Delivery, in
 * its properties.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the primary constructor's properties only, so every
 * property type must be one Parcelize can write. Adding a property of an unsupported type fails at
 * build time.
 */
@Parcelize
data class Product(

    val productId: String,
    val url: String,
    val count: String,
    val tabPhotoFormat: String,
    val isFavorite: Boolean,
    val isInCompare: Boolean,
    val isInQueue: Boolean,
    val freeInvest: Boolean,
    val ghost: Boolean,
    val haveSimilarGoods: Boolean,
    val numberPurchasedBlockEnabled: Boolean,
    val goodsName: String,
    val fullName: CharSequence,
    val baseUrl: String,
    val wattage: String?,
    val sharePricesDeepLink: String?,
    val addToSetDeepLink: String?,
    val addToSetDeepLinkComplect: String?,
    val altImageUrl: String?,
    val brandTMCatalogUrl: String?,
    val originCountry: String?,
    val groupColorsId: String?,
    val groupVersionsId: String?,
    val brandName: String?,
    val priceToShow: Int,
    val oldPriceToShow: Int,
    val divisible: Boolean,
    val colorCode: String?,
    val colorImg: String?,
    val colorName: String?,
    val colorId: String?,
    val sliderImages: List<String>,
    val utpPlotsLabel: String?,
    val utpLabel: List<String>?,
    val utpPinLabel: List<String>?,
    val utpPinImageList: List<String>,
    val productDelivery: String?,
    val productDeliveryImgSrc: String?,
    val rating: Float,
    val amount: Int,
    val stock: Boolean,
    val actionText: CharSequence?,
    val informers: List<InformerItem>,
    val installment: Installment?,
    val accessories: List<Goods>,
    val similarGoods: List<Goods>,
    val delivery: Delivery?,
    val feedback: Feedback?,
    val serviceCategoryId: Int?,
    val serviceGoodsId: String?,
    val articul: String?,
    val previewVideo: String?,
    val preview360: String?,
    val previewAr: String?,
    val images: List<String>,
    val set: Set?,
    val goodsInSet: GoodsInSet?,
    val deliveryMethods: List<DeliveryMethods>?,
    val rootCategoryName: String?
) : Parcelable {
    // Joins the id and the divisible flag with a slash, so the same productId gives two distinct
    // keys depending on divisibility. For example, "A1" with divisible false gives "A1/false".
    fun productVersionId() = "$productId/$divisible"

    @Parcelize
    data class InformerItem(
        val title: String?,
        val type: String?,
        val value: String?
    ) : Parcelable

    // isFeedbackLoaded defaults to false, so callers can omit it and later produce a loaded
    // instance through copy(isFeedbackLoaded = true).
    @Parcelize
    data class Feedback(
        val totalFeedbackCount: Int,
        val rating: Float,
        val totalFaqCount: Int,
        val usersPhotos: List<UsersPhotoItem>?,
        val feedbackList: List<FeedbackItem>?,
        val faqList: List<FeedbackItem>?,
        val isFeedbackLoaded: Boolean = false
    ) : Parcelable {

        /**
         * Holds two image references per user photo, a full one and a small one, and both are
         * required.
         */
        @Parcelize
        data class UsersPhotoItem(
            val photo: String,
            val smallPhoto: String
        ) : Parcelable
    }

    @Parcelize
    data class GoodsInSet(
        val quantity: Int?,
        val message: String?
    ) : Parcelable

    // Shares several property names with Product but stores numberPurchases as an Int, while
    // Product stores count as a String.
    @Parcelize
    data class ImageHeader(
        val images: List<String>,
        val previewVideo: String?,
        val preview360: String?,
        val previewAr: String?,
        val articul: String?,
        val haveSimilarGoods: Boolean,
        val numberPurchases: Int,
        val numberPurchasedBlockEnabled: Boolean,
    ) : Parcelable

    // creditId and perMonth are always present, while type may be null.
    @Parcelize
    data class Installment(
        val creditId: Int,
        val perMonth: Int,
        val type: Int?
    ) : Parcelable
}

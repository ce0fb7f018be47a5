/*
 * Mirrors the JSON of one product card for kotlinx.serialization. The top-level object holds
 * prices, media, stock, delivery, set contents, variants and promotional blocks, and each block is
 * a nested class. Any property with a default may be missing from the input. At the top level only
 * name and price have no default, so a response lacking either fails to decode as a whole. Nested
 * fields without defaults are required in the same way. Nested classes reuse PriceNetModelDouble
 * and AttributeNetModel across blocks.
 */
package ru.telbevia.app.data.global.network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProductNetModel(
    val productId: String? = null,
    val articul: String? = null,
    val name: String,
    val price: PriceNetModelDouble,
    val bonusesForBuy: Int? = null,
    val perMonthPriceInCredit: Int? = null,
    val isFavorite: Boolean = false,
    val isBestPrice: Boolean = false,
    val tag: List<TagNetModelDouble>? = null,
    val isRecordFormForConsultation: Boolean? = null,
    val videoSource: String? = null,
    val images: List<String>? = null,
    val previewVideo: String? = null,
    val preview360: String? = null,
    val previewAr: String? = null,
    val numberPurchases: Int? = null,
    val isHaveSimilarGoods: Boolean = false,
    val inStock: Int? = null,
    val bonusIsPromo: Boolean? = null,
    val installment: InstallmentNetModel? = null,
    val maxBonusPay: Double? = null,
    val user: UserNetModel? = null,
    val productType: String? = null,
    val feedback: FeedbackNetModel? = null,
    val status: StatusNetModel? = null,
    val extendedStatus: ExtendedStatusNetModel? = null,
    val attributes: List<AttributeNetModel>? = null,
    val collections: List<CollectionNetModel>? = null,
    val colors: List<ColorNetModel>? = null,
    val sizes: SizesNetModel? = null,
    val corners: List<CornerNetModel>? = null,
    val typesBinding: List<TypesBindingNetModel>? = null,
    val complexAsOne: Boolean? = null,
    val showNewDesignComplects: Boolean? = null,
    val set: SetNetModel? = null,
    val suitableProductsPopup: SuitableProductsPopupNetModel? = null,
    val relations: List<RelationNetModel>? = null,
    val goodsInSet: GoodsInSetNetModel? = null,
    val isHaveDescription: Boolean = false,
    val quantityInBasket: Int = 0,
    val informer: List<InformerItemNetModel>? = null,
    val categoryTitle: String? = null,
    val categoryPath: String? = null,
    val categoryId: String? = null,
    val categoryType: String? = null,
    val isTdd: Boolean? = null,
    val banner: BannerNetModel? = null,
    val plashka: PlashkaNetModelDouble? = null,
    val color: String? = null,
    val discountData: DiscountDataNetModel? = null,
    val productAdvantages: ProductAdvantagesNetModel? = null,
    val size: String? = null,
    val offers: OffersNetModel? = null,
    val url: String? = null,
    val advices: AdvicesNetModel? = null,
    @SerialName("eyezon") val eyezonNetModel: EyezonNetModel? = null,
    @SerialName("miniBanner") val miniBannerNetModel: MiniBannerNetModel? = null,
    val specialProperties: List<SpecialPropertyNetModel>? = null,
    val isYandexPayActive: Boolean? = null,
    val isSberbnplActive: Boolean? = null,
    val isShowDeliveryAlert: Boolean? = null,
    val quiz: QuizNetModel? = null,
    val isHavePackage: Boolean? = null,
    val isHaveInstruction: Boolean? = null,
    val crossPairsNeeded: Boolean? = null,
    val isHardType: Boolean? = null,
) {
    // A pair of whole-number prices, both required. A fractional JSON value such as 1990.5 does
    // not fit an Int and fails decoding. The top-level price, set add-ons and popup goods all use
    // this class.
    @Serializable
    data class PriceNetModelDouble(
        val new: Int,
        val old: Int,
    )

    // One label on the product. text defaults to an empty string, so callers get a non-null value
    // even when the key is absent. Every other field may be null.
    @Serializable
    data class TagNetModelDouble(
        val id: String? = null,
        val text: String = "",
        val image: String? = null,
        val textColor: String? = null,
        val bgColor: String? = null,
        val message: String? = null,
        val link: String? = null,
        val tagPromo: String? = null,
        val type: String? = null,
    )

    // Credit offer data. creditId and perMonth must be present whenever an installment object is
    // sent; only typeCredit may be left out.
    @Serializable
    data class InstallmentNetModel(
        val creditId: Int,
        val perMonth: Int,
        val typeCredit: Int? = null,
    )

    @Serializable
    data class UserNetModel(
        val bonusBalance: Double? = null,
    )

    // Every field is optional, so an empty availability object decodes to all nulls.
    @Serializable
    data class StatusNetModel(
        val isAvailable: Boolean? = null,
        val text: String? = null,
        val status: String? = null,
        val source: String? = null,
    )

    // Rating summary whose counts and rating are all optional. When usersPhoto is present, each of
    // its items needs both photo and smallPhoto.
    @Serializable
    data class FeedbackNetModel(
        val totalFeedbackCount: Int? = null,
        val rating: Float? = null,
        val totalFaqCount: Int? = null,
        val usersPhoto: List<UsersPhotoItem>? = null,
    ) {
        @Serializable
        data class UsersPhotoItem(
            val photo: String,
            val smallPhoto: String,
        )

        /**
         * A single review, recursive through comments, which holds further FeedbackItemNetModel
         * values as deep as the JSON nests them. votes is required while voteBad and voteGood
         * default to 0. A review object without votes therefore fails to decode even though the
         * flat counters are optional.
         */
        @Serializable
        data class FeedbackItemNetModel(
            val client: String,
            val date: String,
            val comment: String,
            val images: List<String>? = null,
            val voteBad: Int = 0,
            val voteGood: Int = 0,
            val votes: VotesNetModel,
            val id: Long,
            val rating: Float? = null,
            val comments: List<FeedbackItemNetModel>? = null,
            val isVerifiedUser: Boolean = false,
            val avatarUrl: String? = null,
            val replayClient: String? = null,
            val option: String? = null,
            val moreComments: Int? = null,
        ) {
            /**
             * Both vote directions are required, and each VoteNetModel needs voted and quantity,
             * so a partial votes object fails decoding.
             */
            @Serializable
            data class VotesNetModel(
                val voteBad: VoteNetModel,
                val voteGood: VoteNetModel,
            ) {
                @Serializable
                data class VoteNetModel(
                    val voted: Boolean,
                    val quantity: Int,
                )
            }
        }
    }

    // Stock and delivery details. remain and stocks share RemainNetModel, and stockData,
    // remainData and pickupItemsData share DeliveryStatusNetModel. A change to either nested class
    // therefore alters how all of those keys are read.
    @Serializable
    data class ExtendedStatusNetModel(
        val remain: List<RemainNetModel>? = null,
        val pickupItems: List<String>? = null,
        val showroom: ShowroomNetModel? = null,
        val stocks: List<RemainNetModel>? = null,
        val delivery: DeliveryNetModel? = null,
        val pickupItemsAllow: Boolean? = null,
        val stockData: DeliveryStatusNetModel? = null,
        val remainData: DeliveryStatusNetModel? = null,
        val pickupItemsData: DeliveryStatusNetModel? = null,
        val freeDelivery: List<FreeDeliveryNetModel>? = null,
    ) {
        /**
         * One shop's stock line. shopId and amount are required; days and status are optional.
         */
        @Serializable
        data class RemainNetModel(
            val shopId: String,
            val amount: Int,
            val days: Int? = null,
            val status: String? = null,
        )

        @Serializable
        data class ShowroomNetModel(
            val items: List<String>? = null,
            val tip: List<String>? = null,
        )

        @Serializable
        data class DeliveryNetModel(
            val price: Int? = null,
            val priceForExpress: Int? = null,
        )

        /**
         * A status made of colored text lines plus a count, a delivery date and a delivery price.
         * deliveryPrice is a string here, while DeliveryNetModel carries its prices as Int.
         */
        @Serializable
        data class DeliveryStatusNetModel(
            val status: List<DeliveryStatusItemNetModel>? = null,
            val count: Int? = null,
            val deliveryDate: String? = null,
            val deliveryPrice: String? = null,
        ) {
            @Serializable
            data class DeliveryStatusItemNetModel(
                val text: String? = null,
                val color: String? = null,
            )
        }

        @Serializable
        data class FreeDeliveryNetModel(
            val price: Int? = null,
            val showLabel: Boolean? = null,
        )
    }

    @Serializable
    data class AttributeNetModel(
        val name: String,
        val value: String? = null,
    )

    @Serializable
    data class CollectionNetModel(
        val name: String,
        val items: List<String>? = null,
    )

    // A color variant in which only isAvailable may be absent.
    @Serializable
    data class ColorNetModel(
        val articul: String,
        val name: String,
        val image: String,
        val isCurrent: Boolean,
        val isAvailable: Boolean? = null,
    )

    // Size variants under an optional title. Each SizeNetModel needs articul, size and isCurrent,
    // while its two prices are optional Ints.
    @Serializable
    data class SizesNetModel(
        val title: String? = null,
        val items: List<SizeNetModel>? = null,
    ) {
        @Serializable
        data class SizeNetModel(
            val articul: String,
            val size: String,
            val isCurrent: Boolean,
            val isAvailable: Boolean? = null,
            val newPrice: Int? = null,
            val oldPrice: Int? = null,
        )
    }

    // Same shape as ColorNetModel, with corner and type in place of name and image. Every field
    // except isAvailable is required.
    @Serializable
    data class CornerNetModel(
        val articul: String,
        val corner: String,
        val type: String,
        val isCurrent: Boolean,
        val isAvailable: Boolean? = null,
    )

    // Set contents. baseItems defaults to an empty list and so is never null, while
    // additionalItems may be null. A missing baseItems key and an empty array both yield an empty
    // list.
    @Serializable
    data class SetNetModel(
        val ksV2: Boolean? = null,
        val additionalItems: List<AdditionalItemNetModel>? = null,
        val baseItems: List<BaseItemNetModel> = emptyList(),
    ) {
        /**
         * An add-on item whose articul is a Long, unlike the String articul of the variant
         * classes. price and rating are required; a rating needs stars, while feedbackCount is
         * optional.
         */
        @Serializable
        data class AdditionalItemNetModel(
            val articul: Long,
            val image: String? = null,
            val title: String,
            val price: PriceNetModelDouble,
            val rating: RatingNetModel,
            val availableQuantity: Int? = null,
            val attributes: List<AttributeNetModel>? = null,
        ) {
            @Serializable
            data class RatingNetModel(
                val stars: Float,
                val feedbackCount: Int? = null,
            )
        }

        /**
         * A base item priced with two Doubles rather than PriceNetModelDouble, so fractional
         * prices decode here. articul, title, both prices and quantity are required.
         */
        @Serializable
        data class BaseItemNetModel(
            val articul: Long,
            val image: String? = null,
            val title: String,
            val priceNew: Double,
            val priceOld: Double,
            val quantity: Int,
            val enough: Boolean? = null,
            val statusText: String? = null,
            val maxBonusPay: Double? = null,
        )
    }

    // showPopup defaults to false. popupNetModel is read from the key popup, and when it is
    // present all four of its texts are required.
    @Serializable
    data class SuitableProductsPopupNetModel(
        val showPopup: Boolean = false,
        @SerialName("popup") val popupNetModel: PopupNetModel? = null,
        val items: List<PopupGoodNetModel>? = null,
    ) {
        @Serializable
        data class PopupNetModel(
            val title: String,
            val subtitle: String,
            val buttonTitle: String,
            val messageAbsenceProducts: String,
        )

        /**
         * One product in that popup. bonusesForbuy, numberOfReviews and rating default to zero, so
         * missing values read as 0 rather than null. prices reuses PriceNetModelDouble and so
         * needs both new and old.
         */
        @Serializable
        data class PopupGoodNetModel(
            val articul: String,
            val bonusesForbuy: Int = 0,
            val id: String,
            val image: String,
            val isAvailable: Boolean,
            val isFavorite: Boolean,
            val name: String,
            val numberOfReviews: Int = 0,
            val prices: PriceNetModelDouble,
            val rating: Double = 0.0,
            val statusText: String? = null,
            val categoryId: String? = null,
            val categoryName: String? = null,
            val categoryType: String? = null,
        )
    }

    // A relation entry in which name, value and filter are all required.
    @Serializable
    data class RelationNetModel(
        val name: String,
        val value: String,
        val filter: String,
    )

    @Serializable
    data class GoodsInSetNetModel(
        val quantity: Int? = null,
        val message: String? = null,
    )

    @Serializable
    data class InformerItemNetModel(
        val title: String? = null,
        val type: String? = null,
        val value: String? = null,
    )

    @Serializable
    data class BannerNetModel(
        val url: String? = null,
        val imageUrl: String? = null,
    )

    // A titled list of services. services defaults to empty, and each Service needs a name and a
    // link.
    @Serializable
    data class PlashkaNetModelDouble(
        val title: String,
        val services: List<Service> = emptyList(),
    ) {
        @Serializable
        data class Service(
            val name: String,
            val link: String,
            val code: String? = null,
            val icon: String? = null,
        )
    }

    // Every field is required, including the nested shop's id and name, so any one missing fails
    // the decode of the whole product.
    @Serializable
    data class DiscountDataNetModel(
        val damage: String,
        val shop: ShopNetModel,
        val managerPhone: String,
    ) {
        @Serializable
        data class ShopNetModel(
            val id: String,
            val name: String,
        )
    }

    // Advantages with an optional needToShow flag. Each item and its hint are built only from
    // optional strings.
    @Serializable
    data class ProductAdvantagesNetModel(
        val needToShow: Boolean? = null,
        val items: List<ProductAdvantageItemNetModel>? = null,
    ) {
        @Serializable
        data class ProductAdvantageItemNetModel(
            val imageUrl: String? = null,
            val subtitle: String? = null,
            val title: String? = null,
            val hint: ProductAdvantageHintNetModel? = null,
        ) {
            @Serializable
            data class ProductAdvantageHintNetModel(
                val subtitle: String? = null,
                val title: String? = null,
            )
        }
    }

    // Offer variants. type wraps its value in an object, and every field of each item is optional,
    // including the Double prices.
    @Serializable
    data class OffersNetModel(
        val title: String? = null,
        val type: OfferTypeNetModel? = null,
        val items: List<OfferItemNetModel>? = null,
    ) {
        @Serializable
        data class OfferTypeNetModel(
            val value: String? = null,
        )

        @Serializable
        data class OfferItemNetModel(
            val id: String? = null,
            val articul: String? = null,
            val isAvailable: Boolean? = null,
            val isCurrent: Boolean? = null,
            val name: String? = null,
            val oldPrice: Double? = null,
            val newPrice: Double? = null,
            val uniqueName: String? = null,
        )
    }

    @Serializable
    data class AdvicesNetModel(
        val articles: List<ArticleNetModel>? = null,
        val videos: List<VideoNetModel>? = null,
    ) {
        @Serializable
        data class ArticleNetModel(
            val title: String? = null,
            val url: String? = null,
            val image: String? = null,
        )

        @Serializable
        data class VideoNetModel(
            val title: String? = null,
            val url: String? = null,
            val image: String? = null,
            val videoSource: String? = null,
        )
    }

    // Every field is optional, so an empty object decodes to all nulls.
    @Serializable
    data class EyezonNetModel(
        val show: Boolean? = null,
        val buttonId: Long? = null,
        val header: String? = null,
        val subheader: String? = null,
        val description: String? = null,
        val iconMobile: String? = null,
        val actionText: String? = null,
    )

    // Only id is required; the texts, image and url may be absent.
    @Serializable
    data class MiniBannerNetModel(
        val id: Long,
        val title: String? = null,
        val image: String? = null,
        val text: String? = null,
        val url: String? = null,
    )

    // As with MiniBannerNetModel, id is the one required field.
    @Serializable
    data class SpecialPropertyNetModel(
        val id: Long,
        val name: String? = null,
        val text: String? = null,
        val textPreview: String? = null,
        val image: String? = null,
    )

    @Serializable
    data class QuizNetModel(
        val id: Int? = null,
        val name: String? = null,
        val image: String? = null,
        val description: String? = null,
    )
}

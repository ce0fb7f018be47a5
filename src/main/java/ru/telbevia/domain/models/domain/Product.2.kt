package ru.telbevia.domain.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Product(
    val productId: String,
    val articul: String?,
    val name: String,
    val price: Price,
    val bonusesForBuy: Int?,
    val perMonthPriceInCredit: Int?,
    var isFavorite: Boolean,
    val isBestPrice: Boolean,
    val tags: List<Tag>?,
    val imageHeader: ImageHeader,
    val priceBlockInfo: PriceBlock,
    val ratingBlock: RatingBlock,
    val videoSource: VideoSource,
    val previewVideo: String?,
    val preview360: String?,
    val previewAr: String?,
    val status: Status,
    val extendedStatus: ExtendedStatus?,
    val attributes: List<Attribute>,
    val collections: List<Collection>,
    val images: List<String>,
    val colors: List<Color>?,
    val sizes: Sizes?,
    val corners: List<Corner>?,
    val typesBinding: List<TypesBinding>?,
    val complexAsOne: Boolean?,
    val showNewDesignComplects: Boolean?,
    val set: Set?,
    val suitableProductsPopup: SuitableProductsPopup?,
    var relations: List<Relation>?,
    val feedback: Feedback,
    var quantityInBasket: Int,
    val inStock: Int,
    val isRecordFormForConsultation: Boolean?,
    val goodsInSet: GoodsInSet?,
    val informer: List<InformerItem>?,
    val categoryTitle: String?,
    val categoryPath: String?,
    val categoryId: String?,
    val categoryType: String?,
    val isTdd: Boolean,
    val isHaveSimilarGoods: Boolean,
    val isHaveDescription: Boolean,
    val banner: Banner,
    val plashka: Plashka?,
    val discountData: DiscountData?,
    val color: String?,
    val productAdvantages: Advantages?,
    var promo: Promo?,
    val size: String?,
    val offers: Offers?,
    val url: String?,
    val advices: Advices?,
    val eyezon: Eyezon?,
    val miniBanner: MiniBanner?,
    val isYandexPayActive: Boolean?,
    val isSberbnplActive: Boolean?,
    val specialProperties: List<SpecialProperty>,
    val isShowDeliveryAlert: Boolean,
    val quiz: Quiz?,
    val isHavePackage: Boolean,
    val isHaveInstruction: Boolean,
    val crossPairsNeeded: Boolean,
    val isHardType: Boolean
) : Parcelable {

    // Keep the property lists of equals and hashCode the same. A property that is hashed but not
    // compared here lets two equal products get different hashes. Every constructor property is
    // covered, as a generated equals would do.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A data class is final, so this check keeps equals symmetric: no subclass can compare
        // differently in the other direction.
        if (other !is Product) return false

        // The first mismatching property returns false. List properties such as tags, attributes
        // and images compare element by element and in order, so the same items in another order
        // make the products unequal.
        if (productId != other.productId) return false
        if (articul != other.articul) return false
        if (name != other.name) return false
        if (price != other.price) return false
        if (bonusesForBuy != other.bonusesForBuy) return false
        if (perMonthPriceInCredit != other.perMonthPriceInCredit) return false
        // isFavorite, relations, quantityInBasket and promo are vars and still take part in
        // equality. Toggling the favourite flag or changing the basket quantity makes the product
        // unequal to an earlier copy and changes its hash. Don't mutate a Product while it is a
        // HashMap key or a HashSet element, or lookups will miss it.
        if (isFavorite != other.isFavorite) return false
        if (isBestPrice != other.isBestPrice) return false
        if (tags != other.tags) return false
        if (imageHeader != other.imageHeader) return false
        if (priceBlockInfo != other.priceBlockInfo) return false
        if (ratingBlock != other.ratingBlock) return false
        if (videoSource != other.videoSource) return false
        if (previewVideo != other.previewVideo) return false
        if (preview360 != other.preview360) return false
        if (previewAr != other.previewAr) return false
        if (status != other.status) return false
        if (extendedStatus != other.extendedStatus) return false
        if (attributes != other.attributes) return false
        if (collections != other.collections) return false
        if (images != other.images) return false
        if (colors != other.colors) return false
        if (sizes != other.sizes) return false
        if (corners != other.corners) return false
        if (typesBinding != other.typesBinding) return false
        if (complexAsOne != other.complexAsOne) return false
        if (showNewDesignComplects != other.showNewDesignComplects) return false
        if (set != other.set) return false
        if (suitableProductsPopup != other.suitableProductsPopup) return false
        if (relations != other.relations) return false
        if (feedback != other.feedback) return false
        if (quantityInBasket != other.quantityInBasket) return false
        if (inStock != other.inStock) return false
        if (isRecordFormForConsultation != other.isRecordFormForConsultation) return false
        if (goodsInSet != other.goodsInSet) return false
        if (informer != other.informer) return false
        if (categoryTitle != other.categoryTitle) return false
        if (categoryPath != other.categoryPath) return false
        if (categoryId != other.categoryId) return false
        if (categoryType != other.categoryType) return false
        if (isTdd != other.isTdd) return false
        if (isHaveSimilarGoods != other.isHaveSimilarGoods) return false
        if (isHaveDescription != other.isHaveDescription) return false
        if (banner != other.banner) return false
        if (plashka != other.plashka) return false
        if (discountData != other.discountData) return false
        if (color != other.color) return false
        if (productAdvantages != other.productAdvantages) return false
        if (promo != other.promo) return false
        if (size != other.size) return false
        if (offers != other.offers) return false
        if (url != other.url) return false
        if (advices != other.advices) return false
        if (eyezon != other.eyezon) return false
        if (miniBanner != other.miniBanner) return false
        if (isYandexPayActive != other.isYandexPayActive) return false
        if (isSberbnplActive != other.isSberbnplActive) return false
        if (specialProperties != other.specialProperties) return false
        if (isShowDeliveryAlert != other.isShowDeliveryAlert) return false
        if (quiz != other.quiz) return false
        if (isHavePackage != other.isHavePackage) return false
        if (isHaveInstruction != other.isHaveInstruction) return false
        if (crossPairsNeeded != other.crossPairsNeeded) return false
        if (isHardType != other.isHardType) return false

        return true
    }

    // This folds each property into the result with the usual multiplier 31, in declaration order.
    // A null nullable property contributes 0. Int overflow wraps silently, which is harmless for a
    // hash.
    override fun hashCode(): Int {
        var result = productId.hashCode()
        // For example, productId "a" hashes to 97, and a null articul adds 0, so the result so far
        // is 31 * 97 + 0 = 3007.
        result = 31 * result + (articul?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (bonusesForBuy?.hashCode() ?: 0)
        result = 31 * result + (perMonthPriceInCredit?.hashCode() ?: 0)
        // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so flipping isFavorite
        // always changes the final hash.
        result = 31 * result + isFavorite.hashCode()
        result = 31 * result + isBestPrice.hashCode()
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + imageHeader.hashCode()
        result = 31 * result + priceBlockInfo.hashCode()
        result = 31 * result + ratingBlock.hashCode()
        result = 31 * result + videoSource.hashCode()
        result = 31 * result + (previewVideo?.hashCode() ?: 0)
        result = 31 * result + (preview360?.hashCode() ?: 0)
        result = 31 * result + (previewAr?.hashCode() ?: 0)
        result = 31 * result + status.hashCode()
        result = 31 * result + (extendedStatus?.hashCode() ?: 0)
        result = 31 * result + attributes.hashCode()
        result = 31 * result + collections.hashCode()
        result = 31 * result + images.hashCode()
        result = 31 * result + (colors?.hashCode() ?: 0)
        result = 31 * result + (sizes?.hashCode() ?: 0)
        result = 31 * result + (corners?.hashCode() ?: 0)
        result = 31 * result + (typesBinding?.hashCode() ?: 0)
        result = 31 * result + (complexAsOne?.hashCode() ?: 0)
        result = 31 * result + (showNewDesignComplects?.hashCode() ?: 0)
        result = 31 * result + (set?.hashCode() ?: 0)
        result = 31 * result + (suitableProductsPopup?.hashCode() ?: 0)
        result = 31 * result + (relations?.hashCode() ?: 0)
        result = 31 * result + feedback.hashCode()
        result = 31 * result + quantityInBasket.hashCode()
        result = 31 * result + inStock.hashCode()
        result = 31 * result + (isRecordFormForConsultation?.hashCode() ?: 0)
        result = 31 * result + (goodsInSet?.hashCode() ?: 0)
        result = 31 * result + (informer?.hashCode() ?: 0)
        result = 31 * result + (categoryTitle?.hashCode() ?: 0)
        result = 31 * result + (categoryPath?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (categoryType?.hashCode() ?: 0)
        result = 31 * result + isTdd.hashCode()
        result = 31 * result + isHaveSimilarGoods.hashCode()
        result = 31 * result + isHaveDescription.hashCode()
        result = 31 * result + banner.hashCode()
        result = 31 * result + (plashka?.hashCode() ?: 0)
        result = 31 * result + (discountData?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (productAdvantages?.hashCode() ?: 0)
        result = 31 * result + (promo?.hashCode() ?: 0)
        result = 31 * result + (size?.hashCode() ?: 0)
        result = 31 * result + (offers?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + (advices?.hashCode() ?: 0)
        result = 31 * result + (eyezon?.hashCode() ?: 0)
        result = 31 * result + (miniBanner?.hashCode() ?: 0)
        result = 31 * result + (isYandexPayActive?.hashCode() ?: 0)
        result = 31 * result + (isSberbnplActive?.hashCode() ?: 0)
        result = 31 * result + specialProperties.hashCode()
        result = 31 * result + isShowDeliveryAlert.hashCode()
        result = 31 * result + (quiz?.hashCode() ?: 0)
        result = 31 * result + isHavePackage.hashCode()
        result = 31 * result + isHaveInstruction.hashCode()
        result = 31 * result + crossPairsNeeded.hashCode()
        result = 31 * result + isHardType.hashCode()
        return result
    }
}

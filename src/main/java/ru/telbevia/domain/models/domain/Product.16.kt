/*
 * Flattens a product's data into an Android Parcel so it can be passed between components as a
 * Parcelable. writeToParcel writes the constructor properties one after another in the order they
 * are declared, with no field names or tags. Anything that reads the parcel back must therefore
 * consume the same sequence in the same order. Nested objects write their own bytes through their
 * own writeToParcel, so their layout sits inside this one. Nullable values carry their own
 * presence markers, described at the points where they are written.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equality, hashCode and copy are built from every constructor property; promo is
 * the only var, so it is the one value that can change after construction.
 */
data class Product(
    val articul: String? = null,
    val title: String? = null,
    val description: String? = null,
    val price: ru.telbevia.domain.models.domain.Price,
    val generalPrice: Int? = null,
    val currentPrice: Int? = null,
    val canBuy: Boolean,
    val shipping: Boolean = false,
    val tags: List<Tag>? = null,
    val imageHeader: ImageHeader,
    val priceBlock: PriceBlock,
    val ratingBlock: RatingBlock,
    val videoSource: VideoSource? = null,
    val seo_title: String? = null,
    val podarki: String? = null,
    val video_link: String? = null,
    val status: Status,
    val extendedStatus: ExtendedStatus? = null,
    val attributes: List<Attribute>,
    val collections: List<Collection>,
    val images: List<String>? = null,
    val colors: List<Color>? = null,
    val sizes: Sizes? = null,
    val corners: List<Corner>? = null,
    val typesBinding: List<TypesBinding>? = null,
    val fromSite: Boolean? = null,
    val showInfoBlock: Boolean? = null,
    val set: Set? = null,
    val suitableProducts: SuitableProductsPopup? = null,
    val availableCountInComplect: List<Relation>? = null,
    val feedback: Feedback,
    val discount: Int,
    val price_qty_limit: Int? = null,
    val qty_limits_marketing: Boolean? = null,
    val difPromo: GoodsInSet? = null,
    val giftInfoPopupDetailCmsBlocks: List<InformerItem>? = null,
    val categoryType: String? = null,
    val add_description: String? = null,
    val websiteUrl: String? = null,
    val installmentMonthCount: String? = null,
    val installment: Boolean = false,
    val availableToInstallment: Boolean = false,
    val usePriceIndexForInstallment: Boolean = false,
    val banner: Banner,
    val plashka: Plashka? = null,
    val discountData: DiscountData? = null,
    val vitrina_uid: String? = null,
    val advantages: Advantages? = null,
    var promo: Promo? = null,
    val adsShowingPrice: String? = null,
    val offers: Offers? = null,
    val showMiniBanner: String? = null,
    val advices: Advices? = null,
    val eyezon: Eyezon? = null,
    val iconBanner: MiniBanner? = null,
    val openInNewTab: Boolean? = null,
    val checkQuantity: Boolean? = null,
    val specialProperties: List<SpecialProperty>,
    val roundingRequired: Boolean,
    val quiz: Quiz? = null,
    val isServicesExist: Boolean,
    val hideDeliveryAndPickup: Boolean,
    val hideDelivery: Boolean,
    val symmetricImages: Boolean

) : Parcelable {

    // A Parcel is a flat stream of values, so the order of the calls below is the format.
    // Inserting, removing or reordering any write shifts every later value for the reader.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articul)
        parcel.writeString(title)
        parcel.writeString(description)
        price.writeToParcel(parcel, flags)
        // Nullable Ints take a presence flag and then the value only when present. For example,
        // generalPrice = 1500 writes 1 then 1500, while null writes just 0.
        parcel.writeInt(if (generalPrice == null) 0 else 1)
        if (generalPrice != null) parcel.writeInt(generalPrice)
        parcel.writeInt(if (currentPrice == null) 0 else 1)
        if (currentPrice != null) parcel.writeInt(currentPrice)
        // Booleans are stored as ints, 1 for true and 0 for false.
        parcel.writeInt(if (canBuy) 1 else 0)
        parcel.writeInt(if (shipping) 1 else 0)
        // Nullable lists use a presence flag, then the size, then each element. A tags list of two
        // items writes 1, 2 and then two Tag bodies, while null writes only 0.
        if (tags == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)

            tags.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Non-null nested objects are written directly, with no presence flag in front of them.
        imageHeader.writeToParcel(parcel, flags)
        priceBlock.writeToParcel(parcel, flags)
        ratingBlock.writeToParcel(parcel, flags)
        // Only videoSource's name is stored, and a null videoSource becomes a null string.
        parcel.writeString(videoSource?.name)
        parcel.writeString(seo_title)
        parcel.writeString(podarki)
        parcel.writeString(video_link)
        status.writeToParcel(parcel, flags)
        // Nullable nested objects write 1 followed by their body, or a lone 0 when absent.
        if (extendedStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            extendedStatus.writeToParcel(parcel, flags)
        }
        // Non-nullable lists have no presence flag, only a count. Three attributes write 3 and
        // then three bodies; an empty list writes a single 0, which is the same count-then-items
        // layout.
        if (attributes.isEmpty()) parcel.writeInt(0) else {
            parcel.writeInt(attributes.size)

            attributes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (collections.isEmpty()) parcel.writeInt(0) else {
            parcel.writeInt(collections.size)

            collections.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Parcel.writeStringList encodes the list's own length and null state, so no separate flag
        // is written here.
        parcel.writeStringList(images)
        if (colors == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(colors.size)

            colors.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (sizes == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            sizes.writeToParcel(parcel, flags)
        }
        if (corners == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(corners.size)

            corners.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (typesBinding == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(typesBinding.size)

            typesBinding.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // Nullable Booleans take two ints, a presence flag and then 1 or 0. For example, fromSite
        // = false writes 1 then 0, and null writes only 0.
        parcel.writeInt(if (fromSite == null) 0 else 1)
        if (fromSite != null) parcel.writeInt(if (fromSite) 1 else 0)
        parcel.writeInt(if (showInfoBlock == null) 0 else 1)
        if (showInfoBlock != null) parcel.writeInt(if (showInfoBlock) 1 else 0)
        if (set == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            set.writeToParcel(parcel, flags)
        }
        if (suitableProducts == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            suitableProducts.writeToParcel(parcel, flags)
        }
        if (availableCountInComplect == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(availableCountInComplect.size)

            availableCountInComplect.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        feedback.writeToParcel(parcel, flags)
        parcel.writeInt(discount)
        // Here null is encoded as -1 rather than with a presence flag, so this slot is always
        // exactly one int. A limit of 5 writes 5, and null writes -1.
        parcel.writeInt(price_qty_limit ?: -1)
        parcel.writeInt(if (qty_limits_marketing == null) 0 else 1)
        if (qty_limits_marketing != null) parcel.writeInt(if (qty_limits_marketing) 1 else 0)
        // This uses the same flag-then-body layout as the other nullable objects, only written as
        // two separate statements.
        parcel.writeInt(if (difPromo == null) 0 else 1)
        if (difPromo != null) difPromo.writeToParcel(parcel, flags)
        if (giftInfoPopupDetailCmsBlocks == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(giftInfoPopupDetailCmsBlocks.size)

            giftInfoPopupDetailCmsBlocks.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(categoryType)
        parcel.writeString(add_description)
        parcel.writeString(websiteUrl)
        parcel.writeString(installmentMonthCount)
        parcel.writeInt(if (installment) 1 else 0)
        parcel.writeInt(if (availableToInstallment) 1 else 0)
        parcel.writeInt(if (usePriceIndexForInstallment) 1 else 0)
        banner.writeToParcel(parcel, flags)
        if (plashka == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            plashka.writeToParcel(parcel, flags)
        }
        if (discountData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            discountData.writeToParcel(parcel, flags)
        }
        parcel.writeString(vitrina_uid)
        if (advantages == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            advantages.writeToParcel(parcel, flags)
        }
        // promo is a var, so the compiler does not smart-cast it after the null check, and the
        // call goes through ?. even though the flag was already set to 1.
        if (promo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            promo?.writeToParcel(parcel, flags)
        }
        parcel.writeString(adsShowingPrice)
        if (offers == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            offers.writeToParcel(parcel, flags)
        }
        parcel.writeString(showMiniBanner)
        if (advices == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            advices.writeToParcel(parcel, flags)
        }
        if (eyezon == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            eyezon.writeToParcel(parcel, flags)
        }
        if (iconBanner == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            iconBanner.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (openInNewTab == null) 0 else 1)
        if (openInNewTab != null) parcel.writeInt(if (openInNewTab) 1 else 0)
        parcel.writeInt(if (checkQuantity == null) 0 else 1)
        if (checkQuantity != null) parcel.writeInt(if (checkQuantity) 1 else 0)
        // The count is always written and is followed by each element. This matches the layout of
        // the other non-nullable lists, including a single 0 for an empty list.
        parcel.writeInt(specialProperties.size)
        specialProperties.forEach { specialProperty -> specialProperty.writeToParcel(parcel, flags) }
        parcel.writeInt(if (roundingRequired) 1 else 0)
        if (quiz == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            quiz.writeToParcel(parcel, flags)
        }
        // These last four non-null Booleans close the record, each as a 1 or 0 int.
        parcel.writeInt(if (isServicesExist) 1 else 0)
        parcel.writeInt(if (hideDeliveryAndPickup) 1 else 0)
        parcel.writeInt(if (hideDelivery) 1 else 0)
        parcel.writeInt(if (symmetricImages) 1 else 0)
    }

    // Returns 0, the bitmask value meaning the parcel carries no special objects such as file
    // descriptors.
    override fun describeContents(): Int {
        return 0
    }

}

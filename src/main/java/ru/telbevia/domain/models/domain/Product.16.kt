package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * Product model passed between Android components as a Parcelable. The secondary constructor must
 * read fields in exactly the order writeToParcel writes them, because a Parcel has no field names
 * or tags. Adding, removing or reordering a property means changing both places the same way.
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


    // A group of product variants written as a Parcelable. The item list keeps null apart from
    // empty by writing a presence flag ahead of the size.
    data class TypesBinding(
        val title: String?,
        val categoryType: String?,
        val items: List<TypesBindingItem>?
    ) : Parcelable {
        /**
         * One entry in a TypesBinding list. The nullable Booleans are each stored as a presence
         * flag, followed by the value only when the flag is 1.
         */
        data class TypesBindingItem(
            val articul: String?,
            val titleIcon: String?,
            val isLeft: Boolean?,
            val imageIcon: String?,
            val canBuy: Boolean?,
            val isCurrent: Boolean
        ) : Parcelable {
            override fun describeContents(): Int = 0

            /**
             * The order here must match the argument order in CREATOR.createFromParcel.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(articul)
                parcel.writeString(titleIcon)
                // Nullable Boolean encoding: null is written as a single 0; false as 1, 0; true as
                // 1, 1. The reader uses the first int to decide whether to read a second.
                parcel.writeInt(if (isLeft == null) 0 else 1)
                if (isLeft != null) {
                    parcel.writeInt(if (isLeft) 1 else 0)
                }

                parcel.writeString(imageIcon)
                parcel.writeInt(if (canBuy == null) 0 else 1)
                if (canBuy != null) {
                    parcel.writeInt(if (canBuy) 1 else 0)
                }
                // isCurrent is non-null, so it is written as a single int with no presence flag.
                parcel.writeInt(if (isCurrent) 1 else 0)
            }

            /**
             * Kotlin evaluates constructor arguments left to right, so each readString and readInt
             * below takes the next value in the same order the writer used.
             */
            companion object CREATOR : Parcelable.Creator<TypesBindingItem> {
                override fun createFromParcel(parcel: Parcel) = TypesBindingItem(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<TypesBindingItem?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        /**
         * Layout: title, categoryType, then 0 for a null list, or 1, the size, and each item in
         * turn. For example, two items give 1, 2, item, item.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(categoryType)

            // A null list writes only the flag, and the size is skipped. The reader depends on
            // this to avoid reading a size that was never written.
            if (items == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(items.size)

                items.forEach { item ->
                    item.writeToParcel(parcel, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<TypesBinding> {
            /**
             * Reads back the layout from writeToParcel. Each item consumes its own fields from the
             * shared parcel in sequence.
             */
            override fun createFromParcel(parcel: Parcel): TypesBinding = TypesBinding(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // This size is read only after the presence flag was 1, matching the writer.
                    val size = parcel.readInt()

                    mutableListOf<TypesBindingItem>().apply {
                        repeat(size) { add(TypesBindingItem.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )

            override fun newArray(size: Int): Array<TypesBinding?> = arrayOfNulls(size)
        }
    }

    // Restores a Product from a Parcel. Each argument is a positional read that maps to the
    // matching primary-constructor parameter. Nested objects read their own fields directly from
    // this parcel, so their layout also has to match their own writers.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        ru.telbevia.domain.models.domain.Price.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // Tags follow the flag-then-size layout: 0 means null; otherwise 1, the count, then
            // each Tag.
            val size = parcel.readInt()

            mutableListOf<Tag>().apply {
                repeat(size) {
                    add(Tag.CREATOR.createFromParcel(parcel))
                }
            }
        },
        ImageHeader.CREATOR.createFromParcel(parcel),
        PriceBlock.CREATOR.createFromParcel(parcel),
        RatingBlock.CREATOR.createFromParcel(parcel),
        VideoSource.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        Status.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ExtendedStatus.CREATOR.createFromParcel(parcel),
        mutableListOf<Attribute>().apply {
            // attributes is non-null, so only a count is written, with no presence flag. An empty
            // list is written as a count of 0, and it reads back as an empty list.
            repeat(parcel.readInt()) {
                add(Attribute.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<Collection>().apply {
            repeat(parcel.readInt()) {
                add(Collection.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else mutableListOf<Color>().apply {
            // Nullable lists read a presence flag first and the count second.
            repeat(parcel.readInt()) {
                add(Color.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else Sizes.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<Corner>().apply {
            repeat(parcel.readInt()) {
                add(Corner.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else mutableListOf<TypesBinding>().apply {
            repeat(parcel.readInt()) {
                add(TypesBinding.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Set.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else SuitableProductsPopup.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<Relation>().apply {
            repeat(parcel.readInt()) {
                add(Relation.CREATOR.createFromParcel(parcel))
            }
        },
        Feedback.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else GoodsInSet.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<InformerItem>().apply {
            repeat(parcel.readInt()) {
                add(InformerItem.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        Banner.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Plashka.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else DiscountData.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Advantages.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Promo.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Offers.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else Advices.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Eyezon.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MiniBanner.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        mutableListOf<SpecialProperty>().apply {
            repeat(parcel.readInt()) {
                add(SpecialProperty.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else Quiz.CREATOR.createFromParcel(parcel),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    // Each write below pairs with one read in the Parcel constructor, in the same position.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(articul)
        parcel.writeString(title)
        parcel.writeString(description)
        price.writeToParcel(parcel, flags)
        // Nullable Int: a presence flag, then the value only when present. A null takes one int,
        // and a value takes two.
        parcel.writeInt(if (generalPrice == null) 0 else 1)
        if (generalPrice != null) parcel.writeInt(generalPrice)
        parcel.writeInt(if (currentPrice == null) 0 else 1)
        if (currentPrice != null) parcel.writeInt(currentPrice)
        parcel.writeInt(if (canBuy) 1 else 0)
        parcel.writeInt(if (shipping) 1 else 0)
        // Nullable list layout: 0 when null; otherwise 1, the size, then each element. With three
        // tags this is 1, 3 and then three Tag payloads.
        if (tags == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(tags.size)

            tags.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        imageHeader.writeToParcel(parcel, flags)
        priceBlock.writeToParcel(parcel, flags)
        ratingBlock.writeToParcel(parcel, flags)
        // The enum is stored by its name, and the reader rebuilds it with valueOf.
        parcel.writeString(videoSource?.name)
        parcel.writeString(seo_title)
        parcel.writeString(podarki)
        parcel.writeString(video_link)
        status.writeToParcel(parcel, flags)
        if (extendedStatus == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            extendedStatus.writeToParcel(parcel, flags)
        }
        // For non-null lists, the empty branch writes 0, which equals size, so the reader's repeat
        // runs zero times.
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
        // writeStringList writes its own length and null marker, and createStringArrayList on the
        // read side decodes it.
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
        // The same presence-flag encoding as in TypesBindingItem: null takes one int, and a value
        // takes two.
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
        // A null price_qty_limit is written as -1 rather than with a presence flag, so a single
        // int is always written here. The reader reads one plain int in this slot.
        parcel.writeInt(price_qty_limit ?: -1)
        parcel.writeInt(if (qty_limits_marketing == null) 0 else 1)
        if (qty_limits_marketing != null) parcel.writeInt(if (qty_limits_marketing) 1 else 0)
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
        // promo is a var, so the compiler does not smart-cast it after the null check. That is why
        // the write below needs a safe call.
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
        // specialProperties is non-null and written as a count followed by each element, so an
        // empty list writes just 0.
        parcel.writeInt(specialProperties.size)
        specialProperties.forEach { specialProperty -> specialProperty.writeToParcel(parcel, flags) }
        parcel.writeInt(if (roundingRequired) 1 else 0)
        if (quiz == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            quiz.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isServicesExist) 1 else 0)
        parcel.writeInt(if (hideDeliveryAndPickup) 1 else 0)
        parcel.writeInt(if (hideDelivery) 1 else 0)
        parcel.writeInt(if (symmetricImages) 1 else 0)
    }

    // No file descriptors are written, so no content flags are reported.
    override fun describeContents(): Int {
        return 0
    }

    // Creator used by the Android framework to rebuild Product instances and arrays of them from a
    // Parcel.
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}

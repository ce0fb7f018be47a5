/*
 * Defines the product detail model and the value types nested inside it, with hand-written
 * Parcelable support so a whole product can be flattened into an Android Parcel and rebuilt from
 * one. Product.writeToParcel writes every property in a fixed order and hands each nested object
 * the same parcel, so it appends its own fields inline. The Parcel constructor, reached through
 * the CREATOR companion, reads that same sequence back by calling each nested type's creator or
 * Parcel constructor at the matching position. Nullable values and lists are framed by an Int
 * presence marker (1 present, 0 absent), lists by an element count, and enums by their constant
 * name. Each writer and its reader must change together, because the parcel carries no field names
 * and one missing or extra Int shifts everything after it.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.parcelableCreator

/**
 * Every constructor property takes part in equals, hashCode, toString and the parcel layout, so
 * adding, removing or reordering one means editing all five places together. isFavorite,
 * relations, quantityInBasket and promo are var and can be changed in place. Because they feed
 * equals and hashCode, changing one after the product has been placed in a hash-based set or map
 * changes its hash, so it is no longer found under the old one. promo defaults to null, but any
 * call that passes later arguments by position still has to supply a value at promo's slot.
 */
data class Product constructor (
    val productId: String,
    val articul: String?,
    val name: String,
    val price: ru.telbevia.domain.models.domain.Price,
    val bonusesForBuy: Int?,
    val perMonthPriceInCredit: Int?,
    var isFavorite: Boolean,
    val isBestPrice: Boolean,
    val tags: List<Tag>?,
    val imageHeader: ImageHeader,
    val priceBlockInfo: PriceBlock,
    val ratingBlock: RatingBlock,
    val videoSource: ru.telbevia.domain.models.domain.VideoSource,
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
    val feedback:  Feedback,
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
    var promo: Promo? = null,
    val size: String?,
    val offers: Offers?,
    val url: String?,
    val advices: Advices?,
    val eyezon: Eyezon?,
    val miniBanner: MiniBanner?,
    val isYandexPayActive : Boolean?,
    val isSberbnplActive : Boolean?,
    val specialProperties: List<SpecialProperty>,
    val isShowDeliveryAlert: Boolean,
    val quiz: Quiz?,
    val isHavePackage : Boolean,
    val isHaveInstruction : Boolean,
    val crossPairsNeeded: Boolean,
    val isHardType: Boolean

): Parcelable {

    // Compares the two products property by property in declaration order and returns false at the
    // first difference, so the cheapest mismatches such as productId are found first. Nested
    // values use their own equals. Lists compare element by element in order, so two products
    // holding different list instances with equal contents are equal, while a null list and an
    // empty list are not.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Product) return false

        if (productId != other.productId) return false
        if (articul != other.articul) return false
        if (name != other.name) return false
        if (price != other.price) return false
        if (bonusesForBuy != other.bonusesForBuy) return false
        if (perMonthPriceInCredit != other.perMonthPriceInCredit) return false
        // isFavorite is mutable, so two products that are equal now stop being equal once one of
        // them is toggled, and the same holds for quantityInBasket, relations and promo below.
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
        // attributes, collections and images are non-null lists, so these comparisons never meet
        // null; their element order matters.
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
        // quantityInBasket and inStock are plain Ints, so a product with 2 items in the basket
        // differs from the same product with 3.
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

    // Folds all properties into one Int with the usual multiply-by-31-and-add step, and Int
    // arithmetic wraps silently on overflow. A null property contributes 0. For example, if
    // productId hashes to 7 and articul is null, the running value becomes 31*7+0=217; if name
    // then hashes to 5, it becomes 31*217+5=6732. Every property compared in equals is folded in,
    // which keeps equal products producing equal hashes.
    override fun hashCode(): Int {
        var result = productId.hashCode()
        result = 31 * result + (articul?.hashCode() ?: 0)
        result = 31 * result + name.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + (bonusesForBuy?.hashCode() ?: 0)
        result = 31 * result + (perMonthPriceInCredit?.hashCode() ?: 0)
        // On the JVM, Boolean.hashCode gives 1231 for true and 1237 for false, so toggling
        // isFavorite always moves the hash. That matters for any hash-based collection that holds
        // the product.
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
        // Int.hashCode is the value itself, so at this step a quantityInBasket of 3 adds exactly 3
        // to 31 times the running value.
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

    // Renders every property as name=value in declaration order, with nested objects and lists
    // shown through their own toString and null values printed as null. The result can be long,
    // because attributes, images, relations and the full feedback block are all included.
    override fun toString(): String {
        return "Product(productId=$productId, articul=$articul, name=$name, price=$price, " +
                "bonusesForBuy=$bonusesForBuy, perMonthPriceInCredit=$perMonthPriceInCredit, isFavorite=$isFavorite, " +
                "isBestPrice=$isBestPrice, tags=$tags, imageHeader=$imageHeader, " +
                "priceBlockInfo=$priceBlockInfo, ratingBlock=$ratingBlock, " +
                "videoSource=$videoSource, previewVideo=$previewVideo, " +
                "preview360=$preview360, " +
                "previewAr=$previewAr, status=$status, " +
                "extendedStatus=$extendedStatus, attributes=$attributes, " +
                "collections=$collections, images=$images, colors=$colors, " +
                "sizes=$sizes, corners=$corners, typesBinding=$typesBinding, " +
                "complexAsOne=$complexAsOne, showNewDesignComplects=$showNewDesignComplects, set=$set, " +
                "suitableProductsPopup=$suitableProductsPopup, relations=$relations, " +
                "feedback=$feedback, quantityInBasket=$quantityInBasket, inStock=$inStock, " +
                "isRecordFormForConsultation=$isRecordFormForConsultation, goodsInSet=$goodsInSet, " +
                "informer=$informer, categoryTitle=$categoryTitle, categoryPath=$categoryPath, " +
                "categoryId=$categoryId, categoryType=$categoryType, isTdd=$isTdd, " +
                "isHaveSimilarGoods=$isHaveSimilarGoods, isHaveDescription=$isHaveDescription, " +
                "banner=$banner, plashka=$plashka, discountData=$discountData, " +
                "color=$color, productAdvantages=$productAdvantages, " +
                "promo=$promo, size=$size, offers=$offers, url=$url, " +
                "advices=$advices, eyezon=$eyezon, miniBanner=$miniBanner, " +
                "isYandexPayActive=$isYandexPayActive, isSberbnplActive=$isSberbnplActive, " +
                "specialProperties=$specialProperties, isShowDeliveryAlert=$isShowDeliveryAlert, " +
                "quiz=$quiz, isHavePackage=$isHavePackage, isHaveInstruction=$isHaveInstruction, " +
                "crossPairsNeeded=$crossPairsNeeded, isHardType=$isHardType" +
                ")"
    }

    // Each nullable value is preceded by a presence flag: 1 when written, 0 when null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Inside run the receiver is the parcel, so bare writeInt and writeString calls go to it
        // and nested objects receive this as their destination. The sequence below is the exact
        // layout the Parcel constructor reads. Any new property must be written here and read
        // there at the same relative position.
        parcel.run {
            // productId and name are later read with readString()!!, so they must be non-null
            // here. articul may be null because writeString stores null and readString returns it
            // unchanged.
            writeString(productId)
            writeString(articul)
            writeString(name)
            // price is non-null, so it is written inline without a marker, and the reader calls
            // the Price creator at this same position.
            price.writeToParcel(this, flags)
            // For example, bonusesForBuy = 150 writes the Ints 1 and 150, while null writes only
            // 0. The reader's first readInt therefore decides whether a second Int is consumed for
            // this property.
            if (bonusesForBuy != null) {
                writeInt(1)
                writeInt(bonusesForBuy)
            } else
                writeInt(0)

            if (perMonthPriceInCredit != null) {
                writeInt(1)
                writeInt(perMonthPriceInCredit)
            } else
                writeInt(0)

            // Booleans travel as Int 1 or 0, and the reader treats any non-zero value as true.
            writeInt(if (isFavorite) 1 else 0)
            writeInt(if (isBestPrice) 1 else 0)

            // A nullable list is written as marker, count, then elements. Two tags give 1, 2, tag
            // one's fields, tag two's fields. An empty list gives 1, 0, and null gives only 0, so
            // null and empty come back as distinct values.
            if (tags != null) {
                writeInt(1)
                writeInt(tags.size)
                tags.forEach {
                    it.writeToParcel(this, flags)
                }
            } else
                writeInt(0)

            // These three nested blocks are non-null and written back to back with no markers; the
            // reader rebuilds them in the same order through their creators.
            imageHeader.writeToParcel(this, flags)
            priceBlockInfo.writeToParcel(this, flags)
            ratingBlock.writeToParcel(this, flags)
            // The video source is stored as its constant name and restored with valueOf. Renaming
            // a constant makes parcels written before the rename throw IllegalArgumentException
            // when read.
            writeString(videoSource.name)
            // The three preview strings need no marker, because writeString handles null directly.
            writeString(previewVideo)
            writeString(preview360)
            writeString(previewAr)
            status.writeToParcel(this, flags)

            // extendedStatus is nullable, so a 1 precedes its body. Its own writeToParcel then
            // appends its many framed fields.
            if (extendedStatus != null) {
                writeInt(1)
                extendedStatus.writeToParcel(this, flags)
            } else
                writeInt(0)

            // attributes is non-null, so only the count and the elements are written, with no
            // presence marker; the reader starts straight with the count.
            writeInt(attributes.size)
            attributes.forEach {
                it.writeToParcel(this, flags)
            }

            writeInt(collections.size)
            collections.forEach {
                it.writeToParcel(this, flags)
            }

            // writeStringList stores the count and then each string. The reader's
            // createStringArrayList()!! fits because images is never null.
            writeStringList(images)

            if (colors != null) {
                writeInt(1)
                writeInt(colors.size)
                colors.forEach {
                    it.writeToParcel(this, flags)
                }
            } else
                writeInt(0)

            if (sizes != null) {
                writeInt(1)
                sizes.writeToParcel(this, flags)
            } else
                writeInt(0)

            if (corners != null) {
                writeInt(1)
                writeInt(corners.size)
                corners.forEach {
                    it.writeToParcel(this, flags)
                }
            } else
                writeInt(0)

            if (typesBinding != null) {
                writeInt(1)
                writeInt(typesBinding.size)
                typesBinding.forEach {
                    it.writeToParcel(this, flags)
                }
            } else
                writeInt(0)

            // A nullable Boolean costs two Ints when present (1, then 1 or 0) and one Int when
            // absent, so the reader can tell null, false and true apart.
            if (complexAsOne != null) {
                writeInt(1)
                writeInt(if (complexAsOne) 1 else 0)
            } else
                writeInt(0)

            if (showNewDesignComplects != null) {
                writeInt(1)
                writeInt(if (showNewDesignComplects) 1 else 0)
            } else
                writeInt(0)

            if (set != null) {
                writeInt(1)
                set.writeToParcel(this, flags)
            } else
                writeInt(0)

            if (suitableProductsPopup != null) {
                writeInt(1)
                suitableProductsPopup.writeToParcel(this, flags)
            } else
                writeInt(0)

            // relations is a var, so Kotlin cannot smart-cast it after the null check, and the !!
            // is needed to reach size and forEach.
            if (relations != null) {
                writeInt(1)
                writeInt(relations!!.size)
                relations!!.forEach {
                    it.writeToParcel(this, flags)
                }
            } else
                writeInt(0)

            // feedback is non-null and written inline; its writer carries its own markers for its
            // nullable lists.
            feedback.writeToParcel(this, flags)
            // quantityInBasket and inStock are written as raw Ints with no marker, so any Int
            // value, including 0 and negatives, round-trips as is.
            writeInt(quantityInBasket)
            writeInt(inStock)

            if (isRecordFormForConsultation != null) {
                writeInt(1)
                writeInt(if (isRecordFormForConsultation) 1 else 0)
            } else
                writeInt(0)

            if (goodsInSet != null) {
                writeInt(1)
                goodsInSet.writeToParcel(this, flags)
            } else
                writeInt(0)

            // informer follows the same marker, count and elements framing as the other nullable
            // lists. Each item is written by code generated by parcelize.
            if(informer != null){
                writeInt(1)
                writeInt(informer.size)
                informer.forEach {
                    it.writeToParcel(this, flags)
                }
            } else {
                writeInt(0)
            }

            // The four category strings are nullable and written directly; readString restores
            // null where null was written.
            writeString(categoryTitle)
            writeString(categoryPath)
            writeString(categoryId)
            writeString(categoryType)

            writeInt(if (isTdd) 1 else 0)
            writeInt(if (isHaveSimilarGoods) 1 else 0)
            writeInt(if (isHaveDescription) 1 else 0)

            // banner is non-null and goes inline. Its two strings are later read with !!, so both
            // must be present.
            banner.writeToParcel(this, flags)

            if(plashka != null){
                writeInt(1)
                plashka.writeToParcel(this, flags)
            } else{
                writeInt(0)
            }

            if(discountData != null) {
                writeInt(1)
                discountData.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }

            writeString(color)

            if(productAdvantages != null) {
                writeInt(1)
                productAdvantages.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }

            // promo is a var, hence the !! after the null check, for the same smart-cast reason as
            // relations.
            if(promo != null) {
                writeInt(1)
                promo!!.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }

            writeString(size)

            if(offers != null) {
                writeInt(1)
                offers.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }

            writeString(url)

            if(advices != null) {
                writeInt(1)
                advices.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }

            if(eyezon != null) {
                writeInt(1)
                eyezon.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }

            if(miniBanner != null) {
                writeInt(1)
                miniBanner.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }

            // The two nullable Booleans after miniBanner use the same two-Int framing as
            // complexAsOne.
            if(isYandexPayActive != null) {
                writeInt(1)
                writeInt(if (isYandexPayActive) 1 else 0)
            } else {
                writeInt(0)
            }

            if(isSberbnplActive != null) {
                writeInt(1)
                writeInt(if (isSberbnplActive) 1 else 0)
            } else {
                writeInt(0)
            }

            // specialProperties is non-null, so only the count and elements are written.
            writeInt(specialProperties.size)
            specialProperties.forEach {
                it.writeToParcel(this, flags)
            }

            writeInt(if (isShowDeliveryAlert) 1 else 0)

            if(quiz != null) {
                writeInt(1)
                quiz.writeToParcel(this, flags)
            } else {
                writeInt(0)
            }

            writeInt(if (isHavePackage) 1 else 0)

            writeInt(if (isHaveInstruction) 1 else 0)

            writeInt(if (crossPairsNeeded) 1 else 0)

            // This is the last value in the layout. The reader's final argument consumes it, so
            // any new trailing property must be appended after it on both sides.
            writeInt(if (isHardType) 1 else 0)
        }
    }

    // Rebuilds a product by reading the parcel in exactly the order writeToParcel wrote it. Kotlin
    // evaluates constructor arguments left to right, which is what lets each argument consume the
    // next values in sequence. The arguments are passed by position, so their order must also
    // match the primary constructor's parameters. A null where !! is applied, or an unknown enum
    // name, throws instead of producing a product.
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcelableCreator<ru.telbevia.domain.models.domain.Price>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else {
            // The count is read only after the surrounding if has consumed a non-zero marker.
            // repeat then calls the Tag creator that many times, and each call consumes one tag's
            // fields.
            val size = parcel.readInt()

            mutableListOf<Tag>().apply {
                repeat(size) {
                    add(parcelableCreator<Tag>().createFromParcel(parcel))
                }
            }
        },
        parcelableCreator<ImageHeader>().createFromParcel(parcel),
        PriceBlock.CREATOR.createFromParcel(parcel),
        RatingBlock.CREATOR.createFromParcel(parcel),
        VideoSource.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        Status.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ExtendedStatus.CREATOR.createFromParcel(parcel),
        mutableListOf<Attribute>().apply {
            // No marker precedes attributes, so the first Int read here is already the count,
            // mirroring the writer. A count of 0 yields an empty mutable list.
            repeat(parcel.readInt()) {
                add(Attribute.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<Collection>().apply {
            repeat(parcel.readInt()) {
                add(Collection.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.createStringArrayList()!!,
        if (parcel.readInt() == 0) null else mutableListOf<Color>().apply {
            // For nullable lists the if consumes the marker first, and then repeat's argument
            // reads the count. A stream of 1, 0 therefore yields an empty list, and a single 0
            // yields null.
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
            // Relations come back in a mutable list, even though the property's static type is the
            // read-only List.
            repeat(parcel.readInt()) {
                add(Relation.CREATOR.createFromParcel(parcel))
            }
        },
        Feedback.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcelableCreator<GoodsInSet>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else mutableListOf<InformerItem>().apply {
            // InformerItem is read through parcelableCreator, which resolves the creator generated
            // by parcelize for that class.
            repeat(parcel.readInt()) {
                add(parcelableCreator<InformerItem>().createFromParcel(parcel))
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
        if (parcel.readInt() == 0) null else parcelableCreator<Plashka>().createFromParcel(parcel),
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
            // Same count-then-elements framing as attributes: no marker, because specialProperties
            // is non-null.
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

    // Returns 0, declaring that the flattened data holds no file descriptors; every nested type
    // here does the same.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
    // when unparcelling, so a Product can travel in a Bundle or Intent and be read back by the
    // platform's generic readers. createFromParcel delegates to the Parcel constructor.
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(parcel)
        }

        /**
         * Required by Parcelable.Creator for typed arrays; it returns an array of the given size
         * filled with nulls.
         */
        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    // parcelize generates writeToParcel and CREATOR for this class, so its layout follows its
    // three nullable strings. Product reads it through parcelableCreator.
    @Parcelize
    data class InformerItem(
        val title: String?,
        val type: String?,
        val value: String?
    ) : Parcelable

    // Generated parcel support covers both nullable fields. Product frames the whole object with
    // its own presence marker.
    @Parcelize
    data class GoodsInSet(
        val quantity: Int?,
        val message: String?
    ) : Parcelable

    // Its parcel code is generated by parcelize. Product writes it with writeToParcel and reads it
    // with parcelableCreator, and both resolve to that generated code. It keeps its own images,
    // previews and articul, separate from Product's properties of the same names.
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

    // Its parcel code is generated. It is read only from PriceBlock, and only when the marker
    // written before it is 1.
    @Parcelize
    data class Installment(
        val creditId: Int,
        val perMonth: Int,
        val type: Int?
    ) : Parcelable

    // Hand-written layout: a Long id followed by four required strings. Each string is read with
    // readString()!!, so none of the four may be null when written.
    data class MiniBanner(
        val id: Long,
        val title: String,
        val image: String,
        val text: String,
        val url: String
    ) : Parcelable {
        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<MiniBanner> {
                override fun createFromParcel(parcel: Parcel) = MiniBanner(
                    id = parcel.readLong(),
                    title = parcel.readString()!!,
                    image = parcel.readString()!!,
                    text = parcel.readString()!!,
                    url = parcel.readString()!!,
                )

                override fun newArray(size: Int) = arrayOfNulls<MiniBanner>(size)
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeString(title)
            dest.writeString(image)
            dest.writeString(text)
            dest.writeString(url)
        }
    }

    // Offers store title and type strings followed by a non-null list of items, framed by count
    // only.
    data class Offers(
        val title: String,
        val type: String,
        val items: List<OfferItem>,
    ) : Parcelable {
        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Offers> {
                override fun createFromParcel(parcel: Parcel) = Offers(
                    title = parcel.readString()!!,
                    type = parcel.readString()!!,
                    items = List(parcel.readInt()) { OfferItem.CREATOR.createFromParcel(parcel) }
                )

                override fun newArray(size: Int) = arrayOfNulls<Offers>(size)
            }
        }

        /**
         * An offer entry stored as strings, two Boolean flags as 1 or 0, and two Int prices. All
         * strings are required on read.
         */
        data class OfferItem(
            val id: String,
            val articul: String,
            val isAvailable: Boolean,
            val isCurrent: Boolean,
            val name: String,
            val oldPrice: Int,
            val newPrice: Int,
            val uniqueName: String
        ) : Parcelable {
            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<OfferItem> {
                    override fun createFromParcel(parcel: Parcel) = OfferItem(
                        id = parcel.readString()!!,
                        articul = parcel.readString()!!,
                        isAvailable = parcel.readInt() != 0,
                        isCurrent = parcel.readInt() != 0,
                        name = parcel.readString()!!,
                        oldPrice = parcel.readInt(),
                        newPrice = parcel.readInt(),
                        uniqueName = parcel.readString()!!
                    )

                    override fun newArray(size: Int) = arrayOfNulls<OfferItem>(size)
                }
            }

            override fun describeContents() = 0

            /**
             * Field order here must match the named arguments in the creator above: id, articul,
             * isAvailable, isCurrent, name, oldPrice, newPrice, uniqueName.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(articul)
                dest.writeInt(if (isAvailable) 1 else 0)
                dest.writeInt(if (isCurrent) 1 else 0)
                dest.writeString(name)
                dest.writeInt(oldPrice)
                dest.writeInt(newPrice)
                dest.writeString(uniqueName)
            }
        }

        override fun describeContents() = 0

        /**
         * Writes the count before the items so the creator's List(n) knows how many OfferItem
         * reads to perform.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(title)
            dest.writeString(type)
            dest.writeInt(items.size)
            items.forEach { item -> item.writeToParcel(dest, flags) }
        }
    }

    // Holds its own price, stock count and bonus data. Product writes it after imageHeader and
    // before ratingBlock, and reads it back through PriceBlock.CREATOR.
    data class PriceBlock(
        val price: ru.telbevia.domain.models.domain.Price,
        val inStock: Int,
        val bonusesForBuy: Int?,
        val installment: Installment?,
        val bonusIsPromo: Boolean?,
        val maxBonusPay: Double,
        val bonusBalance: Double,
        val productType: String?
    ) : Parcelable {
        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<PriceBlock> {
                // Reads in writer order: price, inStock, bonusesForBuy, installment, then
                // bonusIsPromo. bonusIsPromo tests the marker with != 0 and swaps the branches,
                // which gives the same result as the other nullable Booleans: a 1 followed by the
                // value, or a 0 alone meaning null. The two Doubles and the nullable productType
                // string come last.
                override fun createFromParcel(parcel: Parcel) = PriceBlock(
                    price = parcelableCreator<ru.telbevia.domain.models.domain.Price>().createFromParcel(parcel),
                    inStock = parcel.readInt(),
                    bonusesForBuy = if (parcel.readInt() == 0) null else parcel.readInt(),
                    installment = if (parcel.readInt() == 0) null else parcelableCreator<Installment>().createFromParcel(
                        parcel
                    ),
                    bonusIsPromo = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    maxBonusPay = parcel.readDouble(),
                    bonusBalance = parcel.readDouble(),
                    productType = parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<PriceBlock>(size)
            }
        }

        override fun describeContents() = 0

        /**
         * maxBonusPay and bonusBalance go out with writeDouble, so fractional amounts such as
         * 150.5 round-trip unchanged.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            price.writeToParcel(dest, flags)
            dest.writeInt(inStock)
            if (bonusesForBuy == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(bonusesForBuy)
            }
            if (installment == null) dest.writeInt(0) else {
                dest.writeInt(1)
                installment.writeToParcel(dest, flags)
            }
            if (bonusIsPromo == null) dest.writeInt(0) else {
                dest.writeInt(1)
                dest.writeInt(if (bonusIsPromo) 1 else 0)
            }
            dest.writeDouble(maxBonusPay)
            dest.writeDouble(bonusBalance)
            dest.writeString(productType)
        }
    }

    // Single-constant enum whose value carries the same text as its constant name.
    enum class ProductType(val value: String) {
        UNIFIED("UNIFIED")
    }

    // Required strings, an Int id, a Promo.Price and a non-null group list, plus nullable terms,
    // termsLink and iconType. Product frames the whole promo with its own presence marker.
    data class Promo(
        val articul: String,
        val id: Int,
        val subtitle: String,
        val title: String,
        val type: String,
        val price: Price,
        val dateFrom: String,
        val dateTo: String,
        val terms: List<String>?,
        val termsLink: String?,
        /**
         * Тип иконки акции
         * */
        val iconType: String?,
        val groups: List<Group>
    ) : Parcelable {

        /**
         * Promo's own price, holding discount, new and old amounts as Ints. It is separate from
         * the domain Price used by Product; inside Promo the bare name Price refers to this nested
         * class.
         */
        data class Price(
            val discount: Int,
            val new: Int,
            val old: Int
        ) : Parcelable {

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(discount)
                parcel.writeInt(new)
                parcel.writeInt(old)
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * The companion named CREATOR serves both as the static field Android reads and as
             * Price.CREATOR in Promo's reader.
             */
            companion object CREATOR : Parcelable.Creator<Price> {
                override fun createFromParcel(parcel: Parcel): Price {
                    return Price(parcel.readInt(), parcel.readInt(), parcel.readInt())
                }

                override fun newArray(size: Int): Array<Price?> {
                    return arrayOfNulls(size)
                }
            }

        }


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Promo> = object : Parcelable.Creator<Promo> {
                // terms uses createStringArrayList, which returns null when writeStringList was
                // given null, so a missing terms list stays null without an extra marker. groups
                // has no marker and is read as a count followed by that many groups through
                // List(n).
                override fun createFromParcel(source: Parcel): Promo = Promo(
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    Price.CREATOR.createFromParcel(source),
                    source.readString()!!,
                    source.readString()!!,
                    source.createStringArrayList(),
                    source.readString(),
                    source.readString(),
                    List(source.readInt()) { Group.CREATOR.createFromParcel(source) }
                )

                override fun newArray(size: Int): Array<Promo?> = arrayOfNulls(size)
            }
        }

        override fun describeContents() = 0


        /**
         * The order must mirror the creator's positional arguments. dateFrom and dateTo are
         * written between price and terms.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(articul)
            dest.writeInt(id)
            dest.writeString(subtitle)
            dest.writeString(title)
            dest.writeString(type)
            price.writeToParcel(dest, flags)
            dest.writeString(dateFrom)
            dest.writeString(dateTo)
            dest.writeStringList(terms)
            dest.writeString(termsLink)
            dest.writeString(iconType)
            dest.writeInt(groups.size)
            groups.forEach { it.writeToParcel(dest, flags) }
        }

        /**
         * A promo group holding an id, an item count, a gift flag and one required selected item
         * that is written inline.
         */
        data class Group(
            val id: Int,
            val itemsCount: Int,
            val isGift: Boolean,
            val selectedItem: SelectedItem
        ) : Parcelable {

            /**
             * Within SelectedItem, Price refers to its own nested two-value class (new and old),
             * not Promo.Price, because the innermost declaration wins. categoryId is the only
             * nullable value and uses a presence marker.
             */
            data class SelectedItem(
                val id: String,
                val articul: String,
                val categoryId: Int?,
                val price: Price,
                val name: String,
                val isInBasket: Boolean,
                val imageUrl: String,
                val isAvailable: Boolean
            ) : Parcelable {

                override fun describeContents() = 0


                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(id)
                    dest.writeString(articul)
                    // Presence flag, then the value itself when present
                    if (categoryId == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        dest.writeInt(categoryId)
                    }
                    price.writeToParcel(dest, flags)
                    dest.writeString(name)
                    dest.writeInt((if (isInBasket) 1 else 0))
                    dest.writeString(imageUrl)
                    dest.writeInt(if (isAvailable) 1 else 0)
                }

                /**
                 * A smaller price holding only new and old Ints. It is written as two raw Ints,
                 * with no discount.
                 */
                data class Price(
                    val new: Int,
                    val old: Int
                ) : Parcelable {

                    override fun describeContents() = 0


                    override fun writeToParcel(dest: Parcel, flags: Int) {
                        dest.writeInt(new)
                        dest.writeInt(old)
                    }

                    companion object {
                        @JvmField
                        val CREATOR = object : Parcelable.Creator<Price> {
                            override fun createFromParcel(parcel: Parcel) = Price(parcel.readInt(), parcel.readInt())

                            override fun newArray(size: Int) = arrayOfNulls<Price>(size)
                        }
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<SelectedItem> {
                        // Reads in writer order. The marker for categoryId is consumed inline,
                        // then Price.CREATOR resolves to SelectedItem.Price.
                        override fun createFromParcel(parcel: Parcel) = SelectedItem(
                            parcel.readString()!!,
                            parcel.readString()!!,
                            if (parcel.readInt() == 0) null else parcel.readInt(),
                            Price.CREATOR.createFromParcel(parcel),
                            parcel.readString()!!,
                            parcel.readInt() != 0,
                            parcel.readString()!!,
                            parcel.readInt() != 0
                        )

                        override fun newArray(size: Int) = arrayOfNulls<SelectedItem>(size)
                    }
                }

            }

            override fun describeContents() = 0


            /**
             * isGift becomes 1 or 0, then the selected item appends its own fields. Group's
             * creator reads them in this order.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(id)
                dest.writeInt(itemsCount)
                dest.writeInt((if (isGift) 1 else 0))
                selectedItem.writeToParcel(dest, flags)
            }

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Group> {
                    override fun createFromParcel(parcel: Parcel) = Group(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        SelectedItem.CREATOR.createFromParcel(parcel)
                    )

                    override fun newArray(size: Int) = arrayOfNulls<Group>(size)
                }
            }
        }
    }

    // An Int id and three required strings. The companion named CREATOR is what Product calls as
    // Quiz.CREATOR.
    data class Quiz(
        val id: Int,
        val name: String,
        val image: String,
        val description: String
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeString(name)
            parcel.writeString(image)
            parcel.writeString(description)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Quiz> {
            override fun createFromParcel(parcel: Parcel): Quiz {
                return Quiz(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Quiz?> {
                return arrayOfNulls(size)
            }
        }

    }

    // isGoodsInSet, haveDescription and deliveryBlock have defaults, but the parcel always stores
    // all six values, so defaults never apply when reading.
    data class Relation(
        val name: String,
        val value: String,
        val filter: String,
        val isGoodsInSet: Boolean = false,
        val haveDescription: Boolean? = null,
        val deliveryBlock: Boolean? = null

    ) : Parcelable {

        // Nullable flags are written as a presence marker followed by the value
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(value)
            parcel.writeString(filter)
            parcel.writeInt(if (isGoodsInSet) 1 else 0)
            // let returns the result of its last call, writeInt, which is Unit and so non-null.
            // The elvis branch therefore runs only when haveDescription itself is null, and
            // exactly one framing is written.
            haveDescription?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: parcel.writeInt(0)
            deliveryBlock?.let {
                parcel.writeInt(1)
                parcel.writeInt(if (it) 1 else 0)
            } ?: parcel.writeInt(0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Relation> {
            /**
             * Reads the three required strings, the Boolean, then two marker-framed nullable
             * Booleans in the same order the writer used.
             */
            override fun createFromParcel(parcel: Parcel): Relation {
                return Relation(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Relation?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Stores the rating as a Float and the review count as an Int, with no nullable parts.
    data class RatingBlock(
        val rating: Float,
        val feedBackCount: Int
    ) : Parcelable {

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeFloat(rating)
            parcel.writeInt(feedBackCount)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<RatingBlock> {
            override fun createFromParcel(parcel: Parcel): RatingBlock {
                return RatingBlock(parcel.readFloat(), parcel.readInt())
            }

            override fun newArray(size: Int): Array<RatingBlock?> {
                return arrayOfNulls(size)
            }
        }

    }

    // Layout: ksV2 as 1 or 0, the nullable additionalItems list with marker and count, then the
    // non-null baseItems with count only. Inside Product this class's name hides
    // kotlin.collections.Set, so code here that needs the collection interface must qualify it.
    data class Set(
        val ksV2: Boolean,
        val additionalItems: List<AdditionalItem>?,
        val baseItems: List<BaseItem>
    ): Parcelable {

        /**
         * Reads ksV2, then the marker. On 1, the count is read and that many AdditionalItem Parcel
         * constructors run; after that the baseItems count and items are read.
         */
        constructor(parcel: Parcel): this(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                arrayListOf<AdditionalItem>().apply {
                    repeat(size) { this += AdditionalItem(parcel) }
                }
            },
            mutableListOf<BaseItem>().apply {
                val size = parcel.readInt()
                repeat(size) { this += BaseItem(parcel) }
            },
        )

        /**
         * The expression body with with(parcel) returns Unit, satisfying the override. this and
         * parcel name the same object inside.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
            writeInt(if (ksV2) 1 else 0)
            if (additionalItems == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(additionalItems.size)
                additionalItems.forEach { it.writeToParcel(parcel, flags) }
            }
            writeInt(baseItems.size)
            baseItems.forEach { it.writeToParcel(this, flags) }
        }

        override fun describeContents() = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Set> {

                override fun createFromParcel(parcel: Parcel) =
                    Set(parcel)

                override fun newArray(size: Int) =
                    arrayOfNulls<Set>(size)
            }
        }


        /**
         * availableQuantity and countToBasket are var. countToBasket defaults to 0, but it is
         * always written and read, so a parcelled item keeps its current count.
         */
        data class AdditionalItem(
            val articul: Long,
            val image: String,
            val title: String,
            val price: ru.telbevia.domain.models.domain.Price,
            val rating: AdditionalItemRating,
            val attributes: List<Attribute>?,
            var availableQuantity: Int?,
            var countToBasket: Int = 0
        ): Parcelable {

            /**
             * Reads articul as a Long, two required strings, price, rating, the framed attributes
             * list, the framed nullable availableQuantity, and finally countToBasket.
             */
            constructor(parcel: Parcel): this(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcelableCreator<ru.telbevia.domain.models.domain.Price>().createFromParcel(parcel),
                AdditionalItemRating(parcel),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    arrayListOf<Attribute>().apply {
                        repeat(size) { this += Attribute.CREATOR.createFromParcel(parcel) }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
                writeLong(articul)
                writeString(image)
                writeString(title)
                price.writeToParcel(parcel, flags)
                rating.writeToParcel(parcel, flags)
                if (attributes == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(attributes.size)
                    attributes.forEach { it.writeToParcel(parcel, flags) }
                }
                if (availableQuantity == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // availableQuantity is a var, so it cannot be smart-cast and needs !! after
                    // the null check.
                    writeInt(availableQuantity!!)
                }
                writeInt(countToBasket)
            }

            override fun describeContents() = 0

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<AdditionalItem> {

                    override fun createFromParcel(parcel: Parcel) =
                            AdditionalItem(parcel)

                    override fun newArray(size: Int) =
                            arrayOfNulls<AdditionalItem>(size)
                }
            }


            /**
             * The rating shown on an additional item. stars is a Float, and feedbackCount is a
             * nullable Int framed by a marker.
             */
            data class AdditionalItemRating(
                val stars: Float,
                val feedbackCount: Int?
            ): Parcelable {

                constructor(parcel: Parcel): this(
                    parcel.readFloat(),
                    if (parcel.readInt() == 0) null else parcel.readInt()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    with(parcel) {
                        writeFloat(stars)
                        if (feedbackCount == null) {
                            writeInt(0)
                        } else {
                            writeInt(1)
                            writeInt(feedbackCount)
                        }
                    }
                }

                override fun describeContents() = 0

                companion object {

                    @JvmField
                    val CREATOR = object : Parcelable.Creator<AdditionalItemRating> {

                        override fun createFromParcel(parcel: Parcel) =
                                AdditionalItemRating(parcel)

                        override fun newArray(size: Int) =
                                arrayOfNulls<AdditionalItemRating>(size)
                    }
                }
            }
        }


        /**
         * Base items store prices as strings, not numbers, with a Long articul and Int quantity
         * and maxBonusPay. All strings are required on read.
         */
        data class BaseItem(
            val articul: Long,
            val image: String,
            val title: String,
            val priceNew: String,
            val priceOld: String,
            val quantity: Int,
            val enough: Boolean,
            val statusText: String,
            val maxBonusPay: Int
        ): Parcelable {

            constructor(parcel: Parcel): this(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeLong(articul)
                    writeString(image)
                    writeString(title)
                    writeString(priceNew)
                    writeString(priceOld)
                    writeInt(quantity)
                    writeInt(if (enough) 1 else 0)
                    writeString(statusText)
                    writeInt(maxBonusPay)
                }
            }

            override fun describeContents() = 0

            companion object {

                @JvmField
                val CREATOR = object : Parcelable.Creator<BaseItem> {

                    override fun createFromParcel(parcel: Parcel) =
                            BaseItem(parcel)

                    override fun newArray(size: Int) = arrayOfNulls<BaseItem>(size)
                }
            }
        }
    }

    // A Long id and four required strings. The companion named CREATOR is what Product uses as
    // SpecialProperty.CREATOR.
    data class SpecialProperty(
        val id: Long,
        val name: String,
        val text: String,
        val textPreview: String,
        val image: String
    ) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeLong(id)
                writeString(name)
                writeString(text)
                writeString(textPreview)
                writeString(image)
            }
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<SpecialProperty> {
            override fun createFromParcel(parcel: Parcel): SpecialProperty {
                return SpecialProperty(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<SpecialProperty?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Both title and items are nullable. title relies on writeString's null handling, and items
    // uses marker, count and elements.
    data class Sizes(val title: String?, val items: List<Size>?) : Parcelable {

        /**
         * Each size holds required articul and size strings, two flags as 1 or 0, and two nullable
         * prices framed by markers.
         */
        data class Size(
            val articul: String,
            val size: String,
            val isCurrent: Boolean,
            val isAvailable: Boolean,
            val newPrice: Int?,
            val oldPrice: Int?
        ) : Parcelable {

            override fun describeContents() = 0

            /**
             * Because the companion is named CREATOR, its methods can also be called through the
             * class name, as Sizes does with Size.createFromParcel.
             */
            companion object CREATOR : Parcelable.Creator<Size> {
                override fun createFromParcel(parcel: Parcel): Size {
                    return Size(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Size?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * For example, newPrice = 900 with oldPrice null writes 1, 900, 0 after the two flags.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(articul)
                parcel.writeString(size)
                parcel.writeInt(if (isCurrent) 1 else 0)
                parcel.writeInt(if (isAvailable) 1 else 0)
                if (newPrice != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(newPrice)
                } else
                    parcel.writeInt(0)
                if (oldPrice != null) {
                    parcel.writeInt(1)
                    parcel.writeInt(oldPrice)
                } else
                    parcel.writeInt(0)
            }
        }

        /**
         * Stores title, then a 0 for null items or 1, count and each size. An empty list writes 1,
         * 0 and comes back empty rather than null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            if (items == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(items?.size ?: 0)
                items?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }

        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Sizes> {
            /**
             * ArrayList(len) is created with room for len entries before the loop adds each Size
             * in parcel order.
             */
            override fun createFromParcel(parcel: Parcel) = Sizes(
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val len = parcel.readInt()
                    val items = ArrayList<Size>(len)
                    repeat(len) {
                        items.add(Size.createFromParcel(parcel))
                    }
                    items
                } else null
            )

            override fun newArray(size: Int): Array<Sizes?> {
                return arrayOfNulls(size)
            }
        }
    }

    // status travels as its ProductStatus constant name and is restored with valueOf, which throws
    // on an unknown name. text may be null, while source is required.
    data class Status(
        val isAvailable: Boolean,
        val text: String?,
        val status: ProductStatus,
        val source: String
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (isAvailable) 1 else 0)
            parcel.writeString(text)
            parcel.writeString(status.name)
            parcel.writeString(source)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Status> {
            override fun createFromParcel(parcel: Parcel) = Status(
                parcel.readInt() != 0,
                parcel.readString(),
                ProductStatus.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Status?> {
                return arrayOfNulls(size)
            }
        }
    }

    // showPopup as 1 or 0, a required Popup written inline, then the nullable items list with
    // marker and count.
    data class SuitableProductsPopup(
        val showPopup: Boolean,
        val popup: Popup,
        val items: List<PopupGood>?,
    ) : Parcelable {

        data class Popup(
            val title: String,
            val subtitle: String,
            val buttonTitle: String,
            val messageAbsenceProducts: String,
        ) : Parcelable {
            class Creator : Parcelable.Creator<Popup> {
                override fun createFromParcel(parcel: Parcel): Popup {
                    return Popup(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<Popup?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Popup> = Creator()
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(title)
                    writeString(subtitle)
                    writeString(buttonTitle)
                    writeString(messageAbsenceProducts)
                }
            }
        }

        /**
         * Holds a product suggested in the popup. bonusesForbuy and numberOfReviews are required
         * Ints, rating is a Double, and the last four strings are nullable.
         */
        data class PopupGood(
            val articul: String,
            val bonusesForbuy: Int,
            val id: String,
            val image: String,
            val isAvailable: Boolean,
            val isFavorite: Boolean,
            val name: String,
            val numberOfReviews: Int,
            val prices: Price,
            val rating: Double,
            val statusText: String?,
            val categoryType: String?,
            val categoryId: String?,
            val categoryName: String?
        ) : Parcelable {

            /**
             * Reads in the exact order the writer below uses. Price here is read through
             * parcelableCreator, which resolves that class's creator.
             */
            class Creator : Parcelable.Creator<PopupGood> {
                override fun createFromParcel(parcel: Parcel): PopupGood {
                    return PopupGood(
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcelableCreator<Price>().createFromParcel(parcel),
                        parcel.readDouble(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                    )
                }

                override fun newArray(size: Int): Array<PopupGood?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<PopupGood> = Creator()
            }

            override fun describeContents() = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.apply {
                    writeString(articul)
                    writeInt(bonusesForbuy)
                    writeString(id)
                    writeString(image)
                    writeInt(if (isAvailable) 1 else 0)
                    writeInt(if (isFavorite) 1 else 0)
                    writeString(name)
                    writeInt(numberOfReviews)
                    prices.writeToParcel(this, flags)
                    writeDouble(rating)
                    writeString(statusText)
                    writeString(categoryType)
                    writeString(categoryId)
                    writeString(categoryName)
                }
            }
        }

        /**
         * Reads showPopup, the Popup, then a framed list of PopupGood entries.
         */
        class Creator : Parcelable.Creator<SuitableProductsPopup> {
            override fun createFromParcel(parcel: Parcel): SuitableProductsPopup {

                return SuitableProductsPopup(
                    parcel.readInt() != 0,
                    Popup.CREATOR.createFromParcel(parcel),
                    with(parcel) {
                        // when on the marker: 0 gives null; any other value reads the count and
                        // fills an ArrayList presized to that count.
                        when(readInt()) {
                            0 -> null
                            else -> {
                                val count = readInt()
                                ArrayList<PopupGood>(count).apply {
                                    repeat(count) {
                                        add(PopupGood.CREATOR.createFromParcel(parcel))
                                    }
                                }
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<SuitableProductsPopup?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SuitableProductsPopup> = Creator()
        }

        override fun describeContents() = 0

        /**
         * Writes the marker first in both when branches, so the reader's when always finds it at
         * this position.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.apply {
                writeInt(if (showPopup) 1 else 0)
                popup.writeToParcel(this, flags)
                when (items) {
                    null -> writeInt(0)
                    else -> {
                        writeInt(1)
                        writeInt(items.size)
                        items.forEach {
                            it.writeToParcel(this, flags)
                        }
                    }
                }
            }
        }
    }

    // title and categoryType are nullable strings. items is a nullable list framed by marker and
    // count.
    data class TypesBinding(
        val title: String?,
        val categoryType: String?,
        val items: List<TypesBindingItem>?
    ) : Parcelable {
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
             * Computes the presence flag and writes it first, then writes the Boolean only when
             * present. Two Ints mean present and one means null, the same framing the creator
             * expects.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(articul)
                parcel.writeString(titleIcon)
                parcel.writeInt(if (isLeft == null) 0 else 1)
                if (isLeft != null) {
                    parcel.writeInt(if (isLeft) 1 else 0)
                }

                parcel.writeString(imageIcon)
                parcel.writeInt(if (canBuy == null) 0 else 1)
                if (canBuy != null) {
                    parcel.writeInt(if (canBuy) 1 else 0)
                }
                parcel.writeInt(if (isCurrent) 1 else 0)
            }

            companion object CREATOR : Parcelable.Creator<TypesBindingItem> {
                /**
                 * Reads articul and titleIcon, the framed isLeft, imageIcon, the framed canBuy,
                 * and finally the required isCurrent.
                 */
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
         * Writes title, categoryType, then 0 for null items or 1, the count and each item.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(categoryType)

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
             * Reads the marker first and the count only when present, then creates each item
             * through TypesBindingItem.CREATOR in order.
             */
            override fun createFromParcel(parcel: Parcel): TypesBinding = TypesBinding(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()

                    mutableListOf<TypesBindingItem>().apply {
                        repeat(size) { add(TypesBindingItem.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )

            override fun newArray(size: Int): Array<TypesBinding?> = arrayOfNulls(size)
        }
    }

    /**
     * Advice articles and videos
     */
    data class Advices(
        val articles: List<Article>,
        val videos: List<Video>
    ) : Parcelable {

        /**
         * Private Parcel constructor reached only through Advices.Creator. It reads the article
         * count and articles, then the video count and videos, matching writeToParcel. let hands
         * in the new list as advices, and return@let passes it back as the argument value.
         */
        private constructor(parcel: Parcel) : this(
            mutableListOf<Article>().let { advices ->
                repeat(parcel.readInt()) {
                    advices.add(Article.CREATOR.createFromParcel(parcel))
                }
                return@let advices
            },
            mutableListOf<Video>().let { advices ->
                repeat(parcel.readInt()) {
                    advices.add(Video.CREATOR.createFromParcel(parcel))
                }
                return@let advices
            }
        ) {
        }

        //ARTICLE
        data class Article(
            val title: String,
            val url: String,
            val image: String
        ) : Parcelable {
            /**
             * Private, so instances are built from a parcel only through Article.Creator. It reads
             * three required strings.
             */
            private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            ) {
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(title)
                    writeString(url)
                    writeString(image)
                }
            }

            /**
             * Stand-alone creator class. The companion publishes a single instance of it as the
             * static CREATOR field.
             */
            class Creator : Parcelable.Creator<Article> {
                override fun createFromParcel(parcel: Parcel): Article {
                    return Article(parcel)
                }

                override fun newArray(size: Int): Array<Article?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Article> = Creator()
            }
        }

        //VIDEO
        data class Video(
            val title: String,
            val url: String,
            val image: String,
            val videoSource: VideoSource
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            /**
             * Writes three required strings and then the Video.VideoSource constant name, which
             * the private constructor restores with valueOf.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeString(title)
                    writeString(url)
                    writeString(image)
                    writeString(videoSource.name)
                }
            }

            private constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                VideoSource.valueOf(parcel.readString()!!)
            )

            /**
             * This enum is distinct from the domain VideoSource that Product holds. Its constants
             * travel by name, so renaming or removing one makes parcels written before the change
             * throw when read.
             */
            enum class VideoSource {
                Rutube,
                Youtube,
                Unknown
            }

            class Creator : Parcelable.Creator<Video> {
                override fun createFromParcel(parcel: Parcel): Video {
                    return Video(parcel)
                }

                override fun newArray(size: Int): Array<Video?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Video> = Creator()
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes each list as count plus elements, with no markers, because both lists are
         * non-null.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeInt(articles.size)
                articles.forEach { it.writeToParcel(parcel, flags) }
                writeInt(videos.size)
                videos.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        class Creator : Parcelable.Creator<Advices> {
            override fun createFromParcel(parcel: Parcel): Advices {
                return Advices(parcel)
            }

            override fun newArray(size: Int): Array<Advices?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Advices> = Creator()
        }
    }

    // needToShow as 1 or 0, then the non-null items list framed by count only.
    data class Advantages(
        val needToShow: Boolean,
        val items: List<Item>
    ) : Parcelable {
        /**
         * Reads needToShow, then the item count and that many items. It is private, so
         * Advantages.Creator is the only way in from a parcel.
         */
        private constructor(parcel: Parcel) : this(
            parcel.readInt() != 0,
            mutableListOf<Item>().let { items ->
                repeat(parcel.readInt()) {
                    items.add(Item.CREATOR.createFromParcel(parcel))
                }
                return@let items
            }
        ) {
        }

        data class Item(
            val imageUrl: String,
            val subtitle: String,
            val title: String,
            val hint: Hint?
        ) : Parcelable {
            /**
             * A hint made of two required strings, subtitle before title, matching its creator's
             * argument order.
             */
            data class Hint(
                val subtitle: String,
                val title: String
            ) : Parcelable {
                override fun describeContents(): Int {
                    return 0
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.run {
                        writeString(subtitle)
                        writeString(title)
                    }
                }

                class Creator : Parcelable.Creator<Hint> {
                    override fun createFromParcel(parcel: Parcel): Hint {
                        return Hint(parcel.readString()!!, parcel.readString()!!)
                    }

                    override fun newArray(size: Int): Array<Hint?> {
                        return arrayOfNulls(size)
                    }
                }

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Hint> = Creator()
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeString(imageUrl)
                    writeString(subtitle)
                    writeString(title)
                    // The let block ends in writeToParcel, which returns Unit, so the run branch
                    // after ?: executes only when hint is null. hint is a val, so it smart-casts
                    // inside let.
                    hint?.let {
                        writeInt(1)
                        hint.writeToParcel(parcel, flags)
                    } ?: kotlin.run {
                        writeInt(0)
                    }
                }
            }

            class Creator : Parcelable.Creator<Item> {
                override fun createFromParcel(parcel: Parcel): Item {
                    return Item(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        // a leading 0 marks a missing hint
                        if (parcel.readInt() == 0) null else Hint.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<Item?> {
                    return arrayOfNulls(size)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Item> = Creator()
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeInt(if (needToShow) 1 else 0)
                writeInt(items.size)
                items.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }

        class Creator : Parcelable.Creator<Advantages> {
            override fun createFromParcel(parcel: Parcel): Advantages {
                return Advantages(parcel)
            }

            override fun newArray(size: Int): Array<Advantages?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Advantages> = Creator()
        }
    }

    // value is a nullable var. It travels through writeString, so null round-trips without a
    // marker, while name is required on read.
    data class Attribute(
        val name: String,
        var value: String?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                writeString(name)
                writeString(value)
            }
        }

        class Creator : Parcelable.Creator<Attribute> {
            override fun createFromParcel(parcel: Parcel): Attribute {
                return Attribute(parcel.readString()!!, parcel.readString())
            }

            override fun newArray(size: Int): Array<Attribute?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Attribute> = Creator()
        }
    }

    // Two required strings. The named CREATOR companion delegates to the Parcel constructor.
    data class Banner(
        val imageUrl: String,
        val link: String
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(imageUrl)
            parcel.writeString(link)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Banner> {
            override fun createFromParcel(parcel: Parcel) = Banner(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Banner>(size)
        }
    }

    // items uses writeStringList and createStringArrayList, so a null list comes back as null and
    // an empty list comes back empty, without an extra marker.
    data class Collection(
        val name: String,
        val items: List<String>?
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.createStringArrayList()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeStringList(items)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Collection> {
            override fun createFromParcel(parcel: Parcel) = Collection(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Collection>(size)
        }
    }

    // type is stored as its ProductCornerType constant name and restored with valueOf. The two
    // flags are 1 or 0.
    data class Corner(
        val articul: String,
        val corner: String,
        val type: ProductCornerType,
        val isCurrent: Boolean,
        val isAvailable: Boolean
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            ProductCornerType.valueOf(parcel.readString()!!),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(articul)
            parcel.writeString(corner)
            parcel.writeString(type.name)
            parcel.writeInt(if (isCurrent) 1 else 0)
            parcel.writeInt(if (isAvailable) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Corner> {
            override fun createFromParcel(parcel: Parcel) = Corner(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Corner>(size)
        }
    }

    // Three required strings followed by the isCurrent and isAvailable flags as 1 or 0.
    data class Color(
        val articul: String,
        val name: String,
        val image: String,
        val isCurrent: Boolean,
        val isAvailable: Boolean
    ) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(articul)
            parcel.writeString(name)
            parcel.writeString(image)
            parcel.writeInt(if (isCurrent) 1 else 0)
            parcel.writeInt(if (isAvailable) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<Color> {
            override fun createFromParcel(parcel: Parcel) = Color(parcel)
            override fun newArray(size: Int) = arrayOfNulls<Color>(size)
        }
    }

    // damage, an inline Shop, then managerPhone, all required.
    data class DiscountData(
        val damage: String,
        val shop: Shop,
        val managerPhone: String
    ) : Parcelable {
        /**
         * A shop holding a required id and name. The companion named CREATOR lets DiscountData
         * call Shop.createFromParcel directly.
         */
        data class Shop(
            val id: String,
            val name: String
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(name)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<Shop> {
                override fun createFromParcel(parcel: Parcel): Shop {
                    return Shop(parcel)
                }

                override fun newArray(size: Int): Array<Shop?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reads damage, then the Shop's two strings, then managerPhone, matching the writer's
         * order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            Shop.createFromParcel(parcel),
            parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(damage)
            shop.writeToParcel(parcel, flags)
            parcel.writeString(managerPhone)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<DiscountData> {
            override fun createFromParcel(parcel: Parcel): DiscountData {
                return DiscountData(parcel)
            }

            override fun newArray(size: Int): Array<DiscountData?> {
                return arrayOfNulls(size)
            }
        }
    }

    // Nullable lists and nested blocks each carry a marker. currentProductStatus travels as its
    // constant name. isDeliveryAvailable defaults to true, but the parcel always stores it, so the
    // default matters only for direct construction.
    public data class ExtendedStatus(
        val remain: List<Remain>?,
        val pickupItems: List<String>?,
        val showroom: Showroom?,
        val stocks: List<Remain>?,
        val price: Int?,
        var priceForExpress: Int?,
        var pickupItemsAllow: Boolean?,
        val stocksData: DeliveryStatus?,
        val remainData: DeliveryStatus?,
        val pickupItemsData: DeliveryStatus?,
        val currentProductStatus: ProductStatus,
        val freeDelivery: FreeDelivery?,
        val isDeliveryAvailable: Boolean = true,
        val deliveryDate: String? = null,
    ) : Parcelable {

        /**
         * status is a nullable list framed by marker and count, count is a nullable Int with a
         * marker, and both trailing strings may be null.
         */
        public data class DeliveryStatus(
            val status: List<DeliveryStatusItem>?,
            val count: Int?,
            val deliveryDate: String?,
            val deliveryPrice: String?,
        ) : Parcelable {

            /**
             * Two nullable strings written directly. The private constructor is reached only
             * through its CREATOR.
             */
            public data class DeliveryStatusItem(
                val text: String?,
                val color: String?,
            ) : Parcelable {

                // ///////////////////////////////////////////////////////////
                // Parcelable
                // ///////////////////////////////////////////////////////////

                private constructor(parcel: Parcel) : this(
                    text = parcel.readString(),
                    color = parcel.readString()
                )

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    parcel.writeString(text)
                    parcel.writeString(color)
                }

                override fun describeContents(): Int {
                    return 0
                }

                public companion object {

                    @JvmField
                    public val CREATOR: Creator<DeliveryStatusItem> =
                        object : Creator<DeliveryStatusItem> {
                            override fun createFromParcel(parcel: Parcel): DeliveryStatusItem {
                                return DeliveryStatusItem(parcel)
                            }

                            override fun newArray(size: Int): Array<DeliveryStatusItem?> {
                                return arrayOfNulls(size)
                            }
                        }
                }
            }

            // ///////////////////////////////////////////////////////////
            // Parcelable
            // ///////////////////////////////////////////////////////////

            private constructor(parcel: Parcel) : this(
                status = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Runs only after a non-zero marker. The size is read next, and that many
                    // items are added in order.
                    val statuses = mutableListOf<DeliveryStatusItem>()
                    val size = parcel.readInt()

                    for (i in 0 until size) {
                        statuses.add(DeliveryStatusItem.CREATOR.createFromParcel(parcel))
                    }

                    statuses
                },
                count = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                deliveryDate = parcel.readString(),
                deliveryPrice = parcel.readString(),
            )

            /**
             * Writes the framed status list, the framed count, then the two strings, in the same
             * order the private constructor reads them.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (status == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(status.size)

                    for (i in status) {
                        i.writeToParcel(parcel, flags)
                    }
                }

                if (count == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(count)
                }

                parcel.writeString(deliveryDate)
                parcel.writeString(deliveryPrice)
            }

            override fun describeContents(): Int {
                return 0
            }

            public companion object {

                @JvmField
                public val CREATOR: Creator<DeliveryStatus> = object : Creator<DeliveryStatus> {
                    override fun createFromParcel(parcel: Parcel): DeliveryStatus {
                        return DeliveryStatus(parcel)
                    }

                    override fun newArray(size: Int): Array<DeliveryStatus?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * Both fields are nullable. price is an Int with a marker, and showLabel is a framed
         * Boolean that costs two Ints when present.
         */
        public data class FreeDelivery(
            val price: Int?,
            val showLabel: Boolean?,
        ) : Parcelable {

            /**
             * For example, price 0 with showLabel true is stored as 1, 0, 1, 1. The first marker
             * keeps a zero price distinct from null.
             */
            private constructor(parcel: Parcel) : this(
                price = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                showLabel = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
            )

            /**
             * Order is price, then showLabel, each marker first, mirroring the private
             * constructor.
             */
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (price == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(price)
                }

                if (showLabel == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    parcel.writeInt(if (showLabel) 1 else 0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            public companion object {

                @JvmField
                public val CREATOR: Creator<FreeDelivery> = object : Creator<FreeDelivery> {
                    override fun createFromParcel(parcel: Parcel): FreeDelivery {
                        return FreeDelivery(parcel)
                    }

                    override fun newArray(size: Int): Array<FreeDelivery?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        // ///////////////////////////////////////////////////////////
        // Parcelable
        // ///////////////////////////////////////////////////////////

        private constructor(parcel: Parcel) : this(
            remain = if (parcel.readInt() == 0) {
                null
            } else {
                // Runs after a non-zero marker. It reads the count, then that many Remain entries
                // through Remain.CREATOR. stocks below uses the same framing.
                val list = mutableListOf<Remain>()
                val size = parcel.readInt()

                for (i in 0 until size) {
                    list.add(Remain.CREATOR.createFromParcel(parcel))
                }

                list
            },
            pickupItems = parcel.createStringArrayList(),
            showroom = if (parcel.readInt() == 0) {
                null
            } else {
                Showroom.CREATOR.createFromParcel(parcel)
            },
            stocks = if (parcel.readInt() == 0) {
                null
            } else {
                val list = mutableListOf<Remain>()
                val size = parcel.readInt()

                for (i in 0 until size) {
                    list.add(Remain.CREATOR.createFromParcel(parcel))
                }

                list
            },
            price = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            priceForExpress = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            },
            pickupItemsAllow = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            },
            stocksData = if (parcel.readInt() == 0) {
                null
            } else {
                DeliveryStatus.CREATOR.createFromParcel(parcel)
            },
            remainData = if (parcel.readInt() == 0) {
                null
            } else {
                DeliveryStatus.CREATOR.createFromParcel(parcel)
            },
            pickupItemsData = if (parcel.readInt() == 0) {
                null
            } else {
                DeliveryStatus.CREATOR.createFromParcel(parcel)
            },
            currentProductStatus = ProductStatus.valueOf(parcel.readString()!!),
            freeDelivery = if (parcel.readInt() == 0) null else {
                FreeDelivery.CREATOR.createFromParcel(parcel)
            },
            isDeliveryAvailable = parcel.readInt() != 0,
            deliveryDate = parcel.readString(),
        )

        /**
         * Writes remain, pickupItems, showroom, stocks, price, priceForExpress, pickupItemsAllow,
         * the three DeliveryStatus blocks, currentProductStatus, freeDelivery, isDeliveryAvailable
         * and deliveryDate, in the same order the private constructor reads them.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (remain == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(remain.size)

                for (i in remain) {
                    i.writeToParcel(parcel, flags)
                }
            }

            // pickupItems relies on writeStringList's own null handling, so no separate marker is
            // written.
            parcel.writeStringList(pickupItems)

            if (showroom == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                showroom.writeToParcel(parcel, flags)
            }

            if (stocks == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(stocks.size)

                for (i in stocks) {
                    i.writeToParcel(parcel, flags)
                }
            }

            if (price == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(price)
            }

            // priceForExpress and pickupItemsAllow are var, so they cannot be smart-cast after the
            // null check and need !!.
            if (priceForExpress == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(priceForExpress!!)
            }

            if (pickupItemsAllow == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(if (pickupItemsAllow!!) 1 else 0)
            }

            if (stocksData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                stocksData.writeToParcel(parcel, flags)
            }

            if (remainData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                remainData.writeToParcel(parcel, flags)
            }

            if (pickupItemsData == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                pickupItemsData.writeToParcel(parcel, flags)
            }

            // The name is restored with ProductStatus.valueOf, which throws on an unknown name, so
            // renaming a constant breaks reading parcels written before the change.
            parcel.writeString(currentProductStatus.name)

            if (freeDelivery ==  null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                freeDelivery.writeToParcel(parcel, flags)
            }

            parcel.writeInt(if (isDeliveryAvailable) 1 else 0)
            parcel.writeString(deliveryDate)
        }

        override fun describeContents(): Int {
            return 0
        }

        public companion object {

            @JvmField
            public val CREATOR: Creator<ExtendedStatus> = object : Creator<ExtendedStatus> {
                override fun createFromParcel(parcel: Parcel): ExtendedStatus {
                    return ExtendedStatus(parcel)
                }

                override fun newArray(size: Int): Array<ExtendedStatus?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * shopId is required and read with !!. amount is a raw Int, and days and status are
         * nullable strings.
         */
        data class Remain(
            val shopId: String,
            val amount: Int,
            val days: String?,
            val status: String?
            ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(shopId)
                parcel.writeInt(amount)
                parcel.writeString(days)
                parcel.writeString(status)
            }

            class Creator: Parcelable.Creator<Remain> {
                override fun createFromParcel(parcel: Parcel) = Remain(
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Remain>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Remain> = Creator()
            }
        }

        /**
         * Both fields are nullable. items relies on writeStringList and createStringArrayList for
         * null handling.
         */
        data class Showroom(
            val items: List<String>?,
            val tip: String?
            ) : Parcelable {

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeStringList(items)
                parcel.writeString(tip)
            }

            class Creator: Parcelable.Creator<Showroom> {
                override fun createFromParcel(parcel: Parcel) = Showroom(
                    parcel.createStringArrayList(),
                    parcel.readString()
                )

                override fun newArray(size: Int) = arrayOfNulls<Showroom>(size)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Showroom> = Creator()
            }
        }
    }

    // A show flag stored as 1 or 0 followed by six strings, each read back with readString()!!, so
    // none may be null when written.
    data class Eyezon(
        val show: Boolean,
        val buttonId: String,
        val header: String,
        val subheader: String,
        val description: String,
        val iconMobile: String,
        val actionText: String
        ) : Parcelable {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(if (show) 1 else 0)
            parcel.writeString(buttonId)
            parcel.writeString(header)
            parcel.writeString(subheader)
            parcel.writeString(description)
            parcel.writeString(iconMobile)
            parcel.writeString(actionText)
        }

        class Creator : Parcelable.Creator<Eyezon> {
            override fun createFromParcel(parcel: Parcel): Eyezon {
                return Eyezon(
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Eyezon?> {
                return arrayOfNulls(size)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Eyezon> = Creator()
        }
    }

    // feedbackList and faqList default to empty lists and isFeedbackLoaded defaults to false, but
    // all are parcelled explicitly. usersPhotos is a var, so the writer reaches it through safe
    // calls.
    data class Feedback(
        val totalFeedbackCount: Int,
        val rating: Float,
        val totalFaqCount: Int,
        var usersPhotos: List<UsersPhotoItem>?,
        val feedbackList: List<FeedbackItem>? = emptyList(),
        val faqList: List<FeedbackItem>? = emptyList(),
        val isFeedbackLoaded: Boolean = false
        ) : Parcelable {

        /**
         * Its parcel code is generated by parcelize. Feedback reads it through parcelableCreator,
         * one per counted photo.
         */
        @Parcelize
        data class UsersPhotoItem(
            val photo: String,
            val smallPhoto: String
        ) : Parcelable

        /**
         * A required question followed by a non-null answer list framed by count only.
         */
        data class FaqItem(
            val question: FeedbackItem,
            val answers: List<FeedbackItem>,
        ) : Parcelable {
            /**
             * Reads the question first, then the answer count, and fills an ArrayList presized to
             * that count with one FeedbackItem per answer.
             */
            companion object CREATOR : Parcelable.Creator<FaqItem> {
                override fun createFromParcel(parcel: Parcel): FaqItem {
                    val question = FeedbackItem.CREATOR.createFromParcel(parcel)
                    val size = parcel.readInt()
                    val answers = ArrayList<FeedbackItem>(size)
                    for (i in 0 until size) {
                        answers.add(FeedbackItem.CREATOR.createFromParcel(parcel))
                    }
                    return FaqItem(
                        question,
                        answers
                    )
                }

                override fun newArray(size: Int): Array<FaqItem?> {
                    return arrayOfNulls(size)
                }
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                question.writeToParcel(parcel, flags)
                parcel.writeInt(answers.size)
                for (item in answers) {
                    item.writeToParcel(parcel, flags)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

        }

        /**
         * voteBad and voteGood are mutable Int counts kept alongside the separate votes object.
         * comments is a nullable list of the same type, so replies nest to any depth and each
         * level is written by this same method.
         */
        data class FeedbackItem(
            val client: String,
            val date: String,
            val comment: String,
            val images: List<String>?,
            var voteBad: Int,
            var voteGood: Int,
            val votes: Votes,
            val id: Long,
            val rating: Float?,
            val comments: List<FeedbackItem>?,
            val isVerifiedUser: Boolean,
            val avatarUrl: String?,
            val replayClient: String?,
            val option: String?,
            val moreComments: Int?
        ) : Parcelable {

            /**
             * The companion named CREATOR calls itself for nested comments, so reading recurses as
             * deep as the writer went. A rating or moreComments marker of 0 leaves that field
             * null.
             */
            companion object CREATOR : Parcelable.Creator<FeedbackItem> {
                override fun createFromParcel(parcel: Parcel): FeedbackItem {
                    return FeedbackItem(
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.createStringArrayList(),
                        parcel.readInt(),
                        parcel.readInt(),
                        Votes.CREATOR.createFromParcel(parcel),
                        parcel.readLong(),
                        if (parcel.readInt() == 0) null else parcel.readFloat(),
                        if (parcel.readInt() == 0) null else {
                            // Read only after a non-zero marker. Each reply is a full FeedbackItem
                            // with its own nested comments, so a reply with two sub-replies
                            // consumes all three items here.
                            val size = parcel.readInt()
                            ArrayList<FeedbackItem>(size).apply {
                                for (i in 0 until size) {
                                    add(CREATOR.createFromParcel(parcel))
                                }
                            }
                        },
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<FeedbackItem?> {
                    return arrayOfNulls(size)
                }
            }

            // Nullable values are preceded by a 0/1 marker telling whether the value follows.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(client)
                parcel.writeString(date)
                parcel.writeString(comment)
                parcel.writeStringList(images)
                parcel.writeInt(voteBad)
                parcel.writeInt(voteGood)
                // votes is non-null and written inline as two Vote records. The reader calls
                // Votes.CREATOR at the same point.
                votes.writeToParcel(parcel, flags)
                parcel.writeLong(id)
                if (rating == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    parcel.writeFloat(rating)
                }
                // Each reply is written with the same method, so a comment tree is stored depth
                // first: a parent, then its first reply with all of that reply's descendants, then
                // the next reply.
                if (comments == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    parcel.writeInt(comments.size)
                    for (item in comments) {
                        item.writeToParcel(parcel, flags)
                    }
                }
                parcel.writeInt(
                    if (isVerifiedUser) {
                        1
                    } else {
                        0
                    }
                )
                parcel.writeString(avatarUrl)
                parcel.writeString(replayClient)
                parcel.writeString(option)
                if (moreComments == null) parcel.writeInt(0)
                else {
                    parcel.writeInt(1)
                    parcel.writeInt(moreComments)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            /**
             * Pairs the bad and good Vote records, each written inline in that order.
             */
            data class Votes(
                val voteBad: Vote,
                val voteGood: Vote
            ) : Parcelable {

                companion object CREATOR : Parcelable.Creator<Votes> {
                    override fun createFromParcel(parcel: Parcel): Votes {
                        return Votes(
                            Vote.CREATOR.createFromParcel(parcel),
                            Vote.CREATOR.createFromParcel(parcel),
                        )
                    }

                    override fun newArray(size: Int): Array<Votes?> {
                        return arrayOfNulls(size)
                    }
                }

                override fun writeToParcel(parcel: Parcel, flags: Int) {
                    voteBad.writeToParcel(parcel, flags)
                    voteGood.writeToParcel(parcel, flags)
                }

                override fun describeContents(): Int {
                    return 0
                }

                /**
                 * voted as 1 or 0, then quantity as a raw Int.
                 */
                data class Vote(
                    val voted: Boolean,
                    val quantity: Int
                ) : Parcelable {
                    companion object CREATOR : Parcelable.Creator<Vote> {
                        override fun createFromParcel(parcel: Parcel): Vote {
                            return Vote(
                                parcel.readInt() != 0,
                                parcel.readInt(),
                            )
                        }

                        override fun newArray(size: Int): Array<Vote?> {
                            return arrayOfNulls(size)
                        }
                    }

                    override fun writeToParcel(parcel: Parcel, flags: Int) {
                        parcel.writeInt(if (voted) 1 else 0)
                        parcel.writeInt(quantity)
                    }

                    override fun describeContents(): Int {
                        return 0
                    }
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes the two counts and the Float rating, then three nullable lists, each as marker,
         * count and elements, and finally isFeedbackLoaded as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(totalFeedbackCount)
            parcel.writeFloat(rating)
            parcel.writeInt(totalFaqCount)
            // usersPhotos is a var, so the writer uses safe calls after the null check instead of
            // a smart cast. The ?: 0 keeps the count well-formed.
            if (usersPhotos == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(usersPhotos?.size ?: 0)
                usersPhotos?.forEach { it.writeToParcel(parcel, flags) }
            }
            if (feedbackList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(feedbackList.size)
                feedbackList.forEach { it.writeToParcel(parcel, flags) }
            }
            if (faqList == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(faqList.size)
                faqList.forEach { it.writeToParcel(parcel, flags) }
            }
            parcel.writeInt(if (isFeedbackLoaded) 1 else 0)
        }


        /**
         * Reads in writer order. List(size) builds each list by calling the creator once per
         * index, in order. The trailing flag is true only for exactly 1, which matches the writer,
         * since it writes only 1 or 0.
         */
        class Creator : Parcelable.Creator<Feedback> {
            override fun createFromParcel(parcel: Parcel) = Feedback(
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    List(size) { parcelableCreator<UsersPhotoItem>().createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    List(size) { FeedbackItem.CREATOR.createFromParcel(parcel) }
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    List(size) { FeedbackItem.CREATOR.createFromParcel(parcel) }
                },
                parcel.readInt() == 1
            )

            override fun newArray(size: Int): Array<Feedback?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Publishes one Creator instance as the static CREATOR field, which Product uses as
         * Feedback.CREATOR.
         */
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Feedback> = Creator()
        }
    }
}

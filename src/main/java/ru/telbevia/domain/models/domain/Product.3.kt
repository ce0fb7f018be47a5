package ru.telbevia.domain.models.domain

import android.os.Parcel
import android.os.Parcelable

/**
 * isFavorite, relations, quantityInBasket and promo are mutable, and the generated equals and
 * hashCode include them. Changing one after the object is put in a hash set or used as a map key
 * leaves it unreachable there.
 */
data class Product(
    val productId:              String,
    val articul:                String?,
    val name:                   String,
    val price:                  ru.telbevia.domain.models.domain.Price,
    val bonusesForBuy:          Int?,
    val perMonthPriceInCredit:  Int?,
    var isFavorite:             Boolean,
    val isBestPrice:            Boolean,
    val tags:                   List<Tag>?,
    val imageHeader:            ImageHeader,
    val priceBlockInfo:         PriceBlock,
    val ratingBlock:            RatingBlock,
    val videoSource:            ru.telbevia.domain.models.domain.VideoSource,
    val previewVideo:            String?,
    val preview360:              String?,
    val previewAr:               String?,
    val status:                 Status,
    val extendedStatus:         ExtendedStatus?,
    val attributes:             List<Attribute>,
    val collections:            List<Collection>,
    val images:                 List<String>,
    val colors:                 List<Color>?,
    val sizes:                  Sizes?,
    val corners:                List<Corner>?,
    val typesBinding:           List<TypesBinding>?,
    val complexAsOne:           Boolean?,
    val showNewDesignComplects: Boolean?,
    val set:                    Set?,
    val suitableProductsPopup:  SuitableProductsPopup?,
    var relations:              List<Relation>?,
    val feedback:               Feedback,
    var quantityInBasket:       Int,
    val inStock:                Int,
    val isRecordFormForConsultation: Boolean?,
    val goodsInSet:             GoodsInSet?,
    val informer:               List<InformerItem>?,
    val categoryTitle: String?,
    val categoryPath:  String?,
    val categoryId:    String?,
    val categoryType:  String?,
    val isTdd:                     Boolean,
    val isHaveSimilarGoods:        Boolean,
    val isHaveDescription:         Boolean,
    val banner:                    Banner,
    val plashka:                   Plashka?,
    val discountData:              DiscountData?,
    val color:                     String?,
    val productAdvantages:         Advantages?,
    var promo:                     Promo?              = null,
    val size:                      String?             = null,
    val offers:                    Offers?,
    val url:                       String?             = null,
    val advices:                   Advices?            = null,
    val eyezon:                    Eyezon?             = null,
    val miniBanner:                MiniBanner?         = null,
    val isYandexPayActive:         Boolean?            = null,
    val isSberbnplActive:          Boolean?            = null,
    val specialProperties:         List<SpecialProperty>,
    val isShowDeliveryAlert:       Boolean,
    val quiz:                      Quiz?               = null,
    val isHavePackage:             Boolean,
    val isHaveInstruction:         Boolean,
    val crossPairsNeeded: Boolean,
    val isHardType: Boolean,
) : Parcelable {
    // Every constructor property is listed by hand, so a new property shows up here only if it is
    // also added to this string.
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
        // Parcel data is read back strictly in sequence, so the reader must take these values in
        // exactly this order, with the same flag and count layout. Inserting, removing or
        // reordering any write shifts every value after it.
        parcel.run {
            writeString(productId)
            // Nullable strings get no presence flag because writeString records null itself. The
            // articul, preview, category, color, size and url strings all rely on this.
            writeString(articul)
            writeString(name)
            // Nested objects write their own layout inline, so a change inside Price or any other
            // nested type also moves everything written after it.
            price.writeToParcel(this, flags)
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

            // Non-null booleans are stored as ints, 1 for true and 0 for false, with no flag.
            writeInt(if (isFavorite) 1 else 0)
            writeInt(if (isBestPrice) 1 else 0)

            // Nullable lists write a flag, then the size, then each element, which keeps null
            // apart from empty: null gives 0, an empty list gives 1, 0, and two tags give 1, 2
            // followed by both tags.
            if (tags != null) {
                writeInt(1)
                writeInt(tags.size)
                tags.forEach {
                    it.writeToParcel(this, flags)
                }
            } else
                writeInt(0)

            imageHeader.writeToParcel(this, flags)
            priceBlockInfo.writeToParcel(this, flags)
            ratingBlock.writeToParcel(this, flags)
            // Only the name string is stored, so the value has to be rebuilt from that name alone.
            writeString(videoSource.name)
            writeString(previewVideo)
            writeString(preview360)
            writeString(previewAr)
            status.writeToParcel(this, flags)

            if (extendedStatus != null) {
                writeInt(1)
                extendedStatus.writeToParcel(this, flags)
            } else
                writeInt(0)

            // Non-null lists skip the presence flag and start with the size. An empty list writes
            // just 0.
            writeInt(attributes.size)
            attributes.forEach {
                it.writeToParcel(this, flags)
            }

            writeInt(collections.size)
            collections.forEach {
                it.writeToParcel(this, flags)
            }

            // writeStringList stores its own count before the strings, so no size is written here.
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

            // A nullable Boolean takes one or two ints so that all three states survive: null
            // gives 0, false gives 1, 0 and true gives 1, 1.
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

            // relations is a var, so the compiler cannot smart-cast it after this check, and each
            // later read uses !!. The property must stay non-null while this block runs, or the !!
            // throws.
            if (relations != null) {
                writeInt(1)
                writeInt(relations!!.size)
                relations!!.forEach {
                    it.writeToParcel(this, flags)
                }
            } else
                writeInt(0)

            feedback.writeToParcel(this, flags)
            // quantityInBasket is a var, so the parcel holds whatever value it has at the moment
            // of writing.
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

            if(informer != null){
                writeInt(1)
                writeInt(informer.size)
                informer.forEach {
                    it.writeToParcel(this, flags)
                }
            } else {
                writeInt(0)
            }

            writeString(categoryTitle)
            writeString(categoryPath)
            writeString(categoryId)
            writeString(categoryType)

            writeInt(if (isTdd) 1 else 0)
            writeInt(if (isHaveSimilarGoods) 1 else 0)
            writeInt(if (isHaveDescription) 1 else 0)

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

            if(promo != null) {
                writeInt(1)
                // promo is a var as well, so the null check does not carry over and !! is needed
                // here.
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

            // This is the last value in the layout. A new field can go after it only if the reader
            // also reads that field last.
            writeInt(if (isHardType) 1 else 0)
        }
    }
}

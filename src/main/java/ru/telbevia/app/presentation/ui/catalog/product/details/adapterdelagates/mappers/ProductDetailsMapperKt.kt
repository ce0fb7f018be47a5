/*
 * Flattens a Product into the list of blocks for the product details screen. The list is built
 * with buildList, so the order of the add calls is the order of the items. Each block is added
 * only when its source data is present or a PreferenceStorage value selects it. Several
 * recommendation slots emit either a RecBlockDI or a ProductCollectionBlockItem, depending on
 * whether prefs.abKtRecBlocksComponents equals "B", and all of them start with isShimmerVisible
 * true. Separate mapper objects and extension functions build the individual blocks.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.R
import ru.telbevia.app.domain.global.enums.ArSupportedDeviceType
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.MarkingMandatoryItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCertificatesBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductCollectionBlockItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductSpecialPropertiesTitleItem
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.recblock.RecBlockDI
import ru.telbevia.domain.models.domain.Product
import ru.telbevia.domain.models.domain.RetailRocketType
import ru.telbevia.domain.models.domain.loyalty.Loyalty
import ru.telbevia.domain.models.domain.price.MiniKt
import ru.telbevia.domain.models.domain.price.Status
import ru.telbevia.localstorage_api.PreferenceStorage

/**
 * miniKt drives the availability check, the price block, marking and certificates. loyalty reaches
 * only the price block, and showMattressHardness reaches only the header block.
 */
fun Product.toProductDetailsItems(
    resourceManager: ResourceManager,
    miniKt: MiniKt,
    loyalty: Loyalty,
    showMattressHardness: Boolean,
    prefs: PreferenceStorage,
): List<Any> = buildList {

    //неактивный товар
    if (miniKt.remain.status == Status.NOT_AVAILABLE) {
        // With NOT_AVAILABLE status, the not-available item and a similar-products block come
        // before the header. The rest of the list is still built after them.
        add(toNotAvailableItem())
        //рек бл
        if(prefs.abKtRecBlocksComponents == "B") {
            // The value "B" selects RecBlockDI; any other value selects the
            // ProductCollectionBlockItem below. The same rule repeats for each recommendation slot
            // gated by this preference.
            add(
                RecBlockDI(
                    retailRocketType = RetailRocketType.SIMILAR,
                    isShimmerVisible = true,
                    title = resourceManager.getString(R.string.product_details_similar_products_header)
                )
            )
        } else {
            add(
                ProductCollectionBlockItem(
                    type = ProductCollectionBlockItem.CollectionType.SimilarProducts,
                    blockName = resourceManager.getString(R.string.product_details_similar_products_header),
                    title = resourceManager.getString(R.string.product_details_similar_products_header),
                    isShimmerVisible = true,
                    retailRocketType = RetailRocketType.SIMILAR
                )
            )
        }
    }
    //дизайн лейблы и навигация по товару
    add(
        toHeaderBlockItem(
            resourceManager = resourceManager,
            showSimilarProductsBtn = prefs.abKtSuitableProducts == "C",
            showMattressHardness = showMattressHardness,
            hasArSupportedDevice = prefs.isArSupportedDevice == ArSupportedDeviceType.SUPPORTED.value
        )
    )
    //наименование товара
    add(
        ProductNameBlockItemMapper.toNameBlockItem(
            resourceManager = resourceManager,
            product = this@toProductDetailsItems,
            miniKt = miniKt
        )
    )
    //цена
    add(
        PriceBlockItemMapper.toPriceBlockItem(
            resourceManager = resourceManager,
            product = this@toProductDetailsItems,
            miniKt = miniKt,
            loyalty = loyalty
        )
    )

    //информер
    if (informer.isNullOrEmpty().not()) add(informer.orEmpty().toInformerBlockItem())

    //сопутка
    addAll(
        toRelationItems(
            resourceManager = resourceManager,
            separatedBnplBlock = prefs.abKtBnplBlock == "B"
        )
    )

    //эйзон
    if (eyezon?.show == true)
        // Added only when eyezon.show is true; null counts as false. A null prefs.testingHost gives
        // an empty host.
        add(toEyezoneItem(host = prefs.testingHost.orEmpty()))

    //блок выбора цвета
    if (colors.isNullOrEmpty().not()) add(toColorsBlockItem())

    // Size, offer and corner blocks are skipped whenever discountData is non-null.
    if (discountData == null) {

        //блок выбора размеров или предложений для матрасов вместо размеров
        when {
            // The when adds at most one block. Sizes win when both sizes and offers have items,
            // and nothing is added when both are null or empty.
            sizes?.items.isNullOrEmpty()
                .not() -> add(toSizesBlockItem(resourceManager = resourceManager))

            // The let re-reads the nullable offers property so the non-null value can be passed
            // on.
            offers?.items.isNullOrEmpty().not() -> offers?.let {
                add(it.toSizesBlockItem())
            }
        }

        //блоки с углами поворота
        typesBinding?.forEach {
            // Adds one corners block per TypesBinding, in list order; a null typesBinding adds
            // none.
            add(it.toProductCornersBlockItem())
        }
    }

    //кросспейр
    if (crossPairsNeeded) {
        // Added only when crossPairsNeeded is true. The RecBlockDI variant here has no title.
        if(prefs.abKtRecBlocksComponents == "B") {
            add(
                RecBlockDI(
                    retailRocketType = RetailRocketType.PERSONAL_CROSS_PAIR_FOR_PRODUCTS,
                    isShimmerVisible = true,
                )
            )
        } else {
            // blockName is an empty string here, while the title comes from the mattress
            // recommendation string.
            add(
                ProductCollectionBlockItem(
                    type = ProductCollectionBlockItem.CollectionType.PersonalCrossPair,
                    blockName = String(),
                    title = resourceManager.getString(R.string.rec_block_name_mattress),
                    isShimmerVisible = true,
                    retailRocketType = RetailRocketType.PERSONAL_CROSS_PAIR_FOR_PRODUCTS
                )
            )
        }

    }
    //шильдик промо акции
    promo?.let { add(it.toPromoShield()) }

    //комплекты
    if (set != null && priceBlockInfo.productType != Product.ProductType.UNIFIED.value) {
        // Requires both a non-null set and a product type different from UNIFIED's value.
        add(toSetBlockItem(resourceManager = resourceManager))
    }

    //обзор отзывов
    if (prefs.abKtReviewSummary == "B") {
        // The review summary is added only when abKtReviewSummary equals "B"; there is no
        // alternative block.
        add(toFeedbackSummaryBlockItem(resourceManager = resourceManager))
    }

    //дополнительный блок
    miniBanner?.let {
        // toMiniBannerItem can return null, and then nothing is added even though miniBanner
        // exists.
        it.toMiniBannerItem()?.let { it1 -> add(it1) }
    }

    //доставка и самовывоз
    add(
        ProductDeliveryBlockItemMapper.createDeliveryBlockItem(
            product = this@toProductDetailsItems,
            location = prefs.cityName.orEmpty(),
            resourceManager = resourceManager
        )
    )

    //рек бл
    if(prefs.abKtCompatibleProductsDud == "B") {
        // This block switches on prefs.abKtCompatibleProductsDud, not prefs.abKtRecBlocksComponents. Its collection variant passes
        // no type.
        add(
            RecBlockDI(
                retailRocketType = RetailRocketType.APPROPRIATE_PRODUCTS,
                isShimmerVisible = true,
                title = resourceManager.getString(R.string.product_details_related_products_header)
            )
        )
    } else {
        // Any value of abKtCompatibleProductsDud other than "B" leads here. Both variants use the
        // related-products header string.
        add(
            ProductCollectionBlockItem(
                    type = ProductCollectionBlockItem.CollectionType.AppropriateProducts,
                    blockName = resourceManager.getString(R.string.product_details_related_products_header),
                    title = resourceManager.getString(R.string.product_details_related_products_header),
                    isShimmerVisible = true,
                    retailRocketType = RetailRocketType.APPROPRIATE_PRODUCTS
                )
        )
    }

    //пользовательские характеристики
    if (attributes.isNotEmpty()) {
        // Added only for a non-empty attributes list.
        add(toAttributesBlockItem())
    }

    //кухонный ЯТП
    productAdvantages?.let {
        // A present productAdvantages is not enough; needToShow must also be true.
        if (it.needToShow) {
            add(it.toKitchenYTPBlock())
        }
    }

    //инфоновость квиза
    quiz?.let { it.toQuizInformer() }?.let { add(it) }

    //свойства
    val handledProductSpecialItems = specialProperties.takeIf { it.isNotEmpty() }
    // The title item is added only together with at least one special property, and always
    // directly before them.
    handledProductSpecialItems?.let {
        add(ProductSpecialPropertiesTitleItem())
        addAll(handledProductSpecialItems.toSpecialPropertyItems())
    }

    //категория
    add(toCategoryItem(resourceManager = resourceManager))

    //шильдики (раздел описание)
    promo?.let { add(it.toPromosBlockItem()) }

    //рек бл
    if (status.isAvailable == true) {
        // This similar-products block depends on status.isAvailable, where null counts as false.
        // That is a different source from the miniKt status checked at the top, so the list holds
        // two similar-products blocks when miniKt reports NOT_AVAILABLE while isAvailable is true.
        if(prefs.abKtRecBlocksComponents == "B") {
            add(
                RecBlockDI(
                    retailRocketType = RetailRocketType.SIMILAR,
                    isShimmerVisible = true,
                    title = resourceManager.getString(R.string.product_details_similar_products_header)
                )
            )
        } else {
            add(
                ProductCollectionBlockItem(
                    type = ProductCollectionBlockItem.CollectionType.SimilarProducts,
                    blockName = resourceManager.getString(R.string.product_details_similar_products_header),
                    title = resourceManager.getString(R.string.product_details_similar_products_header),
                    isShimmerVisible = true,
                    retailRocketType = RetailRocketType.SIMILAR
                )
            )
        }


    }

    // The buy-with-this-product block has no data condition, so it is added for every product,
    // whichever flag value is set.
    if(prefs.abKtRecBlocksComponents == "B") {
        add(
            RecBlockDI(
                retailRocketType = RetailRocketType.BUY_WITH_PRODUCT,
                isShimmerVisible = true,
                title = resourceManager.getString(R.string.product_details_buy_with_this_products_header)
            )
        )
    } else {
        add(
            ProductCollectionBlockItem(
                type = ProductCollectionBlockItem.CollectionType.BuyWithThisProduct,
                title = resourceManager
                    .getString(R.string.product_details_buy_with_this_products_header),
                blockName = resourceManager.getString(R.string.product_details_buy_with_this_products_header),
                isShimmerVisible = true,
                retailRocketType = RetailRocketType.BUY_WITH_PRODUCT
            )
        )
    }

    //коллекции
    if(prefs.abKtRecBlocksComponents == "B") {
        // The collections RecBlockDI gets no title.
        add(
            RecBlockDI(
                    retailRocketType = RetailRocketType.ALL_COLLECTION,
                    isShimmerVisible = true,
                )
        )
    } else {
        // The collection variant passes empty blockName and title strings.
        add(
            ProductCollectionBlockItem(
                    type = ProductCollectionBlockItem.CollectionType.AllCollection,
                    blockName = "",
                    title = "",
                    isShimmerVisible = true,
                    retailRocketType = RetailRocketType.ALL_COLLECTION
                )
        )
    }


    //маркировка
    if (miniKt.isMarkingMandatory) add(MarkingMandatoryItem())

    //сертификация
    miniKt.certificates?.let {
        // Added when certificates are not required, or when they are required and documents exist.
        // For example, isCertificateRequired true with an empty documents list adds nothing, while
        // false with no documents still adds the block. A null certificates value adds nothing.
        if (it.isCertificateRequired.not() || it.documents.isNotEmpty()) {
            add(
                ProductCertificatesBlockItem(
                    isCertificateRequired = it.isCertificateRequired,
                    documents = it.documents
                )
            )
        }
    }

    //блок отзывы
    add(
        toFeedbackBlockItem(
            resourceManager = resourceManager
        )
    )
}

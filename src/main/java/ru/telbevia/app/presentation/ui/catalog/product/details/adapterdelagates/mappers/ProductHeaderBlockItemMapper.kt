/*
 * Maps the product's image header, attributes and plashka into the header block, together with the
 * similar-products, mattress-hardness and AR flags passed in by the caller. The hardness label and
 * icon come from the attribute with that exact name. Only the three listed values map to an icon;
 * any other value gives null.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.mappers

import ru.telbevia.app.R
import ru.telbevia.app.library.coreapi.common.ResourceManager
import ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items.ProductHeaderBlockItem
import ru.telbevia.domain.models.domain.Product

fun Product.toHeaderBlockItem(
    resourceManager: ResourceManager,
    showSimilarProductsBtn: Boolean,
    showMattressHardness: Boolean,
    hasArSupportedDevice: Boolean
) = ProductHeaderBlockItem(
    purchasedStatus = imageHeader.numberPurchases.let { numberPurchases ->
        when {
            // Fewer than five purchases give an empty status. Five or more use the quantity
            // plural.
            numberPurchases < 5 -> ""
            else -> resourceManager.getQuantityString(
                resId = R.plurals.product_purchased_times_kt3,
                quantity = numberPurchases
            )
        }
    },
    images = imageHeader.images,
    previewVideo = imageHeader.previewVideo.orEmpty(),
    preview360 = imageHeader.preview360.orEmpty(),
    previewAr = imageHeader.previewAr.orEmpty(),
    showSimilarProductsBtn = when {
        // The similar-products button is hidden whenever mattress hardness is shown, whatever the
        // caller's flag.
        showMattressHardness.not() && showSimilarProductsBtn -> true
        else -> false
    },
    showServices = when (plashka) {
        // Services are shown whenever plashka is non-null.
        null -> false
        else -> true
    },
    hasArSupportedDevice = hasArSupportedDevice,
    showMattressHardness = showMattressHardness,
    mattressHardnessLabel = attributes.find { it.name == "Жесткость" }?.let {
        "${it.name}:\t${it.value}"
    },
    mattressHardnessIcon = attributes.find { it.name == "Жесткость" }?.value?.let { value ->
        when (value) {
            "Низкая" -> R.drawable.ic_mattress_hardness_soft
            "Средняя" -> R.drawable.ic_mattress_hardness_medium
            "Высокая" -> R.drawable.ic_mattress_hardness_hard
            else -> null
        }
    }
)

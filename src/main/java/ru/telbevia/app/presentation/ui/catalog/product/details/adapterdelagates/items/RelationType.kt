/*
 * Declares eleven fixed relation kinds, each with an ordinal set by its declaration order.
 */
package ru.telbevia.app.presentation.ui.catalog.product.details.adapterdelagates.items

enum class RelationType {
    ADVICES,
    GOOD_IN_SET,
    DESCRIPTION,
    DELIVERY_OPTIONS,
    PRODUCTS,
    INSTRUCTIONS,
    BNPL,
    YANDEX_SPLIT,
    SBER,
    CREDIT,
    CONSISTS_OF
}

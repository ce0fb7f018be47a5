/*
 * Names three split-payment systems, matching the three flags in the bundle.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.split_pay.model

enum class BnplSystem {
    YANDEX,
    SBER,
    PLATE,
}

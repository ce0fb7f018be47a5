/*
 * Enumerates search method kinds as plain constants without string values.
 */
package ru.telbevia.domain.models.domain

enum class SearchMethod {
    BARCODE, TEXT, HISTORY, SUGGEST, PRODUCT, CATEGORY, ITEM
}

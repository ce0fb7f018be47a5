package ru.telbevia.app.presentation.ui.ixrenia

/**
 * IxreNia campaigns the app starts; the event name is the constant's name.
 */
enum class IxreNiaType {
    CATALOG,
    LK_PAGE_VISIT,
    ORDERS,
    ORDER_COMPLETED,
    PAGE_ATMOSPHERE,
}

/*
 * Turns domain services into list items, putting an empty string in place of a missing code or
 * icon while name and link pass through unchanged.
 */
package ru.telbevia.app.presentation.ui.catalog.product.nested.services.adapterdelegates.mapper

import ru.telbevia.app.presentation.ui.catalog.product.nested.services.adapterdelegates.item.ServiceItem
import ru.telbevia.domain.models.domain.Plashka

fun Plashka.Service.toServiceItem(): ServiceItem = ServiceItem(
    code = code ?: "",
    icon = icon ?: "",
    name = name,
    link = link
)

fun List<Plashka.Service>.toServiceItems(): List<ServiceItem> = map { it.toServiceItem() }

/*
 * Shared contract for filter card items that are Diffable over Long and carry a name, a key and a
 * copy method.
 */
package ru.telbevia.app.presentation.ui.catalog.filters.delegate.base

import ru.telbevia.adapterdelegates.dsl.diff.Diffable

interface BaseDelegateItem : Diffable<Long> {
    val name: String
    val key: String
    fun copy(): BaseDelegateItem
}

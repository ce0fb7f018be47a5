/*
 * Supplies a new, empty mutable list of Diffable items on each call.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import ru.telbevia.adapterdelegates.dsl.diff.Diffable

class EmptyMergedDiffables : () -> List<Diffable<Long>> {

    override fun invoke(): List<Diffable<Long>> = mutableListOf()
}

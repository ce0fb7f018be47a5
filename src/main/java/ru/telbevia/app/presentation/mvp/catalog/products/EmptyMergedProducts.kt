/*
 * Returns a fresh empty Diffable list on every invocation, never a shared instance.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import ru.telbevia.adapterdelegates.dsl.diff.Diffable

class EmptyMergedProducts : () -> List<Diffable<Long>> {

    override fun invoke(): List<Diffable<Long>> = mutableListOf()
}

/*
 * Hands each PagingData stream of Diffable items unchanged to the view state's applyProducts.
 */
package ru.telbevia.app.presentation.mvp.catalog.products

import androidx.paging.PagingData

import ru.telbevia.adapterdelegates.dsl.diff.Diffable

private suspend fun ProductsPresenter.handlePagingData(data: PagingData<Diffable<Long>>) {
    viewState.applyProducts(data)
}

/*
 * Supplies a fresh, empty CompositeDisposable each time it is invoked.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb.viewmodel

import io.reactivex.disposables.CompositeDisposable

private object CompositeDisposableFactory : () -> CompositeDisposable {
    override fun invoke() = CompositeDisposable()
}

/*
 * A singleton function object; each call returns a fresh, empty CompositeDisposable.
 */
package ru.telbevia.app.presentation.cart.mvvm

import io.reactivex.disposables.CompositeDisposable

object CompositeDisposableFactory : () -> CompositeDisposable {
    override fun invoke() = CompositeDisposable()
}

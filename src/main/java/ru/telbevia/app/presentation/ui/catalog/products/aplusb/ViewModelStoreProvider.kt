/*
 * Returns the owner's ViewModelStore, reading the Lazy owner only when invoked, so the owner need
 * not exist before the store is requested.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.functions.Function0

class ViewModelStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}

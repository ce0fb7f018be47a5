/*
 * Casts the producer's result to ViewModelStoreOwner on every call, and a null result or one of
 * another type makes the cast throw.
 */
package ru.telbevia.app.presentation.ui.catalog.products.aplusb

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0

class ViewModelStoreOwnerProvider(
    private val producer: Function0<*>
) : Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner {
        return producer.invoke() as ViewModelStoreOwner
    }
}

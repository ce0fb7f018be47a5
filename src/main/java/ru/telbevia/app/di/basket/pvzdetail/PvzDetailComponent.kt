/*
 * Subcomponent with no caller-supplied bindings; its single member hands out a ViewModelFactory
 * resolved from PvzDetailModule and the parent graph.
 */
package ru.telbevia.app.di.basket.pvzdetail

import dagger.Subcomponent
import ru.telbevia.app.di.viewmodel.ViewModelFactory

@Subcomponent(
    modules = [
        PvzDetailModule::class
    ]
)
interface PvzDetailComponent {

    fun getViewModelFactory(): ViewModelFactory

    @Subcomponent.Factory
    interface Factory {
        fun create(): PvzDetailComponent
    }
}

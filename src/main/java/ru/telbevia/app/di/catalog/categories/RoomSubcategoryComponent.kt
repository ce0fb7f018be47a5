/*
 * Builder-made subcomponent that injects the room subcategories fragment with a Router, an
 * optional id and RoomSubcategoryModule's bindings.
 */
package ru.telbevia.app.di.catalog.categories

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Subcomponent
import ru.telbevia.app.presentation.ui.catalog.categories.RoomSubcategoriesFragment

@Subcomponent(
    modules = [
        RoomSubcategoryModule::class
    ]
)
interface RoomSubcategoryComponent {

    fun injectRoomSubcategories(frag: RoomSubcategoriesFragment)

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun setRouter(router: Router): Builder

        // Nullable binding: null may be passed, and consumers must request the id as String?.
        @BindsInstance
        fun setId(id: String?): Builder

        fun build(): RoomSubcategoryComponent
    }
}

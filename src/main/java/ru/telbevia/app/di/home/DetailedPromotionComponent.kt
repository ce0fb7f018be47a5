package ru.telbevia.app.di.home

import com.github.terrakok.cicerone.Router
import dagger.BindsInstance
import dagger.Component
import ru.telbevia.app.presentation.ui.home.stocks.detailedpromotion.DetailedPromotionFragment

/**
 * Only the router comes from the caller; the favorites interactor and trackers come from the app graph.
 */
@Component
interface DetailedPromotionComponent {

    fun inject(fragment: DetailedPromotionFragment)

    @Component.Builder
    interface Builder {
        fun setRouter(@BindsInstance router: Router): Builder

        fun build(): DetailedPromotionComponent
    }
}

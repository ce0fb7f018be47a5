package ru.telbevia.app.di.basket.pvz

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.presentation.ui.basket.orderregistration.pvz.PvzDetailFragment
import ru.telbevia.domain.models.presentation.CoordinatesUiModel

/**
 * Компонент экрана пункта выдачи оформления заказа
 */
interface PvzDetailMvpComponent {

    fun inject(frag: PvzDetailFragment)

    interface Builder {
        fun build(): PvzDetailMvpComponent

        fun router(router: Router): Builder

        fun pointId(pointId: String): Builder

        // The coordinates may be missing from the arguments, so null is accepted.
        fun coordinatesUiModel(coordinatesUiModel: CoordinatesUiModel?): Builder
    }
}

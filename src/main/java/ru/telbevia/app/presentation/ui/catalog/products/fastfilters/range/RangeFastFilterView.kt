package ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.telbevia.app.domain.global.models.FilterModel
import ru.telbevia.app.presentation.ui.catalog.products.fastfilters.range.models.RangeModel

/**
 * Each call replaces the previous call of the same method and is replayed to a view that attaches
 * later, for example after recreation.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface RangeFastFilterView : MvpView {

    /**
     * Установить единицы измерения
     */
    fun setupUnits(units: String)

    /**
     * Установить границы ренджа
     */
    fun setupRangeValues(model: RangeModel)

    /**
     * Отправить [FilterModel.Filter] и [clearedLeftRange] для очистки фильтра
     */
    fun sendClearedEvent(filter: FilterModel.Filter, clearedLeftRange: Int)

    /**
     * Заполнить вью моделью [model]
     */
    fun populateView(model: RangeModel)
}

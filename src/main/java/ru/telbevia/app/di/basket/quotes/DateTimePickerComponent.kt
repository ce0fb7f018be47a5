/*
 * Declares injection for the date-time picker bottom sheet; its Builder takes a mode flag,
 * optional mapped quotas, an optional request model and a quota type before build.
 */
package ru.telbevia.app.di.basket.quotes

import ru.telbevia.app.data.global.network.model.quotes.QuotaServiceRequestModel
import ru.telbevia.app.domain.global.enums.QuotaType
import ru.telbevia.app.presentation.ui.basket.orderregistration.datepicker.DateTimePickerBottomSheetFragment
import ru.telbevia.domain.models.domain.QuotasServiceModel

interface DateTimePickerComponent {

    fun injectDateTimePicker(fragment: DateTimePickerBottomSheetFragment)

    interface Builder {

        fun build(): DateTimePickerComponent

        fun setDatePicker(isDatePicker: Boolean): Builder

        // Unlike the flag and QuotaType, the quotas and the request model accept null.
        fun setQuotas(quotas: QuotasServiceModel.QuoteMapped?): Builder

        fun setRequestModel(model: QuotaServiceRequestModel?): Builder

        fun setQuotaType(quotaType: QuotaType): Builder
    }
}

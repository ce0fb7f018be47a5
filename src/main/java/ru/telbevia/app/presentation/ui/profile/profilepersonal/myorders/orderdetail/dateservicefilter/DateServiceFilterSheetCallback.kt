/*
 * Callbacks through which a date filter sheet reports errors, apply, a chosen quota and dismissal,
 * which does nothing by default.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.dateservicefilter

import ru.telbevia.domain.models.data.ServiceQuotasModel

interface DateServiceFilterSheetCallback {
    fun onDismiss() = Unit
    fun onError(error: String)
    fun onApply()
    fun onDateSelected(orderUID: String, type: String, quota: ServiceQuotasModel.ServiceQuota)
}

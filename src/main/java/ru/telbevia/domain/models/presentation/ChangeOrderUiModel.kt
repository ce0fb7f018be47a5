/*
 * Parcelable result of an order change that bundles a status code and texts with the order model,
 * contact phone, business unit and zone id.
 */
package ru.telbevia.domain.models.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ChangeOrderUiModel(
    var code: Int,
    var message: String?,
    var notice: String?,
    var orderRegistrationUiModel: OrderRegistrationUiModel,
    var contactPhone: String?,
    val businessUnit: BusinessUnitUi?,
    val zoneRecId: String?
) : Parcelable

/*
 * Bundles a reply code and texts with order data; only businessUnit and zoneRecId are read-only.
 */
package ru.telbevia.domain.models.domain

class ChangeOrderModel(
    var code: Int,
    var message: String?,
    var notice: String?,
    var orderRegistrationModel: OrderRegistrationModel,
    var contactPhone: String?,
    val businessUnit: BusinessUnit?,
    val zoneRecId: String?
)

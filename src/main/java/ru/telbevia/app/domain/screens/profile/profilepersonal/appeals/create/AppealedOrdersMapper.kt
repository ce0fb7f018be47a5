/*
 * Builds a lookup map from each appeal's treatmentSalesIDValue to its treatmentIDValue.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.domain.models.domain.AppealModel

internal object AppealedOrdersMapper : (List<AppealModel>) -> Map<String, String> {
    override fun invoke(a: List<AppealModel>): Map<String, String> {
        val result = mutableMapOf<String, String>()
        // A null key or value is stored as an empty string, so every appeal with a null key shares
        // one entry, and a later duplicate key overwrites an earlier one.
        a.forEach { item -> result[item.treatmentSalesIDValue ?: ""] = item.treatmentIDValue ?: "" }
        return result
    }
}

/*
 * Looks up the captured order's orderUID in an appeal map and returns the matching value, or an
 * empty string when the key is absent.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

import ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create.steps.SelectOrderStepContract

internal class OrderAppealIdMapper(
    private val id: SelectOrderStepContract.OrderId
) : (Map<String, String>) -> String {
    override fun invoke(it: Map<String, String>): String {
        return it[id.orderUID].orEmpty()
    }
}

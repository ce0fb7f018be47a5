/*
 * Casts a pair's first value to appeal data; other types throw ClassCastException.
 */
package ru.telbevia.app.domain.screens.profile.profilepersonal.appeals.create

internal object SaveDataSelector : (Pair<*, *>) -> CreateAppealData {
    override fun invoke(it: Pair<*, *>): CreateAppealData = it.first as CreateAppealData
}

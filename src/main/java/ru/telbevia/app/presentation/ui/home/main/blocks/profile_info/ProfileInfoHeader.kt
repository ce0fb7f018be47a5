/*
 * Holds the profile header state: profile id, bonus balance and city, each with its own loading
 * flag.
 */
package ru.telbevia.app.presentation.ui.home.main.blocks.profile_info

data class ProfileInfoHeader(
    val profileId: String = "",
    val isLoadingBonuses: Boolean,
    val bonusBalance: Int?,
    val isLoadingCity: Boolean,
    val cityName: String?,
    val cityId: String?,
) {

    companion object {
        /**
         * Gives a header with no bonus or city, nothing loading, and the default profileId.
         */
        fun empty(): ProfileInfoHeader = ProfileInfoHeader(
            isLoadingBonuses = false,
            bonusBalance = null,
            isLoadingCity = false,
            cityName = null,
            cityId = null,
        )
    }
}

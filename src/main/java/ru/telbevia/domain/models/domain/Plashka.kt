/*
 * Parcelable block with a title and a list of services.
 */
package ru.telbevia.domain.models.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Plashka(
    val title: String,
    val services: List<Service>
) : Parcelable {

    /**
     * name and link are required; code and icon may be null.
     */
    @Parcelize
    data class Service(
        val name: String,
        val link: String,
        val code: String?,
        val icon: String?
    ) : Parcelable
}

/*
 * Holds businessUnit and zoneRecId strings, each defaulting to empty.
 */
package ru.telbevia.app.domain.global.models

data class QuotasZoneModel(

    var businessUnit: String = "",

    var zoneRecId: String = ""
)

/*
 * Two ways a city can be selected: automatically or manually.
 */
package ru.telbevia.app.presentation.ui.start.selectlocation

enum class CitySelectionType{
    AUTOMATIC,
    MANUAL,
}

package ru.telbevia.app.data.global.locale.prefs

/**
 * One entry of SharedPreferenceStorage.citiesHoff, stored there as JSON.
 */
class CitiesHoff

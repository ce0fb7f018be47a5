/*
 * Page URLs built by prefixing the stored testing host with https; the two page helpers append
 * fixed paths to that base.
 */
package ru.telbevia.app.presentation.utills.extension

import ru.telbevia.localstorage_api.PreferenceStorage

fun PreferenceStorage.testingBaseUrl(): String = "https://" + this.testingHost

fun PreferenceStorage.marketsWebPageUrl(): String = testingBaseUrl() + "/shops/?filter=hyper"

fun PreferenceStorage.returnWebPageUrl(): String = testingBaseUrl() + "/zayavka-na-vozvrat"

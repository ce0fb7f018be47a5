/*
 * Declares a repository that only keeps an API service and a schedulers provider as private
 * constructor properties; no members use them.
 */
package ru.telbevia.app.data.screens.profile.settings

import ru.telbevia.app.data.global.network.ApiService
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class SettingsRepository (
    private val apiService: ApiService,
    private val schedulersProvider: SchedulersProvider
)

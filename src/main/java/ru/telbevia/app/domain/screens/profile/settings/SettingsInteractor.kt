/*
 * Holds a settings repository and a schedulers provider but declares no members that use them.
 */
package ru.telbevia.app.domain.screens.profile.settings

import ru.telbevia.app.data.screens.profile.settings.SettingsRepository
import ru.telbevia.app.library.coreimpl.common.SchedulersProvider

class SettingsInteractor(
    private val settingsRepository: SettingsRepository,
    private val schedulersProvider: SchedulersProvider
)

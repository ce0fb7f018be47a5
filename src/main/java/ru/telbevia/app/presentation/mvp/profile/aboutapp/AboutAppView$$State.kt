/*
 * Holds no commands, because the about-app view declares no methods.
 */
package ru.telbevia.app.presentation.mvp.profile.aboutapp

import moxy.viewstate.MvpViewState

class `AboutAppView$$State` : MvpViewState<AboutAppView>(), AboutAppView

/*
 * Moxy view contract for the help screen, with no commands.
 */
package ru.telbevia.app.presentation.mvp.profile.help

import moxy.MvpView

interface HelpView : MvpView

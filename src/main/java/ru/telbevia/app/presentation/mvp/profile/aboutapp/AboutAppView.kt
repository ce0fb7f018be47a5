/*
 * Marker view for the about-app screen; it declares no commands.
 */
package ru.telbevia.app.presentation.mvp.profile.aboutapp

import moxy.MvpView

interface AboutAppView : MvpView

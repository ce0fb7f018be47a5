/*
 * Keeps one Cicerone router per container tag, creating it on first request so later calls with
 * that tag share it.
 */
package ru.telbevia.app.presentation.ui.core

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router

class LocalCiceroneHolder {
    private val ciceroneByTag = hashMapOf<String, Cicerone<Router>>()

    fun getCicerone(containerTag: String): Cicerone<Router> =
        ciceroneByTag.getOrPut(containerTag) { Cicerone.create(Router()) }
}

/*
 * Gives access to a Cicerone Router, which is used to navigate between screens.
 */
package ru.telbevia.navigation_api

import com.github.terrakok.cicerone.Router

interface RouterProvider {
    val router: Router
}

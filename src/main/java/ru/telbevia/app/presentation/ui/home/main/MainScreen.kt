/*
 * Cicerone navigation screen that builds a new MainFragment on each request and does not use the
 * supplied FragmentFactory.
 */
package ru.telbevia.app.presentation.ui.home.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import com.github.terrakok.cicerone.androidx.FragmentScreen

object MainScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): Fragment {
        return MainFragment()
    }
}

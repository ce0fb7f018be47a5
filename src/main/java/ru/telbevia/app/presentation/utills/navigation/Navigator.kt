package ru.telbevia.app.presentation.utills.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.github.terrakok.cicerone.androidx.AppNavigator

/**
 * Cicerone navigator over one container of the given FragmentManager.
 */
class Navigator(
    activity: FragmentActivity,
    fragmentManager: FragmentManager,
    containerId: Int,
) : AppNavigator(activity, containerId, fragmentManager)

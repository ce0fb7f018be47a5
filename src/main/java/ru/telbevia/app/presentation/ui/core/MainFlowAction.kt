/*
 * Lists the commands the main flow reacts to: choosing a tab by value or position, showing an exit
 * toast, resetting the current tab's stack, and finishing the activity.
 */
package ru.telbevia.app.presentation.ui.core

sealed interface MainFlowAction {
    data class SelectTab(val tab: MainFlowFragment.Companion.MainTab) : MainFlowAction
    data class SwitchTab(val position: Int) : MainFlowAction
    object ShowExitToast : MainFlowAction
    object ResetCurrentTabStack : MainFlowAction
    object FinishActivity: MainFlowAction
}

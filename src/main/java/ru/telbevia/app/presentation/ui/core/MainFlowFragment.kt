package ru.telbevia.app.presentation.ui.core

/**
 * Top-level shortcuts to the MainTab ids, used for example as the MainFlowTabState default.
 */
val getFirstTabId: Int get() = MainFlowFragment.Companion.MainTab.firstTabId
val getSecondTabId: Int get() = MainFlowFragment.Companion.MainTab.secondTabId
val getThirdTabId: Int get() = MainFlowFragment.Companion.MainTab.thirdTabId
val getFourthTabId: Int get() = MainFlowFragment.Companion.MainTab.fourthTabId
val getFifthTabId: Int get() = MainFlowFragment.Companion.MainTab.fifthTabId

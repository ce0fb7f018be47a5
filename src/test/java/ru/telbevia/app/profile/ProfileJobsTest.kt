package ru.telbevia.app.profile

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telbevia.app.R
import ru.telbevia.app.ScreenTest
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.ui.profile.profilemenu.ProfileMenuFragment

/** The profile tab's jobs from the program's start: a guest's menu. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest : ScreenTest() {

    @Test
    fun `a guest's profile tab shows the menu with sign-in`() {
        val flow = startMainScreen()

        val menu = openTab(flow, R.id.action_profile, ContainerTag.PROFILE)

        assertTrue(menu is ProfileMenuFragment)
        assertTrue(visibleTexts(menu.requireView()).contains("Войти"))
    }
}

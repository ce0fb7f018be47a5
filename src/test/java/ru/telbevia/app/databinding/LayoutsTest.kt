package ru.telbevia.app.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telbevia.app.R

/** The app's layouts inflate, and each binding finds the views it looks up by id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {

    private val inflater: LayoutInflater
        get() = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))

    @Test
    fun `screens inflate through their bindings`() {
        val onboarding = ActivityOnBoardingBinding.inflate(inflater)
        assertNotNull(onboarding.layoutOnboarding.viewPager)
        assertNotNull(onboarding.layoutOnboarding.pageIndicator)

        val location = ActivityLocationBinding.inflate(inflater)
        assertNotNull(location.fragmentContainer)

        val deleteDialog = BottomDeleteProductConfirmationBinding.inflate(inflater)
        assertNotNull(deleteDialog.applyButton)
        assertNotNull(deleteDialog.cancelButton)
    }
}

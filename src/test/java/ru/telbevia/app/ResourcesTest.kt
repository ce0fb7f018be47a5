package ru.telbevia.app

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The resource APK that aapt makes is the one the host loads, with the app's R ids. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResourcesTest {

    @Test
    fun `app resources resolve through the generated R`() {
        val context = RuntimeEnvironment.getApplication()

        assertEquals("Телбевия", context.getString(R.string.app_name))
    }
}

/*
 * Hosts the location-selection flow in an activity whose layout is inflated through view binding.
 * On first creation it puts the select-location screen's fragment into the container, tagged with
 * the LOCATION container tag.
 */
package ru.telbevia.app.presentation.ui.start.selectlocation

import android.os.Bundle
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.ActivityLocationBinding
import ru.telbevia.app.presentation.global.base.BaseActivity
import ru.telbevia.app.presentation.ui.core.ContainerTag
import ru.telbevia.app.presentation.uijava.global.screens.ScreensImpl

class LocationsActivity : BaseActivity() {

    private var binding: ActivityLocationBinding? = null
    /**
     * Throws IllegalArgumentException if read before onCreate assigns the binding.
     */
    private val getBinding: ActivityLocationBinding
        get() = requireNotNull(binding)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inject dependencies
        App.appComponent.injectBaseActivity(this)
        super.onCreate(savedInstanceState)
        binding = ActivityLocationBinding.inflate(layoutInflater)
        setContentView(getBinding.root)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            // commitNow applies the transaction synchronously, so the fragment is attached before
            // onCreate returns.
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.select_location_container,
                    ScreensImpl.selectLocationScreen().createFragment(supportFragmentManager.fragmentFactory),
                    ContainerTag.LOCATION.tag
                )
                .commitNow()
        }
    }
}

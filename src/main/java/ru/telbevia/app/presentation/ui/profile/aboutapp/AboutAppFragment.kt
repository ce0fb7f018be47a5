/*
 * Shows an about-app screen with app version, Android release, device maker and model, and region,
 * plus terms and privacy links and a share action that sends those values as plain text.
 * Dependencies, including the presenter, are injected in onCreate from a profile component. The
 * binding is created in onCreateView, toolbar, menu and fields are set up in onViewReady, and the
 * binding is released in onDestroyView. User actions, analytics and back navigation go to the
 * presenter, while performance traces time creation, inflation and setup.
 */
package ru.telbevia.app.presentation.ui.profile.aboutapp

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.firebase.perf.FirebasePerformance
import moxy.MvpView
import moxy.presenter.InjectPresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentAboutAppBinding
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.aboutapp.AboutAppPresenter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.app.presentation.utills.extension.getLocaleOrDefault
import ru.telbevia.insets.applyInsets
import ru.telbevia.navigation_api.Screens
import javax.inject.Inject

class AboutAppFragment : BaseFragment(), MvpView {
    @Inject
    lateinit var screens: Screens

    /**
     * Dagger fills this field; the Moxy binder then asks getPresenterInstance for it, so Moxy uses
     * this same instance rather than creating its own.
     */
    @Inject
    @InjectPresenter
    lateinit var presenter: AboutAppPresenter

    fun getPresenterInstance(): AboutAppPresenter = presenter

    /**
     * Non-null only between onCreateView and onDestroyView; the !! accesses throughout assume they
     * run in that window.
     */
    private var binding: FragmentAboutAppBinding? = null

    override fun onViewReady() {
        val trace = FirebasePerformance.startTrace("initAboutApp")

        initToolbar()
        initMenu()
        setupLinkClick()
        setupClickListener()
        fillAppInfo()

        trace.stop()
    }

    override fun onPageVisit(isTabBarClick: Boolean) {
        presenter.trackAboutAppPage()
    }

    override fun setupInsets() {
        binding!!.toolbar.applyInsets {
            type(statusBars = true) {
                padding()
            }
        }
    }

    /**
     * Returning true marks the back press as handled; navigation is left to the presenter.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val trace = FirebasePerformance.startTrace("onCreateAboutApp")

        // Injection runs before super.onCreate, so the presenter and screens fields are set before
        // the base class's creation logic runs; phone, email and AB value are passed as null.
        App.appComponent.getProfileBuilder()
            .setRouter(router2)
            .setPhone(null)
            .setEmail(null)
            .setAbValue(null)
            .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
            .setAppealsRouter(StepsRouterImpl(childFragmentManager))
            .build()
            .injectAboutApp(this)

        super.onCreate(savedInstanceState)

        trace.stop()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val trace = FirebasePerformance.startTrace("onInflateAboutApp")
        binding = FragmentAboutAppBinding.inflate(inflater, container, false)

        trace.stop()

        return binding?.root!!
    }

    private fun setupClickListener() {
        binding!!.termsOfUse.setOnClickListener {
            presenter.openMapkitTerms()
        }
    }

    private fun fillAppInfo() {
        with(binding!!) {
            appVer.text = "8.161.0"
            osVer.text = "Android ${Build.VERSION.RELEASE}"
            deviceModel.text = "${Build.MANUFACTURER} ${Build.MODEL}"
            // With no context attached, the region label keeps its layout text.
            context?.let {
                region.text = it.getLocaleOrDefault().country
            }
        }
    }

    override fun onDestroy() {
        presenter.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun initToolbar() {
        binding!!.toolbar.configure(
            title = getString(R.string.about_app),
            backButtonVisible = true,
            backButtonListener = { onBackPressed() }
        )
    }

    private fun initMenu() {
        binding!!.toolbar.apply {
            // Inflates only while the toolbar has no items, so repeated setup does not add the
            // share item twice.
            if (menu.size() <= 0) {
                inflateMenu(R.menu.about_app)

                setOnMenuItemClickListener {
                    when (it.itemId) {
                        R.id.action_share -> {
                            presenter.trackExit()
                            binding!!.run {
                                // Reads the on-screen labels, so the shared text matches what
                                // fillAppInfo displayed; the connection line is fixed text.
                                val version = appVer.text
                                val os = osVer.text
                                val model = deviceModel.text
                                val region = region.text
                                val shareBody = """
                                Версия приложения: $version
                                Версия операционной системы: $os
                                Модель устройства: $model
                                Регион: $region
                                Подключение: Не определено
                        """.trimIndent()
                                // A plain-text ACTION_SEND intent lets any app that accepts shared
                                // text receive the report.
                                val sharingIntent = Intent(Intent.ACTION_SEND)
                                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                                sharingIntent.type = "text/plain"
                                startActivity(sharingIntent)
                                return@setOnMenuItemClickListener true
                            }
                        }
                    }
                    // Other items are reported as unhandled.
                    false
                }
            }
        }
    }

    private fun setupLinkClick() {
        binding!!.privacyPolicy.setOnClickListener {
            presenter.openPrivacyPolicy()
        }
    }
}

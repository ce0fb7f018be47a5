/*
 * Shows the profile menu tab and routes each menu tap to ProfileMenuPresenter. It injects its
 * dependencies with routers built on its child fragment manager, and it carries out the
 * presenter's view commands by updating the call-us label or starting view and dial intents. Help
 * opens a NeedHelpBottomSheet, and the button chosen there comes back as a fragment result that is
 * passed to the presenter. The binding exists only between onCreateView and onDestroyView.
 */
package ru.telbevia.app.presentation.ui.profile.profilemenu

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telbevia.app.App
import ru.telbevia.app.R
import ru.telbevia.app.databinding.FragmentProfileMenuBinding
import ru.telbevia.app.domain.global.models.InitHolder
import ru.telbevia.app.presentation.global.base.BaseFragment
import ru.telbevia.app.presentation.mvp.profile.profilemenu.ProfileMenuPresenter
import ru.telbevia.app.presentation.mvp.profile.profilemenu.ProfileMenuView
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.create.StepsRouterImpl
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.BonusCardLocalRouter
import ru.telbevia.app.presentation.ui.profile.profilepersonal.needhelp.NeedHelpBottomSheet
import ru.telbevia.app.presentation.ui.profile.profilepersonal.needhelp.NeedHelpBottomSheet.Companion.HelpButton
import ru.telbevia.localstorage_api.PreferenceStorage
import timber.log.Timber

class ProfileMenuFragment : BaseFragment(), ProfileMenuView {

    private var binding: FragmentProfileMenuBinding? = null
    /**
     * Throws NullPointerException before onCreateView or after onDestroyView, so use it only while
     * the view exists.
     */
    private val viewBinding get() = binding!!

    @Inject
    @InjectPresenter
    lateinit var presenter: ProfileMenuPresenter

    /**
     * Returns the injected field, so the presenter Moxy keeps is the one Dagger built.
     */
    @ProvidePresenter
    fun providePresenter(): ProfileMenuPresenter = presenter

    @Inject
    lateinit var preferenceStorage: PreferenceStorage

    @Inject
    lateinit var initHolder: InitHolder

    /**
     * Phone, email and the ab value are passed as null, and both local routers wrap
     * childFragmentManager, so they act on this fragment's child fragments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, because Moxy asks for the injected presenter there.
        App.appComponent.getProfileBuilder()
            .setRouter(router2)
            .setPhone(null)
            .setEmail(null)
            .setAbValue(null)
            .setBonusCardRouter(BonusCardLocalRouter(childFragmentManager))
            .setAppealsRouter(StepsRouterImpl(childFragmentManager))
            .build()
            .injectProfileMenu(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileMenuBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onViewReady() {
        viewBinding.toolbar.configure(title = getString(R.string.profile_menu_title), backButtonVisible = false)
        viewBinding.btnSignIn.setOnClickListener { presenter.openAuthScreen() }
        viewBinding.favorites.setOnClickListener { presenter.openProfileInfo() }
        viewBinding.lastViewed.setOnClickListener { presenter.openLastViewed() }
        viewBinding.toSettings.setOnClickListener { presenter.openSettings() }
        viewBinding.toHelp.setOnClickListener {
            // A missing init or contact phone becomes an empty string.
            NeedHelpBottomSheet.newInstance(initHolder.init?.contactPhone.orEmpty())
                .show(childFragmentManager, NeedHelpBottomSheet::class.simpleName)
        }
        viewBinding.callUs.setOnClickListener { presenter.onHelpButtonClicked(HelpButton.PHONE) }
        // Listens on the child manager for the sheet's REQUEST_KEY. A result without RESULT_KEY is
        // ignored, and a string that names no HelpButton makes valueOf throw
        // IllegalArgumentException.
        childFragmentManager.setFragmentResultListener(NeedHelpBottomSheet.REQUEST_KEY, this) { _, bundle ->
            bundle.getString(NeedHelpBottomSheet.RESULT_KEY)?.let { presenter.onHelpButtonClicked(HelpButton.valueOf(it)) }
        }
    }

    override fun onStart() {
        super.onStart()
        // After Moxy attaches the view: the view state skips the call-us command while no view is attached.
        presenter.showNotLoggedState()
    }

    override fun onPageVisit(isTabBarClicked: Boolean) {
        presenter.trackUserProfileView()
    }

    override fun openTelegram() {
        openLink("https://t.me/example_chatbot")
    }

    override fun openVk() {
        openLink("https://vk.ru/example_chat_bot")
    }

    override fun callUs(phone: String) {
        viewBinding.callUs.text = phone
    }

    override fun openPhone(phone: String) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        openLink("tel:$phone", Intent.ACTION_DIAL)
    }

    /**
     * Defaults to ACTION_VIEW. If no app can handle the intent, the ActivityNotFoundException is
     * logged at debug level and nothing else happens.
     */
    private fun openLink(link: String, action: String = Intent.ACTION_VIEW) {
        try {
            startActivity(Intent(action, Uri.parse(link)))
        } catch (e: ActivityNotFoundException) {
            Timber.d(e)
        }
    }

    override fun onBackPressed(): Boolean = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super.onDestroyView so the fragment does not hold on to the destroyed view
        // hierarchy.
        binding = null
    }
}

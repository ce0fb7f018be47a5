/*
 * One component injects eighteen profile screens, covering the menu, personal info, appeals,
 * services, settings, the write-us flow and several dialogs. Every screen therefore draws on the
 * same set of Builder inputs. The Builder gathers the Cicerone Router, two screen-specific router
 * contracts, an optional A/B test state, and an optional phone and email. A value set for one
 * screen is visible to the graph of every screen this component injects.
 */
package ru.telbevia.app.di.profile

import com.github.terrakok.cicerone.Router
import ru.telbevia.app.domain.global.enums.BSheetBonusCardABTestState
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.appeals.create.AppealsCreateDialogContract
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonus_card.BonusCardContract
import ru.telbevia.app.presentation.ui.profile.aboutapp.AboutAppFragment
import ru.telbevia.app.presentation.ui.profile.bonusaftersign.BonusAfterSignDialogFragment
import ru.telbevia.app.presentation.ui.profile.help.HelpFragment
import ru.telbevia.app.presentation.ui.profile.profilemenu.ProfileMenuFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.appeals.MyAppealsFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_card.dialogs.BarCodeDialogFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.mailings.MyMailingsFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.MyInfoFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.emailconfirm.ConfirmEmailMyInfoFragment
import ru.telbevia.app.presentation.ui.profile.profilepersonal.myinfo.phoneconfirm.ConfirmPhoneMyInfoFragment
import ru.telbevia.app.presentation.ui.profile.services.ServicesFragment
import ru.telbevia.app.presentation.ui.profile.services.subservice.SubServiceFragment
import ru.telbevia.app.presentation.ui.profile.settings.SettingsFragment
import ru.telbevia.app.presentation.ui.profile.settings.rateapp.RateAppDialogFragment
import ru.telbevia.app.presentation.ui.profile.writeus.details.WriteUsDetailsFragment
import ru.telbevia.app.presentation.ui.profile.writeus.details.selectiondetails.WriteUsSelectDetailsFragment
import ru.telbevia.app.presentation.ui.profile.writeus.messagesubjects.MessageSubjectFragment
import ru.telbevia.app.presentation.ui.profile.writeus.thanks.WriteUsThanksFragment

interface ProfileComponent {

    /**
     * The inject methods take exact fragment types. Adding a new profile screen needs its own
     * method here before Dagger can fill its fields.
     */
    fun injectProfileMenu(fragment: ProfileMenuFragment)

    fun injectMyInfo(fragment: MyInfoFragment)

    fun injectMyAppeals(fragment: MyAppealsFragment)

    fun injectServices(fragment: ServicesFragment)

    fun injectMessageSubject(fragment: MessageSubjectFragment)

    fun injectConfirmPhoneMyInfo(fragment: ConfirmPhoneMyInfoFragment)

    fun injectConfirmEmailMyInfo(fragment: ConfirmEmailMyInfoFragment)

    fun injectBarCodeDialog(fragment: BarCodeDialogFragment)

    fun injectSettings(fragment: SettingsFragment)

    fun injectAboutApp(fragment: AboutAppFragment)

    fun injectMyMailings(fragment: MyMailingsFragment)

    fun injectWriteUsDetails(fragment: WriteUsDetailsFragment)

    fun injectWriteUsSelectDetails(fragment: WriteUsSelectDetailsFragment)

    fun injectWriteUsThanks(fragment: WriteUsThanksFragment)

    fun injectRateAppDialog(fragment: RateAppDialogFragment)

    fun injectSubService(fragment: SubServiceFragment)

    fun injectBonusAfterSign(fragment: BonusAfterSignDialogFragment)

    fun injectHelp(fragment: HelpFragment)

    /**
     * The setters return the Builder so they can be chained. The Builder has no default values, so
     * callers pass what the injected screens need before build().
     */
    interface Builder {
        fun setRouter(router: Router): Builder
        // This router comes from the appeals-creation dialog contract and is separate from the
        // Cicerone Router set above.
        fun setAppealsRouter(localRouter: AppealsCreateDialogContract.Router): Builder
        // This local router comes from the bonus-card contract. Injected classes can depend on it
        // alongside the global Router.
        fun setBonusCardRouter(localRouter: BonusCardContract.LocalRouter): Builder
        // The parameter is nullable, so the builder also accepts null for this value.
        fun setAbValue(abValue: BSheetBonusCardABTestState?): Builder
        // The phone and email setters both accept null strings. The same values reach every screen
        // injected from this component.
        fun setPhone(phone: String?): Builder
        fun setEmail(email: String?): Builder
        fun build(): ProfileComponent
    }
}

/*
 * Lets Moxy find and fill the presenter field of ProfileBonusMoreInfoFragment. getPresenterFields
 * reports a single field, and that field gets its instance from the fragment's provider method and
 * writes it back into the lateinit property.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.bonus_more_info

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.profilepersonal.bonuses.bonus_more_info.BonusMoreInfoPresenter

class `ProfileBonusMoreInfoFragment$$PresentersBinder` : moxy.PresenterBinder<ProfileBonusMoreInfoFragment>() {

    /**
     * Returns got InjectPresenter annotated fields list from ProfileBonusMoreInfoFragment class
     *
     * @return got InjectPresenter annotated fields list from ProfileBonusMoreInfoFragment class
     */
    override fun getPresenterFields(): List<PresenterField<in ProfileBonusMoreInfoFragment>> {
        val presenterFields: MutableList<PresenterField<in ProfileBonusMoreInfoFragment>> = ArrayList(1)
        presenterFields.add(PresenterBinder())
        return presenterFields
    }

    /**
     * Describes the field by its name, a null tag and the BonusMoreInfoPresenter type.
     */
    inner class PresenterBinder : PresenterField<ProfileBonusMoreInfoFragment>(
        "presenter",
        null,
        BonusMoreInfoPresenter::class.java
    ) {
        override fun bind(
            target: ProfileBonusMoreInfoFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds as long as providePresenter below supplies the instance, since it
            // returns the fragment's BonusMoreInfoPresenter field.
            target.presenter = presenter as BonusMoreInfoPresenter
        }

        override fun providePresenter(target: ProfileBonusMoreInfoFragment): MvpPresenter<*> {
            return target.provideMoreInfoPresenter()
        }
    }
}

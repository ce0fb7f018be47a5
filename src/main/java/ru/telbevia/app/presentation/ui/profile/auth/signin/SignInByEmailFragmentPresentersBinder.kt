/*
 * Moxy binder for SignInByEmailFragment: getPresenterFields lists one field named presenter, whose
 * instance comes from the fragment's providePresenter and is assigned to its presenter property by
 * bind. The cast in bind throws for any other presenter type.
 */
package ru.telbevia.app.presentation.ui.profile.auth.signin

import moxy.MvpPresenter
import moxy.presenter.PresenterField
import ru.telbevia.app.presentation.mvp.profile.auth.signin.SignInByEmailPresenter

// Generated code

class `SignInByEmailFragment$$PresentersBinder` : moxy.PresenterBinder<SignInByEmailFragment>() {
  override fun getPresenterFields(): MutableList<PresenterField<in SignInByEmailFragment>> {
    val presenters = ArrayList<PresenterField<in SignInByEmailFragment>>(1)
    presenters.add(PresenterBinder())
    return presenters
  }

  inner class PresenterBinder : PresenterField<SignInByEmailFragment>(
      "presenter",
      null,
      SignInByEmailPresenter::class.java
  ) {
    override fun bind(target: SignInByEmailFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as SignInByEmailPresenter
    }

    override fun providePresenter(delegateTag: SignInByEmailFragment): MvpPresenter<*> = delegateTag.providePresenter()
  }
}

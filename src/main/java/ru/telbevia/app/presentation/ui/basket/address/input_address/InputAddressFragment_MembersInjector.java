/*
 * Dagger members injector that fills the presenter field of an InputAddressFragment. injectMembers
 * pulls a presenter from the stored provider and passes it to the static injectPresenter, which
 * does the actual field write.
 */
package ru.telbevia.app.presentation.ui.basket.address.input_address;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.basket.orderregistration.address.InputAddressPresenter;

public final class InputAddressFragment_MembersInjector
    implements MembersInjector<InputAddressFragment> {
  private final Provider<InputAddressPresenter> presenterProvider;

  public InputAddressFragment_MembersInjector(Provider<InputAddressPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(InputAddressFragment instance) {
    // get() runs once per injection, so whether two fragments share a presenter depends on the
    // provider's scope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(InputAddressFragment instance, InputAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}

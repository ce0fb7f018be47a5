package ru.telbevia.app.presentation.ui.basket.address.input_address;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.basket.orderregistration.address.InputAddressPresenter;

public final class InputAddressFragment_MembersInjector
    implements MembersInjector<InputAddressFragment> {
  /**
   * Writes the field directly, so presenter cannot be private in InputAddressFragment.
   */
  public static void injectPresenter(InputAddressFragment instance, InputAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}

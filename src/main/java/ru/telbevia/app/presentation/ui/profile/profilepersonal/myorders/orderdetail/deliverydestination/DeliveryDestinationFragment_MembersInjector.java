package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.deliverydestination;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.deliverydestination.DeliveryDestinationPresenter;

/**
 * Fills in a DeliveryDestinationFragment's presenter field. injectMembers takes a
 * DeliveryDestinationPresenter from the constructor's provider and assigns it through the static
 * injectPresenter.
 */
public final class DeliveryDestinationFragment_MembersInjector implements MembersInjector<DeliveryDestinationFragment> {
  private final Provider<DeliveryDestinationPresenter> presenterProvider;

  public DeliveryDestinationFragment_MembersInjector(Provider<DeliveryDestinationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DeliveryDestinationFragment instance) {
    // The provider is consulted on every call, so each injection may hand the fragment a different
    // instance, depending on what the provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DeliveryDestinationFragment instance,
      DeliveryDestinationPresenter presenter) {
    // Writes the field directly, so it must stay non-private and the fragment must stay in this
    // package for the assignment to compile.
    instance.presenter = presenter;
  }
}

/*
 * Sets the presenter field of PickupAppointmentFragment. injectMembers asks presenterProvider for
 * one presenter per call and hands it to the static injectPresenter, which callers may also use
 * directly.
 */
package ru.telbevia.app.presentation.ui.profile.profilepersonal.myorders.orderdetail.pickupappointment;

import dagger.MembersInjector;
import javax.inject.Provider;

import ru.telbevia.app.presentation.mvp.profile.profilepersonal.myorders.orderdetail.pickupappointment.PickupAppointmentPresenter;

public final class PickupAppointmentFragment_MembersInjector implements MembersInjector<PickupAppointmentFragment> {
  private final Provider<PickupAppointmentPresenter> presenterProvider;

  public PickupAppointmentFragment_MembersInjector(
      Provider<PickupAppointmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(PickupAppointmentFragment instance) {
    // A new get() runs on every injection, so the provider decides whether the presenter is shared
    // or fresh.
    injectPresenter(instance, presenterProvider.get());
  }
  public static void injectPresenter(PickupAppointmentFragment instance,
      PickupAppointmentPresenter presenter) {
    instance.presenter = presenter;
  }
}

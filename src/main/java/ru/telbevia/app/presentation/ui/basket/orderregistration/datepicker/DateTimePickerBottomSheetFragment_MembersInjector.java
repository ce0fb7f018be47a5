/*
 * Static helper that writes a DateTimePickerPresenter into the bottom sheet fragment's presenter
 * field. The class is abstract and stateless, so callers use this method directly.
 */
package ru.telbevia.app.presentation.ui.basket.orderregistration.datepicker;

import dagger.MembersInjector;

import ru.telbevia.app.presentation.mvp.basket.orderregistration.datepicker.DateTimePickerPresenter;

public abstract class DateTimePickerBottomSheetFragment_MembersInjector
    implements MembersInjector<DateTimePickerBottomSheetFragment> {
  public static void injectPresenter(DateTimePickerBottomSheetFragment instance,
      DateTimePickerPresenter presenter) {
    instance.presenter = presenter;
  }
}

/*
 * Binds the item_checkout_service_date_picker layout. bind resolves six required children by id,
 * in a fixed order, into final fields whose names are shortened from their ids. It also exposes
 * the root twice, as rootView and as rootLayout. The first child not found ends binding with a
 * NullPointerException naming its id. A root that is not a ConstraintLayout fails with
 * ClassCastException partway through the lookups.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCheckoutServiceDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView bottomWarning;

  /**
   * Field names are shorter than their ids: datePickerContainer, datePickerErrorText,
   * datePickerText and timePickerText come from serviceQuotas-prefixed ids, while datePickerTitle
   * comes from servicesDatePickerTitle.
   */
  @NonNull
  public final LinearLayout datePickerContainer;

  @NonNull
  public final TextView datePickerErrorText;

  /**
   * The same object as rootView, filled from the cast root in bind rather than from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView datePickerText;

  @NonNull
  public final TextView timePickerText;

  @NonNull
  public final TextView datePickerTitle;

  private ItemCheckoutServiceDatePickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView bottomWarning, @NonNull LinearLayout datePickerContainer,
      @NonNull TextView datePickerErrorText, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView datePickerText, @NonNull TextView timePickerText,
      @NonNull TextView datePickerTitle) {
    this.rootView = rootView;
    this.bottomWarning = bottomWarning;
    this.datePickerContainer = datePickerContainer;
    this.datePickerErrorText = datePickerErrorText;
    this.rootLayout = rootLayout;
    this.datePickerText = datePickerText;
    this.timePickerText = timePickerText;
    this.datePickerTitle = datePickerTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutServiceDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; with attachToParent true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_checkout_service_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutServiceDatePickerBinding bind(@NonNull View rootView) {
    int id;
    // Example of the order: if serviceQuotasTimePickerText is missing, the four lookups before it
    // succeed, id stays R.id.serviceQuotasTimePickerText at the break, and the message names that
    // id.
    missingId: {
      id = R.id.bottomWarning;
      AppCompatTextView bottomWarning = ViewBindings.findChildViewById(rootView, id);
      if (bottomWarning == null) {
        break missingId;
      }

      id = R.id.serviceQuotasDatePickerContainer;
      LinearLayout datePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (datePickerContainer == null) {
        break missingId;
      }

      id = R.id.serviceQuotasDatePickerErrorText;
      TextView datePickerErrorText = ViewBindings.findChildViewById(rootView, id);
      if (datePickerErrorText == null) {
        break missingId;
      }

      // The root is cast here because findChildViewById looks only at the root's descendants. id
      // is left unchanged, and a root of another class throws ClassCastException before the last
      // two lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.serviceQuotasDatePickerText;
      TextView datePickerText = ViewBindings.findChildViewById(rootView, id);
      if (datePickerText == null) {
        break missingId;
      }

      id = R.id.serviceQuotasTimePickerText;
      TextView timePickerText = ViewBindings.findChildViewById(rootView, id);
      if (timePickerText == null) {
        break missingId;
      }

      id = R.id.servicesDatePickerTitle;
      TextView datePickerTitle = ViewBindings.findChildViewById(rootView, id);
      if (datePickerTitle == null) {
        break missingId;
      }

      // rootLayout fills both the rootView and rootLayout parameters, so getRoot() and rootLayout
      // return the same view.
      return new ItemCheckoutServiceDatePickerBinding(rootLayout, bottomWarning, datePickerContainer,
          datePickerErrorText, rootLayout, datePickerText, timePickerText, datePickerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

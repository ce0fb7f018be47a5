/*
 * Gives typed references to the three views of the checkout text field layout. inflate builds
 * R.layout.item_checkout_data_text_field, optionally attaches it, and calls bind, which finds each
 * child by id or throws, naming the first one missing.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.utills.MonitoringEditText;

public final class ItemCheckoutDataTextFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commentInfoText;

  @NonNull
  public final MonitoringEditText editField;

  @NonNull
  public final TextView errorText;

  private ItemCheckoutDataTextFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentInfoText, @NonNull MonitoringEditText editField,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.commentInfoText = commentInfoText;
    this.editField = editField;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent; the parent otherwise serves only to create
   * layout params.
   */
  @NonNull
  public static ItemCheckoutDataTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkout_data_text_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutDataTextFieldBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first miss, which breaks out here with id naming that
    // view.
    missingId: {
      id = R.id.commentInfoText;
      TextView commentInfoText = ViewBindings.findChildViewById(rootView, id);
      if (commentInfoText == null) {
        break missingId;
      }

      id = R.id.editField;
      // editField must be the app's MonitoringEditText or a subclass. A view of another class
      // fails with ClassCastException here.
      MonitoringEditText editField = ViewBindings.findChildViewById(rootView, id);
      if (editField == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three children are found.
      return new ItemCheckoutDataTextFieldBinding((ConstraintLayout) rootView, commentInfoText,
          editField, errorText);
    }
    // Reached only after a break, for example giving a name of the form package:id/errorText when
    // errorText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

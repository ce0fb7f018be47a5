/*
 * Binds the bottom_delete_product_confirmation layout, with apply and cancel buttons, description
 * and title texts, and a CoordinatorLayout root. It can be inflated, with or without a parent, or
 * bound to an existing view. bind looks up four children in order and fails on the first one
 * missing. The container field is taken from the root itself rather than looked up.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomDeleteProductConfirmationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton applyButton;

  @NonNull
  public final AppCompatButton cancelButton;

  /**
   * container and rootView refer to the same CoordinatorLayout instance.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private BottomDeleteProductConfirmationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton applyButton, @NonNull AppCompatButton cancelButton,
      @NonNull CoordinatorLayout container, @NonNull TextView descriptionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.cancelButton = cancelButton;
    this.container = container;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDeleteProductConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDeleteProductConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here and handled by the addView call below. That call needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_delete_product_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDeleteProductConfirmationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.applyButton;
      AppCompatButton applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // This line does no lookup and does not set id, so a failure at the next step still reports
      // R.id.description correctly. A wrong root type throws ClassCastException here, before the
      // description and title lookups.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // This is the last lookup. If both description and title are missing, only description is
      // reported, because the block is left earlier.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The same root object is passed twice, once as the root and once as container.
      return new BottomDeleteProductConfirmationBinding((CoordinatorLayout) rootView, applyButton,
          cancelButton, container, descriptionText, titleText);
    }
    // Converts the ID of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

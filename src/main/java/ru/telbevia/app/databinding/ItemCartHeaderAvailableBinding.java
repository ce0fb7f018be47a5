/*
 * Binds the header row of the item_cart_header_available layout: a delete icon, a delete-selected
 * label and a select-all checkbox under a ConstraintLayout root. inflate builds the tree and
 * passes it to bind, which finds the three child views by id and throws on the first one that is
 * absent. The root is stored twice, as rootView and as container, so both fields refer to one
 * object.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCartHeaderAvailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView deleteButton;

  @NonNull
  public final AppCompatTextView deleteSelectedTextView;

  /**
   * The same object as rootView. bind assigns it directly instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatCheckBox selectAllCheckbox;

  private ItemCartHeaderAvailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView deleteButton,
      @NonNull AppCompatTextView deleteSelectedTextView, @NonNull ConstraintLayout container,
      @NonNull AppCompatCheckBox selectAllCheckbox) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.deleteSelectedTextView = deleteSelectedTextView;
    this.container = container;
    this.selectAllCheckbox = selectAllCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartHeaderAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_header_available, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartHeaderAvailableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The ids are checked in the order deleteButton, deleteSelectedTextView, selectAllCheckbox. If
    // the first two exist but the checkbox does not, id holds R.id.selectAllCheckbox when the
    // block is left.
    missingId: {
      id = R.id.deleteButton;
      AppCompatImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.deleteSelectedTextView;
      AppCompatTextView deleteSelectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteSelectedTextView == null) {
        break missingId;
      }

      // findChildViewById searches only below the root and could never return the root itself.
      // This step also leaves id untouched, so a later failure still reports the right view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.selectAllCheckbox;
      AppCompatCheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      // Both rootView and container receive the same instance, cast once for each parameter.
      return new ItemCartHeaderAvailableBinding((ConstraintLayout) rootView, deleteButton,
          deleteSelectedTextView, container, selectAllCheckbox);
    }
    // getResourceName converts the failing id into its readable resource name before the exception
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

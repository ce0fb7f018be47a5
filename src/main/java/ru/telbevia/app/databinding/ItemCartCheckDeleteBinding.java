/*
 * Binds the three views of a layout with a select-all checkbox and a delete-selected text, using
 * the same inflate-then-bind path as the other bindings here. bind checks the two child ids in
 * order and throws a NullPointerException naming the first one that is missing. The container
 * field is not looked up; it is the root itself.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCartCheckDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, not to a child; bind takes it from the cast of the
   * root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView deleteSelectedTextView;

  @NonNull
  public final AppCompatCheckBox selectAllCheckbox;

  /**
   * The parameter order differs from the field order above, with deleteSelectedTextView before
   * container; bind passes its arguments in exactly this order.
   */
  private ItemCartCheckDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deleteSelectedTextView, @NonNull ConstraintLayout container,
      @NonNull AppCompatCheckBox selectAllCheckbox) {
    this.rootView = rootView;
    this.container = container;
    this.deleteSelectedTextView = deleteSelectedTextView;
    this.selectAllCheckbox = selectAllCheckbox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartCheckDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind casts, not
    // parent.
    View root = inflater.inflate(R.layout.item_cart_check_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartCheckDeleteBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.deleteSelectedTextView;
      AppCompatTextView deleteSelectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (deleteSelectedTextView == null) {
        break missingId;
      }

      // Because this cast sits between the two lookups, a root that is not a ConstraintLayout
      // throws ClassCastException before selectAllCheckbox is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.selectAllCheckbox;
      AppCompatCheckBox selectAllCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckbox == null) {
        break missingId;
      }

      return new ItemCartCheckDeleteBinding((ConstraintLayout) rootView, deleteSelectedTextView,
          container, selectAllCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

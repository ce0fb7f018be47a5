/*
 * Holds typed references to the four views of a row under a ConstraintLayout root: a checkbox, a
 * clickable container, a title and a view named viewOverAll. inflate creates the row from its
 * layout and passes the root to bind, which resolves the children one at a time in field order and
 * stops at the first absent one. Only when all four are found does it build the holder, so a
 * returned instance never carries a null field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCheckoutSubserviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxEnabled;

  @NonNull
  public final ConstraintLayout layoutClickable;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewOverAll;

  private ItemCheckoutSubserviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxEnabled, @NonNull ConstraintLayout layoutClickable,
      @NonNull AppCompatTextView tvTitle, @NonNull View viewOverAll) {
    this.rootView = rootView;
    this.checkboxEnabled = checkboxEnabled;
    this.layoutClickable = layoutClickable;
    this.tvTitle = tvTitle;
    this.viewOverAll = viewOverAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutSubserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_checkout_subservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutSubserviceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step overwrites id before its lookup. So if layout_clickable is absent, id still holds
    // that value when the block is left, and the exception names layout_clickable even though
    // checkbox_enabled was found.
    missingId: {
      id = R.id.checkbox_enabled;
      CheckBox checkboxEnabled = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEnabled == null) {
        break missingId;
      }

      id = R.id.layout_clickable;
      ConstraintLayout layoutClickable = ViewBindings.findChildViewById(rootView, id);
      if (layoutClickable == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_over_all;
      // Looked up as a plain View, so any widget type with this id satisfies the check.
      View viewOverAll = ViewBindings.findChildViewById(rootView, id);
      if (viewOverAll == null) {
        break missingId;
      }

      return new ItemCheckoutSubserviceBinding((ConstraintLayout) rootView, checkboxEnabled,
          layoutClickable, tvTitle, viewOverAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

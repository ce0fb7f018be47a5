/*
 * Binds the item_appeal_select_all layout, a ConstraintLayout holding a divider and a checkbox,
 * into one object with typed fields. inflate creates the view and hands it to bind. bind requires
 * both children and fails with a NullPointerException naming the first one it cannot find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAppealSelectAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatCheckBox selector;

  private ItemAppealSelectAllBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull View divider,
      @NonNull AppCompatCheckBox selector
  ) {
    this.rootView = rootView;
    this.divider = divider;
    this.selector = selector;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealSelectAllBinding bind(View view) {
    // Tracks the id being looked up so the failure message below can name it. divider is checked
    // before selector, so when both are missing only divider is reported.
    int id;
    missed:
    {
        id = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, id);
        if (divider == null) {
            break missed;
        }

        id = R.id.selector;
        AppCompatCheckBox selector = ViewBindings.findChildViewById(view, id);
        if (selector == null) {
            break missed;
        }

        return new ItemAppealSelectAllBinding(
            (ConstraintLayout) view,
            divider,
            selector
        );
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemAppealSelectAllBinding inflate(
      @NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent,
      final boolean attachToParent
  ) {
    // parent is given for layout params only. Attaching is done by hand so that inflate returns
    // the item itself rather than parent.
    final View view = inflater.inflate(R.layout.item_appeal_select_all, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
  }
}

/*
 * Binds the item_halva_bottom_sheet layout, a ConstraintLayout root with four text views and a
 * FrameLayout, each a public final field. bind searches the five children in declaration order,
 * keeps the current id in a local and leaves the labeled block at the first miss to build the
 * error. inflate only creates the root, optionally adds it to parent and delegates to bind.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemHalvaBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dateTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final FrameLayout weekLayout;

  @NonNull
  public final TextView weekTextView;

  private ItemHalvaBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dateTextView, @NonNull TextView descriptionTextView,
      @NonNull TextView priceTextView, @NonNull FrameLayout weekLayout,
      @NonNull TextView weekTextView) {
    this.rootView = rootView;
    this.dateTextView = dateTextView;
    this.descriptionTextView = descriptionTextView;
    this.priceTextView = priceTextView;
    this.weekLayout = weekLayout;
    this.weekTextView = weekTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHalvaBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while parent still supplies layout parameters.
    // Attaching is done by addView below only when asked, so the root is never added twice.
    View root = inflater.inflate(R.layout.item_halva_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHalvaBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.dateTextView;
      TextView dateTextView = ViewBindings.findChildViewById(rootView, id);
      if (dateTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.priceTextView;
      TextView priceTextView = ViewBindings.findChildViewById(rootView, id);
      if (priceTextView == null) {
        break missingId;
      }

      // weekLayout and weekTextView are both required, so a layout that lacks either one fails
      // here instead of handing a caller a null field.
      id = R.id.weekLayout;
      FrameLayout weekLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekLayout == null) {
        break missingId;
      }

      id = R.id.weekTextView;
      TextView weekTextView = ViewBindings.findChildViewById(rootView, id);
      if (weekTextView == null) {
        break missingId;
      }

      return new ItemHalvaBottomSheetBinding((ConstraintLayout) rootView, dateTextView,
          descriptionTextView, priceTextView, weekLayout, weekTextView);
    }
    // The id left by the break is resolved against the root's resources. For a missing
    // weekTextView, the message is the prefix followed by that id's package:id/weekTextView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the item_filter_radio layout: a title and two TextViews, switchNo and
 * switchYes, inside a ConstraintLayout. inflate builds the layout, and bind resolves the three
 * children in order. bind either returns a holder whose fields are all set or throws with the
 * resource name of the first child it cannot find.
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

public final class ItemFilterRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView filterRadioTitle;

  /**
   * Declared as plain TextViews, so callers get only TextView methods on switchNo and switchYes.
   */
  @NonNull
  public final TextView switchNo;

  @NonNull
  public final TextView switchYes;

  private ItemFilterRadioBinding(@NonNull ConstraintLayout root,
      @NonNull TextView filterRadioTitle, @NonNull TextView switchNo,
      @NonNull TextView switchYes) {
    this.root = root;
    this.filterRadioTitle = filterRadioTitle;
    this.switchNo = switchNo;
    this.switchYes = switchYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFilterRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterRadioBinding bind(@NonNull View rootView) {
    // If switchYes alone is missing, the first two lookups succeed and id is R.id.switchYes when
    // the break reaches the throw.
    int id;
    missingId: {
      id = R.id.filterRadioTitle;
      TextView filterRadioTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterRadioTitle == null) {
        break missingId;
      }

      id = R.id.switchNo;
      TextView switchNo = ViewBindings.findChildViewById(rootView, id);
      if (switchNo == null) {
        break missingId;
      }

      id = R.id.switchYes;
      TextView switchYes = ViewBindings.findChildViewById(rootView, id);
      if (switchYes == null) {
        break missingId;
      }

      return new ItemFilterRadioBinding((ConstraintLayout) rootView, filterRadioTitle, switchNo,
          switchYes);
    }
    // Only a break reaches this point; a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

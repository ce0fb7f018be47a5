/*
 * Binds the item_filter_checkbox layout, a LinearLayout root holding a Switch and its title
 * TextView, into one holder object. inflate creates the views and passes the root to bind. bind
 * finds both children by ID and fails with a NullPointerException naming whichever ID it could not
 * find first.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemFilterCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Switch filterCheckBox;

  @NonNull
  public final TextView filterCheckBoxTitle;

  private ItemFilterCheckboxBinding(@NonNull LinearLayout root, @NonNull Switch filterCheckBox,
      @NonNull TextView filterCheckBoxTitle) {
    this.root = root;
    this.filterCheckBox = filterCheckBox;
    this.filterCheckBoxTitle = filterCheckBoxTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFilterCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout parameters; attaching happens afterwards through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCheckboxBinding bind(@NonNull View rootView) {
    int id;
    // The switch is looked up before the title, so if both are missing the message names
    // filterCheckBox.
    missingId: {
      id = R.id.filterCheckBox;
      Switch filterCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckBox == null) {
        break missingId;
      }

      id = R.id.filterCheckBoxTitle;
      TextView filterCheckBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterCheckBoxTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemFilterCheckboxBinding((LinearLayout) rootView, filterCheckBox,
          filterCheckBoxTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

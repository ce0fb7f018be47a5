/*
 * Binds the package item layout: a CardView root that holds a title text, size and weight value
 * texts, the containers for their titles, and two divider views. inflate builds the tree from
 * R.layout.grid_package_item and passes the root to bind. bind finds all seven children by id in
 * field order. The first missing child makes bind throw; otherwise the cast root and the children
 * go to the private constructor.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class GridPackageItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so callers can use only generic View methods on the dividers, such as
   * changing visibility.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView itemTitleText;

  /**
   * The size and weight titles are exposed as containers, while their values are separate
   * TextViews, so updating a value text leaves its title container untouched.
   */
  @NonNull
  public final LinearLayout sizeTitleContainer;

  @NonNull
  public final TextView sizeValueText;

  @NonNull
  public final LinearLayout weightTitleContainer;

  @NonNull
  public final TextView weightValueText;

  private GridPackageItemBinding(@NonNull CardView rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull TextView itemTitleText,
      @NonNull LinearLayout sizeTitleContainer, @NonNull TextView sizeValueText,
      @NonNull LinearLayout weightTitleContainer, @NonNull TextView weightValueText) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.itemTitleText = itemTitleText;
    this.sizeTitleContainer = sizeTitleContainer;
    this.sizeValueText = sizeValueText;
    this.weightTitleContainer = weightTitleContainer;
    this.weightValueText = weightValueText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GridPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters. Adding the root
    // to the parent happens below, and only when attachToParent is true, in which case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.grid_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridPackageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Seven lookups run in a fixed order. A null breaks out with id still set to that view's id,
    // and because the later lookups are skipped, only the first absent view is reported.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.itemTitleText;
      TextView itemTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleText == null) {
        break missingId;
      }

      id = R.id.sizeTitleContainer;
      LinearLayout sizeTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (sizeTitleContainer == null) {
        break missingId;
      }

      id = R.id.sizeValueText;
      TextView sizeValueText = ViewBindings.findChildViewById(rootView, id);
      if (sizeValueText == null) {
        break missingId;
      }

      id = R.id.weightTitleContainer;
      LinearLayout weightTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightTitleContainer == null) {
        break missingId;
      }

      id = R.id.weightValueText;
      TextView weightValueText = ViewBindings.findChildViewById(rootView, id);
      if (weightValueText == null) {
        break missingId;
      }

      // The root is cast to CardView, which matches the type getRoot returns. A root of any other
      // type fails with ClassCastException.
      return new GridPackageItemBinding((CardView) rootView, divider1, divider2, itemTitleText,
          sizeTitleContainer, sizeValueText, weightTitleContainer, weightValueText);
    }
    // The id reaching this line is always one of the R.id values assigned in the block above,
    // namely the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

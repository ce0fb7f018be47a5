/*
 * Binds the item_checkout_location layout: a ConstraintLayout root with a required TextView
 * cityName and ImageView locationImage. inflate creates the tree and hands it to bind, which looks
 * up cityName then locationImage, stops at the first one absent with a NullPointerException naming
 * its id, and otherwise returns a binding holding both.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCheckoutLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final ImageView locationImage;

  private ItemCheckoutLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityName, @NonNull ImageView locationImage) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.locationImage = locationImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout parameters; attaching by hand below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_checkout_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutLocationBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.cityName;
      TextView cityName = ViewBindings.findChildViewById(rootView, id);
      if (cityName == null) {
        break missingId;
      }

      // Reached only after cityName was found, so a tree missing both views reports cityName.
      id = R.id.locationImage;
      ImageView locationImage = ViewBindings.findChildViewById(rootView, id);
      if (locationImage == null) {
        break missingId;
      }

      // The ConstraintLayout cast assumes the layout's root type; any other root class throws
      // ClassCastException once both lookups pass.
      return new ItemCheckoutLocationBinding((ConstraintLayout) rootView, cityName, locationImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_search_address layout: a ConstraintLayout root with text views at R.id.city and
 * R.id.street and an image at R.id.pinIcon. inflate inflates without attaching, adds the root to
 * parent if asked, and passes it to bind. bind fetches city, pinIcon and street in that order,
 * stops at the first missing one and throws with its resource name. Otherwise it returns an
 * instance holding all three.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemSearchAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView city;

  /**
   * Declared as AppCompatImageView, so the view at R.id.pinIcon must be that class or a subclass
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatImageView pinIcon;

  @NonNull
  public final AppCompatTextView street;

  private ItemSearchAddressBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView city, @NonNull final AppCompatImageView pinIcon,
      @NonNull final AppCompatTextView street) {
    this.rootView = rootView;
    this.city = city;
    this.pinIcon = pinIcon;
    this.street = street;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAddressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.city;
      AppCompatTextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      // Reached only if city was found, so when both city and pinIcon are absent, the exception
      // names city.
      id = R.id.pinIcon;
      AppCompatImageView pinIcon = ViewBindings.findChildViewById(rootView, id);
      if (pinIcon == null) {
        break missingId;
      }

      id = R.id.street;
      AppCompatTextView street = ViewBindings.findChildViewById(rootView, id);
      if (street == null) {
        break missingId;
      }

      return new ItemSearchAddressBinding((ConstraintLayout) rootView, city, pinIcon, street);
    }
    // id holds whichever of the three constants was assigned last before the break, which is the
    // one this lookup of the resource name reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

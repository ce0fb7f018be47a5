/*
 * Binds the item_service layout, giving typed access to a leading image, a right-hand image and a
 * title text. inflate creates the views and may attach them before calling bind. bind checks each
 * required child in turn and builds the binding only once all three are found; otherwise it
 * reports the first missing id. Callers reach the root through getRoot, which returns the
 * ConstraintLayout that bind cast.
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

public final class ItemServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView serviceImage;

  @NonNull
  public final AppCompatImageView serviceRightImage;

  @NonNull
  public final AppCompatTextView serviceTitle;

  private ItemServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView serviceImage, @NonNull AppCompatImageView serviceRightImage,
      @NonNull AppCompatTextView serviceTitle) {
    this.rootView = rootView;
    this.serviceImage = serviceImage;
    this.serviceRightImage = serviceRightImage;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // which is what bind expects to receive.
    View root = inflater.inflate(R.layout.item_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The field names differ from the layout ids (serviceImage comes from imgServices), so
      // renaming an id in the layout means changing it here as well.
      id = R.id.imgServices;
      AppCompatImageView serviceImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.imgServicesRight;
      AppCompatImageView serviceRightImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceRightImage == null) {
        break missingId;
      }

      id = R.id.tvServicesTitle;
      AppCompatTextView serviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceTitle == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails here with ClassCastException instead
      // of the missing-view error.
      return new ItemServiceBinding((ConstraintLayout) rootView, serviceImage, serviceRightImage,
          serviceTitle);
    }
    // If, say, imgServicesRight is absent, id was last set to it before the break, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted item with two image views, serviceArrowImage and
 * serviceImageView, and a text view, serviceNameText. inflate creates the view and calls bind,
 * which fetches the three children by id in that order and throws a NullPointerException naming
 * the first one that is absent. The constructor is private, so inflate and bind are the only ways
 * to get an instance.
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

public final class ItemServiceByKitchenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both image fields are AppCompatImageView; the generic lookup in bind throws ClassCastException
   * if the layout declares another type under either id.
   */
  @NonNull
  public final AppCompatImageView serviceArrowImage;

  @NonNull
  public final AppCompatImageView serviceImageView;

  @NonNull
  public final AppCompatTextView serviceNameText;

  private ItemServiceByKitchenBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView serviceArrowImage, @NonNull AppCompatImageView serviceImageView,
      @NonNull AppCompatTextView serviceNameText) {
    this.rootView = rootView;
    this.serviceArrowImage = serviceArrowImage;
    this.serviceImageView = serviceImageView;
    this.serviceNameText = serviceNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceByKitchenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that attaching stays under the caller's control through
    // attachToParent.
    View root = inflater.inflate(R.layout.item_service_by_kitchen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceByKitchenBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.serviceArrowImage;
      AppCompatImageView serviceArrowImage = ViewBindings.findChildViewById(rootView, id);
      if (serviceArrowImage == null) {
        break missingId;
      }

      // Each step overwrites id before searching, so at the throw id always names the lookup that
      // just failed.
      id = R.id.serviceImageView;
      AppCompatImageView serviceImageView = ViewBindings.findChildViewById(rootView, id);
      if (serviceImageView == null) {
        break missingId;
      }

      id = R.id.serviceNameText;
      AppCompatTextView serviceNameText = ViewBindings.findChildViewById(rootView, id);
      if (serviceNameText == null) {
        break missingId;
      }

      return new ItemServiceByKitchenBinding((ConstraintLayout) rootView, serviceArrowImage,
          serviceImageView, serviceNameText);
    }
    // getResourceName turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

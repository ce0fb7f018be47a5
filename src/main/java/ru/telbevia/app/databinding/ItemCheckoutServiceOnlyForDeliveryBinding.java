/*
 * Binds a layout whose root is a ConstraintLayout to typed references for a LinearLayout and a
 * text view inside it. Callers either call inflate, which builds the view tree and hands it to
 * bind, or call bind directly on a tree they already have. bind looks up each required child in a
 * fixed order, then either returns an instance holding all of them or throws, naming the first one
 * not found.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCheckoutServiceOnlyForDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout serviceInfoLayout;

  @NonNull
  public final AppCompatTextView serviceInfoText;

  private ItemCheckoutServiceOnlyForDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout serviceInfoLayout, @NonNull AppCompatTextView serviceInfoText) {
    this.rootView = rootView;
    this.serviceInfoLayout = serviceInfoLayout;
    this.serviceInfoText = serviceInfoText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutServiceOnlyForDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root for that container, while false keeps it
    // detached so the inflated root, not the parent, is returned and then bound; when
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_checkout_service_only_for_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutServiceOnlyForDeliveryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.serviceInfoLayout;
      LinearLayout serviceInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoLayout == null) {
        break missingId;
      }

      id = R.id.serviceInfoText;
      AppCompatTextView serviceInfoText = ViewBindings.findChildViewById(rootView, id);
      if (serviceInfoText == null) {
        break missingId;
      }

      return new ItemCheckoutServiceOnlyForDeliveryBinding((ConstraintLayout) rootView,
          serviceInfoLayout, serviceInfoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the promo message bottom sheet: its body text, its button and its
 * CoordinatorLayout root. inflate creates the layout and passes the root to bind. bind resolves
 * the two children in order, then builds the holder. A missing child causes NullPointerException
 * naming the first absent resource ID.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomPromoMessageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatButton promoButton;

  /**
   * Refers to the same CoordinatorLayout as rootView and getRoot; bind fills it by casting the
   * root, not by a child lookup.
   */
  @NonNull
  public final CoordinatorLayout root;

  private BottomPromoMessageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatButton promoButton,
      @NonNull CoordinatorLayout root) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.promoButton = promoButton;
    this.root = root;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomPromoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomPromoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_promo_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomPromoMessageBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the ID that was not found.
    int id;
    missingId: {
      // The field bodyText is read from R.id.promoBodyText and promoButton from
      // R.id.promoButtonToListing, so field names and layout IDs do not match one to one.
      id = R.id.promoBodyText;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.promoButtonToListing;
      AppCompatButton promoButton = ViewBindings.findChildViewById(rootView, id);
      if (promoButton == null) {
        break missingId;
      }

      // No ID is assigned for this step because it is a cast of the root, not a lookup, so it can
      // never be the view reported as missing.
      CoordinatorLayout root = (CoordinatorLayout) rootView;

      return new BottomPromoMessageBinding((CoordinatorLayout) rootView, bodyText, promoButton,
          root);
    }
    // Only reached by a break, when id still names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

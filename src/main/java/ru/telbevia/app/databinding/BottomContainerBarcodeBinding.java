/*
 * Wraps the bottom_container_barcode layout, exposing its CoordinatorLayout root as contentLayout
 * plus two required children, barCodeImageView and cardNumber. bind casts the root, finds the two
 * children in that order, and throws with the missing resource's name if either is absent. inflate
 * builds the tree, attaches it only on request, and then calls bind. There is no single-argument
 * inflate, so callers always pass a parent argument, which may be null.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomContainerBarcodeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field refers to the same object as rootView, because bind reuses the cast root instead of
   * searching for it.
   */
  @NonNull
  public final CoordinatorLayout contentLayout;

  @NonNull
  public final ImageView barCodeImageView;

  @NonNull
  public final AppCompatTextView cardNumber;

  private BottomContainerBarcodeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout contentLayout, @NonNull ImageView barCodeImageView,
      @NonNull AppCompatTextView cardNumber) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.barCodeImageView = barCodeImageView;
    this.cardNumber = cardNumber;
  }

  @NonNull
  public static BottomContainerBarcodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes first, so a root of another type throws ClassCastException before either
      // child is checked.
      CoordinatorLayout contentLayout = (CoordinatorLayout) rootView;

      id = R.id.barCodeImageView;
      // The local names differ from the field names, but the constructor maps them to
      // barCodeImageView and cardNumber by position.
      ImageView barCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (barCodeImage == null) {
        break missingId;
      }

      id = R.id.cardNumber;
      AppCompatTextView cardNumberText = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberText == null) {
        break missingId;
      }

      // This line is reached only when both children were found.
      return new BottomContainerBarcodeBinding((CoordinatorLayout) rootView, contentLayout,
          barCodeImage, cardNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomContainerBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true, so that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_container_barcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }
}

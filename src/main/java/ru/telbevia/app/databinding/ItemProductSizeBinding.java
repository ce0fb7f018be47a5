/*
 * Binds the item_product_size layout, a FrameLayout that holds one required text view. Callers
 * reach that view through productSizeText. inflate creates the tree and passes it to bind. bind
 * resolves the child and throws a NullPointerException naming the id if the child is absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemProductSizeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found under the id productSizeTextView inside the root. It is never null once construction
   * succeeds, because bind throws instead of passing a null to the constructor.
   */
  @NonNull
  public final TextView productSizeText;

  private ItemProductSizeBinding(@NonNull FrameLayout rootView, @NonNull TextView productSizeText) {
    this.rootView = rootView;
    this.productSizeText = productSizeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, and the attachToParent request is handled by the
    // explicit addView below instead.
    View root = inflater.inflate(R.layout.item_product_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductSizeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.productSizeTextView;
      TextView productSizeText = ViewBindings.findChildViewById(rootView, id);
      if (productSizeText == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after the child is found. A wrongly typed root therefore
      // surfaces as a ClassCastException, not as the missing-id error.
      return new ItemProductSizeBinding((FrameLayout) rootView, productSizeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_checkout_recycler_product layout, whose single required child is the RecyclerView
 * imagesRecycler. inflate builds the layout and passes its root to bind. bind finds that child and
 * wraps it together with the root, which must be a ConstraintLayout.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCheckoutRecyclerProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView imagesRecycler;

  private ItemCheckoutRecyclerProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView imagesRecycler) {
    this.rootView = rootView;
    this.imagesRecycler = imagesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutRecyclerProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_checkout_recycler_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutRecyclerProductBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup exists, so reaching the throw below means imagesRecycler was not found, and
    // the message always names that id.
    missingId: {
      id = R.id.imagesRecycler;
      RecyclerView imagesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imagesRecycler == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after the child
      // lookup succeeded.
      return new ItemCheckoutRecyclerProductBinding((ConstraintLayout) rootView, imagesRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

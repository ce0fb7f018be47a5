/*
 * Binds a block made of a RecyclerView and a text view inside a ConstraintLayout root. inflate and
 * bind share one path: inflate only creates the view, and bind does every lookup and builds the
 * object. Each public field is assigned once in the private constructor and never changes.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3BlockAttributesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView items;

  @NonNull
  public final AppCompatTextView toAllAttributes;

  private ItemKt3BlockAttributesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView items, @NonNull AppCompatTextView toAllAttributes) {
    this.rootView = rootView;
    this.items = items;
    this.toAllAttributes = toAllAttributes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3BlockAttributesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding manually avoids an automatic attach. Passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_kt3_block_attributes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3BlockAttributesBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the view that was not found.
    int id;
    missingId: {
      // The lookups run in a fixed order: rvItems first, then tvToAllAttributes. If both are
      // missing, the message names only rvItems, because the first miss leaves the block.
      id = R.id.rvItems;
      RecyclerView items = ViewBindings.findChildViewById(rootView, id);
      if (items == null) {
        break missingId;
      }

      id = R.id.tvToAllAttributes;
      // A view under this id that is not an AppCompatTextView fails at this assignment with
      // ClassCastException, not with the missing-view error.
      AppCompatTextView toAllAttributes = ViewBindings.findChildViewById(rootView, id);
      if (toAllAttributes == null) {
        break missingId;
      }

      return new ItemKt3BlockAttributesBinding((ConstraintLayout) rootView, items,
          toAllAttributes);
    }
    // Only a break reaches this line, and the id still holds the failed lookup. getResourceName
    // makes the message readable, for example package:id/tvToAllAttributes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

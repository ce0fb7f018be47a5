/*
 * Binds the item_cart_header_unavailable layout, a ConstraintLayout root holding a deleteAll text
 * view and a title. bind looks up the two children by id and reuses the root as the container
 * field, and inflate only builds the tree before delegating to bind.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCartHeaderUnavailableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deleteAll;

  /**
   * Refers to the root itself, so it is the same instance as rootView and as the value getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView title;

  private ItemCartHeaderUnavailableBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deleteAll, @NonNull ConstraintLayout container,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.deleteAll = deleteAll;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCartHeaderUnavailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cart_header_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCartHeaderUnavailableBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // deleteAll is checked before title. If both are absent, the message names deleteAll, since
      // the block is left at the first miss.
      id = R.id.deleteAll;
      AppCompatTextView deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, because the lookup helper only inspects
      // descendants of the view it is given.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException here if the layout root is not a
      // ConstraintLayout, even though both children were found.
      return new ItemCartHeaderUnavailableBinding((ConstraintLayout) rootView, deleteAll, container,
          title);
    }
    // The thrown message carries the full resource name of the id held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

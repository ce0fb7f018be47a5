/*
 * Gives typed access to the views of the item_appeal_parts_inner layout: three TextViews and an
 * AppCompatTextView. inflate builds the tree and bind looks up each child by its
 * partsInner-prefixed id beneath a ConstraintLayout root. If any child is absent, bind throws
 * NullPointerException naming that id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemAppealPartsInnerBinding implements ViewBinding {
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * The field names drop the prefix of their ids: articul comes from partsInnerArticul, count from
   * partsInnerCount, and so on. Errors report the id name, not the field name.
   */
  @NonNull
  public final TextView articul;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView dim;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView name;

  private ItemAppealPartsInnerBinding(
      @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull TextView articul, @NonNull TextView count, @NonNull TextView dim,
      @NonNull androidx.appcompat.widget.AppCompatTextView name) {
    this.rootView = rootView;
    this.articul = articul;
    this.count = count;
    this.dim = dim;
    this.name = name;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppealPartsInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params. Attaching happens below, and only when requested
    // with a non-null parent.
    View root = inflater.inflate(R.layout.item_appeal_parts_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppealPartsInnerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checked in the order articul, count, dim, name. With both count and name absent,
      // partsInnerCount is reported.
      id = R.id.partsInnerArticul;
      TextView articul = ViewBindings.findChildViewById(rootView, id);
      if (articul == null) {
        break missingId;
      }

      id = R.id.partsInnerCount;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.partsInnerDim;
      TextView dim = ViewBindings.findChildViewById(rootView, id);
      if (dim == null) {
        break missingId;
      }

      id = R.id.partsInnerName;
      androidx.appcompat.widget.AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a different root type throws
      // ClassCastException after all lookups succeed.
      return new ItemAppealPartsInnerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, articul, count, dim, name);
    }
    // id holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

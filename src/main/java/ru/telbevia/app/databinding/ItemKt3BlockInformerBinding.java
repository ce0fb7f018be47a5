/*
 * Wraps the item_kt3_block_informer layout, whose LinearLayout root holds one required text view,
 * tvInformer; inflate creates and optionally attaches the tree before calling bind.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3BlockInformerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvInformer;

  private ItemKt3BlockInformerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvInformer) {
    this.rootView = rootView;
    this.tvInformer = tvInformer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3BlockInformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and attaching below keeps the bound root as the inflated LinearLayout rather
    // than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kt3_block_informer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3BlockInformerBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block: the lookup is checked at once, and a miss
    // throws with the id's resource name.
    int id = R.id.tvInformer;
    AppCompatTextView tvInformer = ViewBindings.findChildViewById(rootView, id);
    if (tvInformer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new ItemKt3BlockInformerBinding((LinearLayout) rootView, tvInformer);
  }
}

/*
 * Gives typed access to the views of the item_kt3_block_set layout, so callers reach them through
 * fields instead of repeated ID lookups. A caller either calls inflate, which builds the view tree
 * and hands its root to bind, or passes an existing root straight to bind. bind looks up nine
 * child views in a fixed order and builds the holder only when every one is found. Otherwise it
 * throws a NullPointerException naming the first missing ID. All fields are final, so the view
 * references stay fixed for the holder's lifetime.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemKt3BlockSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInformer;

  @NonNull
  public final AppCompatImageView imgInfo;

  @NonNull
  public final LinearLayout llShowAdditionalItems;

  @NonNull
  public final RecyclerView rvSetProducts;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvShowAdditionalItems;

  @NonNull
  public final AppCompatTextView tvShowAll;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View vSpaceBetweenInformerAndName;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ItemKt3BlockSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInformer, @NonNull AppCompatImageView imgInfo,
      @NonNull LinearLayout llShowAdditionalItems, @NonNull RecyclerView rvSetProducts,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvShowAdditionalItems,
      @NonNull AppCompatTextView tvShowAll, @NonNull AppCompatTextView tvTitle,
      @NonNull View vSpaceBetweenInformerAndName) {
    this.rootView = rootView;
    this.clInformer = clInformer;
    this.imgInfo = imgInfo;
    this.llShowAdditionalItems = llShowAdditionalItems;
    this.rvSetProducts = rvSetProducts;
    this.tvInfo = tvInfo;
    this.tvShowAdditionalItems = tvShowAdditionalItems;
    this.tvShowAll = tvShowAll;
    this.tvTitle = tvTitle;
    this.vSpaceBetweenInformerAndName = vSpaceBetweenInformerAndName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKt3BlockSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from parent without
    // adding the view to it; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_kt3_block_set, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKt3BlockSetBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the error path after it, while
    // reaching the return inside the block skips that path.
    missingId: {
      id = R.id.clInformer;
      ConstraintLayout clInformer = ViewBindings.findChildViewById(rootView, id);
      if (clInformer == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      AppCompatImageView imgInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgInfo == null) {
        break missingId;
      }

      id = R.id.llShowAdditionalItems;
      LinearLayout llShowAdditionalItems = ViewBindings.findChildViewById(rootView, id);
      if (llShowAdditionalItems == null) {
        break missingId;
      }

      id = R.id.rvSetProducts;
      RecyclerView rvSetProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvSetProducts == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvShowAdditionalItems;
      AppCompatTextView tvShowAdditionalItems = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAdditionalItems == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      // Example: if tvShowAll is absent, the break runs while id holds R.id.tvShowAll, so the
      // message names that resource, and the tvTitle and vSpaceBetweenInformerAndName lookups
      // never run.
      AppCompatTextView tvShowAll = ViewBindings.findChildViewById(rootView, id);
      if (tvShowAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vSpaceBetweenInformerAndName;
      View vSpaceBetweenInformerAndName = ViewBindings.findChildViewById(rootView, id);
      if (vSpaceBetweenInformerAndName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout and throws ClassCastException for any
      // other root type.
      return new ItemKt3BlockSetBinding((ConstraintLayout) rootView, clInformer, imgInfo,
          llShowAdditionalItems, rvSetProducts, tvInfo, tvShowAdditionalItems, tvShowAll, tvTitle,
          vSpaceBetweenInformerAndName);
    }
    // getResourceName turns the numeric ID into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

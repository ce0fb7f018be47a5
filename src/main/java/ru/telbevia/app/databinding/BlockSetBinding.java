/*
 * Binds the block_set layout: a ConstraintLayout root holding an informer panel with an image and
 * text, a product RecyclerView, a row for showing more items, and three text views. inflate
 * creates the layout and forwards the root to bind. bind resolves eight children in a fixed order,
 * stopping at the first one that is missing and throwing an error that names it. Field names
 * differ from the layout IDs, so clInformer becomes informerLayout, imgInfo becomes infoImage,
 * llShowAdditionalItems becomes additionalItemsLayout, rvSetProducts becomes setProductsList, and
 * the tv IDs become the matching Text fields.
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

public final class BlockSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout informerLayout;

  @NonNull
  public final AppCompatImageView infoImage;

  @NonNull
  public final LinearLayout additionalItemsLayout;

  @NonNull
  public final RecyclerView setProductsList;

  @NonNull
  public final AppCompatTextView infoText;

  @NonNull
  public final AppCompatTextView showAdditionalItemsText;

  @NonNull
  public final AppCompatTextView showAllText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private, so every instance comes through bind with all eight views confirmed non-null.
   */
  private BlockSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout informerLayout, @NonNull AppCompatImageView infoImage,
      @NonNull LinearLayout additionalItemsLayout, @NonNull RecyclerView setProductsList,
      @NonNull AppCompatTextView infoText, @NonNull AppCompatTextView showAdditionalItemsText,
      @NonNull AppCompatTextView showAllText, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.informerLayout = informerLayout;
    this.infoImage = infoImage;
    this.additionalItemsLayout = additionalItemsLayout;
    this.setProductsList = setProductsList;
    this.infoText = infoText;
    this.showAdditionalItemsText = showAdditionalItemsText;
    this.showAllText = showAllText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlockSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unlike some sibling bindings, there is no single-argument inflate here, so callers always
    // state the parent and attach flag. The view is inflated unattached and added by hand only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.block_set, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockSetBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, reported if that view is missing.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported. For example, if both tvInfo and tvTitle are
      // missing, only tvInfo is named, because the block is left at that step.
      id = R.id.clInformer;
      ConstraintLayout informerLayout = ViewBindings.findChildViewById(rootView, id);
      if (informerLayout == null) {
        break missingId;
      }

      id = R.id.imgInfo;
      AppCompatImageView infoImage = ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.llShowAdditionalItems;
      LinearLayout additionalItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalItemsLayout == null) {
        break missingId;
      }

      // The RecyclerView is only found here. No adapter or layout manager is attached.
      id = R.id.rvSetProducts;
      RecyclerView setProductsList = ViewBindings.findChildViewById(rootView, id);
      if (setProductsList == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.tvShowAdditionalItems;
      AppCompatTextView showAdditionalItemsText = ViewBindings.findChildViewById(rootView, id);
      if (showAdditionalItemsText == null) {
        break missingId;
      }

      id = R.id.tvShowAll;
      AppCompatTextView showAllText = ViewBindings.findChildViewById(rootView, id);
      if (showAllText == null) {
        break missingId;
      }

      // This is the last lookup. If it succeeds, all eight children exist, and the binding is
      // built below.
      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new BlockSetBinding((ConstraintLayout) rootView, informerLayout, infoImage,
          additionalItemsLayout, setProductsList, infoText, showAdditionalItemsText, showAllText,
          titleText);
    }
    // id still holds the ID of the lookup that failed, because each step sets id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

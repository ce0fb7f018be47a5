/*
 * Holds typed references to the views of the item_basket_counter layout: a LinearLayout root with
 * two text views, an editable field, a second LinearLayout and an image. inflate creates the
 * layout and delegates to bind. bind looks the five children up in a fixed order and either
 * returns a binding with all of them or throws on the first one it cannot find. The binding keeps
 * no state beyond these final references, so each instance reflects exactly one inflated view
 * tree.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemBasketCounterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView availableCountTextView;

  /**
   * Typed as AppCompatEditText, so callers get EditText methods such as getText without casting.
   */
  @NonNull
  public final AppCompatEditText inputItemCount;

  @NonNull
  public final LinearLayout inputItemCountContainer;

  @NonNull
  public final AppCompatImageView itemCountCheckImage;

  @NonNull
  public final AppCompatTextView itemCountTextView;

  private ItemBasketCounterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView availableCountTextView,
      @NonNull AppCompatEditText inputItemCount,
      @NonNull LinearLayout inputItemCountContainer,
      @NonNull AppCompatImageView itemCountCheckImage,
      @NonNull AppCompatTextView itemCountTextView) {
    this.rootView = rootView;
    this.availableCountTextView = availableCountTextView;
    this.inputItemCount = inputItemCount;
    this.inputItemCountContainer = inputItemCountContainer;
    this.itemCountCheckImage = itemCountCheckImage;
    this.itemCountTextView = itemCountTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBasketCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the item root while still
    // using parent for layout params. The manual addView below then attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_basket_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBasketCounterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the same order as the constructor arguments. If both inputItemCount and
    // itemCountTextView are absent, only inputItemCount is reported, because the block is left at
    // the first null.
    missingId: {
      id = R.id.availableCountTextView;
      AppCompatTextView availableCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (availableCountTextView == null) {
        break missingId;
      }

      id = R.id.inputItemCount;
      AppCompatEditText inputItemCount = ViewBindings.findChildViewById(rootView, id);
      if (inputItemCount == null) {
        break missingId;
      }

      id = R.id.inputItemCountContainer;
      LinearLayout inputItemCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputItemCountContainer == null) {
        break missingId;
      }

      id = R.id.itemCountCheckImage;
      AppCompatImageView itemCountCheckImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCountCheckImage == null) {
        break missingId;
      }

      id = R.id.itemCountTextView;
      AppCompatTextView itemCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemCountTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views; the root cast expects a
      // LinearLayout.
      return new ItemBasketCounterBinding((LinearLayout) rootView, availableCountTextView,
          inputItemCount, inputItemCountContainer, itemCountCheckImage, itemCountTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a selectable product row whose root is a LinearLayout: a checkbox, a
 * product image, a name, a blockPrices ConstraintLayout, current and old price text, and a tag
 * card with its text. inflate creates the layout detached, adds it to the parent on request, and
 * passes the root to bind. bind finds all eight children by id in a fixed order and throws, naming
 * the first one it cannot find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemRecommendedProductBinding implements ViewBinding {
  /**
   * Private, and exposed through getRoot, which returns it as a LinearLayout rather than a plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout blockPrices;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView tagContainer;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemRecommendedProductBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout blockPrices, @NonNull CheckBox checkbox, @NonNull ImageView image,
      @NonNull CardView tagContainer, @NonNull TextView tagText, @NonNull TextView tvName,
      @NonNull TextView tvOldPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.blockPrices = blockPrices;
    this.checkbox = checkbox;
    this.image = image;
    this.tagContainer = tagContainer;
    this.tagText = tagText;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the root, so attachment happens at most once,
    // through addView. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_recommended_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedProductBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and a null result breaks out with it unchanged. If image
    // and tv_price were both absent, the message would name image, which is searched earlier.
    missingId: {
      id = R.id.blockPrices;
      ConstraintLayout blockPrices = ViewBindings.findChildViewById(rootView, id);
      if (blockPrices == null) {
        break missingId;
      }

      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tag_container;
      CardView tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_old_price;
      TextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all eight ids resolve, so a root of the wrong
      // type passes the lookups and fails here.
      return new ItemRecommendedProductBinding((LinearLayout) rootView, blockPrices, checkbox, image,
          tagContainer, tagText, tvName, tvOldPrice, tvPrice);
    }
    // getResourceName expands the int id to its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of a product tile whose root is a ConstraintLayout: an
 * image, a name, current and old price, a stock count, a tag card with its text, and add, add-full
 * and minus buttons with a container and a count label. inflate creates the layout without
 * attaching it, optionally adds it to the parent, and passes it to bind. bind resolves all twelve
 * children by id in field order and constructs the holder from them, or throws naming the first id
 * not found. The fields are final and set once, so a holder refers to the views found at bind
 * time.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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

public final class ItemRecommendedProductAddBasketBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which narrows the ViewBinding
   * return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnAdd;

  @NonNull
  public final ImageButton btnAddFull;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final ImageButton btnMinus;

  @NonNull
  public final ImageView image;

  @NonNull
  public final CardView tagContainer;

  @NonNull
  public final TextView tagText;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountInStock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOldPrice;

  @NonNull
  public final TextView tvPrice;

  private ItemRecommendedProductAddBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnAdd, @NonNull ImageButton btnAddFull,
      @NonNull LinearLayout btnContainer, @NonNull ImageButton btnMinus, @NonNull ImageView image,
      @NonNull CardView tagContainer, @NonNull TextView tagText, @NonNull TextView tvCount,
      @NonNull TextView tvCountInStock, @NonNull TextView tvName, @NonNull TextView tvOldPrice,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnAddFull = btnAddFull;
    this.btnContainer = btnContainer;
    this.btnMinus = btnMinus;
    this.image = image;
    this.tagContainer = tagContainer;
    this.tagText = tagText;
    this.tvCount = tvCount;
    this.tvCountInStock = tvCountInStock;
    this.tvName = tvName;
    this.tvOldPrice = tvOldPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendedProductAddBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so the parent only contributes layout params here and
    // attaching happens below. This means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_recommended_product_add_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendedProductAddBasketBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when a lookup returns null the break leaves id
    // holding that view's id for the error message. For example, if btnAdd and tvPrice are both
    // absent, only btnAdd is reported because it is checked first.
    missingId: {
      id = R.id.btnAdd;
      ImageButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnAddFull;
      ImageButton btnAddFull = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFull == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      LinearLayout btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btnMinus;
      ImageButton btnMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnMinus == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Layout ids here use underscores (tag_container, tag_text, tv_name, tv_old_price, tv_price)
      // while the fields use camel case, so renaming an id in the layout means changing the R.id
      // reference here.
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

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountInStock;
      TextView tvCountInStock = ViewBindings.findChildViewById(rootView, id);
      if (tvCountInStock == null) {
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

      // The cast assumes the passed root is a ConstraintLayout; a root of another type passes
      // every id check and then fails here with a ClassCastException.
      return new ItemRecommendedProductAddBasketBinding((ConstraintLayout) rootView, btnAdd,
          btnAddFull, btnContainer, btnMinus, image, tagContainer, tagText, tvCount, tvCountInStock,
          tvName, tvOldPrice, tvPrice);
    }
    // Reached only through a break; getResourceName renders the failed id as package:type/entry,
    // and the exception message carries it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the item_new_stock_redesign layout: a LinearLayout root
 * with three product slots, each with an image, a current and old price, a currency label and a
 * discount text, plus a toCategory button. inflate builds the view tree from the layout and hands
 * it to bind. bind looks each child up by id in a fixed order and either constructs the binding or
 * throws, naming the first id it could not find. Once built, the binding never changes; callers
 * read the public fields and getRoot to fill in and place the row.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * Instances come only from bind, since the constructor is private, so every field is non-null on
 * any binding a caller receives.
 */
public final class ItemNewStockRedesignBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same rootView object here and into rootLayout, so the two
   * fields always refer to one view.
   */
  @NonNull
  private final LinearLayout rootContainer;

  @NonNull
  public final AppCompatTextView currencyTextView;

  @NonNull
  public final AppCompatTextView currencyTextViewSecond;

  @NonNull
  public final AppCompatTextView currencyTextViewThird;

  /**
   * The discount labels are plain TextView, unlike the AppCompat price and currency views, so code
   * that sets them can only use TextView methods.
   */
  @NonNull
  public final TextView discountFirstProduct;

  @NonNull
  public final TextView discountSecondProduct;

  @NonNull
  public final TextView discountThirdProduct;

  /**
   * Found by id among rootView's descendants, like every field except rootLayout.
   */
  @NonNull
  public final CardView firstProductContainer;

  /**
   * Not looked up by id: bind casts rootView itself, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final AppCompatImageView productImageSecond;

  @NonNull
  public final AppCompatImageView productImageThird;

  @NonNull
  public final AppCompatTextView productOldPrice;

  @NonNull
  public final AppCompatTextView productOldPriceSecond;

  @NonNull
  public final AppCompatTextView productOldPriceThird;

  @NonNull
  public final AppCompatTextView productPrice;

  @NonNull
  public final AppCompatTextView productPriceSecond;

  @NonNull
  public final AppCompatTextView productPriceThird;

  @NonNull
  public final CardView secondProductContainer;

  @NonNull
  public final CardView thirdProductContainer;

  @NonNull
  public final AppCompatButton toCategory;

  /**
   * Stores the views without checking them; bind is the only caller and has already rejected every
   * missing view.
   */
  private ItemNewStockRedesignBinding(@NonNull LinearLayout rootContainer,
      @NonNull AppCompatTextView currencyTextView, @NonNull AppCompatTextView currencyTextViewSecond,
      @NonNull AppCompatTextView currencyTextViewThird, @NonNull TextView discountFirstProduct,
      @NonNull TextView discountSecondProduct, @NonNull TextView discountThirdProduct,
      @NonNull CardView firstProductContainer, @NonNull LinearLayout rootLayout,
      @NonNull AppCompatImageView productImage, @NonNull AppCompatImageView productImageSecond,
      @NonNull AppCompatImageView productImageThird, @NonNull AppCompatTextView productOldPrice,
      @NonNull AppCompatTextView productOldPriceSecond,
      @NonNull AppCompatTextView productOldPriceThird, @NonNull AppCompatTextView productPrice,
      @NonNull AppCompatTextView productPriceSecond, @NonNull AppCompatTextView productPriceThird,
      @NonNull CardView secondProductContainer, @NonNull CardView thirdProductContainer,
      @NonNull AppCompatButton toCategory) {
    this.rootContainer = rootContainer;
    this.currencyTextView = currencyTextView;
    this.currencyTextViewSecond = currencyTextViewSecond;
    this.currencyTextViewThird = currencyTextViewThird;
    this.discountFirstProduct = discountFirstProduct;
    this.discountSecondProduct = discountSecondProduct;
    this.discountThirdProduct = discountThirdProduct;
    this.firstProductContainer = firstProductContainer;
    this.rootLayout = rootLayout;
    this.productImage = productImage;
    this.productImageSecond = productImageSecond;
    this.productImageThird = productImageThird;
    this.productOldPrice = productOldPrice;
    this.productOldPriceSecond = productOldPriceSecond;
    this.productOldPriceThird = productOldPriceThird;
    this.productPrice = productPrice;
    this.productPriceSecond = productPriceSecond;
    this.productPriceThird = productPriceThird;
    this.secondProductContainer = secondProductContainer;
    this.thirdProductContainer = thirdProductContainer;
    this.toCategory = toCategory;
  }

  /**
   * Satisfies ViewBinding with the narrower LinearLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootContainer;
  }

  /**
   * Inflates with attachToRoot false and then adds the view itself when attachToParent is true;
   * parent may be null only when attachToParent is false, since addView is called on it directly.
   */
  @NonNull
  public static ItemNewStockRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets LayoutInflater build LayoutParams from
    // parent for the root's width and height attributes.
    View root = inflater.inflate(R.layout.item_new_stock_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so if bind throws, the inflated view is left attached to
    // parent.
    return bind(root);
  }

  /**
   * Resolves each required child in declaration order. The first one that cannot be found ends the
   * search and leads to a NullPointerException, so a binding is never returned with a field unset.
   */
  @NonNull
  public static ItemNewStockRedesignBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, after a break, it holds the id of the view that was
    // missing.
    int id;
    // Labeled block: break missingId skips the return and jumps to the error path below; the block
    // cannot end normally because its last statement returns.
    missingId: {
      id = R.id.currencyTextView;
      // findChildViewById returns null when no descendant has this id; if one exists with a
      // different class, the assignment's implicit cast throws ClassCastException instead of
      // taking the missing-id path.
      AppCompatTextView currencyTextView = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextView == null) {
        break missingId;
      }

      id = R.id.currencyTextViewSecond;
      AppCompatTextView currencyTextViewSecond = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextViewSecond == null) {
        break missingId;
      }

      id = R.id.currencyTextViewThird;
      AppCompatTextView currencyTextViewThird = ViewBindings.findChildViewById(rootView, id);
      if (currencyTextViewThird == null) {
        break missingId;
      }

      id = R.id.discountFirstProduct;
      TextView discountFirstProduct = ViewBindings.findChildViewById(rootView, id);
      if (discountFirstProduct == null) {
        break missingId;
      }

      id = R.id.discountSecondProduct;
      TextView discountSecondProduct = ViewBindings.findChildViewById(rootView, id);
      if (discountSecondProduct == null) {
        break missingId;
      }

      id = R.id.discountThirdProduct;
      TextView discountThirdProduct = ViewBindings.findChildViewById(rootView, id);
      if (discountThirdProduct == null) {
        break missingId;
      }

      id = R.id.firstProductContainer;
      CardView firstProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstProductContainer == null) {
        break missingId;
      }

      // Cast rather than looked up: a root that is not a LinearLayout throws ClassCastException
      // here, before the remaining ids are checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.productImageSecond;
      AppCompatImageView productImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (productImageSecond == null) {
        break missingId;
      }

      id = R.id.productImageThird;
      AppCompatImageView productImageThird = ViewBindings.findChildViewById(rootView, id);
      if (productImageThird == null) {
        break missingId;
      }

      id = R.id.productOldPrice;
      AppCompatTextView productOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (productOldPrice == null) {
        break missingId;
      }

      id = R.id.productOldPriceSecond;
      AppCompatTextView productOldPriceSecond = ViewBindings.findChildViewById(rootView, id);
      if (productOldPriceSecond == null) {
        break missingId;
      }

      id = R.id.productOldPriceThird;
      AppCompatTextView productOldPriceThird = ViewBindings.findChildViewById(rootView, id);
      if (productOldPriceThird == null) {
        break missingId;
      }

      id = R.id.productPrice;
      AppCompatTextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.productPriceSecond;
      AppCompatTextView productPriceSecond = ViewBindings.findChildViewById(rootView, id);
      if (productPriceSecond == null) {
        break missingId;
      }

      id = R.id.productPriceThird;
      AppCompatTextView productPriceThird = ViewBindings.findChildViewById(rootView, id);
      if (productPriceThird == null) {
        break missingId;
      }

      id = R.id.secondProductContainer;
      CardView secondProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondProductContainer == null) {
        break missingId;
      }

      id = R.id.thirdProductContainer;
      CardView thirdProductContainer = ViewBindings.findChildViewById(rootView, id);
      if (thirdProductContainer == null) {
        break missingId;
      }

      // Last lookup; when it succeeds every local is non-null and the constructor call below is
      // reached.
      id = R.id.toCategory;
      AppCompatButton toCategory = ViewBindings.findChildViewById(rootView, id);
      if (toCategory == null) {
        break missingId;
      }

      // rootView is cast again for rootContainer, which gives rootContainer and rootLayout the
      // same instance.
      return new ItemNewStockRedesignBinding((LinearLayout) rootView, currencyTextView,
          currencyTextViewSecond, currencyTextViewThird, discountFirstProduct, discountSecondProduct,
          discountThirdProduct, firstProductContainer, rootLayout, productImage,
          productImageSecond, productImageThird, productOldPrice, productOldPriceSecond,
          productOldPriceThird, productPrice, productPriceSecond, productPriceThird,
          secondProductContainer, thirdProductContainer, toCategory);
    }
    // Example: if only productOldPriceSecond is absent, id still holds R.id.productOldPriceSecond,
    // getResourceName returns its full name in package:id/entry form, and the message ends with
    // that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

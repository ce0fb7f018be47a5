/*
 * Binds the item_discount_info layout to seven required child views plus the root itself. inflate
 * produces the unattached tree, adds it to parent when asked, and calls bind. bind resolves the
 * children in a fixed order and throws, naming the first absent id. The root serves twice:
 * getRoot's result and the container field refer to the same ConstraintLayout.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemDiscountInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView damageInfo;

  @NonNull
  public final AppCompatTextView damagesTextView;

  @NonNull
  public final AppCompatTextView discountInShopsTextView;

  /**
   * This is the same object as the private rootView, not a separate child, so changes made through
   * it affect the whole item.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView discountShopCities;

  @NonNull
  public final AppCompatTextView discountWarningView;

  /**
   * The field name differs from its layout id, ivInfoDiscount, and seeInCatalogButton likewise
   * uses the id seeInCatalog. Layout edits and error messages go by the id names.
   */
  @NonNull
  public final AppCompatImageView infoDiscountImage;

  @NonNull
  public final AppCompatButton seeInCatalogButton;

  private ItemDiscountInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView damageInfo, @NonNull AppCompatTextView damagesTextView,
      @NonNull AppCompatTextView discountInShopsTextView, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView discountShopCities, @NonNull AppCompatTextView discountWarningView,
      @NonNull AppCompatImageView infoDiscountImage,
      @NonNull AppCompatButton seeInCatalogButton) {
    this.rootView = rootView;
    this.damageInfo = damageInfo;
    this.damagesTextView = damagesTextView;
    this.discountInShopsTextView = discountInShopsTextView;
    this.container = container;
    this.discountShopCities = discountShopCities;
    this.discountWarningView = discountWarningView;
    this.infoDiscountImage = infoDiscountImage;
    this.seeInCatalogButton = seeInCatalogButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDiscountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the ConstraintLayout root. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_discount_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // If the first three lookups succeed and discountShopCities is missing, id equals
    // R.id.discountShopCities when the block exits, and the root cast below has already run by
    // then.
    missingId: {
      id = R.id.damageInfo;
      AppCompatTextView damageInfo = ViewBindings.findChildViewById(rootView, id);
      if (damageInfo == null) {
        break missingId;
      }

      id = R.id.damagesTextView;
      AppCompatTextView damagesTextView = ViewBindings.findChildViewById(rootView, id);
      if (damagesTextView == null) {
        break missingId;
      }

      id = R.id.discountInShopsTextView;
      AppCompatTextView discountInShopsTextView = ViewBindings.findChildViewById(rootView, id);
      if (discountInShopsTextView == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast instead of looked up. If the root is not a
      // ConstraintLayout, this throws ClassCastException before the remaining four lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.discountShopCities;
      AppCompatTextView discountShopCities = ViewBindings.findChildViewById(rootView, id);
      if (discountShopCities == null) {
        break missingId;
      }

      id = R.id.discountWarningView;
      AppCompatTextView discountWarningView = ViewBindings.findChildViewById(rootView, id);
      if (discountWarningView == null) {
        break missingId;
      }

      // The id here is ivInfoDiscount, so a missing image is reported under that name and not
      // under the field's name.
      id = R.id.ivInfoDiscount;
      AppCompatImageView infoDiscountImage = ViewBindings.findChildViewById(rootView, id);
      if (infoDiscountImage == null) {
        break missingId;
      }

      // The button is likewise found under the id seeInCatalog.
      id = R.id.seeInCatalog;
      AppCompatButton seeInCatalogButton = ViewBindings.findChildViewById(rootView, id);
      if (seeInCatalogButton == null) {
        break missingId;
      }

      // rootView is cast a second time here for the private root field; both casts yield the same
      // object that container holds.
      return new ItemDiscountInfoBinding((ConstraintLayout) rootView, damageInfo, damagesTextView,
          discountInShopsTextView, container, discountShopCities, discountWarningView,
          infoDiscountImage, seeInCatalogButton);
    }
    // The message gives the resource name of the id held at the break, so it names the first view
    // that was missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted product item holding two image views, five text views and a
 * StrikeTextView for tvOldPrice. inflate creates the view tree and passes it to bind, which looks
 * up the seven children in a fixed order and builds the binding only when all of them exist. The
 * first absent id halts the lookup and is reported through a NullPointerException. A layout change
 * that drops or renames any of these ids therefore fails at bind time rather than later on a null
 * field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.utills.StrikeTextView;

public final class ItemSetProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgCheck;

  @NonNull
  public final AppCompatImageView imgProduct;

  @NonNull
  public final AppCompatTextView tvDiscount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvNewPrice;

  /**
   * Uses the app's own StrikeTextView class, so the layout must declare that class under
   * tvOldPrice or the lookup's implicit cast fails.
   */
  @NonNull
  public final StrikeTextView tvOldPrice;

  @NonNull
  public final AppCompatTextView tvStatus;

  private ItemSetProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgCheck, @NonNull AppCompatImageView imgProduct,
      @NonNull AppCompatTextView tvDiscount, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvNewPrice, @NonNull StrikeTextView tvOldPrice,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgProduct = imgProduct;
    this.tvDiscount = tvDiscount;
    this.tvName = tvName;
    this.tvNewPrice = tvNewPrice;
    this.tvOldPrice = tvOldPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSetProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters; attachToParent below decides whether the root joins
    // parent.
    View root = inflater.inflate(R.layout.item_set_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSetProductBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      // The lookup order is imgCheck, imgProduct, tvDiscount, tvName, tvNewPrice, tvOldPrice,
      // tvStatus. For example, with tvDiscount and tvStatus both absent, the message names
      // tvDiscount.
      id = R.id.imgCheck;
      AppCompatImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.imgProduct;
      AppCompatImageView imgProduct = ViewBindings.findChildViewById(rootView, id);
      if (imgProduct == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      AppCompatTextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNewPrice;
      AppCompatTextView tvNewPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPrice == null) {
        break missingId;
      }

      id = R.id.tvOldPrice;
      // The generic return type of findChildViewById lets this assign straight to StrikeTextView
      // with no explicit cast.
      StrikeTextView tvOldPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All seven children are non-null here; only the cast of the root to ConstraintLayout can
      // still fail.
      return new ItemSetProductBinding((ConstraintLayout) rootView, imgCheck, imgProduct, tvDiscount,
          tvName, tvNewPrice, tvOldPrice, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

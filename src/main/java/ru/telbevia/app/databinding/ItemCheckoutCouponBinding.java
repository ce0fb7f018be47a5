/*
 * Gives typed references to the views of the checkout coupon layout. inflate builds
 * R.layout.item_checkout_coupon, optionally attaches it to a parent, and calls bind. bind looks up
 * sixteen child ids in a fixed order and either builds the binding or throws, naming the first id
 * it cannot find. All references are final, so one binding serves one view tree.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

/**
 * The only way to get an instance is bind, directly or through inflate, because the constructor is
 * private.
 */
public final class ItemCheckoutCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field comes from bind's lookup of the same-named id and is never null after
   * construction.
   */
  @NonNull
  public final AppCompatTextView applyCoupon;

  @NonNull
  public final ProgressBar applyCouponProgress;

  @NonNull
  public final ConstraintLayout couponBestPriceInfo;

  @NonNull
  public final AppCompatImageView couponBestPriceInfoImageView;

  @NonNull
  public final AppCompatTextView couponBestPriceInfoTextView;

  @NonNull
  public final ConstraintLayout couponCnt;

  @NonNull
  public final View couponDivider;

  @NonNull
  public final LinearLayout couponErrorLayout;

  @NonNull
  public final AppCompatTextView couponErrorText;

  @NonNull
  public final AppCompatImageView couponImage;

  @NonNull
  public final View couponInfoDivider;

  @NonNull
  public final AppCompatEditText couponInput;

  @NonNull
  public final LinearLayout discountNotApplyInfoLayout;

  @NonNull
  public final AppCompatTextView discountValue;

  @NonNull
  public final AppCompatImageButton removeCoupon;

  @NonNull
  public final ProgressBar removeCouponProgress;

  /**
   * Parameter order must match the call in bind. Several parameters share a type, such as
   * ProgressBar for both progress views, so a swap would compile silently.
   */
  private ItemCheckoutCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView applyCoupon, @NonNull ProgressBar applyCouponProgress,
      @NonNull ConstraintLayout couponBestPriceInfo,
      @NonNull AppCompatImageView couponBestPriceInfoImageView,
      @NonNull AppCompatTextView couponBestPriceInfoTextView,
      @NonNull ConstraintLayout couponCnt, @NonNull View couponDivider,
      @NonNull LinearLayout couponErrorLayout, @NonNull AppCompatTextView couponErrorText,
      @NonNull AppCompatImageView couponImage, @NonNull View couponInfoDivider,
      @NonNull AppCompatEditText couponInput,
      @NonNull LinearLayout discountNotApplyInfoLayout,
      @NonNull AppCompatTextView discountValue, @NonNull AppCompatImageButton removeCoupon,
      @NonNull ProgressBar removeCouponProgress) {
    this.rootView = rootView;
    this.applyCoupon = applyCoupon;
    this.applyCouponProgress = applyCouponProgress;
    this.couponBestPriceInfo = couponBestPriceInfo;
    this.couponBestPriceInfoImageView = couponBestPriceInfoImageView;
    this.couponBestPriceInfoTextView = couponBestPriceInfoTextView;
    this.couponCnt = couponCnt;
    this.couponDivider = couponDivider;
    this.couponErrorLayout = couponErrorLayout;
    this.couponErrorText = couponErrorText;
    this.couponImage = couponImage;
    this.couponInfoDivider = couponInfoDivider;
    this.couponInput = couponInput;
    this.discountNotApplyInfoLayout = discountNotApplyInfoLayout;
    this.discountValue = discountValue;
    this.removeCoupon = removeCoupon;
    this.removeCouponProgress = removeCouponProgress;
  }

  /**
   * Returns the root as ConstraintLayout, narrowing ViewBinding's View return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called.
   */
  @NonNull
  public static ItemCheckoutCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so LayoutInflater can create matching layout params; attaching
    // waits for the flag check below.
    View root = inflater.inflate(R.layout.item_checkout_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutCouponBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return, so the throw after
    // the block sees id set to the missing view's id.
    missingId: {
      // Order matters: the first id missing in this sequence is the one reported, and later ids
      // are not checked.
      id = R.id.applyCoupon;
      AppCompatTextView applyCoupon = ViewBindings.findChildViewById(rootView, id);
      if (applyCoupon == null) {
        break missingId;
      }

      id = R.id.applyCouponProgress;
      ProgressBar applyCouponProgress = ViewBindings.findChildViewById(rootView, id);
      if (applyCouponProgress == null) {
        break missingId;
      }

      id = R.id.couponBestPriceInfo;
      ConstraintLayout couponBestPriceInfo = ViewBindings.findChildViewById(rootView, id);
      if (couponBestPriceInfo == null) {
        break missingId;
      }

      id = R.id.couponBestPriceInfoImageView;
      AppCompatImageView couponBestPriceInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponBestPriceInfoImageView == null) {
        break missingId;
      }

      id = R.id.couponBestPriceInfoTextView;
      AppCompatTextView couponBestPriceInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (couponBestPriceInfoTextView == null) {
        break missingId;
      }

      id = R.id.couponCnt;
      ConstraintLayout couponCnt = ViewBindings.findChildViewById(rootView, id);
      if (couponCnt == null) {
        break missingId;
      }

      // Declared as plain View, so any widget with this id satisfies the lookup.
      id = R.id.couponDivider;
      View couponDivider = ViewBindings.findChildViewById(rootView, id);
      if (couponDivider == null) {
        break missingId;
      }

      id = R.id.couponErrorLayout;
      LinearLayout couponErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponErrorLayout == null) {
        break missingId;
      }

      id = R.id.couponErrorText;
      AppCompatTextView couponErrorText = ViewBindings.findChildViewById(rootView, id);
      if (couponErrorText == null) {
        break missingId;
      }

      id = R.id.couponImage;
      AppCompatImageView couponImage = ViewBindings.findChildViewById(rootView, id);
      if (couponImage == null) {
        break missingId;
      }

      id = R.id.couponInfoDivider;
      View couponInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (couponInfoDivider == null) {
        break missingId;
      }

      // The inferred type AppCompatEditText means a view of another class under couponInput causes
      // a ClassCastException here, not the missing-view error.
      id = R.id.couponInput;
      AppCompatEditText couponInput = ViewBindings.findChildViewById(rootView, id);
      if (couponInput == null) {
        break missingId;
      }

      id = R.id.discountNotApplyInfoLayout;
      LinearLayout discountNotApplyInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (discountNotApplyInfoLayout == null) {
        break missingId;
      }

      id = R.id.discountValue;
      AppCompatTextView discountValue = ViewBindings.findChildViewById(rootView, id);
      if (discountValue == null) {
        break missingId;
      }

      id = R.id.removeCoupon;
      AppCompatImageButton removeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (removeCoupon == null) {
        break missingId;
      }

      // The final lookup; once it passes, all sixteen required views exist.
      id = R.id.removeCouponProgress;
      ProgressBar removeCouponProgress = ViewBindings.findChildViewById(rootView, id);
      if (removeCouponProgress == null) {
        break missingId;
      }

      // rootView is cast only here, after all child lookups succeed. A non-ConstraintLayout root
      // therefore fails with ClassCastException at this point.
      return new ItemCheckoutCouponBinding((ConstraintLayout) rootView, applyCoupon,
          applyCouponProgress, couponBestPriceInfo, couponBestPriceInfoImageView,
          couponBestPriceInfoTextView, couponCnt, couponDivider, couponErrorLayout,
          couponErrorText, couponImage, couponInfoDivider, couponInput, discountNotApplyInfoLayout,
          discountValue, removeCoupon, removeCouponProgress);
    }
    // For example, a missing removeCoupon gives the message "Missing required view with ID: "
    // followed by a name of the form package:id/removeCoupon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

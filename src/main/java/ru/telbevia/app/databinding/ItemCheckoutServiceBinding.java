/*
 * Binds the item_checkout_service layout: inflate builds it and bind resolves nine required
 * children by id into final fields, including the app's own ServiceCounterView. The root itself is
 * exposed twice, as the private rootView returned by getRoot and as the public rootLayout. Lookups
 * stop at the first missing id with a NullPointerException naming it. A root of any class other
 * than ConstraintLayout fails with ClassCastException partway through.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.ui.basket.orderregistration.ServiceCounterView;

public final class ItemCheckoutServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkboxEnabled;

  @NonNull
  public final ConstraintLayout layoutClickable;

  /**
   * Despite its name, this field is an AppCompatImageView bound from the id progress_bar, not a
   * ProgressBar.
   */
  @NonNull
  public final AppCompatImageView progressBar;

  /**
   * Same object as rootView and as getRoot(), so changes made through either reference affect the
   * one root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ServiceCounterView serviceCounter;

  /**
   * The four text fields are bound from ids with a tv_ prefix: tv_info_comment,
   * tv_marketing_comment, tv_price and tv_title. Search by those ids when editing the layout.
   */
  @NonNull
  public final AppCompatTextView infoCommentText;

  @NonNull
  public final AppCompatTextView marketingCommentText;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Typed as plain View, so any view class carrying the id view_over_all satisfies bind.
   */
  @NonNull
  public final View viewOverAll;

  private ItemCheckoutServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkboxEnabled, @NonNull ConstraintLayout layoutClickable,
      @NonNull AppCompatImageView progressBar, @NonNull ConstraintLayout rootLayout,
      @NonNull ServiceCounterView serviceCounter, @NonNull AppCompatTextView infoCommentText,
      @NonNull AppCompatTextView marketingCommentText, @NonNull AppCompatTextView priceText,
      @NonNull AppCompatTextView titleText, @NonNull View viewOverAll) {
    this.rootView = rootView;
    this.checkboxEnabled = checkboxEnabled;
    this.layoutClickable = layoutClickable;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.serviceCounter = serviceCounter;
    this.infoCommentText = infoCommentText;
    this.marketingCommentText = marketingCommentText;
    this.priceText = priceText;
    this.titleText = titleText;
    this.viewOverAll = viewOverAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root, which bind needs; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_checkout_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutServiceBinding bind(@NonNull View rootView) {
    int id;
    // The order matters for error reports. Example: if tv_price is missing, the lookups before it
    // pass, the break leaves id at R.id.tv_price, and the exception names tv_price even if
    // view_over_all is also absent.
    missingId: {
      id = R.id.checkbox_enabled;
      CheckBox checkboxEnabled = ViewBindings.findChildViewById(rootView, id);
      if (checkboxEnabled == null) {
        break missingId;
      }

      id = R.id.layout_clickable;
      ConstraintLayout layoutClickable = ViewBindings.findChildViewById(rootView, id);
      if (layoutClickable == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AppCompatImageView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is taken by casting rather than looked up, because findChildViewById searches
      // only below the root. This step does not change id, so a root of the wrong class throws
      // ClassCastException here, before the remaining lookups.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.service_counter;
      ServiceCounterView serviceCounter = ViewBindings.findChildViewById(rootView, id);
      if (serviceCounter == null) {
        break missingId;
      }

      id = R.id.tv_info_comment;
      AppCompatTextView infoCommentText = ViewBindings.findChildViewById(rootView, id);
      if (infoCommentText == null) {
        break missingId;
      }

      id = R.id.tv_marketing_comment;
      AppCompatTextView marketingCommentText = ViewBindings.findChildViewById(rootView, id);
      if (marketingCommentText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_over_all;
      View viewOverAll = ViewBindings.findChildViewById(rootView, id);
      if (viewOverAll == null) {
        break missingId;
      }

      // rootLayout is passed twice, filling both the private rootView and the public rootLayout
      // with the same object.
      return new ItemCheckoutServiceBinding(rootLayout, checkboxEnabled, layoutClickable,
          progressBar, rootLayout, serviceCounter, infoCommentText, marketingCommentText,
          priceText, titleText, viewOverAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

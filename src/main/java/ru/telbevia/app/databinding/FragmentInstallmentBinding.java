/*
 * Holds typed references to the nine views of R.layout.fragment_installment. These are a button,
 * an image button, an image inside a FrameLayout, four text views and a progress bar. Both inflate
 * overloads end in bind. bind resolves the views by id in a fixed order and stops at the first one
 * missing, throwing NullPointerException with that id's resource name. The private constructor
 * only stores the results, so each field is non-null and final once a binding exists.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class FragmentInstallmentBinding implements ViewBinding {
  /**
   * The root handed to bind, returned as is by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buyByInstallment;

  @NonNull
  public final AppCompatImageButton close;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final AppCompatTextView installmentInfo;

  @NonNull
  public final AppCompatTextView installmentOtherPromotionInfo;

  @NonNull
  public final AppCompatTextView installmentPlan;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatImageView productImage;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so every instance comes out of bind with each view already checked.
   */
  private FragmentInstallmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buyByInstallment, @NonNull AppCompatImageButton close,
      @NonNull FrameLayout imageContainer, @NonNull AppCompatTextView installmentInfo,
      @NonNull AppCompatTextView installmentOtherPromotionInfo,
      @NonNull AppCompatTextView installmentPlan, @NonNull AppCompatTextView name,
      @NonNull AppCompatImageView productImage, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.buyByInstallment = buyByInstallment;
    this.close = close;
    this.imageContainer = imageContainer;
    this.installmentInfo = installmentInfo;
    this.installmentOtherPromotionInfo = installmentOtherPromotionInfo;
    this.installmentPlan = installmentPlan;
    this.name = name;
    this.productImage = productImage;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root is inflated without a parent's layout params and stays
   * detached.
   */
  @NonNull
  public static FragmentInstallmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInstallmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; adding the root is left to the flag below, which needs a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.fragment_installment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInstallmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores id before its lookup, so a break leaves id naming the view that was not
    // found. For example, if close is absent, the block exits there and the message names
    // id/close.
    missingId: {
      id = R.id.buyByInstallment;
      // findChildViewById is generic; the assignment casts its result, so a view of another class
      // at this id throws ClassCastException.
      AppCompatButton buyByInstallment = ViewBindings.findChildViewById(rootView, id);
      if (buyByInstallment == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageContainer;
      FrameLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageContainer == null) {
        break missingId;
      }

      id = R.id.installmentInfo;
      AppCompatTextView installmentInfo = ViewBindings.findChildViewById(rootView, id);
      if (installmentInfo == null) {
        break missingId;
      }

      id = R.id.installmentOtherPromotionInfo;
      AppCompatTextView installmentOtherPromotionInfo = ViewBindings.findChildViewById(rootView, id);
      if (installmentOtherPromotionInfo == null) {
        break missingId;
      }

      id = R.id.installmentPlan;
      AppCompatTextView installmentPlan = ViewBindings.findChildViewById(rootView, id);
      if (installmentPlan == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.productImage;
      AppCompatImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      // progressBar is checked last. With both close and progressBar missing, the message names
      // close.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Runs only when all nine views were found. The root cast is the last check and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentInstallmentBinding((ConstraintLayout) rootView, buyByInstallment, close,
          imageContainer, installmentInfo, installmentOtherPromotionInfo, installmentPlan, name,
          productImage, progressBar);
    }
    // Converts the id to its resource name for the message, for example ru.telbevia.app:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

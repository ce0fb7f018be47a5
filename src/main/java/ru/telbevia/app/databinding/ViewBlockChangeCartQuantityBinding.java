/*
 * Gives typed access to a cart-quantity block with a RelativeLayout root: two buttons, plus and
 * minus images, two Lottie progress animations, two containers and two text views. Unlike the
 * other bindings it has no inflate method, so callers must already hold the inflated view and pass
 * it to bind. bind looks up all ten children in a fixed order and either returns one binding
 * holding them all or throws for the first one that is absent.
 */
package ru.telbevia.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import ru.telbevia.app.R;

public final class ViewBlockChangeCartQuantityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCheckout;

  @NonNull
  public final AppCompatButton btnMainAction;

  @NonNull
  public final AppCompatImageView imgIncreaseCartQuantity;

  @NonNull
  public final AppCompatImageView imgReduceCartQuantity;

  /**
   * Lottie views for the two progress states. Both must be present in the layout even when only
   * one is shown.
   */
  @NonNull
  public final LottieAnimationView lavAddToCartProgress;

  @NonNull
  public final LottieAnimationView lavChangeCartQuantityProgress;

  /**
   * Container for the plus and minus images and the quantity text. rlAddToCartContainer below is a
   * separate container with its own id, distinct from the root.
   */
  @NonNull
  public final LinearLayout llChangeCartQuantityContainer;

  @NonNull
  public final RelativeLayout rlAddToCartContainer;

  @NonNull
  public final AppCompatTextView tvCartPrice;

  @NonNull
  public final AppCompatTextView tvCartQuantity;

  private ViewBlockChangeCartQuantityBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCheckout, @NonNull AppCompatButton btnMainAction,
      @NonNull AppCompatImageView imgIncreaseCartQuantity,
      @NonNull AppCompatImageView imgReduceCartQuantity,
      @NonNull LottieAnimationView lavAddToCartProgress,
      @NonNull LottieAnimationView lavChangeCartQuantityProgress,
      @NonNull LinearLayout llChangeCartQuantityContainer,
      @NonNull RelativeLayout rlAddToCartContainer, @NonNull AppCompatTextView tvCartPrice,
      @NonNull AppCompatTextView tvCartQuantity) {
    this.rootView = rootView;
    this.btnCheckout = btnCheckout;
    this.btnMainAction = btnMainAction;
    this.imgIncreaseCartQuantity = imgIncreaseCartQuantity;
    this.imgReduceCartQuantity = imgReduceCartQuantity;
    this.lavAddToCartProgress = lavAddToCartProgress;
    this.lavChangeCartQuantityProgress = lavChangeCartQuantityProgress;
    this.llChangeCartQuantityContainer = llChangeCartQuantityContainer;
    this.rlAddToCartContainer = rlAddToCartContainer;
    this.tvCartPrice = tvCartPrice;
    this.tvCartQuantity = tvCartQuantity;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBlockChangeCartQuantityBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run from btnCheckout to tvCartQuantity. The first null lookup breaks out, so at
    // most one missing id is reported, even if several are absent. For example, if the layout
    // lacks both tvCartPrice and tvCartQuantity, only R.id.tvCartPrice appears in the message.
    missingId: {
      id = R.id.btnCheckout;
      AppCompatButton btnCheckout = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckout == null) {
        break missingId;
      }

      id = R.id.btnMainAction;
      AppCompatButton btnMainAction = ViewBindings.findChildViewById(rootView, id);
      if (btnMainAction == null) {
        break missingId;
      }

      id = R.id.imgIncreaseCartQuantity;
      AppCompatImageView imgIncreaseCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (imgIncreaseCartQuantity == null) {
        break missingId;
      }

      id = R.id.imgReduceCartQuantity;
      AppCompatImageView imgReduceCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (imgReduceCartQuantity == null) {
        break missingId;
      }

      id = R.id.lavAddToCartProgress;
      LottieAnimationView lavAddToCartProgress = ViewBindings.findChildViewById(rootView, id);
      if (lavAddToCartProgress == null) {
        break missingId;
      }

      id = R.id.lavChangeCartQuantityProgress;
      LottieAnimationView lavChangeCartQuantityProgress = ViewBindings.findChildViewById(rootView, id);
      if (lavChangeCartQuantityProgress == null) {
        break missingId;
      }

      id = R.id.llChangeCartQuantityContainer;
      LinearLayout llChangeCartQuantityContainer = ViewBindings.findChildViewById(rootView, id);
      if (llChangeCartQuantityContainer == null) {
        break missingId;
      }

      id = R.id.rlAddToCartContainer;
      RelativeLayout rlAddToCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlAddToCartContainer == null) {
        break missingId;
      }

      id = R.id.tvCartPrice;
      AppCompatTextView tvCartPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCartPrice == null) {
        break missingId;
      }

      id = R.id.tvCartQuantity;
      AppCompatTextView tvCartQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvCartQuantity == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws ClassCastException. All ten
      // children were found non-null before this point, which keeps the NonNull fields true.
      return new ViewBlockChangeCartQuantityBinding((RelativeLayout) rootView, btnCheckout,
          btnMainAction, imgIncreaseCartQuantity, imgReduceCartQuantity, lavAddToCartProgress,
          lavChangeCartQuantityProgress, llChangeCartQuantityContainer, rlAddToCartContainer,
          tvCartPrice, tvCartQuantity);
    }
    // Reached only through a break, when id names the child that could not be found.
    // getResourceName gives its readable name for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

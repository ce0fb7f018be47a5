/*
 * Holds typed references to the views of the item_order layout, whose root is a ConstraintLayout.
 * inflate builds the layout and passes it to bind. bind looks up each of 30 child ids in field
 * order and throws at the first one that is absent. Otherwise it hands every found view to the
 * private constructor. Only bind calls that constructor, so every public field is non-null for the
 * life of an instance, and callers reach child views as fields and the root through getRoot.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import ru.telbevia.app.R;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the one view
 * tree it was built from.
 */
public final class ItemOrderBinding implements ViewBinding {
  /**
   * Kept private; getRoot exposes it with its concrete ConstraintLayout type, so callers need no
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id body also appears in item_order_product_new, where it is a ConstraintLayout; each
   * binding types it from its own layout alone.
   */
  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final ImageView btnCopy;

  @NonNull
  public final ImageView btnForward;

  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final ShapeableImageView firstImg;

  @NonNull
  public final ShapeableImageView fourthImg;

  /**
   * Guidelines are invisible ConstraintLayout anchors, yet bind requires them like any other view,
   * so a layout without guideline1, guideline2 or guideline3 fails binding even though nothing is
   * drawn for them.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  /**
   * firstImg through fourthImg are searched from rootView, not from this container, so they bind
   * wherever they sit in the tree.
   */
  @NonNull
  public final ConstraintLayout images;

  @NonNull
  public final ImageView ivDelivery;

  /**
   * A FrameLayout, not a Button, so any click handling is set on this container view.
   */
  @NonNull
  public final FrameLayout moreBtn;

  /**
   * A ConstraintLayout Group; setting its visibility applies to each view it references, and those
   * references come from the layout, not from this class.
   */
  @NonNull
  public final Group nonPaymentGroup;

  @NonNull
  public final AppCompatTextView orderNumber;

  @NonNull
  public final Button paymentBtn;

  /**
   * Another Group, whose visibility is applied to each view it references in the layout.
   */
  @NonNull
  public final Group paymentGroup;

  @NonNull
  public final LinearLayout rateOrder;

  @NonNull
  public final Group rateOrderGroup;

  @NonNull
  public final ShapeableImageView secondImg;

  @NonNull
  public final ShapeableImageView thirdImg;

  @NonNull
  public final AppCompatTextView tvDelivery;

  @NonNull
  public final AppCompatTextView tvDeliveryDate;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final AppCompatTextView tvPricePayment;

  @NonNull
  public final AppCompatTextView tvProductQuan;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final FrameLayout viewCopied;

  /**
   * Typed only as View, like viewDividerRate, so only the base View API is available without a
   * cast.
   */
  @NonNull
  public final View viewDashed;

  @NonNull
  public final View viewDividerRate;

  /**
   * Private, so instances come only from bind, which checks every argument first. The parameter
   * order must match the argument list at the return in bind, because adjacent parameters of the
   * same type, such as firstImg and fourthImg, would compile if swapped and bind the wrong views.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView body,
      @NonNull ImageView btnCopy, @NonNull ImageView btnForward, @NonNull CardView cardStatus,
      @NonNull ShapeableImageView firstImg, @NonNull ShapeableImageView fourthImg,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull ConstraintLayout images, @NonNull ImageView ivDelivery,
      @NonNull FrameLayout moreBtn, @NonNull Group nonPaymentGroup,
      @NonNull AppCompatTextView orderNumber, @NonNull Button paymentBtn,
      @NonNull Group paymentGroup, @NonNull LinearLayout rateOrder,
      @NonNull Group rateOrderGroup, @NonNull ShapeableImageView secondImg,
      @NonNull ShapeableImageView thirdImg, @NonNull AppCompatTextView tvDelivery,
      @NonNull AppCompatTextView tvDeliveryDate, @NonNull AppCompatTextView tvPrice,
      @NonNull AppCompatTextView tvPricePayment, @NonNull AppCompatTextView tvProductQuan,
      @NonNull AppCompatTextView tvStatus, @NonNull AppCompatTextView tvTitle,
      @NonNull FrameLayout viewCopied, @NonNull View viewDashed, @NonNull View viewDividerRate) {
    this.rootView = rootView;
    this.body = body;
    this.btnCopy = btnCopy;
    this.btnForward = btnForward;
    this.cardStatus = cardStatus;
    this.firstImg = firstImg;
    this.fourthImg = fourthImg;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.images = images;
    this.ivDelivery = ivDelivery;
    this.moreBtn = moreBtn;
    this.nonPaymentGroup = nonPaymentGroup;
    this.orderNumber = orderNumber;
    this.paymentBtn = paymentBtn;
    this.paymentGroup = paymentGroup;
    this.rateOrder = rateOrder;
    this.rateOrderGroup = rateOrderGroup;
    this.secondImg = secondImg;
    this.thirdImg = thirdImg;
    this.tvDelivery = tvDelivery;
    this.tvDeliveryDate = tvDeliveryDate;
    this.tvPrice = tvPrice;
    this.tvPricePayment = tvPricePayment;
    this.tvProductQuan = tvProductQuan;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewCopied = viewCopied;
    this.viewDashed = viewDashed;
    this.viewDividerRate = viewDividerRate;
  }

  /**
   * Returns the root that was passed to bind; the covariant return type spares callers a cast from
   * View.
   */
  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the inflater does not attach it; that is
    // left to the step below.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a view inflated from item_order, or from a layout with the same ids and compatible
   * types. A root that is not a ConstraintLayout passes every lookup but fails the final cast with
   * ClassCastException.
   */
  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found; for
      // example, if tvStatus is absent, id equals R.id.tvStatus and the lookups after it never
      // run.
      id = R.id.body;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      // The result type comes from the local variable, so a view with this id but an incompatible
      // class throws ClassCastException here instead of being reported as missing.
      AppCompatTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      ImageView btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnForward;
      ImageView btnForward = ViewBindings.findChildViewById(rootView, id);
      if (btnForward == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      CardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.firstImg;
      ShapeableImageView firstImg = ViewBindings.findChildViewById(rootView, id);
      if (firstImg == null) {
        break missingId;
      }

      id = R.id.fourthImg;
      ShapeableImageView fourthImg = ViewBindings.findChildViewById(rootView, id);
      if (fourthImg == null) {
        break missingId;
      }

      id = R.id.guideline1;
      // Found even when hidden, since a lookup by id does not depend on visibility; this holds for
      // the Groups and every other view here as well.
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.images;
      ConstraintLayout images = ViewBindings.findChildViewById(rootView, id);
      if (images == null) {
        break missingId;
      }

      id = R.id.ivDelivery;
      ImageView ivDelivery = ViewBindings.findChildViewById(rootView, id);
      if (ivDelivery == null) {
        break missingId;
      }

      id = R.id.moreBtn;
      FrameLayout moreBtn = ViewBindings.findChildViewById(rootView, id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.nonPaymentGroup;
      Group nonPaymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (nonPaymentGroup == null) {
        break missingId;
      }

      id = R.id.orderNumber;
      AppCompatTextView orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.paymentBtn;
      Button paymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentBtn == null) {
        break missingId;
      }

      id = R.id.paymentGroup;
      Group paymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentGroup == null) {
        break missingId;
      }

      id = R.id.rateOrder;
      LinearLayout rateOrder = ViewBindings.findChildViewById(rootView, id);
      if (rateOrder == null) {
        break missingId;
      }

      id = R.id.rateOrderGroup;
      Group rateOrderGroup = ViewBindings.findChildViewById(rootView, id);
      if (rateOrderGroup == null) {
        break missingId;
      }

      id = R.id.secondImg;
      ShapeableImageView secondImg = ViewBindings.findChildViewById(rootView, id);
      if (secondImg == null) {
        break missingId;
      }

      id = R.id.thirdImg;
      ShapeableImageView thirdImg = ViewBindings.findChildViewById(rootView, id);
      if (thirdImg == null) {
        break missingId;
      }

      id = R.id.tvDelivery;
      AppCompatTextView tvDelivery = ViewBindings.findChildViewById(rootView, id);
      if (tvDelivery == null) {
        break missingId;
      }

      id = R.id.tvDeliveryDate;
      AppCompatTextView tvDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPricePayment;
      AppCompatTextView tvPricePayment = ViewBindings.findChildViewById(rootView, id);
      if (tvPricePayment == null) {
        break missingId;
      }

      id = R.id.tvProductQuan;
      AppCompatTextView tvProductQuan = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQuan == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCopied;
      FrameLayout viewCopied = ViewBindings.findChildViewById(rootView, id);
      if (viewCopied == null) {
        break missingId;
      }

      id = R.id.viewDashed;
      View viewDashed = ViewBindings.findChildViewById(rootView, id);
      if (viewDashed == null) {
        break missingId;
      }

      id = R.id.viewDividerRate;
      View viewDividerRate = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerRate == null) {
        break missingId;
      }

      // Reached only when all 30 lookups succeed; the cast of rootView is the last step that can
      // fail.
      return new ItemOrderBinding((ConstraintLayout) rootView, body, btnCopy, btnForward, cardStatus,
          firstImg, fourthImg, guideline1, guideline2, guideline3, images, ivDelivery, moreBtn,
          nonPaymentGroup, orderNumber, paymentBtn, paymentGroup, rateOrder, rateOrderGroup,
          secondImg, thirdImg, tvDelivery, tvDeliveryDate, tvPrice, tvPricePayment, tvProductQuan,
          tvStatus, tvTitle, viewCopied, viewDashed, viewDividerRate);
    }
    // Converts the numeric id into its full resource name, such as one ending in id/tvStatus, so
    // the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

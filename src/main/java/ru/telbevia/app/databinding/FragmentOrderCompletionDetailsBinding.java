/*
 * Binds the views of R.layout.fragment_order_completion_details to typed final fields, so callers
 * reach them without their own lookups. inflate builds the view tree and hands its root to bind,
 * and bind can also be called on a root inflated elsewhere. bind looks up all eighteen required
 * ids under the root in a fixed order. It wraps the ten detail rows and the progress view in their
 * own binding objects as it goes. It builds the instance only when every lookup succeeds, and the
 * first absent id aborts with a NullPointerException that names it.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentOrderCompletionDetailsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout; it stays private and is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView itemsTitleText;

  /**
   * Holds a sub-binding rather than a view: the view found under orderBonusesContainer is passed
   * to ItemOrderCompletionDetailBinding.bind, so its inner views are reached through this object.
   * The other nine fields of this type are built the same way.
   */
  @NonNull
  public final ItemOrderCompletionDetailBinding orderBonusesContainer;

  @NonNull
  public final ItemOrderCompletionDetailBinding orderClientEmailContainer;

  @NonNull
  public final ItemOrderCompletionDetailBinding orderClientNameContainer;

  @NonNull
  public final ItemOrderCompletionDetailBinding orderClientPhoneContainer;

  @NonNull
  public final ItemOrderCompletionDetailBinding orderCommentContainer;

  @NonNull
  public final NestedScrollView orderCompletionDetailsContainer;

  /**
   * A LoadingProgressBinding built from the view with id orderCompletionDetailsProgress, in the
   * same way as the detail rows.
   */
  @NonNull
  public final LoadingProgressBinding orderCompletionDetailsProgress;

  @NonNull
  public final ToolbarViewBase orderCompletionDetailsToolbar;

  @NonNull
  public final ItemOrderCompletionDetailBinding orderDeliveryContainer;

  @NonNull
  public final RecyclerView orderItemsRecyclerView;

  @NonNull
  public final ItemOrderCompletionDetailBinding orderNumberContainer;

  @NonNull
  public final ItemOrderCompletionDetailBinding orderPaymentContainer;

  @NonNull
  public final ItemOrderCompletionDetailBinding orderPaymentStatusContainer;

  @NonNull
  public final ItemOrderCompletionDetailBinding orderPriceContainer;

  @NonNull
  public final AppCompatTextView unwrapItemsTextView;

  @NonNull
  public final RelativeLayout unwrapOrWrapItemsContainer;

  @NonNull
  public final AppCompatTextView wrapItemsTextView;

  private FragmentOrderCompletionDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView itemsTitleText,
      @NonNull ItemOrderCompletionDetailBinding orderBonusesContainer,
      @NonNull ItemOrderCompletionDetailBinding orderClientEmailContainer,
      @NonNull ItemOrderCompletionDetailBinding orderClientNameContainer,
      @NonNull ItemOrderCompletionDetailBinding orderClientPhoneContainer,
      @NonNull ItemOrderCompletionDetailBinding orderCommentContainer,
      @NonNull NestedScrollView orderCompletionDetailsContainer,
      @NonNull LoadingProgressBinding orderCompletionDetailsProgress,
      @NonNull ToolbarViewBase orderCompletionDetailsToolbar,
      @NonNull ItemOrderCompletionDetailBinding orderDeliveryContainer,
      @NonNull RecyclerView orderItemsRecyclerView,
      @NonNull ItemOrderCompletionDetailBinding orderNumberContainer,
      @NonNull ItemOrderCompletionDetailBinding orderPaymentContainer,
      @NonNull ItemOrderCompletionDetailBinding orderPaymentStatusContainer,
      @NonNull ItemOrderCompletionDetailBinding orderPriceContainer,
      @NonNull AppCompatTextView unwrapItemsTextView,
      @NonNull RelativeLayout unwrapOrWrapItemsContainer,
      @NonNull AppCompatTextView wrapItemsTextView) {
    this.rootView = rootView;
    this.itemsTitleText = itemsTitleText;
    this.orderBonusesContainer = orderBonusesContainer;
    this.orderClientEmailContainer = orderClientEmailContainer;
    this.orderClientNameContainer = orderClientNameContainer;
    this.orderClientPhoneContainer = orderClientPhoneContainer;
    this.orderCommentContainer = orderCommentContainer;
    this.orderCompletionDetailsContainer = orderCompletionDetailsContainer;
    this.orderCompletionDetailsProgress = orderCompletionDetailsProgress;
    this.orderCompletionDetailsToolbar = orderCompletionDetailsToolbar;
    this.orderDeliveryContainer = orderDeliveryContainer;
    this.orderItemsRecyclerView = orderItemsRecyclerView;
    this.orderNumberContainer = orderNumberContainer;
    this.orderPaymentContainer = orderPaymentContainer;
    this.orderPaymentStatusContainer = orderPaymentStatusContainer;
    this.orderPriceContainer = orderPriceContainer;
    this.unwrapItemsTextView = unwrapItemsTextView;
    this.unwrapOrWrapItemsContainer = unwrapOrWrapItemsContainer;
    this.wrapItemsTextView = wrapItemsTextView;
  }

  /**
   * Returns the very view bind received, already typed as ConstraintLayout by the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false even when attaching: the inflater still uses parent to build
   * layout params for the root but returns the root itself instead of parent, and attachment is
   * then done by addView.
   */
  @NonNull
  public static FragmentOrderCompletionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_order_completion_details, parent, false);
    // attachToParent true needs a non-null parent because addView is called on it directly; with
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any root that holds these ids below it; the root itself must be a ConstraintLayout,
   * or the cast in the final constructor call fails with ClassCastException after all lookups have
   * already passed.
   */
  @NonNull
  public static FragmentOrderCompletionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Labeled block: each null check breaks out to the code after it, so one throw serves all
    // eighteen lookups, while the success path returns from inside the block and never reaches
    // that throw.
    missingId: {
      id = R.id.itemsTitleText;
      // The search runs within rootView only, so an id present elsewhere in the window does not
      // satisfy it.
      AppCompatTextView itemsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (itemsTitleText == null) {
        break missingId;
      }

      id = R.id.orderBonusesContainer;
      View orderBonusesContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderBonusesContainer == null) {
        break missingId;
      }
      // The sub-binding is built as soon as its view is found, before the next id of this layout
      // is looked up, so lookups proceed strictly in source order.
      ItemOrderCompletionDetailBinding binding_orderBonusesContainer = ItemOrderCompletionDetailBinding.bind(orderBonusesContainer);

      id = R.id.orderClientEmailContainer;
      View orderClientEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderClientEmailContainer == null) {
        break missingId;
      }
      ItemOrderCompletionDetailBinding binding_orderClientEmailContainer = ItemOrderCompletionDetailBinding.bind(orderClientEmailContainer);

      id = R.id.orderClientNameContainer;
      View orderClientNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderClientNameContainer == null) {
        break missingId;
      }
      ItemOrderCompletionDetailBinding binding_orderClientNameContainer = ItemOrderCompletionDetailBinding.bind(orderClientNameContainer);

      id = R.id.orderClientPhoneContainer;
      View orderClientPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderClientPhoneContainer == null) {
        break missingId;
      }
      ItemOrderCompletionDetailBinding binding_orderClientPhoneContainer = ItemOrderCompletionDetailBinding.bind(orderClientPhoneContainer);

      id = R.id.orderCommentContainer;
      View orderCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderCommentContainer == null) {
        break missingId;
      }
      ItemOrderCompletionDetailBinding binding_orderCommentContainer = ItemOrderCompletionDetailBinding.bind(orderCommentContainer);

      id = R.id.orderCompletionDetailsContainer;
      NestedScrollView orderCompletionDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderCompletionDetailsContainer == null) {
        break missingId;
      }

      id = R.id.orderCompletionDetailsProgress;
      View orderCompletionDetailsProgress = ViewBindings.findChildViewById(rootView, id);
      if (orderCompletionDetailsProgress == null) {
        break missingId;
      }
      LoadingProgressBinding binding_orderCompletionDetailsProgress = LoadingProgressBinding.bind(orderCompletionDetailsProgress);

      id = R.id.orderCompletionDetailsToolbar;
      ToolbarViewBase orderCompletionDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderCompletionDetailsToolbar == null) {
        break missingId;
      }

      id = R.id.orderDeliveryContainer;
      View orderDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryContainer == null) {
        break missingId;
      }
      ItemOrderCompletionDetailBinding binding_orderDeliveryContainer = ItemOrderCompletionDetailBinding.bind(orderDeliveryContainer);

      id = R.id.orderItemsRecyclerView;
      RecyclerView orderItemsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (orderItemsRecyclerView == null) {
        break missingId;
      }

      id = R.id.orderNumberContainer;
      View orderNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberContainer == null) {
        break missingId;
      }
      ItemOrderCompletionDetailBinding binding_orderNumberContainer = ItemOrderCompletionDetailBinding.bind(orderNumberContainer);

      id = R.id.orderPaymentContainer;
      View orderPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentContainer == null) {
        break missingId;
      }
      ItemOrderCompletionDetailBinding binding_orderPaymentContainer = ItemOrderCompletionDetailBinding.bind(orderPaymentContainer);

      id = R.id.orderPaymentStatusContainer;
      View orderPaymentStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentStatusContainer == null) {
        break missingId;
      }
      ItemOrderCompletionDetailBinding binding_orderPaymentStatusContainer = ItemOrderCompletionDetailBinding.bind(orderPaymentStatusContainer);

      id = R.id.orderPriceContainer;
      View orderPriceContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPriceContainer == null) {
        break missingId;
      }
      ItemOrderCompletionDetailBinding binding_orderPriceContainer = ItemOrderCompletionDetailBinding.bind(orderPriceContainer);

      id = R.id.unwrapItemsTextView;
      AppCompatTextView unwrapItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (unwrapItemsTextView == null) {
        break missingId;
      }

      id = R.id.unwrapOrWrapItemsContainer;
      RelativeLayout unwrapOrWrapItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (unwrapOrWrapItemsContainer == null) {
        break missingId;
      }

      id = R.id.wrapItemsTextView;
      AppCompatTextView wrapItemsTextView = ViewBindings.findChildViewById(rootView, id);
      if (wrapItemsTextView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The argument order must match the constructor's
      // parameter list, and since ten parameters share one type, a swap would still compile but
      // wire the wrong row to a field.
      return new FragmentOrderCompletionDetailsBinding((ConstraintLayout) rootView, itemsTitleText,
          binding_orderBonusesContainer, binding_orderClientEmailContainer,
          binding_orderClientNameContainer, binding_orderClientPhoneContainer,
          binding_orderCommentContainer, orderCompletionDetailsContainer,
          binding_orderCompletionDetailsProgress, orderCompletionDetailsToolbar,
          binding_orderDeliveryContainer, orderItemsRecyclerView, binding_orderNumberContainer,
          binding_orderPaymentContainer, binding_orderPaymentStatusContainer,
          binding_orderPriceContainer, unwrapItemsTextView, unwrapOrWrapItemsContainer,
          wrapItemsTextView);
    }
    // id still holds the id whose lookup failed. For example, if orderCommentContainer is absent,
    // the block breaks while id equals R.id.orderCommentContainer, and getResourceName turns it
    // into a package:id/orderCommentContainer style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

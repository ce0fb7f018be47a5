/*
 * Binds the fragment_order_completion layout. inflate inflates it and delegates to bind, which
 * resolves sixteen required children and passes them, together with the root, to the private
 * constructor. contentLayout is not searched for: it is the root view itself, so contentLayout and
 * getRoot() return the same object. Three included sub-layouts are wrapped in nested bindings:
 * separate ItemOrderDetailBinding instances for containerName and containerOrderPrice, and a
 * LoadingProgressBinding for orderCompletionProgress. Any missing child makes bind throw a
 * NullPointerException naming its ID rather than return a partial binding.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.tankery.lib.circularseekbar.CircularSeekBar;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentOrderCompletionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either field affect the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * containerName and containerOrderPrice share the ItemOrderDetailBinding type but are distinct
   * instances, each bound to a different included view.
   */
  @NonNull
  public final ItemOrderDetailBinding containerName;

  @NonNull
  public final ItemOrderDetailBinding containerOrderPrice;

  @NonNull
  public final LinearLayout containerThanks;

  @NonNull
  public final LinearLayout moreDetailsContainer;

  @NonNull
  public final AppCompatTextView moreDetailsTextView;

  @NonNull
  public final AppCompatTextView orderCancelTextView;

  @NonNull
  public final AppCompatButton orderCompletionButton;

  @NonNull
  public final AppCompatTextView orderCompletionInfoText;

  /**
   * Nested binding for the included loading layout; its inner views are reached through this
   * object.
   */
  @NonNull
  public final LoadingProgressBinding orderCompletionProgress;

  @NonNull
  public final AppCompatTextView orderCompletionTimerText;

  @NonNull
  public final ToolbarViewBase orderCompletionToolbar;

  @NonNull
  public final CardView orderDetailsCardView;

  @NonNull
  public final LinearLayout orderDetailsContainer;

  @NonNull
  public final AppCompatButton payWithCashButton;

  @NonNull
  public final AppCompatTextView payWithCashText;

  @NonNull
  public final CircularSeekBar timerProgress;

  private FragmentOrderCompletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ItemOrderDetailBinding containerName,
      @NonNull ItemOrderDetailBinding containerOrderPrice,
      @NonNull LinearLayout containerThanks, @NonNull LinearLayout moreDetailsContainer,
      @NonNull AppCompatTextView moreDetailsTextView,
      @NonNull AppCompatTextView orderCancelTextView,
      @NonNull AppCompatButton orderCompletionButton,
      @NonNull AppCompatTextView orderCompletionInfoText,
      @NonNull LoadingProgressBinding orderCompletionProgress,
      @NonNull AppCompatTextView orderCompletionTimerText,
      @NonNull ToolbarViewBase orderCompletionToolbar, @NonNull CardView orderDetailsCardView,
      @NonNull LinearLayout orderDetailsContainer, @NonNull AppCompatButton payWithCashButton,
      @NonNull AppCompatTextView payWithCashText, @NonNull CircularSeekBar timerProgress) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.containerName = containerName;
    this.containerOrderPrice = containerOrderPrice;
    this.containerThanks = containerThanks;
    this.moreDetailsContainer = moreDetailsContainer;
    this.moreDetailsTextView = moreDetailsTextView;
    this.orderCancelTextView = orderCancelTextView;
    this.orderCompletionButton = orderCompletionButton;
    this.orderCompletionInfoText = orderCompletionInfoText;
    this.orderCompletionProgress = orderCompletionProgress;
    this.orderCompletionTimerText = orderCompletionTimerText;
    this.orderCompletionToolbar = orderCompletionToolbar;
    this.orderDetailsCardView = orderDetailsCardView;
    this.orderDetailsContainer = orderDetailsContainer;
    this.payWithCashButton = payWithCashButton;
    this.payWithCashText = payWithCashText;
    this.timerProgress = timerProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the view the parent's layout params but
    // still returns the inflated root, which bind needs in order to search from it.
    View root = inflater.inflate(R.layout.fragment_order_completion, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderCompletionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view in this order;
    // any views after it are never searched.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException at once rather than a missing-ID error. The same root is cast again for
      // the constructor at the end.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.containerName;
      // Included layouts are located as plain Views and then bound. A missing include breaks out
      // before ItemOrderDetailBinding.bind is reached.
      View containerName = ViewBindings.findChildViewById(rootView, id);
      if (containerName == null) {
        break missingId;
      }
      ItemOrderDetailBinding binding_containerName = ItemOrderDetailBinding.bind(containerName);

      id = R.id.containerOrderPrice;
      View containerOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (containerOrderPrice == null) {
        break missingId;
      }
      // A second, independent ItemOrderDetailBinding; it shares no views with
      // binding_containerName because it is built from a different included root.
      ItemOrderDetailBinding binding_containerOrderPrice = ItemOrderDetailBinding.bind(containerOrderPrice);

      id = R.id.containerThanks;
      LinearLayout containerThanks = ViewBindings.findChildViewById(rootView, id);
      if (containerThanks == null) {
        break missingId;
      }

      id = R.id.moreDetailsContainer;
      LinearLayout moreDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsContainer == null) {
        break missingId;
      }

      id = R.id.moreDetailsTextView;
      AppCompatTextView moreDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsTextView == null) {
        break missingId;
      }

      id = R.id.orderCancelTextView;
      AppCompatTextView orderCancelTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderCancelTextView == null) {
        break missingId;
      }

      id = R.id.orderCompletionButton;
      AppCompatButton orderCompletionButton = ViewBindings.findChildViewById(rootView, id);
      if (orderCompletionButton == null) {
        break missingId;
      }

      id = R.id.orderCompletionInfoText;
      AppCompatTextView orderCompletionInfoText = ViewBindings.findChildViewById(rootView, id);
      if (orderCompletionInfoText == null) {
        break missingId;
      }

      id = R.id.orderCompletionProgress;
      View orderCompletionProgress = ViewBindings.findChildViewById(rootView, id);
      if (orderCompletionProgress == null) {
        break missingId;
      }
      // Wraps the included loading layout the same way the other two sub-layouts are wrapped.
      LoadingProgressBinding binding_orderCompletionProgress = LoadingProgressBinding.bind(orderCompletionProgress);

      id = R.id.orderCompletionTimerText;
      AppCompatTextView orderCompletionTimerText = ViewBindings.findChildViewById(rootView, id);
      if (orderCompletionTimerText == null) {
        break missingId;
      }

      id = R.id.orderCompletionToolbar;
      ToolbarViewBase orderCompletionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (orderCompletionToolbar == null) {
        break missingId;
      }

      id = R.id.orderDetailsCardView;
      CardView orderDetailsCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsCardView == null) {
        break missingId;
      }

      id = R.id.orderDetailsContainer;
      LinearLayout orderDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsContainer == null) {
        break missingId;
      }

      id = R.id.payWithCashButton;
      AppCompatButton payWithCashButton = ViewBindings.findChildViewById(rootView, id);
      if (payWithCashButton == null) {
        break missingId;
      }

      id = R.id.payWithCashText;
      AppCompatTextView payWithCashText = ViewBindings.findChildViewById(rootView, id);
      if (payWithCashText == null) {
        break missingId;
      }

      id = R.id.timerProgress;
      // findChildViewById returns its result cast to the declared type, so a view with this ID
      // that is not a CircularSeekBar throws ClassCastException here instead of a missing-view
      // error.
      CircularSeekBar timerProgress = ViewBindings.findChildViewById(rootView, id);
      if (timerProgress == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have found their views; the nested bindings, not the
      // raw included Views, are stored in the fields.
      return new FragmentOrderCompletionBinding((ConstraintLayout) rootView, contentLayout,
          binding_containerName, binding_containerOrderPrice, containerThanks, moreDetailsContainer,
          moreDetailsTextView, orderCancelTextView, orderCompletionButton, orderCompletionInfoText,
          binding_orderCompletionProgress, orderCompletionTimerText, orderCompletionToolbar,
          orderDetailsCardView, orderDetailsContainer, payWithCashButton, payWithCashText,
          timerProgress);
    }
    // For example, if payWithCashText is absent, id still holds R.id.payWithCashText and the
    // message ends with "<package>:id/payWithCashText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

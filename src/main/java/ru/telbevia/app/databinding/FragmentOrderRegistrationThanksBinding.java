/*
 * Maps the order-confirmation layout, rooted in a CoordinatorLayout, onto typed fields so screen
 * code reaches each view without its own lookups. inflate creates the view tree and passes its
 * root to bind. bind looks up every required child by id in a fixed order, wraps each included
 * sub-layout in its own binding object, and calls the private constructor only once all of them
 * are found. The first missing view ends the search and is reported by resource name in a
 * NullPointerException, so a binding never exists with a null field. After construction the
 * instance only holds references and does no further work.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.core_ui.views.HoffButton;

/**
 * Every public field is final and set once in the constructor; callers read them directly, and
 * there are no setters, listeners or other state.
 */
public final class FragmentOrderRegistrationThanksBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind never looks this view up, it only casts the
   * view it was given.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout awaitingPaymentContainer;

  @NonNull
  public final ImageView awaitingPaymentImageView;

  @NonNull
  public final FrameLayout awaitingPaymentSection;

  @NonNull
  public final View bgBlackout;

  @NonNull
  public final AppCompatButton btnGoToCatalog;

  @NonNull
  public final CardView container;

  /**
   * This and the seven fields below it share the ItemOrderDetailBinding type, but each wraps a
   * separate include of that sub-layout, so same-named children in two of them are distinct views.
   */
  @NonNull
  public final ItemOrderDetailBinding containerDeliveryAddress;

  @NonNull
  public final ItemOrderDetailBinding containerDeliveryType;

  @NonNull
  public final ItemOrderDetailBinding containerEmail;

  @NonNull
  public final ItemOrderDetailBinding containerName;

  @NonNull
  public final ItemOrderDetailBinding containerOrderPrice;

  @NonNull
  public final ItemOrderDetailBinding containerPaymentMethod;

  @NonNull
  public final ItemOrderDetailBinding containerPhoneNumber;

  @NonNull
  public final ItemOrderDetailBinding containerRecipient;

  @NonNull
  public final ConstraintLayout containerThanks;

  /**
   * Binding of an included popup layout; its children are fields of layoutPopup, not of this
   * class.
   */
  @NonNull
  public final LayoutCheckoutNotificationPopupBinding layoutPopup;

  @NonNull
  public final LinearLayout moreDetailsContainer;

  @NonNull
  public final LinearLayout moreDetailsLayout;

  @NonNull
  public final AppCompatTextView moreDetailsTextView;

  @NonNull
  public final LinearLayout orderDetailsContainer;

  @NonNull
  public final AppCompatImageView orderInfoImageView;

  @NonNull
  public final AppCompatTextView orderNoticeTextView;

  @NonNull
  public final LinearLayout orderThanksContainer;

  @NonNull
  public final AppCompatTextView orderThanksSubtitle;

  @NonNull
  public final AppCompatTextView orderThanksTitle;

  /**
   * Typed as the custom button class from the core UI package, so the lookup in bind casts the
   * found view to that class.
   */
  @NonNull
  public final HoffButton payButton;

  /**
   * Unlike a plain progress view, this is the binding of an included loading layout.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final LinearLayout receiveGiftLayout;

  @NonNull
  public final AppCompatTextView receiveGiftText;

  @NonNull
  public final AppCompatTextView receiveGiftTitleText;

  @NonNull
  public final LinearLayout saleInfoContainer;

  @NonNull
  public final BottomSheetSaleInfoBinding saleInfoLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Found through the same R.id.toolbar constant that the notifications-list binding uses, since
   * id constants are shared across layouts.
   */
  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final AppCompatImageView truckImageView;

  /**
   * Binding for the included unpaid-order layout; unpaidOrderRedesignContainer below is a
   * different view found by its own id.
   */
  @NonNull
  public final ItemUnpaidOrderRedesignBinding unpaidOrderRedesign;

  @NonNull
  public final FrameLayout unpaidOrderRedesignContainer;

  @NonNull
  public final LinearLayout unpaidOrderWarningContainer;

  @NonNull
  public final TextView unpaidOrderWarningTextView;

  /**
   * Private, so bind is the only way to build an instance. bind calls it only after every argument
   * was found, which is what makes the NonNull annotations hold.
   */
  private FragmentOrderRegistrationThanksBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout awaitingPaymentContainer, @NonNull ImageView awaitingPaymentImageView,
      @NonNull FrameLayout awaitingPaymentSection, @NonNull View bgBlackout,
      @NonNull AppCompatButton btnGoToCatalog, @NonNull CardView container,
      @NonNull ItemOrderDetailBinding containerDeliveryAddress,
      @NonNull ItemOrderDetailBinding containerDeliveryType,
      @NonNull ItemOrderDetailBinding containerEmail,
      @NonNull ItemOrderDetailBinding containerName,
      @NonNull ItemOrderDetailBinding containerOrderPrice,
      @NonNull ItemOrderDetailBinding containerPaymentMethod,
      @NonNull ItemOrderDetailBinding containerPhoneNumber,
      @NonNull ItemOrderDetailBinding containerRecipient,
      @NonNull ConstraintLayout containerThanks,
      @NonNull LayoutCheckoutNotificationPopupBinding layoutPopup,
      @NonNull LinearLayout moreDetailsContainer, @NonNull LinearLayout moreDetailsLayout,
      @NonNull AppCompatTextView moreDetailsTextView,
      @NonNull LinearLayout orderDetailsContainer,
      @NonNull AppCompatImageView orderInfoImageView,
      @NonNull AppCompatTextView orderNoticeTextView, @NonNull LinearLayout orderThanksContainer,
      @NonNull AppCompatTextView orderThanksSubtitle,
      @NonNull AppCompatTextView orderThanksTitle, @NonNull HoffButton payButton,
      @NonNull LoadingProgressBinding progress, @NonNull LinearLayout receiveGiftLayout,
      @NonNull AppCompatTextView receiveGiftText,
      @NonNull AppCompatTextView receiveGiftTitleText,
      @NonNull LinearLayout saleInfoContainer, @NonNull BottomSheetSaleInfoBinding saleInfoLayout,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull ToolbarViewBase toolbar,
      @NonNull View topDivider, @NonNull AppCompatImageView truckImageView,
      @NonNull ItemUnpaidOrderRedesignBinding unpaidOrderRedesign,
      @NonNull FrameLayout unpaidOrderRedesignContainer,
      @NonNull LinearLayout unpaidOrderWarningContainer, @NonNull TextView unpaidOrderWarningTextView) {
    // Plain reference copies in parameter order; no view is touched or configured here.
    this.rootView = rootView;
    this.awaitingPaymentContainer = awaitingPaymentContainer;
    this.awaitingPaymentImageView = awaitingPaymentImageView;
    this.awaitingPaymentSection = awaitingPaymentSection;
    this.bgBlackout = bgBlackout;
    this.btnGoToCatalog = btnGoToCatalog;
    this.container = container;
    this.containerDeliveryAddress = containerDeliveryAddress;
    this.containerDeliveryType = containerDeliveryType;
    this.containerEmail = containerEmail;
    this.containerName = containerName;
    this.containerOrderPrice = containerOrderPrice;
    this.containerPaymentMethod = containerPaymentMethod;
    this.containerPhoneNumber = containerPhoneNumber;
    this.containerRecipient = containerRecipient;
    this.containerThanks = containerThanks;
    this.layoutPopup = layoutPopup;
    this.moreDetailsContainer = moreDetailsContainer;
    this.moreDetailsLayout = moreDetailsLayout;
    this.moreDetailsTextView = moreDetailsTextView;
    this.orderDetailsContainer = orderDetailsContainer;
    this.orderInfoImageView = orderInfoImageView;
    this.orderNoticeTextView = orderNoticeTextView;
    this.orderThanksContainer = orderThanksContainer;
    this.orderThanksSubtitle = orderThanksSubtitle;
    this.orderThanksTitle = orderThanksTitle;
    this.payButton = payButton;
    this.progress = progress;
    this.receiveGiftLayout = receiveGiftLayout;
    this.receiveGiftText = receiveGiftText;
    this.receiveGiftTitleText = receiveGiftTitleText;
    this.saleInfoContainer = saleInfoContainer;
    this.saleInfoLayout = saleInfoLayout;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    this.truckImageView = truckImageView;
    this.unpaidOrderRedesign = unpaidOrderRedesign;
    this.unpaidOrderRedesignContainer = unpaidOrderRedesignContainer;
    this.unpaidOrderWarningContainer = unpaidOrderWarningContainer;
    this.unpaidOrderWarningTextView = unpaidOrderWarningTextView;
  }

  /**
   * Narrows the return type to CoordinatorLayout, so callers get the concrete root class without a
   * cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderRegistrationThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout root itself while still using parent,
    // if any, to build its layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_order_registration_thanks, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly;
    // with false, parent may be null and the root stays detached.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups happen in bind, so inflate fails the same way bind does if the layout lacks a
    // required view.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderRegistrationThanksBinding bind(@NonNull View rootView) {
    // Updated to the id about to be searched before each lookup, so after a break it names the
    // view that was not found.
    int id;
    // A break from this labeled block skips the return and reaches the error below. Lookups stop
    // at the first miss, so if both orderThanksTitle and payButton were absent, only
    // orderThanksTitle would be reported.
    missingId: {
      id = R.id.awaitingPaymentContainer;
      // The search runs beneath rootView, not on rootView itself. The result takes the inferred
      // target type, so a view with this id but another class fails here with ClassCastException
      // rather than yielding null.
      LinearLayout awaitingPaymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (awaitingPaymentContainer == null) {
        break missingId;
      }

      id = R.id.awaitingPaymentImageView;
      ImageView awaitingPaymentImageView = ViewBindings.findChildViewById(rootView, id);
      if (awaitingPaymentImageView == null) {
        break missingId;
      }

      id = R.id.awaitingPaymentSection;
      FrameLayout awaitingPaymentSection = ViewBindings.findChildViewById(rootView, id);
      if (awaitingPaymentSection == null) {
        break missingId;
      }

      // Lookups use the resource id as written, such as bg_blackout or swipe_container, while the
      // fields use the camel-case form.
      id = R.id.bg_blackout;
      // Stored as a plain View, so any view class with this id is accepted.
      View bgBlackout = ViewBindings.findChildViewById(rootView, id);
      if (bgBlackout == null) {
        break missingId;
      }

      id = R.id.btnGoToCatalog;
      AppCompatButton btnGoToCatalog = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToCatalog == null) {
        break missingId;
      }

      // Here container is a CardView found by id, whereas in the notifications-list binding
      // container is the root itself.
      id = R.id.container;
      CardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.containerDeliveryAddress;
      View containerDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (containerDeliveryAddress == null) {
        break missingId;
      }
      // Included layouts are first found as plain Views and then handed to their binding's bind,
      // which resolves their inner children and can throw on its own.
      ItemOrderDetailBinding binding_containerDeliveryAddress = ItemOrderDetailBinding.bind(containerDeliveryAddress);

      id = R.id.containerDeliveryType;
      View containerDeliveryType = ViewBindings.findChildViewById(rootView, id);
      if (containerDeliveryType == null) {
        break missingId;
      }
      // Same binding type as the row above, called on a different view, giving a separate
      // instance.
      ItemOrderDetailBinding binding_containerDeliveryType = ItemOrderDetailBinding.bind(containerDeliveryType);

      id = R.id.containerEmail;
      View containerEmail = ViewBindings.findChildViewById(rootView, id);
      if (containerEmail == null) {
        break missingId;
      }
      ItemOrderDetailBinding binding_containerEmail = ItemOrderDetailBinding.bind(containerEmail);

      id = R.id.containerName;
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
      ItemOrderDetailBinding binding_containerOrderPrice = ItemOrderDetailBinding.bind(containerOrderPrice);

      id = R.id.containerPaymentMethod;
      View containerPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (containerPaymentMethod == null) {
        break missingId;
      }
      ItemOrderDetailBinding binding_containerPaymentMethod = ItemOrderDetailBinding.bind(containerPaymentMethod);

      id = R.id.containerPhoneNumber;
      View containerPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (containerPhoneNumber == null) {
        break missingId;
      }
      ItemOrderDetailBinding binding_containerPhoneNumber = ItemOrderDetailBinding.bind(containerPhoneNumber);

      id = R.id.containerRecipient;
      View containerRecipient = ViewBindings.findChildViewById(rootView, id);
      if (containerRecipient == null) {
        break missingId;
      }
      // Last of the eight detail rows; each must be present for the screen to bind.
      ItemOrderDetailBinding binding_containerRecipient = ItemOrderDetailBinding.bind(containerRecipient);

      id = R.id.containerThanks;
      ConstraintLayout containerThanks = ViewBindings.findChildViewById(rootView, id);
      if (containerThanks == null) {
        break missingId;
      }

      id = R.id.layout_popup;
      View layoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
        break missingId;
      }
      LayoutCheckoutNotificationPopupBinding binding_layoutPopup = LayoutCheckoutNotificationPopupBinding.bind(layoutPopup);

      id = R.id.moreDetailsContainer;
      LinearLayout moreDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsContainer == null) {
        break missingId;
      }

      id = R.id.moreDetailsLayout;
      LinearLayout moreDetailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsLayout == null) {
        break missingId;
      }

      id = R.id.moreDetailsTextView;
      AppCompatTextView moreDetailsTextView = ViewBindings.findChildViewById(rootView, id);
      if (moreDetailsTextView == null) {
        break missingId;
      }

      id = R.id.orderDetailsContainer;
      LinearLayout orderDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsContainer == null) {
        break missingId;
      }

      id = R.id.orderInfoImageView;
      AppCompatImageView orderInfoImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderInfoImageView == null) {
        break missingId;
      }

      id = R.id.orderNoticeTextView;
      AppCompatTextView orderNoticeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderNoticeTextView == null) {
        break missingId;
      }

      id = R.id.orderThanksContainer;
      LinearLayout orderThanksContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderThanksContainer == null) {
        break missingId;
      }

      id = R.id.orderThanksSubtitle;
      AppCompatTextView orderThanksSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (orderThanksSubtitle == null) {
        break missingId;
      }

      id = R.id.orderThanksTitle;
      AppCompatTextView orderThanksTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderThanksTitle == null) {
        break missingId;
      }

      // The inferred type here is the core UI button class, so a plain button with this id would
      // fail with ClassCastException.
      id = R.id.payButton;
      HoffButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      // The view with id progress is treated as an include and wrapped in LoadingProgressBinding,
      // unlike FragmentNotificationsListBinding, where progress is a FrameLayout.
      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.receiveGiftLayout;
      LinearLayout receiveGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftLayout == null) {
        break missingId;
      }

      id = R.id.receiveGiftText;
      AppCompatTextView receiveGiftText = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftText == null) {
        break missingId;
      }

      id = R.id.receiveGiftTitleText;
      AppCompatTextView receiveGiftTitleText = ViewBindings.findChildViewById(rootView, id);
      if (receiveGiftTitleText == null) {
        break missingId;
      }

      id = R.id.saleInfoContainer;
      LinearLayout saleInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (saleInfoContainer == null) {
        break missingId;
      }

      id = R.id.saleInfoLayout;
      View saleInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (saleInfoLayout == null) {
        break missingId;
      }
      // Bound like the other includes; saleInfoContainer above is found separately by its own id.
      BottomSheetSaleInfoBinding binding_saleInfoLayout = BottomSheetSaleInfoBinding.bind(saleInfoLayout);

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topDivider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.truckImageView;
      AppCompatImageView truckImageView = ViewBindings.findChildViewById(rootView, id);
      if (truckImageView == null) {
        break missingId;
      }

      id = R.id.unpaidOrderRedesign;
      View unpaidOrderRedesign = ViewBindings.findChildViewById(rootView, id);
      if (unpaidOrderRedesign == null) {
        break missingId;
      }
      // unpaidOrderRedesign is bound as an include; its container is looked up separately right
      // after.
      ItemUnpaidOrderRedesignBinding binding_unpaidOrderRedesign = ItemUnpaidOrderRedesignBinding.bind(unpaidOrderRedesign);

      id = R.id.unpaidOrderRedesignContainer;
      FrameLayout unpaidOrderRedesignContainer = ViewBindings.findChildViewById(rootView, id);
      if (unpaidOrderRedesignContainer == null) {
        break missingId;
      }

      id = R.id.unpaidOrderWarningContainer;
      LinearLayout unpaidOrderWarningContainer = ViewBindings.findChildViewById(rootView, id);
      if (unpaidOrderWarningContainer == null) {
        break missingId;
      }

      // The last required lookup; getting past it means every view was found.
      id = R.id.unpaidOrderWarningTextView;
      TextView unpaidOrderWarningTextView = ViewBindings.findChildViewById(rootView, id);
      if (unpaidOrderWarningTextView == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout comes only after all lookups, so a missing child is reported
      // before a wrong root type; a root of another class throws ClassCastException here.
      return new FragmentOrderRegistrationThanksBinding((CoordinatorLayout) rootView,
          awaitingPaymentContainer, awaitingPaymentImageView, awaitingPaymentSection, bgBlackout,
          btnGoToCatalog, container, binding_containerDeliveryAddress, binding_containerDeliveryType,
          binding_containerEmail, binding_containerName, binding_containerOrderPrice,
          binding_containerPaymentMethod, binding_containerPhoneNumber, binding_containerRecipient,
          containerThanks, binding_layoutPopup, moreDetailsContainer, moreDetailsLayout,
          moreDetailsTextView, orderDetailsContainer, orderInfoImageView, orderNoticeTextView,
          orderThanksContainer, orderThanksSubtitle, orderThanksTitle, payButton, binding_progress,
          receiveGiftLayout, receiveGiftText, receiveGiftTitleText, saleInfoContainer,
          binding_saleInfoLayout, swipeContainer, toolbar, topDivider, truckImageView,
          binding_unpaidOrderRedesign, unpaidOrderRedesignContainer, unpaidOrderWarningContainer,
          unpaidOrderWarningTextView);
    }
    // getResourceName gives a package:type/entry name, for example one ending in id/truckImageView
    // when that lookup failed, which is clearer than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never see a binding with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

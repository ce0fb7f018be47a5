/*
 * Turns the fragment_order_detail layout into one typed object that holds a direct reference to
 * each of its named views. Callers start with one of the inflate overloads, or call bind on a view
 * tree they already have. bind looks up every required id under the root, one after another. Three
 * of the found views (the courier info, the loading progress and the warning sections) are wrapped
 * in their own binding objects. The result goes to the private constructor, which stores it in
 * final fields. If any required id is not found, bind stops at once and throws an exception that
 * names that id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.core_ui.HoffSnackView;
import ru.telbevia.core_ui.views.DashedUnderlinedTextView;
import ru.telbevia.landing.view.DotProgressBar;

/**
 * Each instance belongs to one inflated view tree and holds strong references to every bound view,
 * so those views stay reachable for as long as the binding object does. Every field is final and
 * set only by the constructor, so a binding never points at views from a different tree.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as CoordinatorLayout because bind casts
   * the view it receives to that type before calling the constructor.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView assembly;

  @NonNull
  public final AppCompatTextView assemblyTv;

  /**
   * Despite the field name, this is built from the view with id autogroupCourierInfo, not from an
   * id called courierInfo. It holds a nested binding object rather than a plain view, so callers
   * reach the inner views through this object's own fields.
   */
  @NonNull
  public final LayoutCourierInfoBinding courierInfo;

  @NonNull
  public final LinearLayout autogroupErrorLinear;

  @NonNull
  public final TextView autogroupErrorTitle;

  @NonNull
  public final DashedUnderlinedTextView autogroupErrorUpdateButton;

  @NonNull
  public final FrameLayout autogroupLoader;

  @NonNull
  public final DotProgressBar autogroupLoaderBar;

  @NonNull
  public final DashedUnderlinedTextView autogroupRequestCheck;

  @NonNull
  public final ConstraintLayout bonusCardContainer;

  @NonNull
  public final ImageView bonusCardIv;

  @NonNull
  public final AppCompatTextView bonusCardTitle;

  @NonNull
  public final LinearLayout bonusContainer;

  @NonNull
  public final ImageView bonusIv;

  @NonNull
  public final AppCompatTextView bonusTitle;

  @NonNull
  public final AppCompatImageView cancelClose;

  @NonNull
  public final ConstraintLayout cancelContainer;

  @NonNull
  public final AppCompatTextView cancelText;

  @NonNull
  public final CardView cardStatus;

  @NonNull
  public final CardView cardTop;

  @NonNull
  public final AppCompatButton changeDateTimeBtn;

  @NonNull
  public final ImageView complete;

  @NonNull
  public final AppCompatTextView completeTv;

  @NonNull
  public final TextView createAppeal;

  @NonNull
  public final ImageView delivered;

  @NonNull
  public final TextView deliveredTv;

  @NonNull
  public final TextView deliveryTitle;

  @NonNull
  public final View detailsDivider;

  @NonNull
  public final TextView discountTitle;

  @NonNull
  public final HoffSnackView favoritesSnackView;

  @NonNull
  public final LinearLayout linearAutogroup;

  @NonNull
  public final LinearLayout orderAddressContainer;

  @NonNull
  public final AppCompatTextView orderCancellationBtn;

  @NonNull
  public final ImageView orderCancellationIcon;

  @NonNull
  public final AppCompatTextView orderCancellationText;

  @NonNull
  public final AppCompatTextView orderCancellationTitle;

  @NonNull
  public final ConstraintLayout orderContainerDelivery;

  @NonNull
  public final ConstraintLayout orderContainerDiscounts;

  @NonNull
  public final ConstraintLayout orderContainerProducts;

  @NonNull
  public final ConstraintLayout orderContainerServices;

  @NonNull
  public final TextView orderDelivery;

  /**
   * orderDetailsList, productsList and servicesList are three separate RecyclerViews. Nothing in
   * this class sets an adapter or a layout manager on any of them, so the code that uses the
   * binding must attach those before any rows appear.
   */
  @NonNull
  public final RecyclerView orderDetailsList;

  @NonNull
  public final AppCompatTextView orderDetailsTitle;

  @NonNull
  public final TextView orderDiscount;

  @NonNull
  public final TextView orderPaymentPayed;

  @NonNull
  public final ConstraintLayout orderPaymentPayedContainer;

  @NonNull
  public final TextView orderPaymentPayedTitle;

  @NonNull
  public final ConstraintLayout orderPaymentTotalContainer;

  @NonNull
  public final TextView orderPaymentTotalTitle;

  @NonNull
  public final TextView orderPaymentTotalValue;

  @NonNull
  public final TextView orderProducts;

  @NonNull
  public final TextView orderServices;

  @NonNull
  public final ImageView payIv;

  @NonNull
  public final AppCompatTextView payTv;

  @NonNull
  public final ConstraintLayout payView;

  @NonNull
  public final Button paymentBtn;

  @NonNull
  public final LinearLayout paymentBtnContainer;

  @NonNull
  public final ConstraintLayout pointLinear;

  @NonNull
  public final View pointSeparator;

  @NonNull
  public final ImageView processing;

  @NonNull
  public final AppCompatTextView proctv;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final TextView productsTitle;

  @NonNull
  public final LinearLayout productsView;

  /**
   * A nested binding built from the view with id progressOrderDetail. The found view is passed to
   * LoadingProgressBinding.bind, and the object that call returns is what gets stored here.
   */
  @NonNull
  public final LoadingProgressBinding progressOrderDetail;

  @NonNull
  public final ConstraintLayout promoContainer;

  @NonNull
  public final ImageView promoIv;

  @NonNull
  public final AppCompatTextView promoSubtitle;

  @NonNull
  public final AppCompatTextView promoTitle;

  @NonNull
  public final LinearLayout rateOrder;

  @NonNull
  public final View receiptDivider;

  /**
   * A ConstraintLayout Group is itself a View subclass, so bind finds it like any other child.
   * Changing a Group's visibility applies to the views it references, which lets callers show or
   * hide several refund-related views with one call.
   */
  @NonNull
  public final Group refundGroup;

  @NonNull
  public final RecyclerView servicesList;

  @NonNull
  public final TextView servicesTitle;

  @NonNull
  public final LinearLayout servicesView;

  @NonNull
  public final LinearLayout showMoreBtn;

  @NonNull
  public final View showMoreDivider;

  @NonNull
  public final AppCompatTextView statusBody;

  @NonNull
  public final AppCompatTextView statusPhone;

  /**
   * Pull-to-refresh container from the SwipeRefreshLayout library. This class only stores the
   * reference; any refresh listener and the refreshing state are left to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final AppCompatTextView titleProducts;

  @NonNull
  public final AppCompatTextView titleServices;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView totalPriceTitle;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final FrameLayout viewCopied;

  /**
   * A nested binding built from the view with id warningLayout through WarningLayoutBinding.bind,
   * in the same way as courierInfo and progressOrderDetail.
   */
  @NonNull
  public final WarningLayoutBinding warningLayout;

  /**
   * Private, so the only way to get an instance is through bind. Many parameters share a type:
   * there are several TextView, AppCompatTextView, ImageView and ConstraintLayout parameters in a
   * row. If two of these were swapped in the call inside bind, the code would still compile and
   * the fields would silently point at the wrong views. The argument order in that call must
   * therefore match this parameter list exactly.
   */
  private FragmentOrderDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView assembly,
      @NonNull AppCompatTextView assemblyTv, @NonNull LayoutCourierInfoBinding courierInfo,
      @NonNull LinearLayout autogroupErrorLinear, @NonNull TextView autogroupErrorTitle,
      @NonNull DashedUnderlinedTextView autogroupErrorUpdateButton,
      @NonNull FrameLayout autogroupLoader, @NonNull DotProgressBar autogroupLoaderBar,
      @NonNull DashedUnderlinedTextView autogroupRequestCheck,
      @NonNull ConstraintLayout bonusCardContainer, @NonNull ImageView bonusCardIv,
      @NonNull AppCompatTextView bonusCardTitle, @NonNull LinearLayout bonusContainer,
      @NonNull ImageView bonusIv, @NonNull AppCompatTextView bonusTitle,
      @NonNull AppCompatImageView cancelClose, @NonNull ConstraintLayout cancelContainer,
      @NonNull AppCompatTextView cancelText, @NonNull CardView cardStatus, @NonNull CardView cardTop,
      @NonNull AppCompatButton changeDateTimeBtn, @NonNull ImageView complete,
      @NonNull AppCompatTextView completeTv, @NonNull TextView createAppeal,
      @NonNull ImageView delivered, @NonNull TextView deliveredTv, @NonNull TextView deliveryTitle,
      @NonNull View detailsDivider, @NonNull TextView discountTitle,
      @NonNull HoffSnackView favoritesSnackView, @NonNull LinearLayout linearAutogroup,
      @NonNull LinearLayout orderAddressContainer, @NonNull AppCompatTextView orderCancellationBtn,
      @NonNull ImageView orderCancellationIcon, @NonNull AppCompatTextView orderCancellationText,
      @NonNull AppCompatTextView orderCancellationTitle,
      @NonNull ConstraintLayout orderContainerDelivery,
      @NonNull ConstraintLayout orderContainerDiscounts,
      @NonNull ConstraintLayout orderContainerProducts,
      @NonNull ConstraintLayout orderContainerServices, @NonNull TextView orderDelivery,
      @NonNull RecyclerView orderDetailsList, @NonNull AppCompatTextView orderDetailsTitle,
      @NonNull TextView orderDiscount, @NonNull TextView orderPaymentPayed,
      @NonNull ConstraintLayout orderPaymentPayedContainer, @NonNull TextView orderPaymentPayedTitle,
      @NonNull ConstraintLayout orderPaymentTotalContainer,
      @NonNull TextView orderPaymentTotalTitle, @NonNull TextView orderPaymentTotalValue,
      @NonNull TextView orderProducts, @NonNull TextView orderServices, @NonNull ImageView payIv,
      @NonNull AppCompatTextView payTv, @NonNull ConstraintLayout payView,
      @NonNull Button paymentBtn, @NonNull LinearLayout paymentBtnContainer,
      @NonNull ConstraintLayout pointLinear, @NonNull View pointSeparator,
      @NonNull ImageView processing, @NonNull AppCompatTextView proctv,
      @NonNull RecyclerView productsList, @NonNull TextView productsTitle,
      @NonNull LinearLayout productsView, @NonNull LoadingProgressBinding progressOrderDetail,
      @NonNull ConstraintLayout promoContainer, @NonNull ImageView promoIv,
      @NonNull AppCompatTextView promoSubtitle, @NonNull AppCompatTextView promoTitle,
      @NonNull LinearLayout rateOrder, @NonNull View receiptDivider, @NonNull Group refundGroup,
      @NonNull RecyclerView servicesList, @NonNull TextView servicesTitle,
      @NonNull LinearLayout servicesView, @NonNull LinearLayout showMoreBtn,
      @NonNull View showMoreDivider, @NonNull AppCompatTextView statusBody,
      @NonNull AppCompatTextView statusPhone, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull AppCompatTextView titleProducts, @NonNull AppCompatTextView titleServices,
      @NonNull ToolbarViewBase toolbar, @NonNull TextView totalPrice,
      @NonNull TextView totalPriceTitle, @NonNull AppCompatTextView tvStatus,
      @NonNull FrameLayout viewCopied, @NonNull WarningLayoutBinding warningLayout) {
    // Plain field stores with no checks of their own. Non-null values are guaranteed upstream,
    // because bind returns early through the throw path whenever a lookup fails.
    this.rootView = rootView;
    this.assembly = assembly;
    this.assemblyTv = assemblyTv;
    this.courierInfo = courierInfo;
    this.autogroupErrorLinear = autogroupErrorLinear;
    this.autogroupErrorTitle = autogroupErrorTitle;
    this.autogroupErrorUpdateButton = autogroupErrorUpdateButton;
    this.autogroupLoader = autogroupLoader;
    this.autogroupLoaderBar = autogroupLoaderBar;
    this.autogroupRequestCheck = autogroupRequestCheck;
    this.bonusCardContainer = bonusCardContainer;
    this.bonusCardIv = bonusCardIv;
    this.bonusCardTitle = bonusCardTitle;
    this.bonusContainer = bonusContainer;
    this.bonusIv = bonusIv;
    this.bonusTitle = bonusTitle;
    this.cancelClose = cancelClose;
    this.cancelContainer = cancelContainer;
    this.cancelText = cancelText;
    this.cardStatus = cardStatus;
    this.cardTop = cardTop;
    this.changeDateTimeBtn = changeDateTimeBtn;
    this.complete = complete;
    this.completeTv = completeTv;
    this.createAppeal = createAppeal;
    this.delivered = delivered;
    this.deliveredTv = deliveredTv;
    this.deliveryTitle = deliveryTitle;
    this.detailsDivider = detailsDivider;
    this.discountTitle = discountTitle;
    this.favoritesSnackView = favoritesSnackView;
    this.linearAutogroup = linearAutogroup;
    this.orderAddressContainer = orderAddressContainer;
    this.orderCancellationBtn = orderCancellationBtn;
    this.orderCancellationIcon = orderCancellationIcon;
    this.orderCancellationText = orderCancellationText;
    this.orderCancellationTitle = orderCancellationTitle;
    this.orderContainerDelivery = orderContainerDelivery;
    this.orderContainerDiscounts = orderContainerDiscounts;
    this.orderContainerProducts = orderContainerProducts;
    this.orderContainerServices = orderContainerServices;
    this.orderDelivery = orderDelivery;
    this.orderDetailsList = orderDetailsList;
    this.orderDetailsTitle = orderDetailsTitle;
    this.orderDiscount = orderDiscount;
    this.orderPaymentPayed = orderPaymentPayed;
    this.orderPaymentPayedContainer = orderPaymentPayedContainer;
    this.orderPaymentPayedTitle = orderPaymentPayedTitle;
    this.orderPaymentTotalContainer = orderPaymentTotalContainer;
    this.orderPaymentTotalTitle = orderPaymentTotalTitle;
    this.orderPaymentTotalValue = orderPaymentTotalValue;
    this.orderProducts = orderProducts;
    this.orderServices = orderServices;
    this.payIv = payIv;
    this.payTv = payTv;
    this.payView = payView;
    this.paymentBtn = paymentBtn;
    this.paymentBtnContainer = paymentBtnContainer;
    this.pointLinear = pointLinear;
    this.pointSeparator = pointSeparator;
    this.processing = processing;
    this.proctv = proctv;
    this.productsList = productsList;
    this.productsTitle = productsTitle;
    this.productsView = productsView;
    this.progressOrderDetail = progressOrderDetail;
    this.promoContainer = promoContainer;
    this.promoIv = promoIv;
    this.promoSubtitle = promoSubtitle;
    this.promoTitle = promoTitle;
    this.rateOrder = rateOrder;
    this.receiptDivider = receiptDivider;
    this.refundGroup = refundGroup;
    this.servicesList = servicesList;
    this.servicesTitle = servicesTitle;
    this.servicesView = servicesView;
    this.showMoreBtn = showMoreBtn;
    this.showMoreDivider = showMoreDivider;
    this.statusBody = statusBody;
    this.statusPhone = statusPhone;
    this.swipeContainer = swipeContainer;
    this.titleProducts = titleProducts;
    this.titleServices = titleServices;
    this.toolbar = toolbar;
    this.totalPrice = totalPrice;
    this.totalPriceTitle = totalPriceTitle;
    this.tvStatus = tvStatus;
    this.viewCopied = viewCopied;
    this.warningLayout = warningLayout;
  }

  /**
   * Satisfies ViewBinding.getRoot. The return type is narrowed from View to CoordinatorLayout, so
   * callers get the concrete type without having to cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. With a null parent, LayoutInflater cannot build
    // layout params for the layout's root element, so any layout_* attributes on that root are
    // ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. The parent is
    // still passed so that the root gets layout params that match it. Attaching is then done by
    // hand on the next lines, so the method always holds the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    // When attachToParent is true, parent must not be null. With a null parent, the addView call
    // below throws a NullPointerException before bind is ever reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so the lookups run against the same tree whether
    // or not it was attached.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a CoordinatorLayout and that contains every id looked up
   * below. A root of any other type passes all the lookups but then fails with a
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed. The throw path reads it to build the error message.
    int id;
    // Each lookup assigns id, searches for the view, and breaks out of this block on the first
    // null. Lookups run in a fixed order, so when several views are missing only the first one in
    // this sequence is reported. For example, if both bonusIv and toolbar were absent, the error
    // would name bonusIv.
    missingId: {
      id = R.id.assembly;
      // findChildViewById is generic, so the cast to each local's declared type happens at the
      // assignment. A view that exists under the right id but has an incompatible class therefore
      // fails with a ClassCastException, not through the missing-id path.
      ImageView assembly = ViewBindings.findChildViewById(rootView, id);
      if (assembly == null) {
        break missingId;
      }

      id = R.id.assemblyTv;
      AppCompatTextView assemblyTv = ViewBindings.findChildViewById(rootView, id);
      if (assemblyTv == null) {
        break missingId;
      }

      // The id here is autogroupCourierInfo, while the field it fills is called courierInfo.
      // Renaming either one in the layout or in this class has to keep that mapping in step.
      id = R.id.autogroupCourierInfo;
      View autogroupCourierInfo = ViewBindings.findChildViewById(rootView, id);
      if (autogroupCourierInfo == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives a real view.
      // Anything that nested call throws propagates straight out of this method, skipping the
      // missing-id message below.
      LayoutCourierInfoBinding courierInfo = LayoutCourierInfoBinding.bind(autogroupCourierInfo);

      id = R.id.autogroupErrorLinear;
      LinearLayout autogroupErrorLinear = ViewBindings.findChildViewById(rootView, id);
      if (autogroupErrorLinear == null) {
        break missingId;
      }

      id = R.id.autogroupErrorTitle;
      TextView autogroupErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (autogroupErrorTitle == null) {
        break missingId;
      }

      id = R.id.autogroupErrorUpdateButton;
      DashedUnderlinedTextView autogroupErrorUpdateButton = ViewBindings.findChildViewById(rootView, id);
      if (autogroupErrorUpdateButton == null) {
        break missingId;
      }

      id = R.id.autogroupLoader;
      FrameLayout autogroupLoader = ViewBindings.findChildViewById(rootView, id);
      if (autogroupLoader == null) {
        break missingId;
      }

      id = R.id.autogroupLoaderBar;
      DotProgressBar autogroupLoaderBar = ViewBindings.findChildViewById(rootView, id);
      if (autogroupLoaderBar == null) {
        break missingId;
      }

      id = R.id.autogroupRequestCheck;
      DashedUnderlinedTextView autogroupRequestCheck = ViewBindings.findChildViewById(rootView, id);
      if (autogroupRequestCheck == null) {
        break missingId;
      }

      id = R.id.bonusCardContainer;
      ConstraintLayout bonusCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardContainer == null) {
        break missingId;
      }

      id = R.id.bonusCardIv;
      ImageView bonusCardIv = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardIv == null) {
        break missingId;
      }

      id = R.id.bonusCardTitle;
      AppCompatTextView bonusCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusCardTitle == null) {
        break missingId;
      }

      id = R.id.bonusContainer;
      LinearLayout bonusContainer = ViewBindings.findChildViewById(rootView, id);
      if (bonusContainer == null) {
        break missingId;
      }

      id = R.id.bonusIv;
      ImageView bonusIv = ViewBindings.findChildViewById(rootView, id);
      if (bonusIv == null) {
        break missingId;
      }

      id = R.id.bonusTitle;
      AppCompatTextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusTitle == null) {
        break missingId;
      }

      id = R.id.cancelClose;
      AppCompatImageView cancelClose = ViewBindings.findChildViewById(rootView, id);
      if (cancelClose == null) {
        break missingId;
      }

      id = R.id.cancelContainer;
      ConstraintLayout cancelContainer = ViewBindings.findChildViewById(rootView, id);
      if (cancelContainer == null) {
        break missingId;
      }

      id = R.id.cancelText;
      AppCompatTextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.cardStatus;
      CardView cardStatus = ViewBindings.findChildViewById(rootView, id);
      if (cardStatus == null) {
        break missingId;
      }

      id = R.id.cardTop;
      CardView cardTop = ViewBindings.findChildViewById(rootView, id);
      if (cardTop == null) {
        break missingId;
      }

      // changeDateTimeBtn is stored as AppCompatButton, while paymentBtn further down is stored as
      // a plain Button. Each local's type fixes the narrowest class its view may have in the
      // layout without causing a cast failure.
      id = R.id.changeDateTimeBtn;
      AppCompatButton changeDateTimeBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeDateTimeBtn == null) {
        break missingId;
      }

      id = R.id.complete;
      ImageView complete = ViewBindings.findChildViewById(rootView, id);
      if (complete == null) {
        break missingId;
      }

      id = R.id.completeTv;
      AppCompatTextView completeTv = ViewBindings.findChildViewById(rootView, id);
      if (completeTv == null) {
        break missingId;
      }

      id = R.id.createAppeal;
      TextView createAppeal = ViewBindings.findChildViewById(rootView, id);
      if (createAppeal == null) {
        break missingId;
      }

      id = R.id.delivered;
      ImageView delivered = ViewBindings.findChildViewById(rootView, id);
      if (delivered == null) {
        break missingId;
      }

      id = R.id.deliveredTv;
      TextView deliveredTv = ViewBindings.findChildViewById(rootView, id);
      if (deliveredTv == null) {
        break missingId;
      }

      id = R.id.deliveryTitle;
      TextView deliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTitle == null) {
        break missingId;
      }

      id = R.id.detailsDivider;
      View detailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailsDivider == null) {
        break missingId;
      }

      id = R.id.discountTitle;
      TextView discountTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountTitle == null) {
        break missingId;
      }

      id = R.id.favoritesSnackView;
      // Custom view types such as HoffSnackView and DotProgressBar are handled like framework
      // views. The lookup only finds the view by id, and the assignment enforces its class.
      HoffSnackView favoritesSnackView = ViewBindings.findChildViewById(rootView, id);
      if (favoritesSnackView == null) {
        break missingId;
      }

      id = R.id.linearAutogroup;
      LinearLayout linearAutogroup = ViewBindings.findChildViewById(rootView, id);
      if (linearAutogroup == null) {
        break missingId;
      }

      id = R.id.orderAddressContainer;
      LinearLayout orderAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderAddressContainer == null) {
        break missingId;
      }

      id = R.id.orderCancellationBtn;
      AppCompatTextView orderCancellationBtn = ViewBindings.findChildViewById(rootView, id);
      if (orderCancellationBtn == null) {
        break missingId;
      }

      id = R.id.orderCancellationIcon;
      ImageView orderCancellationIcon = ViewBindings.findChildViewById(rootView, id);
      if (orderCancellationIcon == null) {
        break missingId;
      }

      id = R.id.orderCancellationText;
      AppCompatTextView orderCancellationText = ViewBindings.findChildViewById(rootView, id);
      if (orderCancellationText == null) {
        break missingId;
      }

      id = R.id.orderCancellationTitle;
      AppCompatTextView orderCancellationTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderCancellationTitle == null) {
        break missingId;
      }

      id = R.id.orderContainerDelivery;
      ConstraintLayout orderContainerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (orderContainerDelivery == null) {
        break missingId;
      }

      id = R.id.orderContainerDiscounts;
      ConstraintLayout orderContainerDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (orderContainerDiscounts == null) {
        break missingId;
      }

      id = R.id.orderContainerProducts;
      ConstraintLayout orderContainerProducts = ViewBindings.findChildViewById(rootView, id);
      if (orderContainerProducts == null) {
        break missingId;
      }

      id = R.id.orderContainerServices;
      ConstraintLayout orderContainerServices = ViewBindings.findChildViewById(rootView, id);
      if (orderContainerServices == null) {
        break missingId;
      }

      id = R.id.orderDelivery;
      TextView orderDelivery = ViewBindings.findChildViewById(rootView, id);
      if (orderDelivery == null) {
        break missingId;
      }

      id = R.id.orderDetailsList;
      RecyclerView orderDetailsList = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsList == null) {
        break missingId;
      }

      id = R.id.orderDetailsTitle;
      AppCompatTextView orderDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailsTitle == null) {
        break missingId;
      }

      id = R.id.orderDiscount;
      TextView orderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (orderDiscount == null) {
        break missingId;
      }

      id = R.id.orderPaymentPayed;
      TextView orderPaymentPayed = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentPayed == null) {
        break missingId;
      }

      id = R.id.orderPaymentPayedContainer;
      ConstraintLayout orderPaymentPayedContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentPayedContainer == null) {
        break missingId;
      }

      id = R.id.orderPaymentPayedTitle;
      TextView orderPaymentPayedTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentPayedTitle == null) {
        break missingId;
      }

      id = R.id.orderPaymentTotalContainer;
      ConstraintLayout orderPaymentTotalContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentTotalContainer == null) {
        break missingId;
      }

      id = R.id.orderPaymentTotalTitle;
      TextView orderPaymentTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentTotalTitle == null) {
        break missingId;
      }

      id = R.id.orderPaymentTotalValue;
      TextView orderPaymentTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentTotalValue == null) {
        break missingId;
      }

      id = R.id.orderProducts;
      TextView orderProducts = ViewBindings.findChildViewById(rootView, id);
      if (orderProducts == null) {
        break missingId;
      }

      id = R.id.orderServices;
      TextView orderServices = ViewBindings.findChildViewById(rootView, id);
      if (orderServices == null) {
        break missingId;
      }

      id = R.id.payIv;
      ImageView payIv = ViewBindings.findChildViewById(rootView, id);
      if (payIv == null) {
        break missingId;
      }

      id = R.id.payTv;
      AppCompatTextView payTv = ViewBindings.findChildViewById(rootView, id);
      if (payTv == null) {
        break missingId;
      }

      id = R.id.payView;
      ConstraintLayout payView = ViewBindings.findChildViewById(rootView, id);
      if (payView == null) {
        break missingId;
      }

      id = R.id.paymentBtn;
      Button paymentBtn = ViewBindings.findChildViewById(rootView, id);
      if (paymentBtn == null) {
        break missingId;
      }

      id = R.id.paymentBtnContainer;
      LinearLayout paymentBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentBtnContainer == null) {
        break missingId;
      }

      id = R.id.pointLinear;
      ConstraintLayout pointLinear = ViewBindings.findChildViewById(rootView, id);
      if (pointLinear == null) {
        break missingId;
      }

      id = R.id.pointSeparator;
      View pointSeparator = ViewBindings.findChildViewById(rootView, id);
      if (pointSeparator == null) {
        break missingId;
      }

      id = R.id.processing;
      ImageView processing = ViewBindings.findChildViewById(rootView, id);
      if (processing == null) {
        break missingId;
      }

      id = R.id.proctv;
      AppCompatTextView proctv = ViewBindings.findChildViewById(rootView, id);
      if (proctv == null) {
        break missingId;
      }

      id = R.id.productsList;
      RecyclerView productsList = ViewBindings.findChildViewById(rootView, id);
      if (productsList == null) {
        break missingId;
      }

      id = R.id.productsTitle;
      TextView productsTitle = ViewBindings.findChildViewById(rootView, id);
      if (productsTitle == null) {
        break missingId;
      }

      id = R.id.productsView;
      LinearLayout productsView = ViewBindings.findChildViewById(rootView, id);
      if (productsView == null) {
        break missingId;
      }

      // Unlike most lookups, this local is typed as plain View, because its only use is to be
      // handed to LoadingProgressBinding.bind on the following lines.
      id = R.id.progressOrderDetail;
      View progressOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (progressOrderDetail == null) {
        break missingId;
      }
      // The binding_ prefix keeps this name separate from the View local progressOrderDetail. Both
      // names are in scope at the same time, and only the binding object is passed to the
      // constructor.
      LoadingProgressBinding binding_progressOrderDetail = LoadingProgressBinding.bind(progressOrderDetail);

      id = R.id.promoContainer;
      ConstraintLayout promoContainer = ViewBindings.findChildViewById(rootView, id);
      if (promoContainer == null) {
        break missingId;
      }

      id = R.id.promoIv;
      ImageView promoIv = ViewBindings.findChildViewById(rootView, id);
      if (promoIv == null) {
        break missingId;
      }

      id = R.id.promoSubtitle;
      AppCompatTextView promoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (promoSubtitle == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      AppCompatTextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.rateOrder;
      LinearLayout rateOrder = ViewBindings.findChildViewById(rootView, id);
      if (rateOrder == null) {
        break missingId;
      }

      id = R.id.receiptDivider;
      View receiptDivider = ViewBindings.findChildViewById(rootView, id);
      if (receiptDivider == null) {
        break missingId;
      }

      id = R.id.refundGroup;
      // A lookup that finds the Group confirms only that the helper exists. It does not check
      // which views the Group references.
      Group refundGroup = ViewBindings.findChildViewById(rootView, id);
      if (refundGroup == null) {
        break missingId;
      }

      id = R.id.servicesList;
      RecyclerView servicesList = ViewBindings.findChildViewById(rootView, id);
      if (servicesList == null) {
        break missingId;
      }

      id = R.id.servicesTitle;
      TextView servicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (servicesTitle == null) {
        break missingId;
      }

      id = R.id.servicesView;
      LinearLayout servicesView = ViewBindings.findChildViewById(rootView, id);
      if (servicesView == null) {
        break missingId;
      }

      id = R.id.showMoreBtn;
      LinearLayout showMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (showMoreBtn == null) {
        break missingId;
      }

      id = R.id.showMoreDivider;
      View showMoreDivider = ViewBindings.findChildViewById(rootView, id);
      if (showMoreDivider == null) {
        break missingId;
      }

      id = R.id.statusBody;
      AppCompatTextView statusBody = ViewBindings.findChildViewById(rootView, id);
      if (statusBody == null) {
        break missingId;
      }

      id = R.id.statusPhone;
      AppCompatTextView statusPhone = ViewBindings.findChildViewById(rootView, id);
      if (statusPhone == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.titleProducts;
      AppCompatTextView titleProducts = ViewBindings.findChildViewById(rootView, id);
      if (titleProducts == null) {
        break missingId;
      }

      id = R.id.titleServices;
      AppCompatTextView titleServices = ViewBindings.findChildViewById(rootView, id);
      if (titleServices == null) {
        break missingId;
      }

      // toolbar is typed as ToolbarViewBase, so the view under this id must be that class or a
      // subclass for the assignment to succeed.
      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalPrice;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      id = R.id.totalPriceTitle;
      TextView totalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.viewCopied;
      FrameLayout viewCopied = ViewBindings.findChildViewById(rootView, id);
      if (viewCopied == null) {
        break missingId;
      }

      // This is the last required id. Reaching the constructor call below means all the direct
      // lookups and all three nested binds have succeeded.
      id = R.id.warningLayout;
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      // Same pattern as the courier info and progress sections: the found View is passed to its
      // own binding's bind, and the returned object, not the View, goes into the constructor.
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      // The cast turns the rootView parameter into the CoordinatorLayout that the rootView field
      // holds. The remaining arguments follow the constructor's parameter order, with the three
      // nested bindings placed where that list expects them.
      return new FragmentOrderDetailBinding((CoordinatorLayout) rootView, assembly, assemblyTv,
          courierInfo, autogroupErrorLinear, autogroupErrorTitle, autogroupErrorUpdateButton,
          autogroupLoader, autogroupLoaderBar, autogroupRequestCheck, bonusCardContainer,
          bonusCardIv, bonusCardTitle, bonusContainer, bonusIv, bonusTitle, cancelClose,
          cancelContainer, cancelText, cardStatus, cardTop, changeDateTimeBtn, complete,
          completeTv, createAppeal, delivered, deliveredTv, deliveryTitle, detailsDivider,
          discountTitle, favoritesSnackView, linearAutogroup, orderAddressContainer,
          orderCancellationBtn, orderCancellationIcon, orderCancellationText,
          orderCancellationTitle, orderContainerDelivery, orderContainerDiscounts,
          orderContainerProducts, orderContainerServices, orderDelivery, orderDetailsList,
          orderDetailsTitle, orderDiscount, orderPaymentPayed, orderPaymentPayedContainer,
          orderPaymentPayedTitle, orderPaymentTotalContainer, orderPaymentTotalTitle,
          orderPaymentTotalValue, orderProducts, orderServices, payIv, payTv, payView, paymentBtn,
          paymentBtnContainer, pointLinear, pointSeparator, processing, proctv, productsList,
          productsTitle, productsView, binding_progressOrderDetail, promoContainer, promoIv,
          promoSubtitle, promoTitle, rateOrder, receiptDivider, refundGroup, servicesList,
          servicesTitle, servicesView, showMoreBtn, showMoreDivider, statusBody, statusPhone,
          swipeContainer, titleProducts, titleServices, toolbar, totalPrice, totalPriceTitle,
          tvStatus, viewCopied, binding_warningLayout);
    }
    // Reached only through a break, so id is the one that failed. For example, if bonusTitle were
    // absent, every lookup through bonusIv would succeed, id would be set to R.id.bonusTitle, and
    // getResourceName would return a name in the package:id/bonusTitle form.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException, not as a null return. Callers therefore
    // never receive a partly filled binding; they get either every view or an exception naming the
    // first id that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the cart screen layout to typed fields so callers can reach its views without repeated id
 * lookups. A caller either inflates the layout through inflate, which hands the new root to bind,
 * or passes an already inflated root straight to bind. bind looks up every required view under the
 * root in a fixed order and wraps included sub-layouts in their own binding objects. Only when all
 * lookups succeed does it call the private constructor, which stores each reference once in a
 * final field. If any view is absent, no binding is built and a NullPointerException names the
 * first missing id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.HoffSnackView;
import ru.telbevia.core_ui.views.HoffButton;

/**
 * An instance holds nothing but view references, all assigned in the constructor and never
 * reassigned, so it stays tied to the single view tree it was built from.
 */
public final class FragmentCartBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding contract requires; the same
   * object is also published as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout activeButtonContainer;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final View bgBlackout;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final FrameLayout buttonContainerRedesign;

  @NonNull
  public final AppCompatButton checkoutButton;

  /**
   * Fields typed as another binding class stand for included sub-layouts, and their child views
   * are reached through that nested binding rather than through fields of this class.
   */
  @NonNull
  public final LoadingErrorBinding connectionErrorContainer;

  /**
   * Refers to the very same view as rootView, because bind assigns it from the root itself instead
   * of looking it up by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final HoffSnackView emptyBasketFavoritesSnackView;

  @NonNull
  public final EmptyCartContainerBinding emptyContainerLayout;

  @NonNull
  public final LinearLayout freeDeliveryContainer;

  @NonNull
  public final LinearLayout hoffBonusPriceLayout;

  @NonNull
  public final TextView hoffBonusTextView;

  @NonNull
  public final HoffButton inactiveButton;

  @NonNull
  public final FrameLayout inactiveButtonContainer;

  @NonNull
  public final LayoutCartEdoNotificationPopupBinding layoutEdoNotification;

  @NonNull
  public final LayoutCartNotificationPopupBinding layoutNotification;

  @NonNull
  public final LayoutCheckoutNotificationPopupBinding layoutPopup;

  @NonNull
  public final LayoutCartWarningPopupBinding layoutWarning;

  @NonNull
  public final LinearLayout pricesLayout;

  @NonNull
  public final BottomCounterBasketItemBinding productCountLayout;

  @NonNull
  public final LoadingProgressBinding progressCart;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ServerErrorLayoutBinding serverErrorLayout;

  @NonNull
  public final HoffSnackView successBasketFavoritesSnackView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final HoffButton toCheckoutButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView totalPriceSingleTextView;

  @NonNull
  public final TextView totalPriceTextView;

  @NonNull
  public final TextView totalPriceWithHoffBonusTextView;

  /**
   * Private so that instances come only from bind, which makes sure every argument is a non-null
   * view found in the same tree. Argument order must match the call at the end of bind exactly,
   * since many parameters share a type, such as the five TextView ones, and a swap would still
   * compile.
   */
  private FragmentCartBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout activeButtonContainer, @NonNull AppBarLayout appBarLayout,
      @NonNull View bgBlackout, @NonNull FrameLayout buttonContainer,
      @NonNull FrameLayout buttonContainerRedesign, @NonNull AppCompatButton checkoutButton,
      @NonNull LoadingErrorBinding connectionErrorContainer,
      @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull HoffSnackView emptyBasketFavoritesSnackView,
      @NonNull EmptyCartContainerBinding emptyContainerLayout,
      @NonNull LinearLayout freeDeliveryContainer, @NonNull LinearLayout hoffBonusPriceLayout,
      @NonNull TextView hoffBonusTextView, @NonNull HoffButton inactiveButton,
      @NonNull FrameLayout inactiveButtonContainer,
      @NonNull LayoutCartEdoNotificationPopupBinding layoutEdoNotification,
      @NonNull LayoutCartNotificationPopupBinding layoutNotification,
      @NonNull LayoutCheckoutNotificationPopupBinding layoutPopup,
      @NonNull LayoutCartWarningPopupBinding layoutWarning, @NonNull LinearLayout pricesLayout,
      @NonNull BottomCounterBasketItemBinding productCountLayout,
      @NonNull LoadingProgressBinding progressCart, @NonNull RecyclerView recycler,
      @NonNull ServerErrorLayoutBinding serverErrorLayout,
      @NonNull HoffSnackView successBasketFavoritesSnackView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull HoffButton toCheckoutButton,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle,
      @NonNull TextView totalPriceSingleTextView, @NonNull TextView totalPriceTextView,
      @NonNull TextView totalPriceWithHoffBonusTextView) {
    this.rootView = rootView;
    this.activeButtonContainer = activeButtonContainer;
    this.appBarLayout = appBarLayout;
    this.bgBlackout = bgBlackout;
    this.buttonContainer = buttonContainer;
    this.buttonContainerRedesign = buttonContainerRedesign;
    this.checkoutButton = checkoutButton;
    this.connectionErrorContainer = connectionErrorContainer;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyBasketFavoritesSnackView = emptyBasketFavoritesSnackView;
    this.emptyContainerLayout = emptyContainerLayout;
    this.freeDeliveryContainer = freeDeliveryContainer;
    this.hoffBonusPriceLayout = hoffBonusPriceLayout;
    this.hoffBonusTextView = hoffBonusTextView;
    this.inactiveButton = inactiveButton;
    this.inactiveButtonContainer = inactiveButtonContainer;
    this.layoutEdoNotification = layoutEdoNotification;
    this.layoutNotification = layoutNotification;
    this.layoutPopup = layoutPopup;
    this.layoutWarning = layoutWarning;
    this.pricesLayout = pricesLayout;
    this.productCountLayout = productCountLayout;
    this.progressCart = progressCart;
    this.recycler = recycler;
    this.serverErrorLayout = serverErrorLayout;
    this.successBasketFavoritesSnackView = successBasketFavoritesSnackView;
    this.swipeContainer = swipeContainer;
    this.toCheckoutButton = toCheckoutButton;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.totalPriceSingleTextView = totalPriceSingleTextView;
    this.totalPriceTextView = totalPriceTextView;
    this.totalPriceWithHoffBonusTextView = totalPriceWithHoffBonusTextView;
  }

  /**
   * Returns the view that was passed to bind, which is the view to use as the screen's content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_cart and binds it in one step; when attachToParent is true, parent must be
   * non-null, because the new root is added to it with addView.
   */
  @NonNull
  public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root instead of
    // parent, while parent is still used to derive layout params for that root; attaching is done
    // by hand below, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so when a view is missing the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree carries the expected ids, for example a root inflated
   * elsewhere; the root itself must be a CoordinatorLayout, since it is cast to one before the
   * binding is built.
   */
  @NonNull
  public static FragmentCartBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one shared exit: break jumps past the return to
    // the code that reports id, so success ends inside the block and failure continues below it.
    missingId: {
      // Lookups run in field order, so when several views are missing the exception reports only
      // the first one checked.
      id = R.id.active_button_container;
      // findChildViewById searches the root's descendants, and its generic result is cast to the
      // local variable's type, so a view with this id but a different class fails with a
      // ClassCastException rather than a null.
      LinearLayout activeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (activeButtonContainer == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.bg_blackout;
      View bgBlackout = ViewBindings.findChildViewById(rootView, id);
      if (bgBlackout == null) {
        break missingId;
      }

      id = R.id.button_container;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_container_redesign;
      FrameLayout buttonContainerRedesign = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainerRedesign == null) {
        break missingId;
      }

      id = R.id.checkout_button;
      AppCompatButton checkoutButton = ViewBindings.findChildViewById(rootView, id);
      if (checkoutButton == null) {
        break missingId;
      }

      id = R.id.connection_error_container;
      View connectionErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectionErrorContainer == null) {
        break missingId;
      }
      // Included layouts are first found as a plain View and checked for null, and only then
      // passed to the nested binding's bind, so that bind is never given null.
      LoadingErrorBinding binding_connectionErrorContainer = LoadingErrorBinding.bind(connectionErrorContainer);

      // No lookup happens here: the root doubles as the coordinatorLayout field, and id keeps its
      // previous value because nothing can be missing at this step. If rootView is not a
      // CoordinatorLayout, this cast throws ClassCastException before any later lookup runs.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.emptyBasketFavoritesSnackView;
      HoffSnackView emptyBasketFavoritesSnackView = ViewBindings.findChildViewById(rootView, id);
      if (emptyBasketFavoritesSnackView == null) {
        break missingId;
      }

      id = R.id.empty_container_layout;
      View emptyContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainerLayout == null) {
        break missingId;
      }
      EmptyCartContainerBinding binding_emptyContainerLayout = EmptyCartContainerBinding.bind(emptyContainerLayout);

      id = R.id.free_delivery_container;
      LinearLayout freeDeliveryContainer = ViewBindings.findChildViewById(rootView, id);
      if (freeDeliveryContainer == null) {
        break missingId;
      }

      id = R.id.hoff_bonus_price_layout;
      LinearLayout hoffBonusPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (hoffBonusPriceLayout == null) {
        break missingId;
      }

      id = R.id.hoff_bonus_text_view;
      TextView hoffBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (hoffBonusTextView == null) {
        break missingId;
      }

      id = R.id.inactive_button;
      HoffButton inactiveButton = ViewBindings.findChildViewById(rootView, id);
      if (inactiveButton == null) {
        break missingId;
      }

      id = R.id.inactive_button_container;
      FrameLayout inactiveButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (inactiveButtonContainer == null) {
        break missingId;
      }

      id = R.id.layoutEdoNotification;
      View layoutEdoNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutEdoNotification == null) {
        break missingId;
      }
      LayoutCartEdoNotificationPopupBinding binding_layoutEdoNotification = LayoutCartEdoNotificationPopupBinding.bind(layoutEdoNotification);

      id = R.id.layoutNotification;
      View layoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotification == null) {
        break missingId;
      }
      LayoutCartNotificationPopupBinding binding_layoutNotification = LayoutCartNotificationPopupBinding.bind(layoutNotification);

      id = R.id.layout_popup;
      View layoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
        break missingId;
      }
      LayoutCheckoutNotificationPopupBinding binding_layoutPopup = LayoutCheckoutNotificationPopupBinding.bind(layoutPopup);

      id = R.id.layout_warning;
      View layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }
      LayoutCartWarningPopupBinding binding_layoutWarning = LayoutCartWarningPopupBinding.bind(layoutWarning);

      id = R.id.prices_layout;
      LinearLayout pricesLayout = ViewBindings.findChildViewById(rootView, id);
      if (pricesLayout == null) {
        break missingId;
      }

      id = R.id.product_count_layout;
      View productCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (productCountLayout == null) {
        break missingId;
      }
      BottomCounterBasketItemBinding binding_productCountLayout = BottomCounterBasketItemBinding.bind(productCountLayout);

      id = R.id.progress_cart;
      View progressCart = ViewBindings.findChildViewById(rootView, id);
      if (progressCart == null) {
        break missingId;
      }
      LoadingProgressBinding binding_progressCart = LoadingProgressBinding.bind(progressCart);

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.server_error_layout;
      View serverErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorLayout == null) {
        break missingId;
      }
      ServerErrorLayoutBinding binding_serverErrorLayout = ServerErrorLayoutBinding.bind(serverErrorLayout);

      id = R.id.successBasketFavoritesSnackView;
      HoffSnackView successBasketFavoritesSnackView = ViewBindings.findChildViewById(rootView, id);
      if (successBasketFavoritesSnackView == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.to_checkout_button;
      HoffButton toCheckoutButton = ViewBindings.findChildViewById(rootView, id);
      if (toCheckoutButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.total_price_single_text_view;
      TextView totalPriceSingleTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceSingleTextView == null) {
        break missingId;
      }

      id = R.id.total_price_text_view;
      TextView totalPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceTextView == null) {
        break missingId;
      }

      // Last required lookup; getting past it means every view and included layout above was
      // found.
      id = R.id.total_price_with_hoff_bonus_text_view;
      TextView totalPriceWithHoffBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalPriceWithHoffBonusTextView == null) {
        break missingId;
      }

      // Built only after every lookup above succeeded; the root is cast again for the rootView
      // parameter, and the nested bindings, not the raw included views, go into the matching
      // fields.
      return new FragmentCartBinding((CoordinatorLayout) rootView, activeButtonContainer,
          appBarLayout, bgBlackout, buttonContainer, buttonContainerRedesign, checkoutButton,
          binding_connectionErrorContainer, coordinatorLayout, emptyBasketFavoritesSnackView,
          binding_emptyContainerLayout, freeDeliveryContainer, hoffBonusPriceLayout,
          hoffBonusTextView, inactiveButton, inactiveButtonContainer,
          binding_layoutEdoNotification, binding_layoutNotification, binding_layoutPopup,
          binding_layoutWarning, pricesLayout, binding_productCountLayout, binding_progressCart,
          recycler, binding_serverErrorLayout, successBasketFavoritesSnackView, swipeContainer,
          toCheckoutButton, toolbar, toolbarTitle, totalPriceSingleTextView, totalPriceTextView,
          totalPriceWithHoffBonusTextView);
    }
    // Reached only through a break, with id still holding the lookup that returned null;
    // getResourceName turns it into the full resource name in the form package:type/entry, so a
    // missing recycler yields a name ending in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    // No instance exists at this point, so a failed bind never hands out a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, non-null access to the views of the fragment_checkout layout. The static inflate
 * turns the layout resource into a view tree and hands its root to bind. bind looks up each
 * required ID in a fixed order, wraps included sub-layouts in their own binding classes, and
 * passes everything to the private constructor. The resulting object holds only final references
 * and shares no state with other instances. A missing view ends bind with a NullPointerException
 * naming the first absent ID, so no instance ever exists with a view left out.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

/**
 * Instances can only be created by bind, since the constructor is private; inflate reaches it
 * through bind as well.
 */
public final class FragmentCheckoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final FrameLayout buttonsContainer;

  @NonNull
  public final RecyclerView checkoutRecyclerView;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * This and the six inBasketWith fields below are bindings of included layouts, not views; bind
   * creates each by passing the view found under its ID to that binding class's own bind.
   */
  @NonNull
  public final InBasketContainerBinding inBasketContainer;

  @NonNull
  public final InBasketWithGooglePayContainerBinding inBasketWithGooglePayContainer;

  @NonNull
  public final InBasketWithSbpPayContainerBinding inBasketWithSBPPayContainer;

  @NonNull
  public final InBasketWithSpayContainerBinding inBasketWithSamsungPayContainer;

  @NonNull
  public final InBasketWithSberSplitContainerBinding inBasketWithSberSplitContainer;

  @NonNull
  public final InBasketWithYaPayContainerBinding inBasketWithYaPayContainer;

  @NonNull
  public final InBasketWithYaSplitContainerBinding inBasketWithYaSplitContainer;

  /**
   * layoutPopup, progressCheckout and serverErrorLayout are likewise child bindings, built from
   * the views found under layout_popup, progress_checkout and server_error_layout.
   */
  @NonNull
  public final LayoutCheckoutNotificationPopupBinding layoutPopup;

  @NonNull
  public final LoadingProgressBinding progressCheckout;

  @NonNull
  public final ServerErrorLayoutBinding serverErrorLayout;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Only stores its arguments; it checks nothing because its single caller, bind, has already
   * found every view.
   */
  private FragmentCheckoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout buttonsContainer,
      @NonNull RecyclerView checkoutRecyclerView, @NonNull ConstraintLayout contentContainer,
      @NonNull InBasketContainerBinding inBasketContainer,
      @NonNull InBasketWithGooglePayContainerBinding inBasketWithGooglePayContainer,
      @NonNull InBasketWithSbpPayContainerBinding inBasketWithSBPPayContainer,
      @NonNull InBasketWithSpayContainerBinding inBasketWithSamsungPayContainer,
      @NonNull InBasketWithSberSplitContainerBinding inBasketWithSberSplitContainer,
      @NonNull InBasketWithYaPayContainerBinding inBasketWithYaPayContainer,
      @NonNull InBasketWithYaSplitContainerBinding inBasketWithYaSplitContainer,
      @NonNull LayoutCheckoutNotificationPopupBinding layoutPopup,
      @NonNull LoadingProgressBinding progressCheckout,
      @NonNull ServerErrorLayoutBinding serverErrorLayout,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.buttonsContainer = buttonsContainer;
    this.checkoutRecyclerView = checkoutRecyclerView;
    this.contentContainer = contentContainer;
    this.inBasketContainer = inBasketContainer;
    this.inBasketWithGooglePayContainer = inBasketWithGooglePayContainer;
    this.inBasketWithSBPPayContainer = inBasketWithSBPPayContainer;
    this.inBasketWithSamsungPayContainer = inBasketWithSamsungPayContainer;
    this.inBasketWithSberSplitContainer = inBasketWithSberSplitContainer;
    this.inBasketWithYaPayContainer = inBasketWithYaPayContainer;
    this.inBasketWithYaSplitContainer = inBasketWithYaSplitContainer;
    this.layoutPopup = layoutPopup;
    this.progressCheckout = progressCheckout;
    this.serverErrorLayout = serverErrorLayout;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root passed to bind, the ancestor of every view held in the fields.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_checkout and binds it; attachToParent decides only whether the new root is
   * added to parent, which happens before the lookups run.
   */
  @NonNull
  public static FragmentCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false lets the inflater build layout parameters
    // suited to parent without adding the view; addView below then attaches it with those
    // parameters.
    View root = inflater.inflate(R.layout.fragment_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The tree just inflated goes through the same checks as one passed to bind by a caller, so a
    // layout missing a required ID fails here too.
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree by checking each required ID in turn,
   * app_bar_layout first and toolbar last. Only the first missing ID is reported: if
   * swipe_container and toolbar are both absent, the block is left at swipe_container and toolbar
   * is never looked up.
   */
  @NonNull
  public static FragmentCheckoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each success path returns from inside this labeled block, so reaching the code after it
    // means some lookup came back null.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the root's descendants, and its generic result takes the type
      // of the variable; a view of another class under this ID therefore fails with a
      // ClassCastException rather than a null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      FrameLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.checkout_recycler_view;
      RecyclerView checkoutRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (checkoutRecyclerView == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.inBasketContainer;
      View inBasketContainer = ViewBindings.findChildViewById(rootView, id);
      if (inBasketContainer == null) {
        break missingId;
      }
      // The child binding is built right after its view is found and before the next ID is tried,
      // so anything it throws comes before later lookups.
      InBasketContainerBinding binding_inBasketContainer =
          InBasketContainerBinding.bind(inBasketContainer);

      id = R.id.inBasketWithGooglePayContainer;
      View inBasketWithGooglePayContainer = ViewBindings.findChildViewById(rootView, id);
      if (inBasketWithGooglePayContainer == null) {
        break missingId;
      }
      InBasketWithGooglePayContainerBinding binding_inBasketWithGooglePayContainer =
          InBasketWithGooglePayContainerBinding.bind(inBasketWithGooglePayContainer);

      id = R.id.inBasketWithSBPPayContainer;
      View inBasketWithSBPPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (inBasketWithSBPPayContainer == null) {
        break missingId;
      }
      InBasketWithSbpPayContainerBinding binding_inBasketWithSBPPayContainer =
          InBasketWithSbpPayContainerBinding.bind(inBasketWithSBPPayContainer);

      id = R.id.inBasketWithSamsungPayContainer;
      View inBasketWithSamsungPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (inBasketWithSamsungPayContainer == null) {
        break missingId;
      }
      InBasketWithSpayContainerBinding binding_inBasketWithSamsungPayContainer =
          InBasketWithSpayContainerBinding.bind(inBasketWithSamsungPayContainer);

      id = R.id.inBasketWithSberSplitContainer;
      View inBasketWithSberSplitContainer = ViewBindings.findChildViewById(rootView, id);
      if (inBasketWithSberSplitContainer == null) {
        break missingId;
      }
      InBasketWithSberSplitContainerBinding binding_inBasketWithSberSplitContainer =
          InBasketWithSberSplitContainerBinding.bind(inBasketWithSberSplitContainer);

      id = R.id.inBasketWithYaPayContainer;
      View inBasketWithYaPayContainer = ViewBindings.findChildViewById(rootView, id);
      if (inBasketWithYaPayContainer == null) {
        break missingId;
      }
      InBasketWithYaPayContainerBinding binding_inBasketWithYaPayContainer =
          InBasketWithYaPayContainerBinding.bind(inBasketWithYaPayContainer);

      id = R.id.inBasketWithYaSplitContainer;
      View inBasketWithYaSplitContainer = ViewBindings.findChildViewById(rootView, id);
      if (inBasketWithYaSplitContainer == null) {
        break missingId;
      }
      InBasketWithYaSplitContainerBinding binding_inBasketWithYaSplitContainer =
          InBasketWithYaSplitContainerBinding.bind(inBasketWithYaSplitContainer);

      id = R.id.layout_popup;
      View layoutPopup = ViewBindings.findChildViewById(rootView, id);
      if (layoutPopup == null) {
        break missingId;
      }
      LayoutCheckoutNotificationPopupBinding binding_layoutPopup =
          LayoutCheckoutNotificationPopupBinding.bind(layoutPopup);

      id = R.id.progress_checkout;
      View progressCheckout = ViewBindings.findChildViewById(rootView, id);
      if (progressCheckout == null) {
        break missingId;
      }
      LoadingProgressBinding binding_progressCheckout =
          LoadingProgressBinding.bind(progressCheckout);

      id = R.id.server_error_layout;
      View serverErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (serverErrorLayout == null) {
        break missingId;
      }
      ServerErrorLayoutBinding binding_serverErrorLayout =
          ServerErrorLayoutBinding.bind(serverErrorLayout);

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

      // Reached only after all sixteen lookups succeeded; the root cast happens here, so a root of
      // another class surfaces as a ClassCastException only for otherwise complete layouts.
      return new FragmentCheckoutBinding((CoordinatorLayout) rootView, appBarLayout,
          buttonsContainer, checkoutRecyclerView, contentContainer, binding_inBasketContainer,
          binding_inBasketWithGooglePayContainer, binding_inBasketWithSBPPayContainer,
          binding_inBasketWithSamsungPayContainer, binding_inBasketWithSberSplitContainer,
          binding_inBasketWithYaPayContainer, binding_inBasketWithYaSplitContainer,
          binding_layoutPopup, binding_progressCheckout, binding_serverErrorLayout,
          swipeContainer, toolbar);
    }
    // id still holds the last ID tried, which is the missing one. getResourceName renders it as
    // package:type/name, for example "ru.telbevia.app:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind: callers either get a
    // binding with every field set or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

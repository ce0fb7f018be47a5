/*
 * Binds the views of the fragment_my_orders layout to final fields that a fragment can use
 * directly. These include a tab layout, a RecyclerView, a swipe-refresh container and two included
 * sub-layouts. inflate creates the tree and passes its root to bind. bind searches each required
 * id in a fixed order, wraps the included progress and warning views in their own binding classes,
 * and throws on the first id it cannot find. The root must be a ConstraintLayout, or the cast in
 * bind fails.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentMyOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView createAppeal;

  @NonNull
  public final LinearLayout emptyOrdersView;

  @NonNull
  public final CardView orderStatusCardView;

  @NonNull
  public final TabLayout orderStatusTabLayout;

  @NonNull
  public final RecyclerView ordersRecycler;

  /**
   * Holds the binding built around the included progress view, not the view; code that needs that
   * view has to go through this binding.
   */
  @NonNull
  public final LoadingProgressBinding progressMyOrders;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final AppCompatButton switchToCatalog;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Unlike the same-named field in FragmentMyInfoBinding, warningLayout here is the
   * WarningLayoutBinding wrapped around the included view, not a FrameLayout.
   */
  @NonNull
  public final WarningLayoutBinding warningLayout;

  private FragmentMyOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView createAppeal, @NonNull LinearLayout emptyOrdersView,
      @NonNull CardView orderStatusCardView, @NonNull TabLayout orderStatusTabLayout,
      @NonNull RecyclerView ordersRecycler, @NonNull LoadingProgressBinding progressMyOrders,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull AppCompatButton switchToCatalog,
      @NonNull ToolbarViewBase toolbar, @NonNull WarningLayoutBinding warningLayout) {
    this.rootView = rootView;
    this.createAppeal = createAppeal;
    this.emptyOrdersView = emptyOrdersView;
    this.orderStatusCardView = orderStatusCardView;
    this.orderStatusTabLayout = orderStatusTabLayout;
    this.ordersRecycler = ordersRecycler;
    this.progressMyOrders = progressMyOrders;
    this.swipeContainer = swipeContainer;
    this.switchToCatalog = switchToCatalog;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching, so the returned root is the layout's own root, then adds it to
   * parent by hand; attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentMyOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order and id is set before each one, so a break leaves the failing id
      // in place for the message below.
      id = R.id.createAppeal;
      TextView createAppeal = ViewBindings.findChildViewById(rootView, id);
      if (createAppeal == null) {
        break missingId;
      }

      id = R.id.emptyOrdersView;
      LinearLayout emptyOrdersView = ViewBindings.findChildViewById(rootView, id);
      if (emptyOrdersView == null) {
        break missingId;
      }

      id = R.id.orderStatusCardView;
      CardView orderStatusCardView = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusCardView == null) {
        break missingId;
      }

      id = R.id.orderStatusTabLayout;
      TabLayout orderStatusTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderStatusTabLayout == null) {
        break missingId;
      }

      id = R.id.ordersRecycler;
      RecyclerView ordersRecycler = ViewBindings.findChildViewById(rootView, id);
      if (ordersRecycler == null) {
        break missingId;
      }

      id = R.id.progressMyOrders;
      View progressMyOrders = ViewBindings.findChildViewById(rootView, id);
      if (progressMyOrders == null) {
        break missingId;
      }
      // The wrap runs right after the null check, so the included progress layout is bound before
      // swipeContainer and the later ids are searched.
      LoadingProgressBinding binding_progressMyOrders = LoadingProgressBinding.bind(progressMyOrders);

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.switchToCatalog;
      AppCompatButton switchToCatalog = ViewBindings.findChildViewById(rootView, id);
      if (switchToCatalog == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      // Arguments must follow the constructor's parameter order; several share a type, so a swap
      // compiles but wires the wrong view to a field.
      return new FragmentMyOrdersBinding((ConstraintLayout) rootView, createAppeal, emptyOrdersView,
          orderStatusCardView, orderStatusTabLayout, ordersRecycler, binding_progressMyOrders,
          swipeContainer, switchToCatalog, toolbar, binding_warningLayout);
    }
    // Reached only through a break; getResourceName turns the id into a full name for the message,
    // and throws itself if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

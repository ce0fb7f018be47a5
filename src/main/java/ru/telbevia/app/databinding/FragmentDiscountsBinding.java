/*
 * Holds typed references to the views of R.layout.fragment_discounts, so callers skip repeated id
 * lookups. inflate builds the view tree and hands its root to bind. bind looks up each required
 * child by id in a fixed order, throws at the first one absent, and wraps the included warning
 * block in its own WarningLayoutBinding. The private constructor only stores what bind found, so
 * each reference is non-null and fixed for the life of the binding, and getRoot returns the same
 * root that bind received.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentDiscountsBinding implements ViewBinding {
  /**
   * The root view given to bind, cast to ConstraintLayout; getRoot hands out this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView categoriesRecycler;

  @NonNull
  public final LinearLayout discountInfoContainer;

  @NonNull
  public final TextView discountInfoTitle;

  @NonNull
  public final NestedScrollView discountsNestedScroll;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ProgressBar progressDiscounts;

  @NonNull
  public final RecyclerView shopsRecycler;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * A nested binding, not a view. It is bound from the view whose id is warningLayoutDiscounts, so
   * the field name and the layout id differ.
   */
  @NonNull
  public final WarningLayoutBinding warningLayout;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before calling this.
   */
  private FragmentDiscountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView categoriesRecycler, @NonNull LinearLayout discountInfoContainer,
      @NonNull TextView discountInfoTitle, @NonNull NestedScrollView discountsNestedScroll,
      @NonNull ImageView ivInfo, @NonNull ProgressBar progressDiscounts,
      @NonNull RecyclerView shopsRecycler, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warningLayout) {
    this.rootView = rootView;
    this.categoriesRecycler = categoriesRecycler;
    this.discountInfoContainer = discountInfoContainer;
    this.discountInfoTitle = discountInfoTitle;
    this.discountsNestedScroll = discountsNestedScroll;
    this.ivInfo = ivInfo;
    this.progressDiscounts = progressDiscounts;
    this.shopsRecycler = shopsRecycler;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params without adding it. The add happens below only when asked, so attachToParent true with
    // a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing view, for example "Missing required view
   * with ID: ru.telbevia.app:id/toolbar". rootView must be a ConstraintLayout, or the cast in the
   * constructor call throws.
   */
  @NonNull
  public static FragmentDiscountsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still holds the
    // view that was not found. The order of the steps decides which id is reported when several
    // are missing.
    missingId: {
      id = R.id.categoriesRecycler;
      // findChildViewById is generic, so this assignment casts the found view. A view with this id
      // but of another class throws ClassCastException here instead of giving null.
      RecyclerView categoriesRecycler = ViewBindings.findChildViewById(rootView, id);
      if (categoriesRecycler == null) {
        break missingId;
      }

      id = R.id.discountInfoContainer;
      LinearLayout discountInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoContainer == null) {
        break missingId;
      }

      id = R.id.discountInfoTitle;
      TextView discountInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (discountInfoTitle == null) {
        break missingId;
      }

      id = R.id.discountsNestedScroll;
      NestedScrollView discountsNestedScroll = ViewBindings.findChildViewById(rootView, id);
      if (discountsNestedScroll == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.progressDiscounts;
      ProgressBar progressDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (progressDiscounts == null) {
        break missingId;
      }

      id = R.id.shopsRecycler;
      RecyclerView shopsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (shopsRecycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningLayoutDiscounts;
      View warningLayoutDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (warningLayoutDiscounts == null) {
        break missingId;
      }
      // Only the include's root is checked in this method; the views inside it are resolved by
      // WarningLayoutBinding.bind.
      WarningLayoutBinding warningLayout = WarningLayoutBinding.bind(warningLayoutDiscounts);

      // Reached only when all nine lookups succeeded.
      return new FragmentDiscountsBinding((ConstraintLayout) rootView, categoriesRecycler,
          discountInfoContainer, discountInfoTitle, discountsNestedScroll, ivInfo, progressDiscounts,
          shopsRecycler, toolbar, warningLayout);
    }
    // Turns the numeric id into its full resource name, so the message names the view in the
    // layout instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_my_addresses_order layout, whose root is a ConstraintLayout. inflate inflates
 * it and delegates to bind, which resolves the eight required children in a fixed order and passes
 * them to the private constructor. The included loading layout under R.id.progressBar is wrapped
 * as a LoadingProgressBinding, while progressBarBtn stays a plain ProgressBar. A missing child
 * stops the lookups and produces a NullPointerException naming that ID.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentMyAddressesOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView addresses;

  @NonNull
  public final FrameLayout applyAddressContainer;

  @NonNull
  public final Button btnAddNewAddress;

  @NonNull
  public final Button btnApplyAddress;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Nested binding for the included loading layout; its inner views are reached through this
   * object, not through a View field.
   */
  @NonNull
  public final LoadingProgressBinding progressBar;

  @NonNull
  public final ProgressBar progressBarBtn;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentMyAddressesOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView addresses, @NonNull FrameLayout applyAddressContainer,
      @NonNull Button btnAddNewAddress, @NonNull Button btnApplyAddress,
      @NonNull NestedScrollView nestedScrollView, @NonNull LoadingProgressBinding progressBar,
      @NonNull ProgressBar progressBarBtn, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.addresses = addresses;
    this.applyAddressContainer = applyAddressContainer;
    this.btnAddNewAddress = btnAddNewAddress;
    this.btnApplyAddress = btnApplyAddress;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.progressBarBtn = progressBarBtn;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAddressesOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the view the parent's layout params but
    // returns the inflated root, which bind needs; attaching is done separately afterwards.
    View root = inflater.inflate(R.layout.fragment_my_addresses_order, parent, false);
    // A true attachToParent with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAddressesOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still names the view that was not
    // found. For instance, if btnApplyAddress is absent, the lookups for nestedScrollView and the
    // views after it never run.
    missingId: {
      id = R.id.addresses;
      RecyclerView addresses = ViewBindings.findChildViewById(rootView, id);
      if (addresses == null) {
        break missingId;
      }

      id = R.id.applyAddressContainer;
      FrameLayout applyAddressContainer = ViewBindings.findChildViewById(rootView, id);
      if (applyAddressContainer == null) {
        break missingId;
      }

      id = R.id.btnAddNewAddress;
      Button btnAddNewAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewAddress == null) {
        break missingId;
      }

      id = R.id.btnApplyAddress;
      Button btnApplyAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyAddress == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Only the included layout's root is needed here, so it is found as a View and
      // LoadingProgressBinding.bind resolves its contents.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      LoadingProgressBinding binding_progressBar = LoadingProgressBinding.bind(progressBar);

      id = R.id.progressBarBtn;
      ProgressBar progressBarBtn = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a layout with a different root type
      // fails here with ClassCastException rather than a missing-ID error.
      return new FragmentMyAddressesOrderBinding((ConstraintLayout) rootView, addresses,
          applyAddressContainer, btnAddNewAddress, btnApplyAddress, nestedScrollView,
          binding_progressBar, progressBarBtn, toolbar);
    }
    // Converts the stored ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_inspiration layout, whose root is a CoordinatorLayout. inflate builds the
 * hierarchy and passes its root to bind, which looks up thirteen children in a fixed order and
 * uses the root itself as container. Five of the children are included layouts, and bind wraps
 * each one in its own binding right after finding it. The first failed lookup ends bind with a
 * NullPointerException naming that id, and the remaining ids are not checked.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;
import ru.telbevia.core_ui.HoffSnackView;

public final class FragmentInspirationBinding implements ViewBinding {
  /**
   * Set from the same object as container, because bind passes container for both constructor
   * arguments.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final HoffSnackView atmosphereSnack;

  /**
   * Holds the binding made from the included view, not the view; the included layout's own
   * children must all be present for bind to succeed.
   */
  @NonNull
  public final BottomDialogInspirationDetailBinding bottomDialogInspirationDetail;

  @NonNull
  public final View bottomSheetBlackout;

  /**
   * Equals rootView; it is the cast root, not a separate child.
   */
  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final AppCompatImageView detailBackButton;

  @NonNull
  public final RecyclerView detailRecyclerView;

  /**
   * Kept as a plain View, so its concrete type is not checked by the assignment in bind.
   */
  @NonNull
  public final View detailToolbar;

  @NonNull
  public final LayoutAppErrorBinding layoutAppError;

  /**
   * The horizontal and vertical layouts are separate includes with separate ids, and bind requires
   * both, not one or the other.
   */
  @NonNull
  public final LayoutInspirationsOnboardingHorizontalBinding layoutInspirationOnboardingHorizontal;

  @NonNull
  public final LayoutInspirationsOnboardingVerticalBinding layoutInspirationOnboardingVertical;

  @NonNull
  public final LayoutShimmerInspirationsAdapterRefreshBinding progressShimmer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentInspirationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull HoffSnackView atmosphereSnack,
      @NonNull BottomDialogInspirationDetailBinding bottomDialogInspirationDetail,
      @NonNull View bottomSheetBlackout, @NonNull CoordinatorLayout container,
      @NonNull AppCompatImageView detailBackButton, @NonNull RecyclerView detailRecyclerView,
      @NonNull View detailToolbar, @NonNull LayoutAppErrorBinding layoutAppError,
      @NonNull LayoutInspirationsOnboardingHorizontalBinding layoutInspirationOnboardingHorizontal,
      @NonNull LayoutInspirationsOnboardingVerticalBinding layoutInspirationOnboardingVertical,
      @NonNull LayoutShimmerInspirationsAdapterRefreshBinding progressShimmer,
      @NonNull RecyclerView recyclerView, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.atmosphereSnack = atmosphereSnack;
    this.bottomDialogInspirationDetail = bottomDialogInspirationDetail;
    this.bottomSheetBlackout = bottomSheetBlackout;
    this.container = container;
    this.detailBackButton = detailBackButton;
    this.detailRecyclerView = detailRecyclerView;
    this.detailToolbar = detailToolbar;
    this.layoutAppError = layoutAppError;
    this.layoutInspirationOnboardingHorizontal = layoutInspirationOnboardingHorizontal;
    this.layoutInspirationOnboardingVertical = layoutInspirationOnboardingVertical;
    this.progressShimmer = progressShimmer;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root, which bind expects; parent is only used
    // for layout parameters unless attachToParent asks for a manual addView, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_inspiration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspirationBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // Each step sets id before searching, so a null result can break out with id naming exactly
      // the view that was not found.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.atmosphereSnack;
      HoffSnackView atmosphereSnack = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereSnack == null) {
        break missingId;
      }

      id = R.id.bottom_dialog_inspiration_detail;
      View bottomDialogInspirationDetail = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogInspirationDetail == null) {
        break missingId;
      }
      // Built before bottomSheetBlackout is checked, so a fault inside this included layout is
      // reported ahead of a missing blackout view.
      BottomDialogInspirationDetailBinding bottomDialogInspirationDetailBinding = BottomDialogInspirationDetailBinding.bind(bottomDialogInspirationDetail);

      id = R.id.bottomSheetBlackout;
      View bottomSheetBlackout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetBlackout == null) {
        break missingId;
      }

      // The search covers only descendants, so the root is used directly; this cast runs after the
      // first four lookups, so a root of the wrong type throws ClassCastException only when those
      // four views exist.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.detailBackButton;
      AppCompatImageView detailBackButton = ViewBindings.findChildViewById(rootView, id);
      if (detailBackButton == null) {
        break missingId;
      }

      id = R.id.detailRecyclerView;
      // Both RecyclerView fields are found by distinct ids, detailRecyclerView here and
      // recyclerView later, so the layout must define both.
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      id = R.id.detailToolbar;
      View detailToolbar = ViewBindings.findChildViewById(rootView, id);
      if (detailToolbar == null) {
        break missingId;
      }

      id = R.id.layout_app_error;
      View layoutAppError = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppError == null) {
        break missingId;
      }
      // A missing id inside the error layout makes this nested bind throw with the inner id rather
      // than layout_app_error.
      LayoutAppErrorBinding layoutAppErrorBinding = LayoutAppErrorBinding.bind(layoutAppError);

      id = R.id.layout_inspiration_onboarding_horizontal;
      View layoutInspirationOnboardingHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (layoutInspirationOnboardingHorizontal == null) {
        break missingId;
      }
      LayoutInspirationsOnboardingHorizontalBinding layoutInspirationOnboardingHorizontalBinding = LayoutInspirationsOnboardingHorizontalBinding.bind(layoutInspirationOnboardingHorizontal);

      id = R.id.layout_inspiration_onboarding_vertical;
      View layoutInspirationOnboardingVertical = ViewBindings.findChildViewById(rootView, id);
      if (layoutInspirationOnboardingVertical == null) {
        break missingId;
      }
      LayoutInspirationsOnboardingVerticalBinding layoutInspirationOnboardingVerticalBinding = LayoutInspirationsOnboardingVerticalBinding.bind(layoutInspirationOnboardingVertical);

      id = R.id.progressShimmer;
      View progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }
      LayoutShimmerInspirationsAdapterRefreshBinding progressShimmerBinding = LayoutShimmerInspirationsAdapterRefreshBinding.bind(progressShimmer);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // container fills both the rootView and container arguments, so getRoot and the container
      // field return one object; no second cast is made here.
      return new FragmentInspirationBinding(container, appBarLayout,
          atmosphereSnack, bottomDialogInspirationDetailBinding, bottomSheetBlackout,
          container, detailBackButton, detailRecyclerView, detailToolbar,
          layoutAppErrorBinding, layoutInspirationOnboardingHorizontalBinding,
          layoutInspirationOnboardingVerticalBinding, progressShimmerBinding, recyclerView, toolbar);
    }
    // Only a break reaches this point; id holds the failed lookup, so a layout without toolbar
    // reports toolbar after the other twelve children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

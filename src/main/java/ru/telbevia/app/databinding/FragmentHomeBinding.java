/*
 * Binds the fragment_home layout, whose root is a CoordinatorLayout. inflate builds the hierarchy
 * and hands the root to bind, which fills twenty-two public fields: twenty-one come from id
 * lookups made in a fixed order, and container is the root itself. Six of the looked-up views are
 * included layouts, and each is wrapped in its own binding as soon as it is found, so a nested
 * bind can fail with its own missing id partway through. The first null lookup ends bind with a
 * NullPointerException that names the id; nothing is returned in that case.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.utills.CollapsibleToolbar;
import ru.telbevia.core_ui.HoffSnackView;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomDialogAdvertisingBinding advertisingBottomSheet;

  @NonNull
  public final CoordinatorLayout advertisingBottomSheetParent;

  @NonNull
  public final AppCompatTextView advertisingText;

  @NonNull
  public final View alphaView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final HoffSnackView atmosphereSnack;

  @NonNull
  public final CollapsibleToolbar collapsingToolbar;

  @NonNull
  public final AppCompatImageView contentImage;

  @NonNull
  public final CoordinatorLayout container;

  @NonNull
  public final AppCompatTextView firstText;

  @NonNull
  public final AppCompatImageView gradientImage;

  @NonNull
  public final Group groupNewHeader;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final LayoutAppErrorBinding layoutAppError;

  @NonNull
  public final PopupMainGeoBinding popupGeo;

  @NonNull
  public final LayoutShimmerHomeAdapterRefreshBinding progressShimmer;

  @NonNull
  public final AppCompatTextView secondText;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final View targetUrlContainer;

  @NonNull
  public final AppCompatTextView timer;

  @NonNull
  public final ViewProfileInfoToolbarBinding viewCities;

  @NonNull
  public final ViewSearchToolbarBinding viewSearch;

  private FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomDialogAdvertisingBinding advertisingBottomSheet,
      @NonNull CoordinatorLayout advertisingBottomSheetParent,
      @NonNull AppCompatTextView advertisingText, @NonNull View alphaView,
      @NonNull AppBarLayout appbar, @NonNull HoffSnackView atmosphereSnack,
      @NonNull CollapsibleToolbar collapsingToolbar, @NonNull AppCompatImageView contentImage,
      @NonNull CoordinatorLayout container, @NonNull AppCompatTextView firstText,
      @NonNull AppCompatImageView gradientImage, @NonNull Group groupNewHeader,
      @NonNull RecyclerView homeRecyclerView, @NonNull LayoutAppErrorBinding layoutAppError,
      @NonNull PopupMainGeoBinding popupGeo,
      @NonNull LayoutShimmerHomeAdapterRefreshBinding progressShimmer,
      @NonNull AppCompatTextView secondText, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull View targetUrlContainer, @NonNull AppCompatTextView timer,
      @NonNull ViewProfileInfoToolbarBinding viewCities,
      @NonNull ViewSearchToolbarBinding viewSearch) {
    this.rootView = rootView;
    this.advertisingBottomSheet = advertisingBottomSheet;
    this.advertisingBottomSheetParent = advertisingBottomSheetParent;
    this.advertisingText = advertisingText;
    this.alphaView = alphaView;
    this.appbar = appbar;
    this.atmosphereSnack = atmosphereSnack;
    this.collapsingToolbar = collapsingToolbar;
    this.contentImage = contentImage;
    this.container = container;
    this.firstText = firstText;
    this.gradientImage = gradientImage;
    this.groupNewHeader = groupNewHeader;
    this.homeRecyclerView = homeRecyclerView;
    this.layoutAppError = layoutAppError;
    this.popupGeo = popupGeo;
    this.progressShimmer = progressShimmer;
    this.secondText = secondText;
    this.swipeContainer = swipeContainer;
    this.targetUrlContainer = targetUrlContainer;
    this.timer = timer;
    this.viewCities = viewCities;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root, not parent, is returned because attachToParent is false here; the
    // optional attach below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by name.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several are missing; for
      // example, if both appbar and timer are absent, only appbar is named, because the check
      // stops at the fifth lookup.
      id = R.id.advertising_bottom_sheet_layout;
      View advertisingBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (advertisingBottomSheet == null) {
        break missingId;
      }
      // The nested bind runs before any later lookup, so a fault inside the bottom sheet layout
      // surfaces before a missing advertising_bottom_sheet_parent would.
      BottomDialogAdvertisingBinding advertisingBottomSheetBinding = BottomDialogAdvertisingBinding.bind(advertisingBottomSheet);

      id = R.id.advertising_bottom_sheet_parent;
      // The type comes from the generic call; if the view under this id is not a
      // CoordinatorLayout, the assignment throws ClassCastException rather than leaving a null.
      CoordinatorLayout advertisingBottomSheetParent = ViewBindings.findChildViewById(rootView, id);
      if (advertisingBottomSheetParent == null) {
        break missingId;
      }

      id = R.id.advertisingText;
      AppCompatTextView advertisingText = ViewBindings.findChildViewById(rootView, id);
      if (advertisingText == null) {
        break missingId;
      }

      id = R.id.alphaView;
      View alphaView = ViewBindings.findChildViewById(rootView, id);
      if (alphaView == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.atmosphereSnack;
      HoffSnackView atmosphereSnack = ViewBindings.findChildViewById(rootView, id);
      if (atmosphereSnack == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsibleToolbar collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.contentImage;
      AppCompatImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      // The root is used directly, as the child search only covers descendants; this cast runs
      // after the first eight lookups, so a wrong root type shows up only once all eight views
      // were found.
      CoordinatorLayout container = (CoordinatorLayout) rootView;

      id = R.id.firstText;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.gradientImage;
      AppCompatImageView gradientImage = ViewBindings.findChildViewById(rootView, id);
      if (gradientImage == null) {
        break missingId;
      }

      id = R.id.groupNewHeader;
      // The Group is looked up like any other child, so the layout must give it this id even
      // though it has no binding of its own.
      Group groupNewHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupNewHeader == null) {
        break missingId;
      }

      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_app_error;
      View layoutAppError = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppError == null) {
        break missingId;
      }
      // A missing id inside the error layout makes this call throw with that inner id, not
      // layout_app_error.
      LayoutAppErrorBinding layoutAppErrorBinding = LayoutAppErrorBinding.bind(layoutAppError);

      id = R.id.popupGeo;
      View popupGeo = ViewBindings.findChildViewById(rootView, id);
      if (popupGeo == null) {
        break missingId;
      }
      PopupMainGeoBinding popupGeoBinding = PopupMainGeoBinding.bind(popupGeo);

      id = R.id.progressShimmer;
      View progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }
      // Of the six nested bindings, this is the fourth one built; its failure stops bind before
      // secondText and the later ids are checked.
      LayoutShimmerHomeAdapterRefreshBinding progressShimmerBinding = LayoutShimmerHomeAdapterRefreshBinding.bind(progressShimmer);

      id = R.id.secondText;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.targetUrlContainer;
      View targetUrlContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetUrlContainer == null) {
        break missingId;
      }

      id = R.id.timer;
      AppCompatTextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.viewCities;
      View viewCities = ViewBindings.findChildViewById(rootView, id);
      if (viewCities == null) {
        break missingId;
      }
      // The field name differs from the id and from the binding type; the error message uses the
      // id's resource name.
      ViewProfileInfoToolbarBinding viewCitiesBinding = ViewProfileInfoToolbarBinding.bind(viewCities);

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      ViewSearchToolbarBinding viewSearchBinding = ViewSearchToolbarBinding.bind(viewSearch);

      // The root is cast again here and passed as rootView, while container carries the earlier
      // cast of the same view, so both fields share one object.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, advertisingBottomSheetBinding,
          advertisingBottomSheetParent, advertisingText, alphaView, appbar, atmosphereSnack,
          collapsingToolbar, contentImage, container, firstText, gradientImage, groupNewHeader,
          homeRecyclerView, layoutAppErrorBinding, popupGeoBinding, progressShimmerBinding,
          secondText, swipeContainer, targetUrlContainer, timer, viewCitiesBinding,
          viewSearchBinding);
    }
    // id still holds the last lookup tried, since each step writes id before searching; for
    // example, a missing viewSearch is reported only after the twenty other lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the shop search layout: three lists with their titles and dividers, a scroll container,
 * hint and warning containers, a toolbar, and two included sub-layouts for loading progress and
 * warnings. inflate builds the tree and hands it to bind. bind resolves the fourteen looked-up
 * children by ID in field order and throws for the first one missing. The root is stored twice, as
 * the private root and as contentLayout, and the latter needs no lookup.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentSearchShopsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root view rather than a child; bind fills it by casting the root.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View inCertainAreaDivider;

  @NonNull
  public final RecyclerView inCertainAreaRecycler;

  @NonNull
  public final AppCompatTextView inCertainAreaTitle;

  @NonNull
  public final View nearShopsDivider;

  @NonNull
  public final RecyclerView nearShopsRecycler;

  @NonNull
  public final AppCompatTextView nearShopsTitle;

  @NonNull
  public final NestedScrollView paramsContainer;

  /**
   * Binding of the included progress layout, built by bind from the view found under the
   * progressView ID.
   */
  @NonNull
  public final LoadingProgressBinding progressView;

  @NonNull
  public final ConstraintLayout searchHintContent;

  @NonNull
  public final RecyclerView searchShopRecycler;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final View topDivider;

  @NonNull
  public final ConstraintLayout warningContainer;

  /**
   * Binding of the included warning layout. warningContainer is a separate view found under its
   * own ID, and bind does not link the two.
   */
  @NonNull
  public final WarningLayoutBinding warningLayout;

  private FragmentSearchShopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View inCertainAreaDivider,
      @NonNull RecyclerView inCertainAreaRecycler, @NonNull AppCompatTextView inCertainAreaTitle,
      @NonNull View nearShopsDivider, @NonNull RecyclerView nearShopsRecycler,
      @NonNull AppCompatTextView nearShopsTitle, @NonNull NestedScrollView paramsContainer,
      @NonNull LoadingProgressBinding progressView,
      @NonNull ConstraintLayout searchHintContent, @NonNull RecyclerView searchShopRecycler,
      @NonNull ToolbarViewBase toolbar, @NonNull View topDivider,
      @NonNull ConstraintLayout warningContainer, @NonNull WarningLayoutBinding warningLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.inCertainAreaDivider = inCertainAreaDivider;
    this.inCertainAreaRecycler = inCertainAreaRecycler;
    this.inCertainAreaTitle = inCertainAreaTitle;
    this.nearShopsDivider = nearShopsDivider;
    this.nearShopsRecycler = nearShopsRecycler;
    this.nearShopsTitle = nearShopsTitle;
    this.paramsContainer = paramsContainer;
    this.progressView = progressView;
    this.searchHintContent = searchHintContent;
    this.searchShopRecycler = searchShopRecycler;
    this.toolbar = toolbar;
    this.topDivider = topDivider;
    this.warningContainer = warningContainer;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but not attached; attaching, if requested,
    // happens through addView below.
    View root = inflater.inflate(R.layout.fragment_search_shops, parent, false);
    // A true flag requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchShopsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the exception can name the missing one.
    int id;
    // Every failed lookup breaks out of this block with id still holding the failing ID. The only
    // normal exit is the return at the block's end.
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any child is checked. The matching cast at the return then
      // cannot fail.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.inCertainAreaDivider;
      View inCertainAreaDivider = ViewBindings.findChildViewById(rootView, id);
      if (inCertainAreaDivider == null) {
        break missingId;
      }

      id = R.id.inCertainAreaRecycler;
      RecyclerView inCertainAreaRecycler = ViewBindings.findChildViewById(rootView, id);
      if (inCertainAreaRecycler == null) {
        break missingId;
      }

      id = R.id.inCertainAreaTitle;
      AppCompatTextView inCertainAreaTitle = ViewBindings.findChildViewById(rootView, id);
      if (inCertainAreaTitle == null) {
        break missingId;
      }

      id = R.id.nearShopsDivider;
      View nearShopsDivider = ViewBindings.findChildViewById(rootView, id);
      if (nearShopsDivider == null) {
        break missingId;
      }

      id = R.id.nearShopsRecycler;
      RecyclerView nearShopsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (nearShopsRecycler == null) {
        break missingId;
      }

      id = R.id.nearShopsTitle;
      AppCompatTextView nearShopsTitle = ViewBindings.findChildViewById(rootView, id);
      if (nearShopsTitle == null) {
        break missingId;
      }

      id = R.id.paramsContainer;
      NestedScrollView paramsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paramsContainer == null) {
        break missingId;
      }

      id = R.id.progressView;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The progress include is found as a plain View and wrapped in its own binding before the
      // remaining lookups run.
      LoadingProgressBinding binding_progressView = LoadingProgressBinding.bind(progressView);

      id = R.id.searchHintContent;
      ConstraintLayout searchHintContent = ViewBindings.findChildViewById(rootView, id);
      if (searchHintContent == null) {
        break missingId;
      }

      id = R.id.searchShopRecycler;
      RecyclerView searchShopRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchShopRecycler == null) {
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

      id = R.id.warningContainer;
      // findChildViewById returns its result as the declared type, so a view of another class
      // under this ID would fail with ClassCastException at this assignment, not through the
      // missing-view path.
      ConstraintLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      // The warning include is wrapped last. Its lookup is the final one, so it is reported
      // missing only when every earlier child exists.
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      return new FragmentSearchShopsBinding((ConstraintLayout) rootView, contentLayout,
          inCertainAreaDivider, inCertainAreaRecycler, inCertainAreaTitle, nearShopsDivider,
          nearShopsRecycler, nearShopsTitle, paramsContainer, binding_progressView, searchHintContent,
          searchShopRecycler, toolbar, topDivider, warningContainer, binding_warningLayout);
    }
    // Reached only through a break. The numeric ID becomes a full resource name of the form
    // package:id/topDivider for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Ties each child view of the similar-products screen layout to a typed field, so callers can
 * reach the views without looking them up again. inflate builds the tree from
 * R.layout.fragment_similar_products and passes its root to bind. bind finds every required child
 * by id, wraps the progress and warning subtrees in their own binding objects, and hands
 * everything to the private constructor. bind either returns a complete binding or throws, so
 * every public field is set exactly once and is never null afterwards.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentSimilarProductsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout filters;

  @NonNull
  public final TextView filtersTitle;

  @NonNull
  public final AppCompatTextView pageNumberTextView;

  @NonNull
  public final CardView paramsContainer;

  /**
   * Holds a nested binding for the progress subtree rather than a View, so the views inside that
   * subtree are reached through progress.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final FrameLayout sort;

  @NonNull
  public final TextView sortTitle;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final LinearLayout viewNotingFound;

  /**
   * Nested binding built from the view found under the warningContainer id. It is a separate field
   * from warningLayout, which is kept as a plain FrameLayout.
   */
  @NonNull
  public final WarningLayoutBinding warningContainer;

  @NonNull
  public final FrameLayout warningLayout;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument is non-null.
   */
  private FragmentSimilarProductsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout filters, @NonNull TextView filtersTitle,
      @NonNull AppCompatTextView pageNumberTextView, @NonNull CardView paramsContainer,
      @NonNull LoadingProgressBinding progress, @NonNull RecyclerView recyclerProducts,
      @NonNull FrameLayout sort, @NonNull TextView sortTitle, @NonNull ToolbarViewBase toolbar,
      @NonNull LinearLayout viewNotingFound, @NonNull WarningLayoutBinding warningContainer,
      @NonNull FrameLayout warningLayout) {
    this.rootView = rootView;
    this.filters = filters;
    this.filtersTitle = filtersTitle;
    this.pageNumberTextView = pageNumberTextView;
    this.paramsContainer = paramsContainer;
    this.progress = progress;
    this.recyclerProducts = recyclerProducts;
    this.sort = sort;
    this.sortTitle = sortTitle;
    this.toolbar = toolbar;
    this.viewNotingFound = viewNotingFound;
    this.warningContainer = warningContainer;
    this.warningLayout = warningLayout;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout rather than plain
   * View.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimilarProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with the attach flag false lets the parent supply layout
    // parameters for the root, while adding the root to the parent is left to the next step.
    View root = inflater.inflate(R.layout.fragment_similar_products, parent, false);
    // When attachToParent is true, parent must be non-null because it is dereferenced here, even
    // though the parameter is marked Nullable.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarProductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit. The first lookup that returns null breaks out with
    // id still holding that view's id, skips the constructor and falls through to the error path.
    // Lookups run in field order, so if several views are absent only the first is named.
    missingId: {
      id = R.id.filters;
      FrameLayout filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.filtersTitle;
      TextView filtersTitle = ViewBindings.findChildViewById(rootView, id);
      if (filtersTitle == null) {
        break missingId;
      }

      id = R.id.pageNumberTextView;
      AppCompatTextView pageNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageNumberTextView == null) {
        break missingId;
      }

      id = R.id.paramsContainer;
      CardView paramsContainer = ViewBindings.findChildViewById(rootView, id);
      if (paramsContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The progress view is not stored itself. Its subtree is passed to
      // LoadingProgressBinding.bind, and the resulting binding becomes the progress field.
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.recyclerProducts;
      RecyclerView recyclerProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.sort;
      FrameLayout sort = ViewBindings.findChildViewById(rootView, id);
      if (sort == null) {
        break missingId;
      }

      id = R.id.sortTitle;
      TextView sortTitle = ViewBindings.findChildViewById(rootView, id);
      if (sortTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewNotingFound;
      LinearLayout viewNotingFound = ViewBindings.findChildViewById(rootView, id);
      if (viewNotingFound == null) {
        break missingId;
      }

      id = R.id.warningContainer;
      View warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }
      // The warning subtree gets the same wrapping as progress: the found view is passed to
      // WarningLayoutBinding.bind, and only that nested binding is kept.
      WarningLayoutBinding binding_warningContainer = WarningLayoutBinding.bind(warningContainer);

      id = R.id.warningLayout;
      FrameLayout warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind fails with ClassCastException if the view
      // passed in is not a ConstraintLayout.
      return new FragmentSimilarProductsBinding((ConstraintLayout) rootView, filters, filtersTitle,
          pageNumberTextView, paramsContainer, binding_progress, recyclerProducts, sort, sortTitle,
          toolbar, viewNotingFound, binding_warningContainer, warningLayout);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's NonNull return contract for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

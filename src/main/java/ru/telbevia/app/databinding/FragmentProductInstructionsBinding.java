/*
 * Exposes the product instructions layout as typed fields: a footer compose view, a divider, a
 * download progress bar, an instructions list, a toolbar, a warning container, and two nested
 * bindings for the loading and warning includes. inflate builds the tree and hands it to bind.
 * bind finds each child by id in a fixed sequence and throws at the first gap. contentLayout is
 * not found by id; it is the root view itself.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentProductInstructionsBinding implements ViewBinding {
  /**
   * The view bind receives; it must be a ConstraintLayout, because bind casts it twice.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Sourced from id buttonsFooterCompose rather than an id matching the field name.
   */
  @NonNull
  public final ComposeView buttonsFooter;

  /**
   * Same object as the root. bind assigns rootView here, so contentLayout and getRoot() always
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Plain View, so the lookup accepts any view type under id divider.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ProgressBar downloadProgress;

  /**
   * Binding for the loading include, built from the view found under id progress.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final RecyclerView rvInstructionsItems;

  @NonNull
  public final ToolbarViewBase toolbar;

  /**
   * Binding for the warning include, distinct from warningContainer, which is a separate
   * FrameLayout found by its own id.
   */
  @NonNull
  public final WarningLayoutBinding warning;

  @NonNull
  public final FrameLayout warningContainer;

  private FragmentProductInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView buttonsFooter, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull ProgressBar downloadProgress,
      @NonNull LoadingProgressBinding progress, @NonNull RecyclerView rvInstructionsItems,
      @NonNull ToolbarViewBase toolbar, @NonNull WarningLayoutBinding warning,
      @NonNull FrameLayout warningContainer) {
    this.rootView = rootView;
    this.buttonsFooter = buttonsFooter;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.downloadProgress = downloadProgress;
    this.progress = progress;
    this.rvInstructionsItems = rvInstructionsItems;
    this.toolbar = toolbar;
    this.warning = warning;
    this.warningContainer = warningContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the new root is returned and bound; parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.fragment_product_instructions, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductInstructionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is updated before every search, so a break reports the first missing view; views after it
    // go unchecked.
    missingId: {
      id = R.id.buttonsFooterCompose;
      ComposeView buttonsFooter = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFooter == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here instead of the missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.downloadProgress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind performs its own lookups and may throw first, naming a view inside the
      // include.
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.rvInstructionsItems;
      RecyclerView rvInstructionsItems = ViewBindings.findChildViewById(rootView, id);
      if (rvInstructionsItems == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warning;
      View warning = ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }
      // Same pattern for the warning include; its failures come from WarningLayoutBinding.bind.
      WarningLayoutBinding binding_warning = WarningLayoutBinding.bind(warning);

      id = R.id.warning_container;
      FrameLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // Only reached when all lookups succeed; the argument order must match the constructor's ten
      // parameters.
      return new FragmentProductInstructionsBinding((ConstraintLayout) rootView, buttonsFooter,
          contentLayout, divider, downloadProgress, binding_progress, rvInstructionsItems, toolbar,
          binding_warning, warningContainer);
    }
    // Maps the failed id to its full resource name so the message identifies the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the product characteristics screen's views. inflate builds the view tree
 * and hands its root to bind. bind looks up each required child by id and passes the results, in a
 * fixed order, to the private constructor. The progress and warning includes are wrapped in their
 * own binding objects instead of being exposed as plain views. Every reference is final and set
 * once, so an instance always describes the single tree it was built from.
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

public final class FragmentProductCharacteristicsBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind; getRoot returns it, and bind's casts require it to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view whose id is buttonsFooterCompose, so the field name and the layout id
   * differ.
   */
  @NonNull
  public final ComposeView buttonsFooter;

  /**
   * Not looked up by id: bind assigns the root view itself, so this field and getRoot() return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar downloadProgress;

  /**
   * Wraps the included view with id progress; its own bind resolves that include's children.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final RecyclerView rvCharacteristicsItems;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WarningLayoutBinding warning;

  @NonNull
  public final FrameLayout warningContainer;

  private FragmentProductCharacteristicsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView buttonsFooter, @NonNull ConstraintLayout contentLayout,
      @NonNull ProgressBar downloadProgress, @NonNull LoadingProgressBinding progress,
      @NonNull RecyclerView rvCharacteristicsItems, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warning, @NonNull FrameLayout warningContainer) {
    this.rootView = rootView;
    this.buttonsFooter = buttonsFooter;
    this.contentLayout = contentLayout;
    this.downloadProgress = downloadProgress;
    this.progress = progress;
    this.rvCharacteristicsItems = rvCharacteristicsItems;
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
  public static FragmentProductCharacteristicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false, so parent only supplies layout params. Attaching by
    // hand below keeps the inflated root as the value passed to bind, since inflating with attach
    // set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_product_characteristics, parent, false);
    // When true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductCharacteristicsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the absent view. For
    // example, if the toolbar is absent, id still holds R.id.toolbar when control reaches the
    // throw below.
    missingId: {
      id = R.id.buttonsFooterCompose;
      ComposeView buttonsFooter = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFooter == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException rather than the
      // missing-view error.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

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
      // The nested bind runs its own lookups and can throw for a view missing inside the include
      // before the later ids here are checked.
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.rvCharacteristicsItems;
      RecyclerView rvCharacteristicsItems = ViewBindings.findChildViewById(rootView, id);
      if (rvCharacteristicsItems == null) {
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
      WarningLayoutBinding binding_warning = WarningLayoutBinding.bind(warning);

      id = R.id.warning_container;
      FrameLayout warningContainer = ViewBindings.findChildViewById(rootView, id);
      if (warningContainer == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order must match the constructor's
      // parameter order.
      return new FragmentProductCharacteristicsBinding((ConstraintLayout) rootView, buttonsFooter,
          contentLayout, downloadProgress, binding_progress, rvCharacteristicsItems, toolbar,
          binding_warning, warningContainer);
    }
    // Turns the numeric id into its full package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

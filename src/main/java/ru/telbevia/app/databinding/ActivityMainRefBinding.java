/*
 * Binds the activity_main_ref layout: a ConstraintLayout root with a DrawOverSurface, a
 * FragmentContainerView and two nested layouts, an app-error layout and a loading-progress layout.
 * Each nested layout is wrapped in its own binding class. inflate builds the tree and hands it to
 * bind, which checks the four views in order and constructs this object only when all are present.
 * The first absent view ends the lookups with a NullPointerException naming its id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.core_ui.drawover.DrawOverSurface;

public final class ActivityMainRefBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DrawOverSurface drawOverSurface;

  /**
   * Nested binding for the error layout. Its inner views are reached through this field rather
   * than directly from the root.
   */
  @NonNull
  public final LayoutAppErrorBinding layoutAppError;

  /**
   * This binding only keeps the reference to the fragment container view and does no fragment work
   * itself.
   */
  @NonNull
  public final FragmentContainerView mainContainer;

  @NonNull
  public final LoadingProgressBinding progress;

  private ActivityMainRefBinding(@NonNull ConstraintLayout rootView,
      @NonNull DrawOverSurface drawOverSurface, @NonNull LayoutAppErrorBinding layoutAppError,
      @NonNull FragmentContainerView mainContainer, @NonNull LoadingProgressBinding progress) {
    this.rootView = rootView;
    this.drawOverSurface = drawOverSurface;
    this.layoutAppError = layoutAppError;
    this.mainContainer = mainContainer;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainRefBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_main_ref, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRefBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drawOverSurface;
      DrawOverSurface drawOverSurface = ViewBindings.findChildViewById(rootView, id);
      if (drawOverSurface == null) {
        break missingId;
      }

      id = R.id.layout_app_error;
      // The id uses underscores (layout_app_error) while the field is camelCase. The lookup
      // depends only on the id.
      View layoutAppError = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppError == null) {
        break missingId;
      }
      // Wrapped right after its null check and before the next lookup. If main_container or
      // progress then turns out to be missing, this nested binding is simply dropped with the
      // exception.
      LayoutAppErrorBinding binding_layoutAppError = LayoutAppErrorBinding.bind(layoutAppError);

      id = R.id.main_container;
      FragmentContainerView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Wrapped the same way as the error layout. It is the last lookup, so reaching the
      // constructor means all four views were found.
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      return new ActivityMainRefBinding((ConstraintLayout) rootView, drawOverSurface,
          binding_layoutAppError, mainContainer, binding_progress);
    }
    // The message names whichever of the four ids was tried last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the product description layout in a binding whose fields are the footer compose view, a
 * scrollable content area, the description text, a special-property list with its title, a toolbar
 * and a loading include. inflate produces the root and defers to bind. bind searches for each
 * child by id and builds the instance only when every one is present. A failed lookup ends bind
 * with an exception carrying that view's resource name.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentProductDescriptionBinding implements ViewBinding {
  /**
   * Same view bind receives; getRoot exposes it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from the layout id buttonsFooterCompose, not from an id matching the field name.
   */
  @NonNull
  public final ComposeView buttonsFooter;

  /**
   * Here contentLayout is a separate NestedScrollView located by id, not the root as in some
   * sibling bindings.
   */
  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final TextView descriptionTextView;

  /**
   * Binding for the loading include, built by passing the found view to its own bind.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final RecyclerView specialPropertyRecycler;

  @NonNull
  public final TextView specialPropertyTitle;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentProductDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView buttonsFooter, @NonNull NestedScrollView contentLayout,
      @NonNull TextView descriptionTextView, @NonNull LoadingProgressBinding progress,
      @NonNull RecyclerView specialPropertyRecycler, @NonNull TextView specialPropertyTitle,
      @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.buttonsFooter = buttonsFooter;
    this.contentLayout = contentLayout;
    this.descriptionTextView = descriptionTextView;
    this.progress = progress;
    this.specialPropertyRecycler = specialPropertyRecycler;
    this.specialPropertyTitle = specialPropertyTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the return value is the new root; the flag below decides whether it
    // gets added to parent.
    View root = inflater.inflate(R.layout.fragment_product_description, parent, false);
    // A true flag requires parent to be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each id is assigned before its search, so breaking out leaves id set to the first view not
    // found. If descriptionTextView is absent, the later ids are never looked up.
    missingId: {
      id = R.id.buttonsFooterCompose;
      ComposeView buttonsFooter = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFooter == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // The nested bind checks the include's inner views and may throw first, with its own id in
      // the message.
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.specialPropertyRecycler;
      RecyclerView specialPropertyRecycler = ViewBindings.findChildViewById(rootView, id);
      if (specialPropertyRecycler == null) {
        break missingId;
      }

      id = R.id.specialPropertyTitle;
      TextView specialPropertyTitle = ViewBindings.findChildViewById(rootView, id);
      if (specialPropertyTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All seven lookups succeeded. The root is cast here, so a non-ConstraintLayout root throws
      // ClassCastException at this point.
      return new FragmentProductDescriptionBinding((ConstraintLayout) rootView, buttonsFooter,
          contentLayout, descriptionTextView, binding_progress, specialPropertyRecycler,
          specialPropertyTitle, toolbar);
    }
    // Resolves the failing numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a FrameLayout block holding a StoriesList view from the imported stories SDK and a shimmer
 * placeholder. inflate inflates the layout and delegates to bind. bind finds the stories list
 * first, then the shimmer view, and wraps the shimmer view in its own nested binding. A missing
 * view stops the lookups and produces an error naming its id.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.inappstory.sdk.stories.ui.list.StoriesList;

import ru.telbevia.app.R;

public final class BlockStoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final StoriesList storiesList;

  /**
   * Nested binding built from the view with id shimmer_view.
   */
  @NonNull
  public final LayoutShimmerHomeStoriesBinding shimmer;

  private BlockStoriesBinding(@NonNull FrameLayout rootView, @NonNull StoriesList storiesList,
      @NonNull LayoutShimmerHomeStoriesBinding shimmer) {
    this.root = rootView;
    this.storiesList = storiesList;
    this.shimmer = shimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the explicit addView below requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.block_stories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockStoriesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.rvStories;
      StoriesList rvStories = ViewBindings.findChildViewById(rootView, id);
      if (rvStories == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      // Fetched as a plain View because it is handed straight to the nested binding's bind rather
      // than stored directly.
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      // The nested bind runs only after both ids are found, so a missing rvStories is reported
      // before anything inside the shimmer is checked.
      LayoutShimmerHomeStoriesBinding binding_shimmerView = LayoutShimmerHomeStoriesBinding.bind(shimmerView);

      return new BlockStoriesBinding((FrameLayout) rootView, rvStories, binding_shimmerView);
    }
    // For a missing shimmer view, id is R.id.shimmer_view and the message ends with its full
    // resource name in package:id/shimmer_view form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

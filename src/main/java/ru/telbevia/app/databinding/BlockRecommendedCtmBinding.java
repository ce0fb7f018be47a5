/*
 * Binds a block whose root is a MaterialCardView containing one RecyclerView. inflate inflates the
 * layout and hands it to bind. bind finds the list by its recyclerView id and throws with the
 * resource name if the list is not under the root.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import ru.telbevia.app.R;

public final class BlockRecommendedCtmBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView so getRoot gives callers card-specific methods without a cast.
   */
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final RecyclerView recyclerView;

  private BlockRecommendedCtmBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView recyclerView) {
    this.root = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static BlockRecommendedCtmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false with a given parent still yields the parent's layout params; attaching is
    // manual and needs a non-null parent.
    View root = inflater.inflate(R.layout.block_recommended_ctm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockRecommendedCtmBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The lookup searches the root's descendants, so the list can sit at any depth inside the
      // card.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails here with ClassCastException.
      return new BlockRecommendedCtmBinding((MaterialCardView) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

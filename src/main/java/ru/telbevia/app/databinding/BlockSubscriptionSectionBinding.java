/*
 * Binds a FrameLayout section holding one RecyclerView for its content. inflate inflates the
 * layout and passes the result to bind. bind looks up the list by the subscriptionSectionContent
 * id and throws with that resource name when it is absent. The public field is called contentList,
 * but the layout id is what the lookup depends on.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BlockSubscriptionSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final RecyclerView contentList;

  private BlockSubscriptionSectionBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView contentList) {
    this.root = rootView;
    this.contentList = contentList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static BlockSubscriptionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent for layout params; with
    // attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.block_subscription_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlockSubscriptionSectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.subscriptionSectionContent;
      // Searches the root's descendants by id and returns null, not an exception, when nothing
      // matches; the null check turns that into the error below.
      RecyclerView subscriptionSectionContent = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSectionContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new BlockSubscriptionSectionBinding((FrameLayout) rootView,
          subscriptionSectionContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

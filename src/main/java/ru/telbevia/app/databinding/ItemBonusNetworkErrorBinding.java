/*
 * Binds the item_bonus_network_error layout, a ConstraintLayout root whose only tracked child is
 * bound as a LoadingErrorBinding. bind finds that child by id and binds it again through
 * LoadingErrorBinding. As a result, the field exposes the nested layout's own typed views rather
 * than a plain View.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemBonusNetworkErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding over the child view; that child's own views are reached through it.
   */
  @NonNull
  public final LoadingErrorBinding networkErrorContainer;

  private ItemBonusNetworkErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingErrorBinding networkErrorContainer) {
    this.rootView = rootView;
    this.networkErrorContainer = networkErrorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBonusNetworkErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bonus_network_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBonusNetworkErrorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.networkErrorContainer;
      // Looked up as a plain View because its contents are typed by the nested binding instead.
      View networkErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorContainer == null) {
        break missingId;
      }
      // The nested bind performs its own lookups and can throw for views missing inside this child
      // before this binding is built.
      LoadingErrorBinding binding_networkErrorContainer = LoadingErrorBinding.bind(networkErrorContainer);

      return new ItemBonusNetworkErrorBinding((ConstraintLayout) rootView,
          binding_networkErrorContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

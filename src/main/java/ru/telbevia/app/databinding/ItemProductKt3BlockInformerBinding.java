/*
 * Binds the informer item layout, a LinearLayout holding one text view, tvInformer. inflate builds
 * the tree from R.layout.item_product_kt3_block_informer and passes it to bind. bind looks the
 * text view up and either returns a binding or throws if the view is absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemProductKt3BlockInformerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvInformer;

  private ItemProductKt3BlockInformerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvInformer) {
    this.rootView = rootView;
    this.tvInformer = tvInformer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductKt3BlockInformerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind to cast, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_product_kt3_block_informer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductKt3BlockInformerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    // With only one child, a missing tvInformer is the only way to reach the throw below.
    missingId: {
      id = R.id.tvInformer;
      AppCompatTextView tvInformer = ViewBindings.findChildViewById(rootView, id);
      if (tvInformer == null) {
        break missingId;
      }

      return new ItemProductKt3BlockInformerBinding((LinearLayout) rootView, tvInformer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

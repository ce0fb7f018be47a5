/*
 * Binds a layout whose LinearLayoutCompat root holds one required image view. bind looks that
 * single view up and throws NullPointerException with its resource name when it is absent;
 * otherwise it wraps the root and the image in a binding. inflate feeds bind a freshly inflated
 * root.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemPromocodeStubBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView emptyPromocodeIcon;

  private ItemPromocodeStubBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView emptyPromocodeIcon) {
    this.rootView = rootView;
    this.emptyPromocodeIcon = emptyPromocodeIcon;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPromocodeStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_promocode_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPromocodeStubBinding bind(@NonNull View rootView) {
    // The id is emptyPromocodeIc while the field is emptyPromocodeIcon; with only one lookup there
    // is no labeled block, and the id constant is used directly.
    AppCompatImageView emptyPromocodeIcon = ViewBindings.findChildViewById(rootView, R.id.emptyPromocodeIc);
    if (emptyPromocodeIcon == null) {
      // Resolved only on the failure path, so the resource-name lookup costs nothing when the view
      // is found.
      String missingId = rootView.getResources().getResourceName(R.id.emptyPromocodeIc);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast fails with ClassCastException if the root is not a LinearLayoutCompat.
    return new ItemPromocodeStubBinding((LinearLayoutCompat) rootView, emptyPromocodeIcon);
  }
}

/*
 * Wraps the item_assembly_service_info layout, whose LinearLayout root has no bound children, so
 * bind only checks the root for null and casts it.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import ru.telbevia.app.R;

public final class ItemAssemblyServiceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemAssemblyServiceInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssemblyServiceInfoBinding bind(View view) {
    if (view == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException.
    return new ItemAssemblyServiceInfoBinding((LinearLayout) view);
  }

  @NonNull
  public static ItemAssemblyServiceInfoBinding inflate(
      @NonNull final LayoutInflater inflater,
      @NonNull final ViewGroup parent,
      final boolean attachToParent
  ) {
    // Detached inflation makes inflate return the LinearLayout itself, which bind casts. It is
    // then added to parent only on request.
    final View view = inflater.inflate(R.layout.item_assembly_service_info, parent, false);
    if (attachToParent) {
        parent.addView(view);
    }
    return bind(view);
  }
}

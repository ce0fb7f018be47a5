/*
 * Binds item_pickup, a ConstraintLayout root with three AppCompatTextView children (address, name
 * and schedulers) and a nested ConstraintLayout named container. inflate either inflates without a
 * parent, or inflates against one and attaches on request; both paths finish in bind. bind checks
 * the four ids in declaration order and throws NullPointerException naming the first one it cannot
 * find. A binding is returned only when every field is set.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import ru.telbevia.app.R;

public final class ItemPickupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView schedulers;

  private ItemPickupBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView address, @NonNull ConstraintLayout container, @NonNull AppCompatTextView name, @NonNull AppCompatTextView schedulers) {
    this.rootView = rootView;
    this.address = address;
    this.container = container;
    this.name = name;
    this.schedulers = schedulers;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPickupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the item gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPickupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated item. Attaching happens only through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pickup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPickupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      // container is stored separately from rootView: getRoot returns the outer ConstraintLayout,
      // while container is the one found by R.id.container.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.schedulers;
      AppCompatTextView schedulers = ViewBindings.findChildViewById(rootView, id);
      if (schedulers == null) {
        break missingId;
      }

      return new ItemPickupBinding((ConstraintLayout) rootView, address, container, name, schedulers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

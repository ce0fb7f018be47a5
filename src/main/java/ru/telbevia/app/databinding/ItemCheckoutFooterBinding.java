/*
 * Binds the item_checkout_footer layout, a ConstraintLayout root with one required TextView,
 * textLinks. inflate builds the tree and hands it to bind; bind finds textLinks by id and wraps it
 * with the cast root, or throws a NullPointerException naming the id when it is absent.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCheckoutFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textLinks;

  private ItemCheckoutFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textLinks) {
    this.rootView = rootView;
    this.textLinks = textLinks;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here; the manual addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_checkout_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.textLinks;
      TextView textLinks = ViewBindings.findChildViewById(rootView, id);
      if (textLinks == null) {
        break missingId;
      }

      // The root cast runs only after textLinks is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ItemCheckoutFooterBinding((ConstraintLayout) rootView, textLinks);
    }
    // With a single lookup, id here is always R.id.textLinks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

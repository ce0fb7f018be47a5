/*
 * Binds a ConstraintLayout root to a LinearLayout and a text view inside it. inflate builds the
 * tree from its layout and passes it on to bind. bind resolves informerLayout then
 * informerTextView, and either returns a holder with both or throws a NullPointerException naming
 * the first one it could not find.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class ItemCheckoutUnavailablePaymentMethodsInformerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout informerLayout;

  @NonNull
  public final AppCompatTextView informerText;

  private ItemCheckoutUnavailablePaymentMethodsInformerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout informerLayout, @NonNull AppCompatTextView informerText) {
    this.rootView = rootView;
    this.informerLayout = informerLayout;
    this.informerText = informerText;
  }

  /**
   * Returns the root stored at construction, typed as ConstraintLayout rather than View so callers
   * need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckoutUnavailablePaymentMethodsInformerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout parameters; attaching is handled
    // separately below so that the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.item_checkout_unavailable_payment_methods_informer,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckoutUnavailablePaymentMethodsInformerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.informerLayout;
      LinearLayout informerLayout = ViewBindings.findChildViewById(rootView, id);
      if (informerLayout == null) {
        break missingId;
      }

      // Searched only after informerLayout was found; if both are absent, only informerLayout is
      // reported.
      id = R.id.informerTextView;
      AppCompatTextView informerText = ViewBindings.findChildViewById(rootView, id);
      if (informerText == null) {
        break missingId;
      }

      return new ItemCheckoutUnavailablePaymentMethodsInformerBinding((ConstraintLayout) rootView,
          informerLayout, informerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds layout bottom_successfully_cancelled, whose root is a LinearLayout, to three text views
 * and a continue button. The inflate overloads inflate the layout and pass the root to bind. bind
 * resolves each child by ID and either returns the binding or throws NullPointerException with the
 * missing view's resource name.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;

public final class BottomSuccessfullyCancelledBinding implements ViewBinding {
  /**
   * The LinearLayout root, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView bodyText0;

  @NonNull
  public final AppCompatTextView bodyText1;

  @NonNull
  public final AppCompatTextView bodyText2;

  @NonNull
  public final AppCompatButton continueBtn;

  /**
   * Private; bind calls it only once all four children are found.
   */
  private BottomSuccessfullyCancelledBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bodyText0, @NonNull AppCompatTextView bodyText1,
      @NonNull AppCompatTextView bodyText2, @NonNull AppCompatButton continueBtn) {
    this.rootView = rootView;
    this.bodyText0 = bodyText0;
    this.bodyText1 = bodyText1;
    this.bodyText2 = bodyText2;
    this.continueBtn = continueBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSuccessfullyCancelledBinding bind(@NonNull View rootView) {
    // Records the ID of the current lookup so a failure can be reported after the block is left.
    int id;
    // Lookups run bodyText0, bodyText1, bodyText2, continueBtn; for example, a layout without
    // bodyText2 fails with id equal to R.id.bodyText2.
    missingId: {
      id = R.id.bodyText0;
      AppCompatTextView bodyText0 = ViewBindings.findChildViewById(rootView, id);
      if (bodyText0 == null) {
        break missingId;
      }

      id = R.id.bodyText1;
      AppCompatTextView bodyText1 = ViewBindings.findChildViewById(rootView, id);
      if (bodyText1 == null) {
        break missingId;
      }

      id = R.id.bodyText2;
      AppCompatTextView bodyText2 = ViewBindings.findChildViewById(rootView, id);
      if (bodyText2 == null) {
        break missingId;
      }

      id = R.id.continueBtn;
      AppCompatButton continueBtn = ViewBindings.findChildViewById(rootView, id);
      if (continueBtn == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a LinearLayout
      // throws ClassCastException.
      return new BottomSuccessfullyCancelledBinding((LinearLayout) rootView, bodyText0, bodyText1,
          bodyText2, continueBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BottomSuccessfullyCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSuccessfullyCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even with a parent; the parent is used only for layout params, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.bottom_successfully_cancelled, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Wraps the bottom_unsuccessfull_cancelled layout so callers get its root LinearLayout, two text
 * views and a button as typed fields instead of looking them up by id. Either inflate overload
 * creates the view tree and passes it to bind, which resolves each child once and throws if any is
 * absent. bind can also be called directly on a view that was inflated elsewhere.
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

public final class BottomUnsuccessfullCancelledBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from the child with id bodyText0, not from an id matching the field name.
   */
  @NonNull
  public final AppCompatTextView bodyText;

  @NonNull
  public final AppCompatTextView continueInShop;

  @NonNull
  public final AppCompatButton continueOnline;

  private BottomUnsuccessfullCancelledBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView bodyText, @NonNull AppCompatTextView continueInShop,
      @NonNull AppCompatButton continueOnline) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.continueInShop = continueInShop;
    this.continueOnline = continueOnline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomUnsuccessfullCancelledBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomUnsuccessfullCancelledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches separately below; passing parent still lets the
    // inflater build layout params suited to it. parent must be non-null when attachToParent is
    // true, since addView is called on it directly.
    View root = inflater.inflate(R.layout.bottom_unsuccessfull_cancelled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomUnsuccessfullCancelledBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      id = R.id.bodyText0;
      AppCompatTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.continueInShop;
      AppCompatTextView continueInShop = ViewBindings.findChildViewById(rootView, id);
      if (continueInShop == null) {
        break missingId;
      }

      id = R.id.continueOnline;
      AppCompatButton continueOnline = ViewBindings.findChildViewById(rootView, id);
      if (continueOnline == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a root of any other type throws ClassCastException
      // here even though all three children were found.
      return new BottomUnsuccessfullCancelledBinding((LinearLayout) rootView, bodyText,
          continueInShop, continueOnline);
    }
    // id still holds the lookup that failed, e.g. R.id.continueInShop when only that child is
    // absent, and getResourceName turns it into the resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

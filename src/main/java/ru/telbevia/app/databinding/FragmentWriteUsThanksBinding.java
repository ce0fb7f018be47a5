/*
 * Binds fragment_write_us_thanks, a ConstraintLayout root with a title text, a message text and a
 * toolbar. inflate creates the tree and defers to bind, which finds the message, then the title,
 * then the toolbar, and throws on the first one absent. Otherwise it returns a holder whose final
 * fields stay fixed for its lifetime.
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

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentWriteUsThanksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView thanksMessage;

  @NonNull
  public final AppCompatTextView thanksTitle;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentWriteUsThanksBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView thanksMessage, @NonNull AppCompatTextView thanksTitle,
      @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.thanksMessage = thanksMessage;
    this.thanksTitle = thanksTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriteUsThanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_write_us_thanks, parent, false);
    // When attachToParent is true, parent must be non-null, since the root is added to it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriteUsThanksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which ID the error reports. With both texts absent, the message names
      // thanksMessage, because it is checked first.
      id = R.id.thanksMessage;
      AppCompatTextView thanksMessage = ViewBindings.findChildViewById(rootView, id);
      if (thanksMessage == null) {
        break missingId;
      }

      id = R.id.thanksTitle;
      AppCompatTextView thanksTitle = ViewBindings.findChildViewById(rootView, id);
      if (thanksTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The ConstraintLayout cast fails with ClassCastException if the root is any other type.
      return new FragmentWriteUsThanksBinding((ConstraintLayout) rootView, thanksMessage,
          thanksTitle, toolbar);
    }
    // Converts the numeric ID to its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

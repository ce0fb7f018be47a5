/*
 * Binds the two required views of the fragment_my_mailings layout, a text view and the toolbar, to
 * final fields of a ViewBinding whose root is a ConstraintLayout. inflate builds the layout and
 * passes its root to bind, which searches the ids in order and throws on the first one missing.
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
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentMyMailingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView technicalWorkTextView;

  @NonNull
  public final ToolbarViewBase toolbar;

  private FragmentMyMailingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView technicalWorkTextView, @NonNull ToolbarViewBase toolbar) {
    this.rootView = rootView;
    this.technicalWorkTextView = technicalWorkTextView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyMailingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_mailings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyMailingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If technicalWorkTextView is absent, toolbar is never searched, so the message names only
      // technicalWorkTextView even when both are missing.
      id = R.id.technicalWorkTextView;
      TextView technicalWorkTextView = ViewBindings.findChildViewById(rootView, id);
      if (technicalWorkTextView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentMyMailingsBinding((ConstraintLayout) rootView, technicalWorkTextView,
          toolbar);
    }
    // getResourceName expands the id left by the break into a full name of the form
    // package:id/entry, and throws itself if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the appeal-details layout to typed public fields so callers reach its views without doing
 * their own lookups. inflate builds the view tree from R.layout.fragment_appeal_details_new and
 * hands it to bind. bind finds five required children by id, wraps the warning block in its own
 * WarningLayoutBinding, and throws on the first child that is absent. The resulting object holds
 * only final references and does not change after construction.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentAppealDetailsNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WarningLayoutBinding warningLayout;

  /**
   * Same ConstraintLayout as rootView, exposed publicly. bind casts the root once and stores it
   * under both names.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private FragmentAppealDetailsNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView content, @NonNull View dividerHorizontal,
      @NonNull FrameLayout progress, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warningLayout, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.content = content;
    this.dividerHorizontal = dividerHorizontal;
    this.progress = progress;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppealDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout params. Attaching is done
    // by hand afterwards, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_appeal_details_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppealDetailsNewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException rather than with the missing-view message.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.content;
      // findChildViewById searches the views below rootView but not rootView itself. The
      // assignment casts the result, so a view with this id but of another type throws
      // ClassCastException.
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dividerHorizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.warningLayout;
      View warningLayout = ViewBindings.findChildViewById(rootView, id);
      if (warningLayout == null) {
        break missingId;
      }
      // Any exception from WarningLayoutBinding.bind passes straight out of this method, since
      // nothing here catches it.
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      return new FragmentAppealDetailsNewBinding((ConstraintLayout) rootView, content,
          dividerHorizontal, progress, toolbar, binding_warningLayout, rootLayout);
    }
    // e.g. "Missing required view with ID: ru.telbevia.app:id/content". Only the first missing view is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

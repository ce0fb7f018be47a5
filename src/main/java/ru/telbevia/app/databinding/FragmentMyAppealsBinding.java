/*
 * Binds the appeals-list screen's layout: a list, a toolbar, a create-appeal text, a divider, an
 * empty-state frame and three included layouts held as nested bindings. inflate creates the root
 * and passes it to bind, which checks each id in constructor order and throws naming the first one
 * missing. The container field is not looked up at all: bind stores the root view itself there, so
 * container and getRoot return the same object.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentMyAppealsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewContactUsBinding contactUs;

  @NonNull
  public final TextView createAppeal;

  @NonNull
  public final View dividerHorizontal;

  @NonNull
  public final FrameLayout emptyContainer;

  /**
   * Same object as the root: bind assigns the cast rootView here instead of searching for a child.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * A nested binding for the included loading-progress layout, not the included View.
   */
  @NonNull
  public final LoadingProgressBinding progress;

  @NonNull
  public final RecyclerView recyclerAppeals;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WarningLayoutBinding warningLayout;

  private FragmentMyAppealsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewContactUsBinding contactUs, @NonNull TextView createAppeal,
      @NonNull View dividerHorizontal, @NonNull FrameLayout emptyContainer,
      @NonNull ConstraintLayout container, @NonNull LoadingProgressBinding progress,
      @NonNull RecyclerView recyclerAppeals, @NonNull ToolbarViewBase toolbar,
      @NonNull WarningLayoutBinding warningLayout) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.createAppeal = createAppeal;
    this.dividerHorizontal = dividerHorizontal;
    this.emptyContainer = emptyContainer;
    this.container = container;
    this.progress = progress;
    this.recyclerAppeals = recyclerAppeals;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyAppealsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then calls addView itself when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_appeals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAppealsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A failed lookup leaves this block with id set to that lookup's id, which the code after the
    // block reports.
    missingId: {
      id = R.id.contactUs;
      View contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }
      ViewContactUsBinding binding_contactUs = ViewContactUsBinding.bind(contactUs);

      id = R.id.createAppeal;
      TextView createAppeal = ViewBindings.findChildViewById(rootView, id);
      if (createAppeal == null) {
        break missingId;
      }

      id = R.id.dividerHorizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      // No lookup and no id assignment happen here, so this step can never break out; the next
      // lookup sets id before it can fail, so its own id is reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.progress;
      View progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }
      // Wrapped straight after its lookup; a failure further on discards it.
      LoadingProgressBinding binding_progress = LoadingProgressBinding.bind(progress);

      id = R.id.recyclerAppeals;
      RecyclerView recyclerAppeals = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAppeals == null) {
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
      WarningLayoutBinding binding_warningLayout = WarningLayoutBinding.bind(warningLayout);

      // rootView is cast once more for the root field, giving the same object already stored in
      // container; a root that is not a ConstraintLayout throws ClassCastException at the earlier
      // cast.
      return new FragmentMyAppealsBinding((ConstraintLayout) rootView, binding_contactUs,
          createAppeal, dividerHorizontal, emptyContainer, container, binding_progress,
          recyclerAppeals, toolbar, binding_warningLayout);
    }
    // For example, a layout without R.id.recyclerAppeals yields a message ending in
    // id/recyclerAppeals.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the views of the notifications-list layout to typed fields. inflate builds the view
 * tree and hands its root to bind. bind finds each required child by id, wraps included
 * sub-layouts in their own binding objects and passes everything to the private constructor. If a
 * required view is absent, bind throws with that view's resource name instead of returning a
 * partly filled binding.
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

public final class FragmentNotificationsListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind stores this same root object here and in container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView content;

  @NonNull
  public final View dividerHorizontal;

  /**
   * Binding for an included sub-layout, so its children are reached as fields of that object.
   */
  @NonNull
  public final ItemNotificationsMarkAllReadBinding markAllRed;

  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final ItemNotificationsSelectorBinding selectorContainer;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final WarningLayoutBinding warningLayout;

  private FragmentNotificationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView content,
      @NonNull View dividerHorizontal, @NonNull ItemNotificationsMarkAllReadBinding markAllRed,
      @NonNull FrameLayout progress, @NonNull ItemNotificationsSelectorBinding selectorContainer,
      @NonNull ToolbarViewBase toolbar, @NonNull WarningLayoutBinding warningLayout) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.dividerHorizontal = dividerHorizontal;
    this.markAllRed = markAllRed;
    this.progress = progress;
    this.selectorContainer = selectorContainer;
    this.toolbar = toolbar;
    this.warningLayout = warningLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, inflate returns the layout's own root rather than parent, while
    // parent still supplies its layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.fragment_notifications_list, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationsListBinding bind(@NonNull View rootView) {
    // The root doubles as container; the cast throws ClassCastException if the layout root is not
    // a ConstraintLayout.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Set before each lookup so that, after a break, it holds the id of the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.content;
      RecyclerView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dividerHorizontal;
      View dividerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (dividerHorizontal == null) {
        break missingId;
      }

      id = R.id.mark_all_red;
      View markAllRed = ViewBindings.findChildViewById(rootView, id);
      if (markAllRed == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children and can throw on its own.
      ItemNotificationsMarkAllReadBinding binding_markAllRed = ItemNotificationsMarkAllReadBinding.bind(markAllRed);

      id = R.id.progress;
      FrameLayout progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.selector_container;
      View selectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectorContainer == null) {
        break missingId;
      }
      ItemNotificationsSelectorBinding binding_selectorContainer = ItemNotificationsSelectorBinding.bind(selectorContainer);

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

      return new FragmentNotificationsListBinding((ConstraintLayout) rootView, container, content,
          dividerHorizontal, binding_markAllRed, progress, binding_selectorContainer, toolbar,
          binding_warningLayout);
    }
    // Turns the numeric id into its resource name, so a failed toolbar lookup yields a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

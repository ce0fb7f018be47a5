/*
 * Binds the main-flow layout's three required children: a bottom navigation bar, a frame for
 * in-app messages and a fragment container. inflate creates the root and delegates to bind, which
 * checks the ids one at a time and throws naming the first one that is absent, so a returned
 * binding never lacks a view.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ru.telbevia.app.R;

public final class FragmentMainFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name is camel-cased from the id, so this field is filled from
   * R.id.bottom_navigation.
   */
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout inAppMessagesContainer;

  /**
   * Only holds the container view; this class does no fragment transactions on it.
   */
  @NonNull
  public final FragmentContainerView main;

  private FragmentMainFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigation,
      @NonNull FrameLayout inAppMessagesContainer, @NonNull FragmentContainerView main) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.inAppMessagesContainer = inAppMessagesContainer;
    this.main = main;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainFlowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If none of the three views exists, id still holds R.id.bottom_navigation here, and the
      // message names that first id.
      id = R.id.bottom_navigation;
      BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.inAppMessagesContainer;
      FrameLayout inAppMessagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (inAppMessagesContainer == null) {
        break missingId;
      }

      id = R.id.main;
      FragmentContainerView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      return new FragmentMainFlowBinding((ConstraintLayout) rootView, bottomNavigation,
          inAppMessagesContainer, main);
    }
    // Only reached after a break, so id is the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the shop transport layout, a FrameLayout root holding a toolbar and a text view, to final
 * fields. inflate builds the tree and delegates to bind. bind finds the toolbar, then the text
 * view, by ID and throws, naming whichever is missing first.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentShopTransportBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final TextView way;

  private FragmentShopTransportBinding(@NonNull FrameLayout rootView,
      @NonNull ToolbarViewBase toolbar, @NonNull TextView way) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.way = way;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopTransportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching to parent happens only through the addView below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_transport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopTransportBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so the exception can name the missing one.
    int id;
    missingId: {
      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.way;
      TextView way = ViewBindings.findChildViewById(rootView, id);
      if (way == null) {
        break missingId;
      }

      // Both children have been found, so only the cast of the root to FrameLayout can still fail
      // here.
      return new FragmentShopTransportBinding((FrameLayout) rootView, toolbar, way);
    }
    // The message names the missing ID, for example package:id/way if the text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

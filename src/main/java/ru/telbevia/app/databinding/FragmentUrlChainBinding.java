/*
 * Binds the fragment_url_chain layout to typed references. inflate creates the view tree
 * unattached, adds it to the parent only on request, and hands it to bind. bind looks up the
 * toolbar and then urlsRecycler beneath the root and builds the holder. Any absent child makes
 * bind throw instead of returning a partial object.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentUrlChainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarViewBase toolbar;

  @NonNull
  public final RecyclerView urlsRecycler;

  private FragmentUrlChainBinding(@NonNull LinearLayout rootView, @NonNull ToolbarViewBase toolbar,
      @NonNull RecyclerView urlsRecycler) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.urlsRecycler = urlsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUrlChainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root itself. Here parent
    // only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_url_chain, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUrlChainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.urlsRecycler;
      RecyclerView urlsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (urlsRecycler == null) {
        break missingId;
      }

      return new FragmentUrlChainBinding((LinearLayout) rootView, toolbar, urlsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the highlights view, a LinearLayout root holding a RecyclerView list and a title TextView,
 * through inflate on view_highlights or through bind on an existing root. bind casts the root
 * before any lookup. It then finds highlights_list and text in that order, throwing
 * NullPointerException that names the first missing id.
 */
package ru.telbevia.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.landing.R;

public final class ViewHighlightsBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The same object as rootView, because bind assigns the one cast root to both fields.
   */
  @NonNull
  public final LinearLayout highlightsLayout;

  @NonNull
  public final RecyclerView highlightsList;

  @NonNull
  public final TextView highlightsTitle;

  private ViewHighlightsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout highlightsLayout, @NonNull RecyclerView highlightsList,
      @NonNull TextView highlightsTitle) {
    this.rootView = rootView;
    this.highlightsLayout = highlightsLayout;
    this.highlightsList = highlightsList;
    this.highlightsTitle = highlightsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_highlights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHighlightsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      // Because this cast runs first, a root of the wrong type throws ClassCastException even when
      // both child ids are missing.
      LinearLayout highlightsLayout = (LinearLayout) rootView;

      id = R.id.highlights_list;
      RecyclerView highlightsList = ViewBindings.findChildViewById(rootView, id);
      if (highlightsList == null) {
        break missingId;
      }

      // The title comes from the generic R.id.text, which ViewArticleBinding and
      // ViewMenuBannerBinding also use. The lookup is scoped to this rootView, so only the child
      // under this root is found.
      id = R.id.text;
      TextView highlightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (highlightsTitle == null) {
        break missingId;
      }

      return new ViewHighlightsBinding((LinearLayout) rootView, highlightsLayout, highlightsList,
          highlightsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

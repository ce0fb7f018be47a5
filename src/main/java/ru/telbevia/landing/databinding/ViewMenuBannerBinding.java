/*
 * Binds the menu banner view, a ConstraintLayout root holding a RecyclerView list and a TextView,
 * through inflate on view_menu_banner or through bind on an existing root. bind finds menu_list
 * and then text, throwing NullPointerException that names whichever missing id it reaches first.
 */
package ru.telbevia.landing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.telbevia.landing.R;

public final class ViewMenuBannerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView menuList;

  @NonNull
  public final TextView bannerText;

  private ViewMenuBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView menuList, @NonNull TextView bannerText) {
    this.rootView = rootView;
    this.menuList = menuList;
    this.bannerText = bannerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMenuBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. The root is added by hand below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_menu_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMenuBannerBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a break reports the view that is missing.
    int id;
    missingId: {
      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      // The generic R.id.text is shared with ViewArticleBinding and ViewHighlightsBinding. The
      // lookup is scoped to this rootView, so only the text under this banner is returned.
      id = R.id.text;
      TextView bannerText = ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new ViewMenuBannerBinding((ConstraintLayout) rootView, menuList, bannerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

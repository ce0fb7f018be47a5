/*
 * Connects the pickup-point map screen's layout to typed fields. inflate creates the view tree
 * from R.layout.fragment_pvz_map and hands the root to bind. bind casts the root, looks up each
 * required child by id, and wraps two included layouts in their own binding classes. It then
 * passes everything to the private constructor. The root itself fills both rootView and
 * contentLayout, so those two fields are the same object. A missing child makes bind throw, so no
 * instance ever has a null field.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.mapkit.mapview.MapView;

import ru.telbevia.app.R;
import ru.telbevia.app.presentation.global.views.ToolbarViewBase;

public final class FragmentPvzMapBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as contentLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Not a separate child: bind assigns the cast root here, so changes made through this field
     * also affect getRoot().
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatImageButton currentLocation;

    @NonNull
    public final MapView mapView;

    /**
     * Binding object wrapping the included progress layout, not the View found under
     * R.id.progressShopsMap.
     */
    @NonNull
    public final LoadingProgressBinding progressShopsMap;

    @NonNull
    public final RecyclerView pvz;

    @NonNull
    public final ToolbarViewBase toolbar;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Binding wrapping the included warning layout. warningContainer is a separate CardView found
     * by its own id.
     */
    @NonNull
    public final WarningLayoutBinding warning;

    @NonNull
    public final CardView warningContainer;

    private FragmentPvzMapBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout contentLayout,
            @NonNull AppCompatImageButton currentLocation, @NonNull MapView mapView,
            @NonNull LoadingProgressBinding progressShopsMap, @NonNull RecyclerView pvz,
            @NonNull ToolbarViewBase toolbar, @NonNull AppCompatTextView tvTitle,
            @NonNull WarningLayoutBinding warning, @NonNull CardView warningContainer) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.currentLocation = currentLocation;
        this.mapView = mapView;
        this.progressShopsMap = progressShopsMap;
        this.pvz = pvz;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.warning = warning;
        this.warningContainer = warningContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPvzMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout params during inflation; adding to it happens below
        // and only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_pvz_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPvzMapBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException immediately instead of reaching the missing-id path.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            id = R.id.current_location;
            // findChildViewById returns the view cast to the declared type. A view of another
            // class under this id therefore throws ClassCastException here rather than breaking to
            // the missing-id message.
            AppCompatImageButton currentLocation = ViewBindings.findChildViewById(rootView, id);
            if (currentLocation == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.progressShopsMap;
            View progressShopsMap = ViewBindings.findChildViewById(rootView, id);
            if (progressShopsMap == null) {
                break missingId;
            }
            // Reached only after the null check, so bind on the included layout always receives a
            // real view.
            LoadingProgressBinding binding_progressShopsMap = LoadingProgressBinding.bind(progressShopsMap);

            id = R.id.pvz;
            RecyclerView pvz = ViewBindings.findChildViewById(rootView, id);
            if (pvz == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ToolbarViewBase toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.warning;
            View warning = ViewBindings.findChildViewById(rootView, id);
            if (warning == null) {
                break missingId;
            }
            WarningLayoutBinding binding_warning = WarningLayoutBinding.bind(warning);

            // Checked after warning, so if both warning and warning_container are absent the
            // message names warning.
            id = R.id.warning_container;
            CardView warningContainer = ViewBindings.findChildViewById(rootView, id);
            if (warningContainer == null) {
                break missingId;
            }

            // rootView is passed twice in effect, once cast for the root and once as contentLayout
            // from the earlier cast.
            return new FragmentPvzMapBinding((ConstraintLayout) rootView, contentLayout,
                    currentLocation, mapView, binding_progressShopsMap, pvz, toolbar, tvTitle,
                    binding_warning, warningContainer);
        }
        // id holds the last id tried; for instance a missing tvTitle leaves id equal to
        // R.id.tvTitle, and its resource name is put into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

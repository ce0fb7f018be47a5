/*
 * Exposes the item_split_pay_yandex layout through typed fields: two lists with titles, a footer,
 * a service-availability text, a spacer, and a YPayUltimateWidgetView. inflate builds the view
 * tree and delegates to bind. bind looks up all eight children in a fixed order and constructs the
 * holder only once each lookup succeeds. On the first miss it throws a NullPointerException that
 * names the missing resource.
 */
package ru.telbevia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yandex.pay.widgets.info.api.view.YPayUltimateWidgetView;

import ru.telbevia.app.R;

public final class ItemSplitPayYandexBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from rvInfoImprovedSplit. Field names here drop the rv and tv prefixes of their IDs.
     */
    @NonNull
    public final RecyclerView improvedSplitList;

    @NonNull
    public final RecyclerView splitList;

    @NonNull
    public final View space;

    /**
     * Filled from the child with ID tvFooter.
     */
    @NonNull
    public final AppCompatTextView footer;

    @NonNull
    public final AppCompatTextView improvedSplitTitle;

    @NonNull
    public final AppCompatTextView serviceAvailableInfo;

    @NonNull
    public final AppCompatTextView splitTitle;

    /**
     * A view class from the imported pay widget library. The lookup only succeeds if the child
     * with ID yandexSplitInfoWidget is of that type.
     */
    @NonNull
    public final YPayUltimateWidgetView yandexSplitInfoWidget;

    /**
     * Parameters are in the same order as the lookups in bind, so each argument lines up with the
     * local found at the same step.
     */
    private ItemSplitPayYandexBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull RecyclerView improvedSplitList,
                                      @NonNull RecyclerView splitList,
                                      @NonNull View space,
                                      @NonNull AppCompatTextView footer,
                                      @NonNull AppCompatTextView improvedSplitTitle,
                                      @NonNull AppCompatTextView serviceAvailableInfo,
                                      @NonNull AppCompatTextView splitTitle,
                                      @NonNull YPayUltimateWidgetView yandexSplitInfoWidget) {
        this.rootView = rootView;
        this.improvedSplitList = improvedSplitList;
        this.splitList = splitList;
        this.space = space;
        this.footer = footer;
        this.improvedSplitTitle = improvedSplitTitle;
        this.serviceAvailableInfo = serviceAvailableInfo;
        this.splitTitle = splitTitle;
        this.yandexSplitInfoWidget = yandexSplitInfoWidget;
    }

    @NonNull
    public static ItemSplitPayYandexBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The lists are looked up first, and the widget last. With several children missing,
            // the list IDs are reported before the widget's.
            id = R.id.rvInfoImprovedSplit;
            RecyclerView improvedSplitList = ViewBindings.findChildViewById(rootView, id);
            if (improvedSplitList == null) {
                break missingId;
            }

            id = R.id.rvInfoSplit;
            RecyclerView splitList = ViewBindings.findChildViewById(rootView, id);
            if (splitList == null) {
                break missingId;
            }

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tvFooter;
            AppCompatTextView tvFooter = ViewBindings.findChildViewById(rootView, id);
            if (tvFooter == null) {
                break missingId;
            }

            id = R.id.tvImprovedSplitTitle;
            AppCompatTextView improvedSplitTitle = ViewBindings.findChildViewById(rootView, id);
            if (improvedSplitTitle == null) {
                break missingId;
            }

            id = R.id.tvServiceAvailableInfo;
            AppCompatTextView serviceAvailableInfo = ViewBindings.findChildViewById(rootView, id);
            if (serviceAvailableInfo == null) {
                break missingId;
            }

            id = R.id.tvSplitTitle;
            AppCompatTextView splitTitle = ViewBindings.findChildViewById(rootView, id);
            if (splitTitle == null) {
                break missingId;
            }

            id = R.id.yandexSplitInfoWidget;
            // The lookup's generic type comes from this local. A different view class under this
            // ID throws ClassCastException at this assignment instead of reaching the missing-ID
            // path.
            YPayUltimateWidgetView yandexSplitInfoWidget = ViewBindings.findChildViewById(rootView, id);
            if (yandexSplitInfoWidget == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only after every child is found. A different
            // root type fails here with ClassCastException.
            return new ItemSplitPayYandexBinding((ConstraintLayout) rootView, improvedSplitList, splitList, space, tvFooter, improvedSplitTitle, serviceAvailableInfo, splitTitle, yandexSplitInfoWidget);
        }
        // Reached by break only, with id holding the ID that returned null. For example, a layout
        // without tvFooter reports tvFooter even if the widget is missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemSplitPayYandexBinding inflate(@NonNull LayoutInflater inflater,
                                                    @NonNull ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToRoot stays false so bind gets the item root. attachToParent alone decides
        // whether addView attaches it.
        View root = inflater.inflate(R.layout.item_split_pay_yandex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

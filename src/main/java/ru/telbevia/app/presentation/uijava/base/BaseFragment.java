/*
 * Abstract base for Java fragments. Subclasses inherit four dependency fields filled by field
 * injection, plus a static helper that copies a list.
 */
package ru.telbevia.app.presentation.uijava.base;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.telbevia.analytics_api.Analytics;
import ru.telbevia.app.data.global.network.ApiErrorUtils;
import ru.telbevia.app.data.global.network.model.BestPrice;
import ru.telbevia.localstorage_api.PreferenceStorage;

public abstract class BaseFragment extends Fragment {

    /**
     * These fields stay null until a component injects the fragment, so subclasses must not read
     * them before that.
     */
    @Inject
    protected ApiErrorUtils apiErrorUtils;

    @Inject
    protected PreferenceStorage preferenceStorage;

    @Inject
    protected BestPrice bestPrice;

    @Inject
    protected Analytics analytics;

    /**
     * Returns a copy of the given list in the same order.
     */
    public static <T> List<T> E9(List<T> list) {
        // The copy is shallow: the new list holds the same element objects. Passing null throws
        // NullPointerException.
        return new ArrayList<>(list);
    }
}

/*
 * Gives dialog fragments a DataManager that is filled in during onCreate through the application
 * component, so in subclasses dataManager stays null until super.onCreate has returned.
 */
package ru.telbevia.app.presentation.uijava.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import ru.telbevia.app.App;
import ru.telbevia.app.data.DataManager;

public abstract class BaseDialogFragment extends DialogFragment {

    @Inject
    protected DataManager dataManager;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.getAppComponent().injectBaseDialogFragment(this);
    }
}

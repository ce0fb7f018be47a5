/*
 * Moxy view state typed to the plain MvpView that adds no command overrides of its own.
 */
package ru.telbevia.app.presentation.mvp.catalog.categories;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class CategoriesView$$State extends MvpViewState<MvpView> implements MvpView {}

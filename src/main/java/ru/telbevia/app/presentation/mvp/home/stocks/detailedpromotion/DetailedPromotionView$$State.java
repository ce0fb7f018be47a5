/*
 * Moxy view state for DetailedPromotionView that declares no command overrides, so it adds nothing
 * to record or replay.
 */
package ru.telbevia.app.presentation.mvp.home.stocks.detailedpromotion;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;

public class DetailedPromotionView$$State extends MvpViewState<DetailedPromotionView> implements DetailedPromotionView {}

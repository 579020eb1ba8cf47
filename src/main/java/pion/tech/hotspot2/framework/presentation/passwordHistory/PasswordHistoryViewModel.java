package pion.tech.hotspot2.framework.presentation.passwordHistory;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.flow.T0_2;
import kotlinx.coroutines.flow.j_2;

import pion.tech.hotspot2.framework.presentation.common.BaseViewModel;

public final class PasswordHistoryViewModel extends BaseViewModel {
    /**
     * Starts as an empty list rather than null.
     */
    public final T0_2 historyItems = j_2.c(EmptyList.INSTANCE);
}

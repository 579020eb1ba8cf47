/*
 * Holds the password history list as a MutableStateFlow, which starts empty; no code in this class
 * fills it.
 */
package pion.tech.hotspot2.framework.presentation.passwordHistory;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import pion.tech.hotspot2.framework.presentation.common.BaseViewModel;
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel;

public final class PasswordHistoryViewModel extends BaseViewModel {
    public final MutableStateFlow<List<PasswordGeneratedModel>> historyItems = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
}

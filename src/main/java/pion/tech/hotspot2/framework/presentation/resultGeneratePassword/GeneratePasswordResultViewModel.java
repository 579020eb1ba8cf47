/*
 * BaseViewModel subclass that keeps the generated password model in a state flow that observers
 * can collect.
 */
package pion.tech.hotspot2.framework.presentation.resultGeneratePassword;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import pion.tech.hotspot2.framework.presentation.common.BaseViewModel;
import pion.tech.hotspot2.framework.presentation.model.PasswordGeneratedModel;

public final class GeneratePasswordResultViewModel extends BaseViewModel {

    /**
     * Starts as null, so collectors must handle an empty value until a result is set.
     */
    public final MutableStateFlow<PasswordGeneratedModel> result = StateFlowKt.MutableStateFlow(null);
}

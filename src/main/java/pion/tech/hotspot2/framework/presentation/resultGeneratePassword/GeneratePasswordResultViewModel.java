package pion.tech.hotspot2.framework.presentation.resultGeneratePassword;

import kotlinx.coroutines.flow.T0_2;
import kotlinx.coroutines.flow.j_2;

import pion.tech.hotspot2.framework.presentation.common.BaseViewModel;

/**
 * View model holding one result holder, created with null as its only argument.
 */
public final class GeneratePasswordResultViewModel extends BaseViewModel {

    /**
     * Starts from null, so readers must allow for no result yet.
     */
    public final T0_2 result = j_2.c(null);
}

package pion.tech.hotspot2.framework.presentation.onboardnew;

import pion.tech.hotspot2.framework.presentation.common.BaseViewModel;

/**
 * Adds nothing to BaseViewModel; all state and behavior come from the base.
 */
public final class OnboardNewViewModel extends BaseViewModel {
}

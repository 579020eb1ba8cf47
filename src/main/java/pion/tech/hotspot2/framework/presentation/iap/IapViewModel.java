/*
 * View model for the purchase screen; it adds nothing to BaseViewModel.
 */
package pion.tech.hotspot2.framework.presentation.iap;

import pion.tech.hotspot2.framework.presentation.common.BaseViewModel;

public final class IapViewModel extends BaseViewModel {
}

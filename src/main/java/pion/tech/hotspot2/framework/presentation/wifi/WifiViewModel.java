/*
 * BaseViewModel subclass with no members; everything it does is inherited.
 */
package pion.tech.hotspot2.framework.presentation.wifi;

import pion.tech.hotspot2.framework.presentation.common.BaseViewModel;

public final class WifiViewModel extends BaseViewModel {

}

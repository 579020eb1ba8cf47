/*
 * Declares a final BaseViewModel subclass that adds no members of its own.
 */
package pion.tech.hotspot2.framework.presentation.chooseversion;

import pion.tech.hotspot2.framework.presentation.common.BaseViewModel;

public final class ChooseVersionViewModel extends BaseViewModel {
}

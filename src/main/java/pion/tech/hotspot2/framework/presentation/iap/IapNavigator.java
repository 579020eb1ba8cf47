/*
 * Empty navigator interface for the purchase screen; it declares no methods.
 */
package pion.tech.hotspot2.framework.presentation.iap;

public interface IapNavigator {
}

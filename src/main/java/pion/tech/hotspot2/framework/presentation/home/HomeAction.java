/*
 * Declares a marker interface with no methods for the home package.
 */
package pion.tech.hotspot2.framework.presentation.home;

public interface HomeAction {
}

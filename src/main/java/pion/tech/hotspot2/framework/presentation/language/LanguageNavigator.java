/*
 * Empty navigator interface for the language screen; it declares no methods.
 */
package pion.tech.hotspot2.framework.presentation.language;

public interface LanguageNavigator {
}

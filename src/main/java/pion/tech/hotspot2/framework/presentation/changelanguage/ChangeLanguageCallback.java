/*
 * Declares a marker interface with no methods for the language-change package.
 */
package pion.tech.hotspot2.framework.presentation.changelanguage;

public interface ChangeLanguageCallback {
}

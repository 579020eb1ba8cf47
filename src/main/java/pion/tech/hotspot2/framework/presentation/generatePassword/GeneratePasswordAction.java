/*
 * Declares a marker interface with no methods for the password generator package.
 */
package pion.tech.hotspot2.framework.presentation.generatePassword;

public interface GeneratePasswordAction {
}

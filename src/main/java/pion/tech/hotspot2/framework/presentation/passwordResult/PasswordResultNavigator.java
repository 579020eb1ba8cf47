/*
 * Empty navigator interface for the password result screen.
 */
package pion.tech.hotspot2.framework.presentation.passwordResult;

public interface PasswordResultNavigator {
}

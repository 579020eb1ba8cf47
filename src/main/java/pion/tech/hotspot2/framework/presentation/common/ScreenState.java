/*
 * Abstract base class with no members, for screen state types.
 */
package pion.tech.hotspot2.framework.presentation.common;

public abstract class ScreenState {
}

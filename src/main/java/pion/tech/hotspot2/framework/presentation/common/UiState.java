/*
 * Abstract base class with no members for UI states; ErrorState extends it.
 */
package pion.tech.hotspot2.framework.presentation.common;

public abstract class UiState {
}

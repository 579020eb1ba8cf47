/*
 * Declares a marker interface with no methods.
 */
package pion.tech.hotspot2.framework.presentation.common;

public interface ScopeMarker {
}

/*
 * Declares a marker interface with no methods for the hotspot package.
 */
package pion.tech.hotspot2.framework.presentation.hotspot;

public interface HotspotAction {
}

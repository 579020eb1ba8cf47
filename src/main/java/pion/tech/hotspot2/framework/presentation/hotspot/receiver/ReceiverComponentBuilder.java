/*
 * Empty interface for building the receiver component; it declares nothing.
 */
package pion.tech.hotspot2.framework.presentation.hotspot.receiver;

public interface ReceiverComponentBuilder {
}

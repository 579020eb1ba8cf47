/*
 * Empty interface for the receiver component; it declares no methods.
 */
package pion.tech.hotspot2.framework.presentation.hotspot.receiver;

public interface ReceiverComponent {
}

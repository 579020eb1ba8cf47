/*
 * Abstract class with no members; it cannot be instantiated directly.
 */
package pion.tech.hotspot2.framework.presentation.wifi_same_scanner;

public abstract class  WifiSameScannerState {
}

/*
 * Interface declaring no methods; implementing it adds no obligations.
 */
package pion.tech.hotspot2.framework.presentation.wifi_same_scanner;

public interface WifiSameScannerListener {
}

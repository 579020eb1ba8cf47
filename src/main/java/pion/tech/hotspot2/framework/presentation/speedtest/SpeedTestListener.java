/*
 * Interface with no methods, so implementing it requires nothing.
 */
package pion.tech.hotspot2.framework.presentation.speedtest;

public interface SpeedTestListener {
}

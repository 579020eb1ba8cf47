/*
 * Interface declaring no methods; implementing it adds no obligations.
 */
package pion.tech.hotspot2.framework.presentation.speedtestresult;

public interface SpeedTestResultListener {
}

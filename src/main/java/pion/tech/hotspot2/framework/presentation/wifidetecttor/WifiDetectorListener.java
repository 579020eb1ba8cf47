/*
 * Interface that declares no methods and places no demands on implementers.
 */
package pion.tech.hotspot2.framework.presentation.wifidetecttor;

public interface WifiDetectorListener {
}

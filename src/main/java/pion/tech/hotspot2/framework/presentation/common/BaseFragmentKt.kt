package pion.tech.hotspot2.framework.presentation.common

/*
 * A FragmentFactory that builds SplashFragment itself so it starts with a preset argument. Every
 * other class name falls through to the default reflective instantiation.
 */
package pion.tech.hotspot2.framework.presentation.common

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory

import pion.tech.hotspot2.framework.presentation.splash.SplashFragment

class NavFragmentFactory : FragmentFactory() {
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return when (className) {
            SplashFragment::class.java.name -> {
                val fragment = SplashFragment()
                val bundle = Bundle()
                // Every SplashFragment created through this factory receives "check new" under
                // "key".
                bundle.putString("key", "check new")
                fragment.arguments = bundle
                fragment
            }
            else -> super.instantiate(classLoader, className)
        }
    }
}

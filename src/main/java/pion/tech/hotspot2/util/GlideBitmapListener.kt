package pion.tech.hotspot2.util

import android.graphics.Bitmap

/**
 * Callback receiving the Bitmap once an image load succeeds.
 */
interface GlideBitmapListener {
    fun onLoadSuccess(bitmap: Bitmap)
}

/*
 * Dialog key listener that reports the back key as handled, so the dialog does not act on it,
 * while every other key passes on to default handling.
 */
package pion.tech.hotspot2.framework.presentation.common;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}

package pion.tech.hotspot2.framework.presentation.common;

import androidx.lifecycle.Y_2;

import kotlinx.coroutines.channels.c_2;
import kotlinx.coroutines.channels.l_2;
import kotlinx.coroutines.flow.d_2;

public abstract class BaseViewModel extends Y_2 {

    public final c_2 eventChannel = l_2.a(0, 7, null);
    /**
     * Built from eventChannel, so both fields refer to the same channel instance.
     */
    public final d_2 eventFlow = new d_2(eventChannel);
}

package com.mbridge.msdk.video.module;

import android.view.View;

import com.mbridge.msdk.widget.ViewClickCallback;

final class MBridgeVideoView$12$1 extends ViewClickCallback {
    final /* synthetic */  MBridgeVideoView$12 outer;

    MBridgeVideoView$12$1(MBridgeVideoView$12 outer) {
        super();
        // Kept so a click can reach the video view held by the enclosing object.
        this.outer = outer;
    }

    // Forwards the click to the enclosing video view as a play click event.
    @Override
    protected final void onViewClick(View view) {
        MBridgeVideoView.access$6600(this.outer.this$0, "video_play_click");
    }
}

// Stand-in for the rate-dialog library com.test.dialognew: outcome of the rate dialog.
package com.test.dialognew;

public interface DialogNewInterface {
    void onRate(int count);

    void onCancelRate();

    void onFB(int count);

    void onCancelFB();
}

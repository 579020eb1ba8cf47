// Stand-in for the rate-dialog library com.test.dialognew: star / feedback events of the rate dialog.
package com.test.dialognew;

public interface RateCallback {
    void onFBShow(int count);

    void onClickStar(int count);

    void onFBChoose(String text);
}

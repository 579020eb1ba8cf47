// Stand-in for the maker's ad library (pion.tech.libads): result of a preload.
package pion.tech.libads.callback;

public interface PreloadCallback {
    void onLoadDone();

    default void onLoadFail(String error) {
    }
}

// Stand-in for the maker's ad library (pion.tech.libads): show/load events of one ad.
package pion.tech.libads.callback;

public interface AdCallback {
    void onAdShow(String network);

    void onAdClose();

    void onAdClick();

    void onAdFailToLoad(String messageError);

    void onAdOff();
}

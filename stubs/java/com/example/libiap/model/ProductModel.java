// Stand-in for the maker's billing library (com.example.libiap): one in-app product and whether it is owned.
package com.example.libiap.model;

public class ProductModel {
    private final String productId;
    private final String formattedPrice;
    private boolean isPurchase;

    public ProductModel(String productId, String formattedPrice, boolean isPurchase) {
        this.productId = productId;
        this.formattedPrice = formattedPrice;
        this.isPurchase = isPurchase;
    }

    public String getProductId() {
        return productId;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public boolean isPurchase() {
        return isPurchase;
    }

    public void setPurchase(boolean purchase) {
        isPurchase = purchase;
    }
}

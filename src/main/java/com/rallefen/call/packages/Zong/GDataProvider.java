/*
 * Holds one package as six strings; the constructor fixes them and the getters return them
 * unchanged, with nothing to alter them later.
 */
package com.rallefen.call.packages.Zong;

/**
 * One package of the grid: the texts its cell and detail screen show, and the code that
 * Activate dials. The price is bare; the views wrap it in "Rs." and "/-".
 */
public class GDataProvider {
    private String title, detail, price, volume, validity, code;

    /**
     * The arguments must come as title, detail, price, volume, validity, code; since all are
     * Strings, the compiler cannot catch a mix-up.
     */
    public GDataProvider(String title, String detail, String price, String volume, String validity, String code) {
        this.title = title;
        this.detail = detail;
        this.price = price;
        this.volume = volume;
        this.validity = validity;
        this.code = code;
    }

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public String getPrice() {
        return price;
    }

    public String getVolume() {
        return volume;
    }

    public String getValidity() {
        return validity;
    }

    public String getCode() {
        return code;
    }
}

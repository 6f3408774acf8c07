/*
 * Turns a coin pack into display strings and flags for one offer, reading plural and formatted
 * text from resources once in the constructor; every field is final after that.
 */
package com.elvino.math;

import android.content.res.Resources;

import java.util.Locale;

public final class CoinOfferUiModel extends UiModel {
    public final String coinCountText;
    public final String coinLabel;
    public final String currency;
    public final String note;
    public final String perCoinText;
    public final String price;
    public final boolean hasBonus;
    public final String priceText;
    public final boolean hasPriceText;
    public final boolean hasCurrency;

    public CoinOfferUiModel(Resources resources, CoinPackModel item) {
        super();
        ls8.checkParam(item, "item");
        this.hasBonus = item.hasBonus;
        int coinCount = item.coins;
        this.coinCountText = String.valueOf(coinCount);
        // The plural form follows the coin count, for example the form for 1 versus the form for
        // 5.
        String quantityString = resources.getQuantityString(R.plurals.coins, coinCount);
        ls8.checkValue(quantityString, "getQuantityString(...)");
        // Lower-casing with Locale.ROOT makes the result the same on every device locale.
        String lowerCaseText = quantityString.toLowerCase(Locale.ROOT);
        ls8.checkValue(lowerCaseText, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        this.coinLabel = lowerCaseText;
        String string = resources.getString(R.string.per_coin, item.perCoinAmount + item.perCoinUnit);
        ls8.checkValue(string, "getString(...)");
        this.perCoinText = string;
        this.price = item.getPrice();
        this.currency = item.currency;
        this.priceText = item.priceText;
        // A price text or currency counts as present only when it is non-null and not blank, so a
        // whitespace-only value gives false.
        this.hasPriceText = !(priceText == null || StringUtils.isBlank(priceText));
        this.hasCurrency = !(currency == null || StringUtils.isBlank(currency));
        this.note = item.note;
    }
}

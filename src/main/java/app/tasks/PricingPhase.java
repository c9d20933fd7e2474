/*
 * Reads the fields of one pricing phase from a JSON object at construction and stores them in
 * immutable fields.
 */
package app.tasks;

import org.json.JSONObject;

/**
 * Represents the pricing information for a pricing phase of a (subscription) offer.
 */
public final class PricingPhase {

    public final String billingPeriod;
    public final String priceCurrencyCode;
    public final String formattedPrice;
    public final long priceAmountMicros;
    public final int recurrenceMode;
    public final int billingCycleCount;

    public PricingPhase(JSONObject jsonObject) {

        this.billingPeriod = jsonObject.optString("billingPeriod");
        this.priceCurrencyCode = jsonObject.optString("priceCurrencyCode");
        this.formattedPrice = jsonObject.optString("formattedPrice");
        // optString, optLong and optInt give an empty string or 0 for missing keys, so absent
        // fields never throw. Amounts are in millionths: 1990000 means 1.99 in priceCurrencyCode.
        this.priceAmountMicros = jsonObject.optLong("priceAmountMicros");
        this.recurrenceMode = jsonObject.optInt("recurrenceMode");
        this.billingCycleCount = jsonObject.optInt("billingCycleCount");
    }
}

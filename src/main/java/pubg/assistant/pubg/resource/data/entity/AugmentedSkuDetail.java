/*
 * Room row for the sku_detail table holding one SKU entry: its id and type, price text, title,
 * description, a JSON string, subscription period, currency code and a long price amount. All
 * values arrive through the constructor, and setters allow changing them afterwards.
 */
package pubg.assistant.pubg.resource.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "sku_detail")
public class AugmentedSkuDetail {

    /**
     * sku is the key, so the table holds one row per sku value.
     */
    @PrimaryKey
    public String sku;
    public String type;

    /**
     * price is kept as text and priceAmountMicros as a long; nothing here converts one into the
     * other or keeps the two in step.
     */
    public String price;
    public String title;
    public String description;
    /**
     * Stored as an opaque string; this class never parses it.
     */
    public String originalJson;
    public String subscriptionPeriod;
    public String priceCurrencyCode;
    public long priceAmountMicros;

    /**
     * Parameter names match the fields, so Room can create rows through this constructor; the
     * argument order follows the field order.
     */
    public AugmentedSkuDetail(String sku,
                              String type,
                              String price,
                              String title,
                              String description,
                              String originalJson,
                              String subscriptionPeriod,
                              String priceCurrencyCode,
                              long priceAmountMicros) {
        this.sku = sku;
        this.type = type;
        this.price = price;
        this.title = title;
        this.description = description;
        this.originalJson = originalJson;
        this.subscriptionPeriod = subscriptionPeriod;
        this.priceCurrencyCode = priceCurrencyCode;
        this.priceAmountMicros = priceAmountMicros;
    }

    public String getDescription() {
        return description;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getPrice() {
        return price;
    }

    public long getPriceAmountMicros() {
        return priceAmountMicros;
    }

    public String getPriceCurrencyCode() {
        return priceCurrencyCode;
    }

    public String getSku() {
        return sku;
    }

    public String getSubscriptionPeriod() {
        return subscriptionPeriod;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setOriginalJson(String originalJson) {
        this.originalJson = originalJson;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPriceAmountMicros(long priceAmountMicros) {
        this.priceAmountMicros = priceAmountMicros;
    }

    public void setPriceCurrencyCode(String priceCurrencyCode) {
        this.priceCurrencyCode = priceCurrencyCode;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setSubscriptionPeriod(String subscriptionPeriod) {
        this.subscriptionPeriod = subscriptionPeriod;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Leaves out subscriptionPeriod, priceCurrencyCode and priceAmountMicros, so logged output
        // does not show them.
        return "AugmentedSkuDetail{" +
                "sku='" + sku + '\'' +
                ", type='" + type + '\'' +
                ", price='" + price + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", originalJson='" + originalJson + '\'' +
                '}';
    }
}

/*
 * Room row for the sku_purchase table describing one purchase: order and product ids, time, state,
 * token, and renewal and acknowledgement flags. Objects are built through the all-fields
 * constructor and then read or changed through plain accessors.
 */
package pubg.assistant.pubg.resource.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "sku_purchase")
public class AugPurchase {
    /**
     * packageName is the key, so the table holds at most one row per package name; what happens to
     * a second purchase with the same package name depends on the conflict handling of the code
     * that inserts it.
     */
    @PrimaryKey
    public String packageName;
    public String orderId;
    public String productId;
    /**
     * Kept as text, so any SQL ordering on this column compares strings rather than numbers, and
     * "9" sorts after "10".
     */
    public String purchaseTime;
    /**
     * Stored as a plain int; nothing in this class limits its range.
     */
    public int purchaseState;
    public String purchaseToken;
    public boolean autoRenewing;
    public boolean acknowledged;

    /**
     * Parameter order differs from field order: orderId comes before packageName, so positional
     * callers must not swap them. Each parameter name matches a field, which lets Room build rows
     * through this constructor.
     */
    public AugPurchase(String orderId,
                       String packageName,
                       String productId,
                       String purchaseTime,
                       int purchaseState,
                       String purchaseToken,
                       boolean autoRenewing,
                       boolean acknowledged) {
        this.orderId = orderId;
        this.packageName = packageName;
        this.productId = productId;
        this.purchaseTime = purchaseTime;
        this.purchaseState = purchaseState;
        this.purchaseToken = purchaseToken;
        this.autoRenewing = autoRenewing;
        this.acknowledged = acknowledged;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getProductId() {
        return productId;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public void setAcknowledged(boolean acknowledged) {
        this.acknowledged = acknowledged;
    }

    public void setAutoRenewing(boolean autoRenewing) {
        this.autoRenewing = autoRenewing;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setPurchaseState(int purchaseState) {
        this.purchaseState = purchaseState;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setPurchaseToken(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    @Override
    public String toString() {
        return "AugPurchase{" +
                "orderId='" + orderId + '\'' +
                ", packageName='" + packageName + '\'' +
                ", productId='" + productId + '\'' +
                ", purchaseTime='" + purchaseTime + '\'' +
                ", purchaseState=" + purchaseState +
                ", purchaseToken='" + purchaseToken + '\'' +
                ", autoRenewing=" + autoRenewing +
                ", acknowledged=" + acknowledged +
                '}';
    }
}

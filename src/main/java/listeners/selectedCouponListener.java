/*
 * Callback for a coupon that is selected or deselected at a position.
 */
package listeners;

import datamodels.CouponDataModel;

public interface selectedCouponListener {
    void selectedCouponPrice(CouponDataModel coupon, boolean selected, int position);
}

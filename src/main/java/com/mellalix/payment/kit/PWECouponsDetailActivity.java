/*
 * Shows one coupon passed in by the screen that opened it. onCreate reads the serialized coupon
 * from the intent once, copies its brand, title, description, expiry and price into the layout,
 * and loads its image with Picasso. While started, the activity registers itself in a shared
 * static slot, and it clears that slot on destroy only if the slot still holds this instance.
 */
package com.mellalix.payment.kit;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.Picasso;

import datamodels.CouponDataModel;
import datamodels.StaticDataModel;

/** The details of one coupon (extra "selectedCoupon"), opened from the coupon list. */
public class PWECouponsDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pwecoupons_detail);
        // The launching intent must carry this extra; without it coupon is null and the first
        // field read below throws.
        CouponDataModel coupon = (CouponDataModel) getIntent().getSerializableExtra("selectedCoupon");
        ((TextView) findViewById(R.id.text_coupon_detail_brand)).setText(coupon.coupon_brand);
        ((TextView) findViewById(R.id.text_coupon_detail_title)).setText(coupon.coupon_offer_title);
        ((TextView) findViewById(R.id.text_coupon_detail_description)).setText(coupon.coupon_description);
        ((TextView) findViewById(R.id.text_coupon_detail_expiry)).setText(coupon.coupon_expiry);
        ((TextView) findViewById(R.id.text_coupon_detail_price)).setText(getString(R.string.rupees) + " " + coupon.coupon_price);
        // If the image fails to load, the placeholder drawable is shown in its place.
        Picasso.with(this).load(coupon.coupon_image_location).error(R.drawable.placeholder)
                .into((ImageView) findViewById(R.id.img_coupon_detail));
    }

    @Override
    protected void onStart() {
        // The slot is set again on every start, so the most recently started instance wins.
        StaticDataModel.topActivityCoupDet = this;
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        // The identity check stops an older instance being destroyed from clearing a newer one
        // that has already registered.
        if (StaticDataModel.topActivityCoupDet == this) StaticDataModel.topActivityCoupDet = null;
        super.onDestroy();
    }
}

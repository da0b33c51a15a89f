/*
 * Builds Firebase Realtime Database references for tuck shop orders, all rooted at subdomain,
 * branch, academic year and tuckshop, in that order. Branch and academic year are read from the
 * local user store on every call, so a change there takes effect the next time a reference is
 * built.
 */
package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.content.Context;

import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

/**
 * The tuck shop's live orders in the Realtime Database, under the school, branch and year (the way
 * CommonChat roots the intra chat): "orders" holds one node per placed order, "current" the cart a
 * till is building for a student, which the customer-side screen follows.
 */
public class CommonTuckshop {

    public static final String tuckshop = "tuckshop";

    public static FirebaseAuth getAuth() {
        return FirebaseAuth.getInstance();
    }

    public static FirebaseUser getCurrentUser() {
        return FirebaseAuth.getInstance().getCurrentUser();
    }

    /**
     * Shared root for both order trees. A null branch or academic year is replaced with the
     * default passed here before it is used as a path segment.
     */
    private static DatabaseReference schoolReference(Context context) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);
        String branch = CommonValidation.getNonNullStringCustom(userDataSQLite.getBranch(), "");
        String academicyear = CommonValidation.getNonNullStringCustom(userDataSQLite.getAcademicyear(), "");
        return FirebaseDatabase.getInstance()
                .getReference()
                .child(CommonSubdomain.getOnlyFirstNameOfSubdomain(context))
                .child(branch)
                .child(academicyear)
                .child(tuckshop);
    }

    public static DatabaseReference getRootDatabaseReference(Context context) {
        return schoolReference(context).child("orders");
    }

    /**
     * Placed orders are keyed by the caller's id under orders, so the same id always resolves to
     * the same node.
     */
    public static DatabaseReference StoreOrderReference(Context context, String id) {
        return getRootDatabaseReference(context).child(id);
    }

    /**
     * Unlike orders, the working cart is keyed by barcode under current, which gives one cart node
     * per barcode.
     */
    public static DatabaseReference StoreOrderReferencetemp(Context context, String barcode) {
        return schoolReference(context).child("current").child(barcode);
    }
}

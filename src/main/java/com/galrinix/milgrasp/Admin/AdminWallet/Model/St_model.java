/*
 * Realm row for one credit figure, kept as text and keyed by rid, which neither constructor sets;
 * only creditSt can be read back.
 */
package com.galrinix.milgrasp.Admin.AdminWallet.Model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

/**
 * Realm entity holding the credit total shown on the wallet statistics tab.
 */
public class St_model extends RealmObject implements Serializable {

    @PrimaryKey
    private String rid;
    private int id;
    private String creditSt;

    public St_model() {
    }

    public St_model(int id, String creditSt) {
        this.id = id;
        this.creditSt = creditSt;
    }

    public String getCreditSt() {
        return creditSt;
    }
}

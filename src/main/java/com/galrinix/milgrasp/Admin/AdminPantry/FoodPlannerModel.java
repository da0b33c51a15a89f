/*
 * A record of one food-plan entry that Realm can store and that can also be passed around as
 * Serializable. It holds the meal type, date, class and designation text, four counts and one
 * dish-names string, all as Strings. rid is the Realm primary key and is distinct from id. The
 * ten-argument constructor never sets rid, so it stays null until setRid is called, and Realm uses
 * it to match stored rows. Getters and setters only read and write single fields.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class FoodPlannerModel extends RealmObject implements Serializable {
    @PrimaryKey
    private String rid;
    private String id;
    private String meal_type;
    private String plan_date;
    /**
     * Named _class because class is a reserved word in Java.
     */
    private String _class;
    private String designation;
    /**
     * All four counts are text. Blank or non-numeric values are stored unchanged.
     */
    private String class_count;
    private String desg_count;
    private String student_count;
    private String staff_count;
    /**
     * dish_names is one string, and nothing here splits it into separate dishes.
     */
    private String dish_names;

    /**
     * Realm needs a public no-argument constructor to create instances when it reads from the
     * database.
     */
    public FoodPlannerModel() {
    }

    public FoodPlannerModel(String id, String meal_type, String plan_date, String _class, String designation,
                            String class_count, String desg_count, String student_count, String staff_count, String dish_names) {
        this.id = id;
        this.meal_type = meal_type;
        this.plan_date = plan_date;
        this._class = _class;
        this.designation = designation;
        this.class_count = class_count;
        this.desg_count = desg_count;
        this.student_count = student_count;
        this.staff_count = staff_count;
        this.dish_names = dish_names;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMeal_type() {
        return meal_type;
    }

    public void setMeal_type(String meal_type) {
        this.meal_type = meal_type;
    }

    public String getPlan_date() {
        return plan_date;
    }

    public void setPlan_date(String plan_date) {
        this.plan_date = plan_date;
    }

    public String get_class() {
        return _class;
    }

    public void set_class(String _class) {
        this._class = _class;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getClass_count() {
        return class_count;
    }

    public void setClass_count(String class_count) {
        this.class_count = class_count;
    }

    public String getDesg_count() {
        return desg_count;
    }

    public void setDesg_count(String desg_count) {
        this.desg_count = desg_count;
    }

    public String getStudent_count() {
        return student_count;
    }

    public void setStudent_count(String student_count) {
        this.student_count = student_count;
    }

    public String getStaff_count() {
        return staff_count;
    }

    public void setStaff_count(String staff_count) {
        this.staff_count = staff_count;
    }

    public String getDish_names() {
        return dish_names;
    }

    public void setDish_names(String dish_names) {
        this.dish_names = dish_names;
    }
}

/*
 * Holds one planned dish row. Gson fills it from JSON, and it is stored in Realm as a RealmObject.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class AdminPantryData extends RealmObject{
    /**
     * The Realm primary key. It has no SerializedName, so Gson leaves it null when parsing. A
     * unique value has to be set before the object is stored, because Realm rejects a duplicate
     * primary key on insert.
     */
    @PrimaryKey
    private String rid;
    /**
     * Not mapped from JSON and not marked with Expose, so only code can set it.
     */
    private String id;

    /**
     * Expose matters only when Gson is built to skip fields without it. Every JSON field below
     * carries both annotations.
     */
    @SerializedName("menuid")
    @Expose
    private String menuid;
    @SerializedName("dishid")
    @Expose
    private String dishid;
    @SerializedName("plan_date")
    @Expose
    private String planDate;
    @SerializedName("meal_type")
    @Expose
    private String mealType;
    /**
     * The JSON key class is a Java keyword, so the field is named _class. Its getter is getClass_,
     * which avoids a clash with Object.getClass().
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("designation")
    @Expose
    private String designation;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("dish_name")
    @Expose
    private String dishName;
    /**
     * Calories, like the plan date and every other value here, is kept as a string, so numbers and
     * dates are stored unparsed.
     */
    @SerializedName("calories")
    @Expose
    private String calories;
    /**
     * The veg or non-veg label that the adapter compares, ignoring case, against fixed spellings
     * to pick its icon.
     */
    @SerializedName("meal_category")
    @Expose
    private String mealCategory;
    @SerializedName("food_type")
    @Expose
    private String foodType;
    @SerializedName("taste")
    @Expose
    private String taste;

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

    public String getMenuid() {
        return menuid;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public String getDishid() {
        return dishid;
    }

    public void setDishid(String dishid) {
        this.dishid = dishid;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public String getClass_() {
        return _class;
    }

    public void setClass_(String _class) {
        this._class = _class;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getMealCategory() {
        return mealCategory;
    }

    public void setMealCategory(String mealCategory) {
        this.mealCategory = mealCategory;
    }

    public String getFoodType() {
        return foodType;
    }

    public void setFoodType(String foodType) {
        this.foodType = foodType;
    }

    public String getTaste() {
        return taste;
    }

    public void setTaste(String taste) {
        this.taste = taste;
    }
}

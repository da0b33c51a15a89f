/*
 * A Gson mapping target for one food-plan entry in a JSON response. Each field carries
 * @SerializedName with its JSON key and @Expose, so it is kept when Gson is built with
 * excludeFieldsWithoutExposeAnnotation. Several Java names differ from their keys: meal_type maps
 * to mealType, plan_date to planDate, class to _class and dish_names to dishNames. Keys absent
 * from the JSON leave their fields null. The featureid accessors sit above their field, which Java
 * allows because member order does not matter.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Foodlist {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("meal_type")
    @Expose
    private String mealType;

    /**
     * Returns the value read from the "featureid" key, declared just below.
     */
    public String getFeatureid() {
        return featureid;
    }

    public void setFeatureid(String featureid) {
        this.featureid = featureid;
    }

    @SerializedName("featureid")
    @Expose
    private String featureid;
    @SerializedName("plan_date")
    @Expose
    private String planDate;
    /**
     * The JSON key "class" is bound to _class because class is reserved in Java.
     */
    @SerializedName("class")
    @Expose
    private String _class;
    @SerializedName("designation")
    @Expose
    private String designation;
    /**
     * The Java name matches the key "meal_category", unlike the camel-cased neighbours.
     */
    @SerializedName("meal_category")
    @Expose
    private String meal_category;
    /**
     * The counts arrive as JSON strings and are stored unchanged.
     */
    @SerializedName("classcount")
    @Expose
    private String classcount;
    @SerializedName("desgcount")
    @Expose
    private String desgcount;
    @SerializedName("studentcount")
    @Expose
    private String studentcount;
    @SerializedName("staffcount")
    @Expose
    private String staffcount;
    @SerializedName("dish_names")
    @Expose
    private String dishNames;

    public String getMeal_category() {
        return meal_category;
    }

    public void setMeal_category(String meal_category) {
        this.meal_category = meal_category;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public String getPlanDate() {
        return planDate;
    }

    public void setPlanDate(String planDate) {
        this.planDate = planDate;
    }

    /**
     * Named getClass_ so it does not clash with Object.getClass(), which every class inherits and
     * cannot be overridden.
     */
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

    public String getClasscount() {
        return classcount;
    }

    public void setClasscount(String classcount) {
        this.classcount = classcount;
    }

    public String getDesgcount() {
        return desgcount;
    }

    public void setDesgcount(String desgcount) {
        this.desgcount = desgcount;
    }

    public String getStudentcount() {
        return studentcount;
    }

    public void setStudentcount(String studentcount) {
        this.studentcount = studentcount;
    }

    public String getStaffcount() {
        return staffcount;
    }

    public void setStaffcount(String staffcount) {
        this.staffcount = staffcount;
    }

    public String getDishNames() {
        return dishNames;
    }

    public void setDishNames(String dishNames) {
        this.dishNames = dishNames;
    }

}

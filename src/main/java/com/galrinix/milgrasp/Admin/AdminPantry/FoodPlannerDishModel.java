/*
 * A plain mutable holder for one dish planned on a menu. It keeps the menu and dish identifiers,
 * the plan date and meal slot, display details (image, name, calories, category, food type, taste)
 * and four head-count values. Every value is kept as a String exactly as passed in, and nothing is
 * parsed, validated or defaulted. Callers must convert counts and calories before doing arithmetic
 * on them. The single constructor fills all fourteen fields at once, and each getter and setter
 * pair reads or replaces one field with no side effects.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

public class FoodPlannerDishModel {
    /**
     * menu_id and dish_id are separate identifiers, so one object ties a dish to the menu entry it
     * was planned under.
     */
    private String menu_id;
    private String dish_id;
    /**
     * The date is kept as text with no format enforced here, so sorting or comparing by date
     * depends on the format the source supplies.
     */
    private String plan_date;
    private String meal_type;
    private String image;
    private String dish_name;
    private String calories;
    private String meal_category;
    private String food_type;
    private String taste;
    /**
     * The four counts are strings, and a blank or non-numeric value passes through untouched, so
     * Integer.parseInt on them can throw NumberFormatException.
     */
    private String classcount;
    private String desgcount;
    private String studentcount;
    private String staffcount;

    /**
     * The arguments follow the field declaration order. Because all fourteen parameters are
     * Strings, swapping two of them still compiles and silently puts data in the wrong field.
     */
    public FoodPlannerDishModel(String menu_id, String dish_id, String plan_date, String meal_type, String image,
                                String dish_name, String calories, String meal_category, String food_type,
                                String taste, String classcount, String desgcount, String studentcount,
                                String staffcount) {
        this.menu_id = menu_id;
        this.dish_id = dish_id;
        this.plan_date = plan_date;
        this.meal_type = meal_type;
        this.image = image;
        this.dish_name = dish_name;
        this.calories = calories;
        this.meal_category = meal_category;
        this.food_type = food_type;
        this.taste = taste;
        this.classcount = classcount;
        this.desgcount = desgcount;
        this.studentcount = studentcount;
        this.staffcount = staffcount;
    }

    public String getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(String menu_id) {
        this.menu_id = menu_id;
    }

    public String getDish_id() {
        return dish_id;
    }

    public void setDish_id(String dish_id) {
        this.dish_id = dish_id;
    }

    public String getPlan_date() {
        return plan_date;
    }

    public void setPlan_date(String plan_date) {
        this.plan_date = plan_date;
    }

    public String getMeal_type() {
        return meal_type;
    }

    public void setMeal_type(String meal_type) {
        this.meal_type = meal_type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDish_name() {
        return dish_name;
    }

    public void setDish_name(String dish_name) {
        this.dish_name = dish_name;
    }

    public String getCalories() {
        return calories;
    }

    public void setCalories(String calories) {
        this.calories = calories;
    }

    public String getMeal_category() {
        return meal_category;
    }

    public void setMeal_category(String meal_category) {
        this.meal_category = meal_category;
    }

    public String getFood_type() {
        return food_type;
    }

    public void setFood_type(String food_type) {
        this.food_type = food_type;
    }

    public String getTaste() {
        return taste;
    }

    public void setTaste(String taste) {
        this.taste = taste;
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
}

/*
 * Declares the Realm accessors for a food-plan entry, all String. staff_count, student_count,
 * desg_count and class_count hold numbers as text, and dish_names is one String rather than a
 * list, so any splitting or summing is up to the caller.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminPantry_FoodPlannerModelRealmProxyInterface {
    public String realmGet$rid();
    public void realmSet$rid(String value);
    public String realmGet$plan_date();
    public void realmSet$plan_date(String value);
    public String realmGet$_class();
    public void realmSet$_class(String value);
    public String realmGet$designation();
    public void realmSet$designation(String value);
    public String realmGet$staff_count();
    public void realmSet$staff_count(String value);
    public String realmGet$student_count();
    public void realmSet$student_count(String value);
    public String realmGet$desg_count();
    public void realmSet$desg_count(String value);
    public String realmGet$dish_names();
    public void realmSet$dish_names(String value);
    public String realmGet$class_count();
    public void realmSet$class_count(String value);
    /**
     * meal_type uses an underscore, unlike mealType in the pantry dish interface, so the two must
     * be mapped by name.
     */
    public String realmGet$meal_type();
    public void realmSet$meal_type(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
}

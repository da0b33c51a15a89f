/*
 * Declares the Realm accessors for a pantry dish entry, one String property per get/set pair,
 * covering dish details, meal grouping and a plan date. calories is text, so totals need parsing
 * first.
 */
package io.realm;

public interface com_galrinix_milgrasp_Admin_AdminPantry_AdminPantryDataRealmProxyInterface {
    public String realmGet$foodType();
    public void realmSet$foodType(String value);
    public String realmGet$dishName();
    public void realmSet$dishName(String value);
    public String realmGet$mealCategory();
    public void realmSet$mealCategory(String value);
    public String realmGet$dishid();
    public void realmSet$dishid(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$taste();
    public void realmSet$taste(String value);
    public String realmGet$calories();
    public void realmSet$calories(String value);
    public String realmGet$designation();
    public void realmSet$designation(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$mealType();
    public void realmSet$mealType(String value);
    public String realmGet$menuid();
    public void realmSet$menuid(String value);
    public String realmGet$rid();
    public void realmSet$rid(String value);
    public String realmGet$_class();
    public void realmSet$_class(String value);
    /**
     * planDate here and plan_date in the FoodPlannerModel interface are differently spelled
     * properties, so code moving dates between the two types must map the name by hand.
     */
    public String realmGet$planDate();
    public void realmSet$planDate(String value);
}

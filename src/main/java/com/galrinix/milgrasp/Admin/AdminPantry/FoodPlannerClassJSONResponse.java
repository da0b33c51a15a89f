package com.galrinix.milgrasp.Admin.AdminPantry;

/**
 * Reply to the classes of one food plan (getFoodPlannerClassById); its callers read nothing from it.
 */
public class FoodPlannerClassJSONResponse {
}

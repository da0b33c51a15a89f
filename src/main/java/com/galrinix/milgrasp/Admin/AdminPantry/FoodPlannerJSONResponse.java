/*
 * Gson maps the paged food plan reply onto these two fields; a missing "foodlist" key leaves the
 * list null rather than empty, so callers check it before use.
 */
package com.galrinix.milgrasp.Admin.AdminPantry;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gson body of the food plan list (getFoodPlanner/10/&lt;offset&gt;/): "error" and the planned meals in
 * "foodlist".
 */
public class FoodPlannerJSONResponse {

    @SerializedName("error")
    private Boolean error;

    @SerializedName("foodlist")
    private List<Foodlist> foodlist;

    public Boolean getError() {
        return error;
    }

    public List<Foodlist> getFoodlist() {
        return foodlist;
    }
}

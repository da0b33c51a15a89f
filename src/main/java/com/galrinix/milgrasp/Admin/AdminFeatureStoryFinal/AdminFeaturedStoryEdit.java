/*
 * Turns the featured-story add form into an edit form by overriding the parent's hooks: the screen
 * title, the pre-filled fields, the selected classes and designations, the target endpoint, the
 * request fields and the API call. The parent decides when each hook runs. Every value read
 * through extra falls back to an empty string when its intent extra is missing.
 */
package com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal;

import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.SuperAdmin.ImageUpload.Result;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Edits a featured story (a row's edit menu; extras "eid", "tit", "dat", "cla", "des", "desg",
 * "picurl"): the add form filled from the story, sent as an update (Update/query Featuredstory/,
 * the "u" fields); new pictures replace the old ones, none keep them.
 */
public class AdminFeaturedStoryEdit extends AdminFeaturedStoryAddFinal {

    @Override
    protected String title() {
        return "Edit Featured Story";
    }

    @Override
    protected void fill() {
        et_title.setText(getIntent().getStringExtra("tit"));
        et_date.setText(getIntent().getStringExtra("dat"));
        // Only the description goes through CommonHTMLParser before display; the title and date
        // are shown exactly as passed.
        et_description.setText(CommonHTMLParser.getParsedHTML(getIntent().getStringExtra("des")));
    }

    @Override
    protected String mode() {
        return "edit";
    }

    @Override
    protected String selectedClasses() {
        return extra("cla");
    }

    @Override
    protected String selectedDesignations() {
        return extra("desg");
    }

    @Override
    protected String endpoint() {
        return AppConfig.rest_api_update_query_final + "Featuredstory/";
    }

    @Override
    protected void putStory(Map<String, RequestBody> params, String title, String description, String date,
                            List<String> classes, List<String> designations) {
        // The story id and the old picture URL travel as updateid and previouspic, and are empty
        // when their extras are missing; updatetype is always the literal "update".
        put(params, "updateid", extra("eid"));
        put(params, "updatetype", "update");
        put(params, "previouspic", extra("picurl"));
        put(params, "titleu", title);
        put(params, "descriptionu", description);
        put(params, "dateu", date);
        putList(params, "classu", classes);
        putList(params, "designationu", designations);
    }

    @Override
    protected Call<Result> send(AdminFeatureStoryApiInterface api, List<MultipartBody.Part> pictures, Map<String, RequestBody> params) {
        return api.updateFeaturedStoryFinal(pictures, params);
    }

    /**
     * Maps an absent extra to "" so that no null reaches the request params or the class and
     * designation selections.
     */
    private String extra(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }
}

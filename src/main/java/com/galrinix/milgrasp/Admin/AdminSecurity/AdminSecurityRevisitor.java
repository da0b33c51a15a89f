/*
 * Searches returning visitors through a Volley POST and shows the matches in an inner RecyclerView
 * adapter that reads the shared visitors list. search sends the key, refills visitors from the
 * "visitor" array and toggles the no-data text. Tapping a row passes that visitor's JSON fields as
 * extras to AdminSecurityAdd and closes this screen. A "searchkey" extra runs the search at once,
 * without the trim that the search button applies.
 */
package com.galrinix.milgrasp.Admin.AdminSecurity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Features.CommonFeature;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.AppController;

import android.app.ProgressDialog;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds a returning visitor by mobile number, name or card (Web/Revisitor/&lt;key&gt;, the lookup the
 * security screen uses) and lists the visitors found; a tapped one opens the visitor form in
 * "revisitor" mode with that visitor's details filled in. The key comes as "searchkey" or is
 * typed here.
 */
public class AdminSecurityRevisitor extends AppCompatActivity {

    private Context context;
    private EditText et_search;
    private TextView tv_no_data;
    private ProgressDialog progressDialog;
    /**
     * The raw JSON rows from the last successful reply, read by the adapter by position and by
     * open through the row listener.
     */
    private final List<JSONObject> visitors = new ArrayList<>();
    private VisitorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_security_revisitor);
        context = this;
        progressDialog = new ProgressDialog(context);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Revisitor");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        et_search = findViewById(R.id.et_search);
        tv_no_data = findViewById(R.id.tv_no_data);
        Button btn_search = findViewById(R.id.btn_search);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new VisitorAdapter();
        recyclerView.setAdapter(adapter);

        // Text from the search field is trimmed, so a key of only spaces is treated as empty.
        btn_search.setOnClickListener(v -> search(et_search.getText().toString().trim()));

        String searchKey = getIntent().getStringExtra("searchkey");
        // A key that CommonValidation.isNull rejects is neither filled in nor searched.
        if (!CommonValidation.isNull(searchKey)) {
            et_search.setText(searchKey);
            search(searchKey);
        }
    }

    private void search(final String key) {
        // An empty key shows a toast and sends no request, so the progress dialog is never shown
        // for it.
        if (key.isEmpty()) {
            CommonToast.showToast(context, "Please enter mobile number, name or card");
            return;
        }
        CommonProgressDialog.showProgressDialog(progressDialog, CommonFeature.loading);
        // The key is URL-encoded into the path, so spaces or symbols in a name stay part of one
        // path segment. The POST carries no form fields.
        String url = CommonSubdomain.getSubdomain(context) + AppConfig.rest_api_web + "Revisitor/" + Uri.encode(key);
        StringRequest request = new StringRequest(Request.Method.POST, url, response -> {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            // The list is cleared before parsing, so an error reply or bad JSON leaves it empty
            // and the no-data text appears.
            visitors.clear();
            try {
                JSONObject jObj = new JSONObject(response);
                // getString turns a JSON false into the text "false", and the comparison ignores
                // case, so either form counts as success.
                if (jObj.getString("error").equalsIgnoreCase("false")) {
                    JSONArray found = jObj.getJSONArray("visitor");
                    for (int i = 0; i < found.length(); i++) {
                        visitors.add(found.getJSONObject(i));
                    }
                }
            } catch (JSONException e) {
                CommonToast.somethingWentWrong(context);
            }
            // This runs after both success and a parse failure, so the list and the no-data text
            // always match the visitors list.
            adapter.notifyDataSetChanged();
            tv_no_data.setVisibility(visitors.isEmpty() ? View.VISIBLE : View.GONE);
        }, error -> {
            CommonProgressDialog.dismissProgressDialog(progressDialog);
            CommonToast.somethingWentWrong(context);
        });
        // The request is queued under this activity's name as its tag.
        AppController.getInstance(context).addToRequestQueue(request, "AdminSecurityRevisitor");
    }

    /**
     * Copies the visitor's fields into the form's extras in "revisitor" mode. Missing keys become
     * empty strings through optString.
     */
    private void open(JSONObject visitor) {
        Intent intent = new Intent(context, AdminSecurityAdd.class);
        Bundle bundle = new Bundle();
        bundle.putString("mode", "revisitor");
        bundle.putString("name", visitor.optString("name"));
        bundle.putString("gender", visitor.optString("gender"));
        // Some keys are renamed on the way: "phone" becomes "mobile", "featureid" becomes
        // "feature_id" and "todate" becomes "to_date", the names the form reads.
        bundle.putString("mobile", visitor.optString("phone"));
        bundle.putString("email", visitor.optString("email"));
        bundle.putString("address", visitor.optString("address"));
        bundle.putString("pic", visitor.optString("pic"));
        bundle.putString("designation", visitor.optString("designation"));
        bundle.putString("rfid", visitor.optString("rfid"));
        bundle.putString("feature_id", visitor.optString("featureid"));
        bundle.putString("periodic_date", visitor.optString("periodic_date"));
        bundle.putString("to_date", visitor.optString("todate"));
        intent.putExtras(bundle);
        startActivity(intent);
        // This screen closes after opening the form, so going back from the form does not return
        // to the search.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An inner class, so it reads the activity's visitors list and context and calls open
     * directly; the list has no copy of its own.
     */
    private class VisitorAdapter extends RecyclerView.Adapter<VisitorAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(context).inflate(R.layout.admin_security_revisitor_row, parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            final JSONObject visitor = visitors.get(position);
            holder.tv_name.setText(visitor.optString("name"));
            holder.tv_mobile.setText(visitor.optString("phone"));
            holder.tv_date.setText(visitor.optString("date"));
            // The picture is loaded at 60 by 60, with CommonPicasso.user passed as the last
            // argument.
            CommonPicasso.showImageWithPicasso(context, holder.img_pic, visitor.optString("pic"), 60, 60, CommonPicasso.user);
            // The listener captures this row's JSONObject, so a recycled holder opens the visitor
            // it is currently bound to.
            holder.itemView.setOnClickListener(v -> open(visitor));
        }

        @Override
        public int getItemCount() {
            return visitors.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView tv_name, tv_mobile, tv_date;
            final ImageView img_pic;

            Holder(View itemView) {
                super(itemView);
                tv_name = itemView.findViewById(R.id.tv_name);
                tv_mobile = itemView.findViewById(R.id.tv_mobile);
                tv_date = itemView.findViewById(R.id.tv_date);
                img_pic = itemView.findViewById(R.id.img_pic);
            }
        }
    }
}

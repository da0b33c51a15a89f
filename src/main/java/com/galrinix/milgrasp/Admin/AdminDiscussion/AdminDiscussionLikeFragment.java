/*
 * Fetches the users who liked one item and fills a RecyclerView with them, switching between a
 * progress bar, the list and a no-data text. createInstance stores id, action and burl both in
 * fields and in the argument bundle. onCreateView binds the views, re-reads the bundle and then
 * calls loadJSON. loadJSON picks the endpoint from action and issues an asynchronous Retrofit
 * call. Its callback either sets a new adapter over the returned list or shows the no-data text.
 */
package com.galrinix.milgrasp.Admin.AdminDiscussion;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lists the users who liked a discussion or an event (rest_api_common getlike/, geteventlike/), the
 * like side of AdminDiscussionDislikeFragment. Made without createInstance it has no discussion and
 * shows no one.
 */
public class AdminDiscussionLikeFragment extends Fragment {

    /**
     * Replaced wholesale by the server's list on each successful response; the adapter receives
     * this list object directly.
     */
    List<AdminDiscussionData> data = new ArrayList<>();

    /**
     * Key of the item whose likes are listed; when it is null, loadJSON returns before any
     * request.
     */
    String id;
    /**
     * Only the exact value "event" changes behaviour; any other value, null included, selects the
     * discussion endpoint.
     */
    String action;
    String burl;

    //defined views
    RecyclerView recyclerView;
    TextView tv_nodata;
    ProgressBar progressBar;

    //listing the items
    RecyclerView.LayoutManager mLayoutManager;

    /**
     * burl is stored here, but loadJSON does not read it.
     */
    public static AdminDiscussionLikeFragment createInstance(String bbbburl, String bbbid, String aaaaction) {
        AdminDiscussionLikeFragment adminNoticeDescriptionCommentFragment = new AdminDiscussionLikeFragment();
        adminNoticeDescriptionCommentFragment.burl = bbbburl;
        adminNoticeDescriptionCommentFragment.id = bbbid;
        adminNoticeDescriptionCommentFragment.action = aaaaction;
        // The bundle copy is what survives when the system recreates the fragment. Recreation goes
        // through the no-argument constructor and restores arguments, but not the fields set
        // above.
        Bundle args = new Bundle();
        args.putString("burl", bbbburl);
        args.putString("id", bbbid);
        args.putString("action", aaaaction);
        adminNoticeDescriptionCommentFragment.setArguments(args);
        return adminNoticeDescriptionCommentFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.admin_discussion_dislike_fragment, container, false);

        recyclerView = rootView.findViewById(R.id.recyclerView);
        tv_nodata = rootView.findViewById(R.id.tv_nodata);
        mLayoutManager = new LinearLayoutManager(getActivity());
        progressBar = rootView.findViewById(R.id.progressBar);
        recyclerView.setLayoutManager(mLayoutManager);

        // Overwrites the fields from the bundle; a fragment with no arguments keeps its fields,
        // which are all null for a plain constructor.
        if (getArguments() != null) {
            burl = getArguments().getString("burl");
            id = getArguments().getString("id");
            action = getArguments().getString("action");
        }

        loadJSON();

        return rootView;
    }

    public void loadJSON() {
        // Must run after onCreateView has bound tv_nodata and progressBar, since both are touched
        // on every path here.
        if (id == null) {
            tv_nodata.setVisibility(View.VISIBLE);
            return;
        }
        String query = "event".equals(action) ? "geteventlike" : "getlike";

        progressBar.setVisibility(View.VISIBLE);

        // For action "event" this gives rest_api_common + "geteventlike/", otherwise
        // rest_api_common + "getlike/". The slash is appended because Retrofit requires a base URL
        // ending in "/".
        String url = AppConfig.rest_api_common + query + "/";
        Retrofit retrofit = CommonNetworking.getRetroClient(getActivity(), url, false);
        AdminDiscussionApiInterface request = retrofit.create(AdminDiscussionApiInterface.class);

        // Sends the id and AppConfig.requestfrom. The answer arrives in the callback below, after
        // onCreateView has already returned the view.
        Call<AdminDiscussionJSONResponse> call = request.getLikeJSON(id, AppConfig.requestfrom);

        call.enqueue(new Callback<AdminDiscussionJSONResponse>() {
            @Override
            public void onResponse(Call<AdminDiscussionJSONResponse> call, Response<AdminDiscussionJSONResponse> response) {
                progressBar.setVisibility(View.GONE);
                // When the error flag is false, the list is shown and the no-data text is hidden.
                // When it is true, the list is hidden and the no-data text is shown.
                if (response.body() != null && !response.body().getError()) {
                    recyclerView.setVisibility(View.VISIBLE);
                    // An empty list still takes this branch: the list view is shown with no rows
                    // and the no-data text stays hidden.
                    data = response.body().getDiscussion();
                    Log.d("data", "Number of data received: " + data.size());
                    // A fresh adapter per response, so a repeated load replaces the rows rather
                    // than appending to them.
                    AdminDiscussionLikeAdapter adapter = new AdminDiscussionLikeAdapter(getActivity(), data);
                    AdminDiscussionLikeFragment.this.recyclerView.setAdapter(adapter);
                    tv_nodata.setVisibility(View.GONE);
                } else {
                    // An HTTP error status also lands here, because Retrofit reports it through
                    // onResponse with a null body.
                    AdminDiscussionLikeFragment.this.recyclerView.setVisibility(View.GONE);
                    tv_nodata.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<AdminDiscussionJSONResponse> call, Throwable t) {
                // On a network failure the list keeps its previous visibility, and the no-data
                // text is shown as well.
                progressBar.setVisibility(View.GONE);
                Log.d("data", t.toString());
                // Reached only when no HTTP response arrived at all, such as on a connection
                // failure.
                CommonToast.somethingWentWrong(getContext());
                tv_nodata.setVisibility(View.VISIBLE);
            }
        });

    }

}

/*
 * Loads the student app-user list once, when the view is created, and shows it in a RecyclerView.
 * onCreateView builds the views and adapter and calls loadJSON, which requests the list for the
 * stored branch and academic year. The callback refills userList in place and notifies the adapter
 * that reads it. A tapped row opens ParentsInfoActivity for the student's family barcode, the same
 * screen the parent tab opens.
 */
package com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserStudent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserApiInterface;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserJSONResponse;
import com.galrinix.milgrasp.Admin.AdminAppUsers.AppUserParent.ParentDetails.ParentsInfoActivity;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Student tab of the app-user screen: the students who have app accounts, with their active
 * status; a row opens the student's family account screen (ParentsInfoActivity).
 */
public class AppUserStudentFragment extends Fragment {

    private Context context;
    private RecyclerView recyclerView;
    private TextView tvNoData;
    /**
     * Shared with the adapter by reference, and only cleared and refilled, so any change must be
     * followed by a notify call on the main thread.
     */
    private final List<AppUserStudentData> userList = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_app_user_list, container, false);
        // Kept for the later callbacks and clicks, which run after onCreateView has returned.
        context = getActivity();
        recyclerView = view.findViewById(R.id.recycler_view);
        tvNoData = view.findViewById(R.id.tv_no_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Attached before the request goes out, so the adapter reports zero items until data
        // arrives.
        recyclerView.setAdapter(new UserAdapter());
        loadJSON();
        return view;
    }

    private void loadJSON() {
        UserDataSQLite userData = new UserDataSQLite(context);
        // The path segments after the endpoint name are fixed in the URL, so every load sends the
        // same ones, and the six empty strings fill the remaining parameters.
        CommonNetworking.getRetroClient(context, AppConfig.app_user_list_api + "getappuserlistmobileStudent/10/0/", false)
                .create(AppUserApiInterface.class)
                .getAppUserStudentList(AppConfig.requestfrom, userData.getBranch(), userData.getAcademicyear(), "", "", "", "", "", "")
                .enqueue(new Callback<AppUserJSONResponse>() {
                    @Override
                    public void onResponse(Call<AppUserJSONResponse> call, Response<AppUserJSONResponse> response) {
                        // Guards against replies that land after the fragment has been removed
                        // from its activity.
                        if (!isAdded()) return;
                        // Clearing first means every reply, good or bad, replaces what was shown
                        // before.
                        userList.clear();
                        // Accepts rows only from a 2xx reply with a body, an error flag that is
                        // not TRUE and a non-null student list; a null flag is treated as no
                        // error.
                        if (response.isSuccessful() && response.body() != null && !Boolean.TRUE.equals(response.body().getError())
                                && response.body().getStudent_Users() != null) {
                            userList.addAll(response.body().getStudent_Users());
                        } else if (!response.isSuccessful()) {
                            CommonToast.somethingWentWrongTryRefreshing(context);
                        }
                        // Example: a reply with an empty student list leaves userList empty, so
                        // the no-data text shows over an empty list.
                        tvNoData.setVisibility(userList.isEmpty() ? View.VISIBLE : View.GONE);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<AppUserJSONResponse> call, Throwable t) {
                        if (!isAdded()) return;
                        // A failed call keeps any earlier rows, since the list is not cleared, and
                        // still shows the no-data text and a toast.
                        tvNoData.setVisibility(View.VISIBLE);
                        CommonToast.somethingWentWrong(context);
                    }
                });
    }

    private class UserAdapter extends RecyclerView.Adapter<UserAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_user_single_row, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Final for the click lambda below; every bind sets a new listener, so a reused holder
            // opens the student it now shows.
            final AppUserStudentData user = userList.get(position);
            holder.tvName.setText(user.getStudentame());
            // For example, a class value 5A and roll number 12 give "5A | Roll no 12".
            holder.tvDetail.setText(user.get_class() + " | Roll no " + user.getRollno());
            // Only the exact string "1" means Active; a null or any other value shows Inactive.
            holder.tvStatus.setText("1".equals(user.getsActive()) ? "Active" : "Inactive");
            CommonPicasso.showImageWithPicasso(context, holder.imgPic, user.getsPic(), 60, 60, CommonPicasso.user);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, ParentsInfoActivity.class);
                intent.putExtra("barcode", user.getBarcode());
                // Sent as the string "No" rather than a boolean, matching what the parent tab
                // sends to the same screen.
                intent.putExtra("isFromStudentSearch", "No");
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            return userList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ImageView imgPic;
            final TextView tvName, tvDetail, tvStatus;

            ViewHolder(View itemView) {
                super(itemView);
                imgPic = itemView.findViewById(R.id.img_pic);
                tvName = itemView.findViewById(R.id.tv_name);
                tvDetail = itemView.findViewById(R.id.tv_detail);
                tvStatus = itemView.findViewById(R.id.tv_status);
            }
        }
    }
}

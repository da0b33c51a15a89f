/*
 * Shows QuickStudentData rows in a RecyclerView and, when a row is tapped, fetches that student's
 * full record and opens a detail screen for it. The constructor reads branch, academic year, user
 * type and username from UserDataSQLite once and keeps them. onBindViewHolder fills each row and
 * sets two click handlers: the picture opens a profile-image dialog, and the row calls moreInfo.
 * moreInfo shows a progress dialog and sends a filtered student request through Retrofit for the
 * row's class and barcode. On a usable reply it hands the first student returned to
 * openDetailedActivity, which copies that record into Intent extras and starts
 * AdminStudentsDetailedViewPager.
 */
package com.galrinix.milgrasp.Admin.AdminQuickStudent;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsApiInterface;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsData;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsDetailedViewPager;
import com.galrinix.milgrasp.Admin.AdminStudent.AdminStudentsJSONResponse;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.SocketTimeoutException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Binds a caller-supplied list by position, so the list passed in must stay in step with the
 * notifications the caller sends to the RecyclerView.
 */
public class QuickStudentAdapter extends RecyclerView.Adapter<QuickStudentAdapter.ViewHolder> {
    private Context context;
       /**
        * Held by reference, not copied, so changes the caller makes to this list are what
        * getItemCount and onBindViewHolder see.
        */
       private List<QuickStudentData> empDataList;
       /**
        * Session values read once in the constructor and reused for every detail request, so a
        * session change after construction is not picked up by this adapter.
        */
       private String  branch,academicyear,usertype, username;



    /**
     * Caches the row's views from recycler_view_quick_student_list so each bind sets text without
     * repeated view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView thumbnail;
        TextView tv_name,tv_class,tv_gr_no,tv_type,tv_gender,tv_roll_no,tv_hostel,tv_house;


        public ViewHolder(View view) {
            super(view);
            thumbnail = (CircleImageView) view.findViewById(R.id.thumbnail);
            tv_name =  view.findViewById(R.id.tv_name);
            tv_class = view.findViewById(R.id.tv_class);
            tv_gender = view.findViewById(R.id.tv_gender);
            tv_roll_no = view.findViewById(R.id.tv_roll_no);
            tv_gr_no = view.findViewById(R.id.tv_gr_no);
            tv_type = view.findViewById(R.id.tv_type);
            tv_hostel = view.findViewById(R.id.tv_hostel);
            tv_house = view.findViewById(R.id.tv_house);


        }
    }

    public QuickStudentAdapter(Context context, List<QuickStudentData> itemList) {
        // A new UserDataSQLite is opened for each adapter, and its four getters are read here
        // rather than on every tap.
        UserDataSQLite dataSQLite = new UserDataSQLite(context);
        branch = dataSQLite.getBranch();
        academicyear = dataSQLite.getAcademicyear();
        usertype = dataSQLite.getUsertype();
        username = dataSQLite.getUsername();
        this.context = context;
        this.empDataList = itemList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for correct layout params but passes false, because
        // RecyclerView attaches the item view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_view_quick_student_list, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The row object is captured as final so both click listeners act on the student bound at
        // this moment, not on whatever the holder shows later.
        final QuickStudentData data = empDataList.get(position);
        String imgPath = data.getsPic();
        // Loads the student picture at 120 by 120 into the circular thumbnail through the shared
        // Picasso helper.
        CommonPicasso.showImageWithPicasso(context, holder.thumbnail, imgPath, 120, 120, CommonPicasso.bigimage);
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path is read again at click time from the captured row, so the dialog shows
                // the same picture as the thumbnail.
                String imgPath = data.getsPic();
                CommonDialogs.dialogViewProfileImage(context, imgPath);
            }
        });

        // First and last name are joined with a single space and no fallback, unlike the fields
        // below, which substitute NA for a null value.
        holder.tv_name.setText(data.getFirstname() + " " + data.getLastname());
        holder.tv_gr_no.setText("Gr No : " + CommonValidation.getNonNullStringCustom(data.getGrno(), "NA"));
        holder.tv_class.setText("Class " + CommonValidation.getNonNullStringCustom(data.get_class(), "NA"));
        holder.tv_hostel.setText("Hostel : " + CommonValidation.getNonNullStringCustom(data.getHostel(), "NA"));
        holder.tv_house.setText("House : " + CommonValidation.getNonNullStringCustom(data.getGroup(), "NA"));
        holder.tv_gender.setText(CommonValidation.getNonNullStringCustom(data.getGender(), "NA"));
        // The plain gender view is filled but hidden; gender is shown with its label through
        // tv_type on the next line instead.
        holder.tv_gender.setVisibility(View.GONE);
        holder.tv_type.setText("Gender : " + CommonValidation.getNonNullStringCustom(data.getGender(), "NA"));
        // Roll number falls back to 0 rather than NA when the value is null.
        holder.tv_roll_no.setText("Roll No : " + CommonValidation.getNonNullStringCustom(data.getRollno(), "0"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreInfo(data);
            }
        });

    }



    @Override
    public int getItemCount() {
        // Reads the size on every call, so the count follows the shared list directly.
        return empDataList.size();
    }

    /**
     * Runs an asynchronous lookup; the progress dialog opened here is dismissed in both Retrofit
     * callbacks, so every outcome closes it.
     */
    private void moreInfo(final QuickStudentData data) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading... Please Wait");
        progressDialog.show();
        // The endpoint is chosen by appending this path to the common REST base, and a Retrofit
        // client is built against that address for this single request.
        String base_url = AppConfig.rest_api_common + "bindstudentmobile/10/0/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context,base_url, false);
        AdminStudentsApiInterface apiInterface = retrofit.create(AdminStudentsApiInterface.class);

        // Filters by the session's branch, user type and academic year together with the row's
        // class and barcode; the other filter slots are sent as empty strings.
        Call<AdminStudentsJSONResponse> call = apiInterface.filterStudentDetails(AppConfig.requestfrom,branch,usertype,academicyear,data.get_class(),"","","",data.getBarcode(),"");

        call.enqueue(new Callback<AdminStudentsJSONResponse>() {
            @Override
            public void onResponse(@NonNull Call<AdminStudentsJSONResponse> call, @NonNull Response<AdminStudentsJSONResponse> response) {
                // Dismissed before the body is inspected, so the dialog closes even when the reply
                // turns out to be an error or empty.
                progressDialog.dismiss();
                try {
                    // A reply that is not successful only closes the dialog; no message is shown
                    // for that case.
                    if (response.isSuccessful()) {
                        // The server's own error flag is checked before the student list, so an
                        // error reply shows a toast without reading any students.
                        if (response.body().getError()) {
                            Toast.makeText(context, "No Data Found from server", Toast.LENGTH_SHORT).show();
                        } else if (response.body().getStudents() == null) {
                            Toast.makeText(context, "No Data Found", Toast.LENGTH_SHORT).show();
                        } else {
                            List<AdminStudentsData> data = response.body().getStudents();
                            Log.d("data", "Number of data received: " + data.size());
                            // An empty list only logs its size of zero; otherwise only the first
                            // student is opened, even if the filter matched several.
                            if (!data.isEmpty()) {
                                AdminStudentsData data1 = data.get(0);
                                openDetailedActivity(data1);
                            }
                        }
                    }
                } catch (Exception ex) {
                    // Any exception raised while reading the reply, such as one from a null body,
                    // falls back to the generic server-error toast.
                    CommonToast.serverErrorToast(context);
                }
            }

            @Override
            public void onFailure(@NonNull Call<AdminStudentsJSONResponse> call, @NonNull Throwable t) {
                // Log.d with a null message from the throwable would throw, so the message is
                // passed through String.valueOf first.
                Log.d("Error", String.valueOf(t.getMessage()));
                progressDialog.dismiss();
                // The generic retry toast appears for every failure, and a timeout adds the
                // slow-connection flash on top of it.
                CommonToast.somethingWentWrongTryRefreshing(context);
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");
                }
            }
        });

    }

/**
 * Copies the student record into Intent extras under short fixed keys; renaming any key changes
 * the extra name that AdminStudentsDetailedViewPager receives.
 */
public void openDetailedActivity(AdminStudentsData adminStudentsData) {

    Intent intent = new Intent(context, AdminStudentsDetailedViewPager.class);
    Log.d("openDetailedActivity", "openDetailedActivity2");

    Bundle bundle = new Bundle();

    // The whole record object is attached only while the device reports being online; the
    // individual field extras below are added in either case.
    if (CommonInternetChecker.isOnline(context)) {
        intent.putExtra("sobj", adminStudentsData);
    }

    intent.putExtra("prke", adminStudentsData.getId());
    intent.putExtra("barc", adminStudentsData.getBarcode());

    // Builds the display name the same way as the list row: for example, first name Asha and last
    // name Rao become Asha Rao.
    intent.putExtra("name",
            adminStudentsData.getFirstname()
                    + " "
                    + adminStudentsData.getLastname());

    intent.putExtra("spic", adminStudentsData.getSPic());
    intent.putExtra("ssig", adminStudentsData.getSSign());
    intent.putExtra("sthu", adminStudentsData.getSThumb());
    // The barcode image path is derived from the barcode; for example, barcode A12 gives
    // ./Upload/barcode-img/A12.png.
    intent.putExtra("sbar",
            "./Upload/barcode-img/" + adminStudentsData.getBarcode() + ".png");

    intent.putExtra("firs", adminStudentsData.getFirstname());
    intent.putExtra("last", adminStudentsData.getLastname());
    intent.putExtra("fnam", adminStudentsData.getFathername());
    intent.putExtra("fnam", adminStudentsData.getF_name());
    intent.putExtra("gend", adminStudentsData.getGender());
    intent.putExtra("bday", adminStudentsData.getBirthdate());

    intent.putExtra("host", adminStudentsData.getHostel());
    intent.putExtra("sbus", adminStudentsData.getBus());
    intent.putExtra("moto", adminStudentsData.getMothertongue());
    intent.putExtra("note", adminStudentsData.getNotes());
    intent.putExtra("Boar", adminStudentsData.getBoard());
    intent.putExtra("Medi", adminStudentsData.getMedium());

    intent.putExtra("Clas", adminStudentsData.getClass_());
    intent.putExtra("Roll", adminStudentsData.getRollno());
    intent.putExtra("GRNo", adminStudentsData.getGrno());
    intent.putExtra("Exam", adminStudentsData.getExamseatno());
    intent.putExtra("Enro", adminStudentsData.getEnrollmentno());
    intent.putExtra("Libr", adminStudentsData.getLibraryno());

    intent.putExtra("Admi", adminStudentsData.getAdminssionno());
    intent.putExtra("UIDd", adminStudentsData.getUid());
    intent.putExtra("Degr", adminStudentsData.getDegreename());
    intent.putExtra("Prev", adminStudentsData.getPreeducation());
    intent.putExtra("Totm", adminStudentsData.getTotalmarks());
    intent.putExtra("Totg", adminStudentsData.getTotalgained());
    intent.putExtra("Perc", adminStudentsData.getPercentage());

    intent.putExtra("Mob1", adminStudentsData.getMobile1());
    intent.putExtra("Mob2", adminStudentsData.getMobile2());
    intent.putExtra("What", adminStudentsData.getWhatsapp());
    intent.putExtra("Aadh", adminStudentsData.getAadhaarno());
    intent.putExtra("Aads", adminStudentsData.getAadhaarseeding());

    intent.putExtra("Resi", adminStudentsData.getResAdd());
    intent.putExtra("Pinc", adminStudentsData.getResPin());
    intent.putExtra("Stat", adminStudentsData.getResState());
    intent.putExtra("City", adminStudentsData.getResCity());

    intent.putExtra("Perm", adminStudentsData.getPerAdd());
    intent.putExtra("Ppin", adminStudentsData.getPerPin());
    intent.putExtra("Psta", adminStudentsData.getPerState());
    intent.putExtra("Pcit", adminStudentsData.getPerCity());

    intent.putExtra("Phon", adminStudentsData.getPhone());
    intent.putExtra("Emai", adminStudentsData.getEmail());

    intent.putExtra("Join", adminStudentsData.getJoiningdate());

    // FATHER DETAILS
    intent.putExtra("fNam", adminStudentsData.getFathername());
    // Father fields use a lowercase f prefix on each key, and the mother block below uses m, so
    // the two sets of keys never collide.
    intent.putExtra("fMob", adminStudentsData.getFMobile());
    intent.putExtra("fBir", adminStudentsData.getFBirthdate());
    intent.putExtra("fQua", adminStudentsData.getFQualification());
    intent.putExtra("fOrg", adminStudentsData.getFOraganization());
    intent.putExtra("fDes", adminStudentsData.getFDesignation());
    intent.putExtra("fOcc", adminStudentsData.getFOccupation());
    intent.putExtra("fOca", adminStudentsData.getFOccupationadd());
    intent.putExtra("fSal", adminStudentsData.getFSalary());
    intent.putExtra("fEma", adminStudentsData.getFEmail());
    intent.putExtra("fpic", adminStudentsData.getFPic());
    intent.putExtra("fsig", adminStudentsData.getFSign());

    // MOTHER DETAILS
    intent.putExtra("mNam", adminStudentsData.getMName());
    intent.putExtra("mMob", adminStudentsData.getMMobile());
    intent.putExtra("mBir", adminStudentsData.getMBirthdate());
    intent.putExtra("mQua", adminStudentsData.getMQualification());
    intent.putExtra("mOrg", adminStudentsData.getMOraganization());
    intent.putExtra("mDes", adminStudentsData.getMDesignation());
    intent.putExtra("mOcc", adminStudentsData.getMOccupation());
    intent.putExtra("mOca", adminStudentsData.getMOccupationadd());
    intent.putExtra("mSal", adminStudentsData.getMSalary());
    intent.putExtra("mEma", adminStudentsData.getMEmail());
    intent.putExtra("mpic", adminStudentsData.getMPic());
    intent.putExtra("msig", adminStudentsData.getMSign());

    // Two height and weight pairs are passed under separate keys: Heif and Weif from the ft
    // getters, and Heis and Weis from the st getters.
    intent.putExtra("Heif", adminStudentsData.getHeightft());
    intent.putExtra("Weif", adminStudentsData.getWeightft());
    intent.putExtra("Heis", adminStudentsData.getHeightst());
    intent.putExtra("Weis", adminStudentsData.getWeightst());

    intent.putExtra("Birt", adminStudentsData.getBirthplace());
    intent.putExtra("Admd", adminStudentsData.getAdmissiondate());
    intent.putExtra("Adms", adminStudentsData.getAdmissionstd());

    intent.putExtra("Work", adminStudentsData.getWorkingdays());
    intent.putExtra("Pres", adminStudentsData.getPresentdays());

    intent.putExtra("Cate", adminStudentsData.getCategory());
    intent.putExtra("Cast", adminStudentsData.getCaste());
    intent.putExtra("SubC", adminStudentsData.getSubcaste());
    intent.putExtra("Reli", adminStudentsData.getReligion());

    intent.putExtra("Lefd", adminStudentsData.getLeftdate());
    intent.putExtra("Lefs", adminStudentsData.getLeftstd());
    intent.putExtra("LCDa", adminStudentsData.getLcdate());
    intent.putExtra("LCNo", adminStudentsData.getLcno());

    intent.putExtra("Inac", adminStudentsData.getInactivereason());
    intent.putExtra("Lefr", adminStudentsData.getLeftreason());

    intent.putExtra("Bank", adminStudentsData.getBankname());
    intent.putExtra("Acco", adminStudentsData.getAccountno());
    intent.putExtra("IFSC", adminStudentsData.getIfsccode());

    // Starts the detail screen from the context given to the adapter's constructor.
    context.startActivity(intent);
}


}

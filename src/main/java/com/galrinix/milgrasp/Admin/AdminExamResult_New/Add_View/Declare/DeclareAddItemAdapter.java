/*
 * Shows one row per student in an exam-result declaration list and lets an admin declare, freeze
 * and add a remark to each student's generated result through the server. onBindViewHolder fills
 * each row from its DeclareModel and wires three buttons. Declare opens a bottom sheet whose
 * checkboxes feed declareResult. Freeze asks for confirmation and then calls freezeResult. Remark
 * opens a sheet that loads its choices through remarkData and posts through addRemark. Each
 * successful POST writes the new status into the shared mData list and rebinds the rows, so labels
 * and buttons follow the server. The declare options and the picked remark live in adapter fields
 * and carry over between dialogs and rows.
 */
package com.galrinix.milgrasp.Admin.AdminExamResult_New.Add_View.Declare;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.galrinix.milgrasp.Admin.AdminExamResult_New.Model.DeclareModel;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the list it is given by reference, so selected flags and statuses are changed in place in
 * the caller's list.
 */
public class DeclareAddItemAdapter extends RecyclerView.Adapter<DeclareAddItemAdapter.MyViewHolder> {

  Context context;
  String semester,exam_name;
  /**
   * The declare options start as "1" (checked) and change only through the declare sheet's
   * checkboxes. Because they are adapter fields, a sheet opened for any row starts with the
   * choices last made for any other row. remark and remark_id hold the last spinner pick and are
   * empty until one is made.
   */
  String show_marks="1",show_grade="1",parent_declare="1",remark="",remark_id="";

  UserDataSQLite userDataSQLite;
  /**
   * Session values read once in the constructor and sent with every request this adapter makes.
   */
  String branch, usertype,username, academicyear,department,name;
  /**
   * Spinner of the remark sheet opened most recently; remarkData's asynchronous response fills
   * whichever spinner this field holds when it arrives.
   */
  Spinner spinner_remark;
  List<DeclareModel> mData;

  /**
   * Parallel lists filled together in remarkData: index i of remarkIdList is the id of the title
   * at index i of remarkList.
   */
  List<String> remarkList = new ArrayList<>();
  List<String> remarkIdList = new ArrayList<>();

  public DeclareAddItemAdapter(Context context, List<DeclareModel> mData, String semester, String exam_name) {
    this.context = context;
    this.mData = mData;
    this.semester = semester;
    this.exam_name = exam_name;

    // Read only here, so a session change after the adapter is built is not seen by its requests.
    this.userDataSQLite = new UserDataSQLite(context);
    branch = userDataSQLite.getBranch();
    usertype = userDataSQLite.getUsertype();
    username = userDataSQLite.getUsername();
    academicyear = userDataSQLite.getAcademicyear();
    department = userDataSQLite.getDepartment();
    name = userDataSQLite.getName();
  }

  @Override
  public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.layout_exam_result_declare_student_single_row, parent, false);
    return new MyViewHolder(view);
  }

  @Override
  public void onBindViewHolder(MyViewHolder holder, int position) {

    DeclareModel modal = mData.get(position);

    // Every model value passes through getNonNullStringCustom so the later setText and
    // equalsIgnoreCase calls always get a string; the defaults are "" for display text and "N/A"
    // for flags and the id.
    String firstname = CommonValidation.getNonNullStringCustom(mData.get(position).getFirstname(), "");
    String lastname = CommonValidation.getNonNullStringCustom(mData.get(position).getLastname(), "");
    String class_ = CommonValidation.getNonNullStringCustom(mData.get(position).getClass_(), "");
    String barcode = CommonValidation.getNonNullStringCustom(mData.get(position).getBarcode(), "");
    String rollno = CommonValidation.getNonNullStringCustom(mData.get(position).getRollno(), "");
    String sPic = CommonValidation.getNonNullStringCustom(mData.get(position).getsPic(), "");

    String showMarks = CommonValidation.getNonNullStringCustom(mData.get(position).getShowMarks(), "");
    String showGrade = CommonValidation.getNonNullStringCustom(mData.get(position).getShowGrade(), "");
    // With the "N/A" default, a missing flag reads as not declared, because only "1" counts as
    // declared below.
    String parentDeclare = CommonValidation.getNonNullStringCustom(mData.get(position).getParentDeclare(), "N/A");

    String remark_title = CommonValidation.getNonNullStringCustom(mData.get(position).getRemark_title(), "");
    String remark_description = CommonValidation.getNonNullStringCustom(mData.get(position).getRemark_description(), "");

    String erResultGenerationFreeze = CommonValidation.getNonNullStringCustom(mData.get(position).getErResultGenerationFreeze(), "N/A");
    // A missing id becomes the text "N/A", which is then sent unchanged by the declare, freeze and
    // remark requests.
    String er_generation_id = CommonValidation.getNonNullStringCustom(mData.get(position).getErResultGenerationId(), "N/A");
    String attendance = CommonValidation.getNonNullStringCustom(mData.get(position).getAttendance(), "");

    // Set on every bind because holders are recycled; without it a reused row would show the
    // previous student's tick.
    if (modal.isSelected()) {
      holder.cb_card.setChecked(true);
    } else {
      holder.cb_card.setChecked(false);
    }

    holder.tvName.setText(firstname + " " + lastname);
    holder.tv_class.setText("Class : " + class_);
    holder.tv_rollno.setText("Roll no : " + rollno);
    // Concatenation turns the Spanned from fromHtml into a plain String, so tags are removed and
    // any styling is lost; for example title "Good" and description "<b>Keep it up</b>" display as
    // "Good : Keep it up".
    holder.tv_remark.setText(remark_title + " : " + Html.fromHtml(remark_description));

    CommonPicasso.showImageWithPicasso(context, holder.student_image, sPic, 40, 40, CommonPicasso.user);

    holder.student_image.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        CommonDialogs.dialogViewProfileImage(context, sPic);
      }
    });

    // Only the description decides visibility, so a row with a title but an empty description
    // shows no remark line.
    if (remark_description.equalsIgnoreCase("")){
      holder.tv_remark.setVisibility(View.GONE);
    } else {
      holder.tv_remark.setVisibility(View.VISIBLE);
    }

    // Show Hide Parent Declare
    if (parentDeclare.equalsIgnoreCase("1")) {
      holder.tv_declare_btn.setVisibility(View.GONE);
      holder.tv_declare.setText("Parent Declared");
      holder.tv_declare.setTextColor(context.getResources().getColor(R.color.green));
      holder.tv_dot_declare.setBackgroundResource(R.drawable.ic_dot_green);
    } else {
      holder.tv_declare_btn.setVisibility(View.VISIBLE);
      holder.tv_declare.setText("Not Declared To Parent");
      holder.tv_declare.setTextColor(context.getResources().getColor(R.color.red));
      holder.tv_dot_declare.setBackgroundResource(R.drawable.ic_dot_red);
    }


    // Show Hide Freeze function
    if (erResultGenerationFreeze.equalsIgnoreCase("1")) {
      // This block runs after the declare block, so a frozen result also hides the declare button
      // even when it was never declared, and a frozen row keeps no action button. Any value other
      // than "1", including the "N/A" default, counts as not frozen.
      holder.tv_freeze_btn.setVisibility(View.GONE);
      holder.tv_declare_btn.setVisibility(View.GONE);
      holder.tv_remark_btn.setVisibility(View.GONE);
      holder.tv_freeze.setText("Freezed");
      holder.tv_freeze.setTextColor(context.getResources().getColor(R.color.green));
      holder.tv_dot_freeze.setBackgroundResource(R.drawable.ic_dot_green);
    } else {
      holder.tv_freeze_btn.setVisibility(View.VISIBLE);
      holder.tv_remark_btn.setVisibility(View.VISIBLE);
      holder.tv_freeze.setText("Not Freeze");
      holder.tv_freeze.setTextColor(context.getResources().getColor(R.color.red));
      holder.tv_dot_freeze.setBackgroundResource(R.drawable.ic_dot_red);
    }

    // Each listener captures this bind's values; the rebinding after a successful request replaces
    // them with the updated ones.
    holder.tv_declare_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialogDeclareResult(er_generation_id, barcode, semester, exam_name, class_, position);
      }
    });

    holder.tv_freeze_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // parentDeclare is the value captured at bind time. After a successful declare,
        // notifyDataSetChanged rebinds the row, so this check then sees "1".
        if (!parentDeclare.equalsIgnoreCase("1")) {
          Toast.makeText(context, "Please declare result first", Toast.LENGTH_SHORT).show();
        } else {
          sureToFreeze(er_generation_id, position);
        }
      }
    });

    holder.tv_remark_btn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes the row's current attendance and remark so the sheet opens prefilled with them.
        dialogAddRemark(er_generation_id, attendance, remark_title, remark_description, position);
      }
    });
  }


  @Override
  public int getItemCount() {
    return mData.size();
  }

  /**
   * Looks up the row's views once per holder so each bind only sets text, colours, visibility and
   * listeners.
   */
  public class MyViewHolder extends RecyclerView.ViewHolder {

    private TextView tvName, tv_rollno, tv_class, tv_remark;
    private CircleImageView student_image;
    private TextView tv_dot_declare, tv_declare, tv_dot_freeze;
    private TextView tv_declare_btn, tv_freeze_btn, tv_remark_btn;
    private TextView tv_freeze;
    CheckBox cb_card;

    public MyViewHolder(final View itemView) {
      super(itemView);

      tvName = itemView.findViewById(R.id.tvName);
      tv_class = itemView.findViewById(R.id.tv_class);
      tv_rollno = itemView.findViewById(R.id.tv_rollno);
      tv_remark = itemView.findViewById(R.id.tv_remark);
      student_image = itemView.findViewById(R.id.student_image);
      tv_dot_declare = itemView.findViewById(R.id.tv_dot_declare);
      tv_declare = itemView.findViewById(R.id.tv_declare);
      tv_dot_freeze = itemView.findViewById(R.id.tv_dot_freeze);
      tv_declare_btn = itemView.findViewById(R.id.tv_declare_btn);
      tv_freeze_btn = itemView.findViewById(R.id.tv_freeze_btn);
      tv_remark_btn = itemView.findViewById(R.id.tv_remark_btn);
      tv_freeze = itemView.findViewById(R.id.tv_freeze);

      tv_declare_btn = itemView.findViewById(R.id.tv_declare_btn);
      tv_freeze_btn = itemView.findViewById(R.id.tv_freeze_btn);
      tv_remark_btn = itemView.findViewById(R.id.tv_remark_btn);
      cb_card =  itemView.findViewById(R.id.cb_card);

      // Writes the tick into the model at the holder's current adapter position, so the selection
      // survives recycling and can be read through getStudentist.
      cb_card.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
          if (isChecked) {
            mData.get(getAbsoluteAdapterPosition()).setSelected(true);
          } else {
            mData.get(getAbsoluteAdapterPosition()).setSelected(false);
          }
        }
      });
    }
  }

  //_______________________________ Declare Result ____________________________________//
  public void dialogDeclareResult(String er_generation_id, String barcode, String semester, String exam_name, String class_, int position) {

    // Declare sheet. Its checkboxes write straight into the adapter fields as they change, so
    // toggles made before Cancel still apply the next time any declare sheet opens.
    final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
    View sheetView = LayoutInflater.from(context).inflate(R.layout.dialog_exam_result_declare, null);

    TextView tvSubmit = sheetView.findViewById(R.id.tv_submit);
    TextView tvCancel = sheetView.findViewById(R.id.tv_cancel);
    CheckBox cb_show_marks = sheetView.findViewById(R.id.cb_show_marks);
    CheckBox cb_show_grade = sheetView.findViewById(R.id.cb_show_grade);
    CheckBox cb_parent_declare = sheetView.findViewById(R.id.cb_parent_declare);

    // These setChecked calls run before the listeners are attached below, so restoring the boxes
    // does not rewrite the fields.
    if (show_marks.equalsIgnoreCase("1")){
      cb_show_marks.setChecked(true);
    } else {
      cb_show_marks.setChecked(false);
    }

    if(show_grade.equalsIgnoreCase("1")){
      cb_show_grade.setChecked(true);
    } else {
      cb_show_grade.setChecked(false);
    }

    if(parent_declare.equalsIgnoreCase("1")){
      cb_parent_declare.setChecked(true);
    } else {
      cb_parent_declare.setChecked(false);
    }

    cb_show_marks.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          show_marks = "1";
        } else {
          show_marks = "0";
        }
      }
    });

    cb_show_grade.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          show_grade = "1";
        } else {
          show_grade = "0";
        }
      }
    });

    cb_parent_declare.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
          parent_declare = "1";
        } else {
          parent_declare = "0";
        }
      }
    });

    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mBottomSheetDialog.dismiss();
      }
    });

    tvSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Passes the field values as they are at the moment of the click; declareResult takes them
        // as parameters that shadow the fields, so the request sends this snapshot.
        declareResult(er_generation_id, barcode, semester, exam_name, class_, show_marks, show_grade, parent_declare, mBottomSheetDialog, position);
      }
    });

    mBottomSheetDialog.setContentView(sheetView);
    mBottomSheetDialog.show();
  }


  public void declareResult(String er_generation_id, String barcode, String semester, String exam_name,
                            String class_, String show_marks, String show_grade, String parent_declare,
                            BottomSheetDialog bottomSheetDialog, int position) {

    // Base address chosen per institution by CommonSubdomain; each request appends its endpoint
    // path to it.
    String requestUrl = CommonSubdomain.getSubdomain(context);

    final ProgressDialog pDialog = new ProgressDialog(context);
    // Not cancelable, so input is blocked until the response or error listener dismisses it.
    pDialog.setCancelable(false);
    pDialog.setMessage("Loading...please wait");
    pDialog.show();

    StringRequest strReq = new StringRequest(Request.Method.POST, requestUrl + "ExamResultGeneration/declare_exam_result_genration1",
        new Response.Listener<String>() {
          @Override
          public void onResponse(String response) {
            Log.d("Spinner Data", " Response: " + response);
            pDialog.dismiss();

            try {
              JSONObject jsnobject = new JSONObject(response);
              boolean error = jsnobject.getBoolean("error");
              if (!error) {

                // Only the declare flag is stored on the row; the marks and grade choices are not
                // kept in the model. If parent_declare is "0", the row still reads "Not Declared
                // To Parent" after a successful request.
                if (parent_declare.equalsIgnoreCase("1")) {
                  mData.get(position).setParentDeclare("1");
                }

                // Rebinds every row, which refreshes the labels, button visibility and the values
                // the click listeners capture.
                notifyDataSetChanged();
                notifyItemRangeChanged(position, mData.size());
                Toast.makeText(context, "Declared successfully !", Toast.LENGTH_SHORT).show();
                bottomSheetDialog.dismiss();

              } else {
                // On a server-side error the message is only logged. The progress dialog is
                // already closed and the sheet stays open with no toast.
                String errorMsg = jsnobject.getString("error_msg");
                Log.d("Spinnner", "" + errorMsg);
              }

            } catch (JSONException e) {
              // Reached when the body is not JSON or lacks the "error" or "error_msg" key; the
              // user sees a generic message and the sheet stays open.
              e.printStackTrace();
              CommonToast.somethingWentWrong(context);
            }
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        // Network or HTTP failures close the progress dialog and leave the sheet open so the admin
        // can submit again.
        pDialog.dismiss();
        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
        CommonToast.somethingWentWrong(context);
      }
    }) {
      @Override
      protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("mobileos", AppConfig.Android);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("name", name);
        params.put("username", username);
        // The array-style keys carry a single id and a single barcode, so each request declares
        // one student.
        params.put("id_arr[]", er_generation_id);
        params.put("term", semester);
        params.put("declare_barcode[]", barcode);
        params.put("exam_name", exam_name);
        params.put("erg_class", class_);
        params.put("is_er_gernerate_show_marks", show_marks);
        params.put("is_er_gernerate_show_grade", show_grade);
        params.put("is_er_gernerate_parent_declare", parent_declare);
        return params;
      }
    };

    RequestQueue requestQueue;
    // Sent through the app's one request queue.
    requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
    requestQueue.add(strReq);
  }


  //_______________________________ Freeze Result ____________________________________//
  public void sureToFreeze(String er_generation_id, int position) {
    // Confirmation before freezing. Because it is not cancelable, only Yes or No closes it, and a
    // frozen row then loses all its buttons on the next bind.
    AlertDialog.Builder builder = new AlertDialog.Builder(context);
    builder.setCancelable(false);
    builder.setIcon(R.mipmap.milgrasplogo);
    builder.setMessage(
            "Are you sure you want to freeze the result ?")
        .setTitle("Confirmation");

    builder.setPositiveButton("Yes",
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            freezeResult(er_generation_id, position);
          }
        });
    builder.setNegativeButton("No",
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int id) {
            dialog.dismiss();
          }
        });
    AlertDialog alert = builder.create();
    alert.show();
  }

  /**
   * Posts the freeze for one result id. There is no sheet to close here, because the confirmation
   * dialog already dismissed itself when Yes was pressed.
   */
  public void freezeResult(String er_generation_id, int position) {

    String requestUrl = CommonSubdomain.getSubdomain(context);

    final ProgressDialog pDialog = new ProgressDialog(context);
    pDialog.setCancelable(false);
    pDialog.setMessage("Loading...please wait");
    pDialog.show();

    StringRequest strReq = new StringRequest(Request.Method.POST, requestUrl + "ExamResultGeneration/freeze_exam_result_genration",
        new Response.Listener<String>() {
          @Override
          public void onResponse(String response) {
            Log.d("Spinner Data", " Response: " + response);
            pDialog.dismiss();

            try {
              JSONObject jsnobject = new JSONObject(response);
              boolean error = jsnobject.getBoolean("error");
              if (!error) {
                // Setting the flag to "1" makes the next bind show "Freezed" and hide the freeze,
                // declare and remark buttons.
                mData.get(position).setErResultGenerationFreeze("1");
                notifyDataSetChanged();
                notifyItemRangeChanged(position, mData.size());
                Toast.makeText(context, "Freezed successfully !", Toast.LENGTH_SHORT).show();
              } else {
                String errorMsg = jsnobject.getString("error_msg");
                Log.d("Spinnner", "" + errorMsg);
              }

            } catch (JSONException e) {
              e.printStackTrace();
              CommonToast.somethingWentWrong(context);
            }
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        pDialog.dismiss();
        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
        CommonToast.somethingWentWrong(context);
      }
    }) {
      @Override
      protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("mobileos", AppConfig.Android);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("name", name);
        params.put("username", username);
        // Identifies the result only by its generation id; unlike declare, no barcode or exam
        // details are sent.
        params.put("er_result_generation_id", er_generation_id);
        return params;
      }
    };

    RequestQueue requestQueue;
    requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
    requestQueue.add(strReq);
  }

  // ___________________ Add Remark ________________________//
  public void dialogAddRemark(String er_generation_id, String attendance_value, String remark_title,
                              String remark_description, int position) {

    // Remark sheet with attendance, a remark-title spinner and a free-text description.
    final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(context);
    View sheetView = LayoutInflater.from(context).inflate(R.layout.dialog_exam_result_declare_remark_add, null);

    TextView tvSubmit = sheetView.findViewById(R.id.tv_submit);
    TextView tvCancel = sheetView.findViewById(R.id.tv_cancel);
    EditText edit_attendance = sheetView.findViewById(R.id.edit_attendance);
    // Kept in a field rather than a local so remarkData's asynchronous callback can reach the
    // spinner.
    spinner_remark = sheetView.findViewById(R.id.spinner_remark);
    EditText edit_description = sheetView.findViewById(R.id.edit_description);

    edit_attendance.setText(attendance_value);
    edit_description.setText(remark_description);

    // The request starts before the listener is attached, but the spinner has no adapter until the
    // response arrives. The listener therefore receives the first selection made when the callback
    // sets the adapter and the preselection.
    remarkData(remark_title);
    spinner_remark.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Also fires when the callback sets the adapter or the selection. The position indexes
        // remarkIdList, which lines up with the titles shown because both lists are filled in the
        // same loop.
        remark = spinner_remark.getSelectedItem().toString();
        int pos=spinner_remark.getSelectedItemPosition();
        remark_id = remarkIdList.get(pos);
        Log.e("remark id",remark_id);
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    tvCancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mBottomSheetDialog.dismiss();
      }
    });

    tvSubmit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The remark title and id are taken from the adapter fields set by the latest spinner
        // selection, not read from the spinner here.
        String attendance = edit_attendance.getText().toString().trim();
        String description = edit_description.getText().toString().trim();
        addRemark(er_generation_id, attendance, remark, description, remark_id,  mBottomSheetDialog, position);
      }
    });

    mBottomSheetDialog.setContentView(sheetView);
    mBottomSheetDialog.show();
  }

  /**
   * Loads the remark titles and ids for the session's branch, academic year and user type, then
   * fills the current spinner and preselects remark_title.
   */
  public void remarkData(String remark_title) {
    // Cleared before each load so reopening a sheet does not add the same titles a second time.
    remarkList.clear();
    remarkIdList.clear();

    String URL = CommonSubdomain.getSubdomain(context) + "ExamResultGeneration/get_remark_result";

    StringRequest req = new StringRequest(Request.Method.POST, URL, new Response.Listener<String>() {

      @Override
      public void onResponse(String response) {

        try {
          JSONObject obj = new JSONObject(response);

          // Compares "error" as text. getString turns a JSON boolean into its text, so both false
          // and "false" take this branch.
          if (obj.getString("error").equalsIgnoreCase("false")) {

            JSONArray jarr = obj.getJSONArray("result");
            for (int i = 0; i < jarr.length(); i++) {
              JSONObject inside = jarr.getJSONObject(i);

              String remark_title = inside.getString("remark_title");
              String remarkid = inside.getString("id");
              remarkList.add(remark_title);
              remarkIdList.add(remarkid);

            }
            ArrayAdapter<String > arrayAdapter = new ArrayAdapter<String>(context,android.R.layout.simple_spinner_item, remarkList);
            arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            spinner_remark.setAdapter(arrayAdapter);

            // getPosition finds the index of an equal title in remarkList, so the spinner opens on
            // the row's current remark; for example, with titles "Good","Average" and a current
            // title "Average", index 1 is selected.
            if (remark_title != null) {
              int spinnerPosition = arrayAdapter.getPosition(remark_title);
              spinner_remark.setSelection(spinnerPosition);
            }

          } else {
            Toast.makeText(context,"No data found",Toast.LENGTH_SHORT).show();
          }

        } catch (JSONException e) {
          // A parse failure is only printed, and the spinner is left without entries.
          e.printStackTrace();
        }
      }
    }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        // Shows the raw Volley error text rather than the generic message used by the other
        // requests.
        Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
      }
    }) {
      @Override
      protected Map<String, String> getParams() {

        Map<String, String> signup = new HashMap<String, String>();
        signup.put("requestfrom", AppConfig.requestfrom);
        signup.put("username",username);
        signup.put("branch",branch);
        signup.put("academicyear",academicyear);
        signup.put("usertype",usertype);
        return signup;
      }
    };
    // The initial timeout is 5 * 60000 = 300000 ms (five minutes), with up to 5 retries, and the
    // timeout grows by the default backoff multiplier on each retry.
    req.setRetryPolicy(new DefaultRetryPolicy(5 * 60000, 5, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    VolleySingleton.getInstance(context).getRequestQueue().add(req);

  }

  /**
   * Saves attendance, remark title, remark id and description for one result, then stores the same
   * values on the row.
   */
  public void addRemark(String er_generation_id, String attendance, String remark_title,
                        String description, String remark_id, BottomSheetDialog bottomSheetDialog, int position) {

    String requestUrl = CommonSubdomain.getSubdomain(context);

    final ProgressDialog pDialog = new ProgressDialog(context);
    pDialog.setCancelable(false);
    pDialog.setMessage("Loading...please wait");
    pDialog.show();

    StringRequest strReq = new StringRequest(Request.Method.POST, requestUrl + "ExamResultGeneration/reamrk_result_save",
        new Response.Listener<String>() {
          @Override
          public void onResponse(String response) {
            Log.d("Spinner Data", " Response: " + response);
            pDialog.dismiss();

            try {
              JSONObject jsnobject = new JSONObject(response);
              boolean error = jsnobject.getBoolean("error");
              if (!error) {
                // All four values are copied into the model so the rebind shows the new remark
                // line and a reopened sheet is prefilled with what was just saved.
                mData.get(position).setRemark_title(remark_title);
                mData.get(position).setRemark_description(description);
                mData.get(position).setEr_result_generation_remark_id(remark_id);
                mData.get(position).setAttendance(attendance);

                notifyDataSetChanged();
                notifyItemRangeChanged(position, mData.size());
                Toast.makeText(context, "Added successfully !", Toast.LENGTH_SHORT).show();
                bottomSheetDialog.dismiss();

              } else {
                String errorMsg = jsnobject.getString("error_msg");
                Log.d("Spinnner", "" + errorMsg);
              }

            } catch (JSONException e) {
              e.printStackTrace();
              CommonToast.somethingWentWrong(context);
            }
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        pDialog.dismiss();
        Log.e("Spinner Error", "Spinner Error: " + error.getMessage());
        CommonToast.somethingWentWrong(context);
      }
    }) {
      @Override
      protected Map<String, String> getParams() {

        Map<String, String> params = new HashMap<String, String>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("mobileos", AppConfig.Android);
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("name", name);
        params.put("username", username);
        params.put("er_result_generation_id", er_generation_id);
        params.put("attendance", attendance);
        params.put("remark_id", remark_id);
        params.put("remark_title", remark_title);
        params.put("description", description);
        return params;
      }
    };

    RequestQueue requestQueue;
    requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
    requestQueue.add(strReq);
  }

  /**
   * Returns the same list the adapter displays, so the caller sees the selected flags set by the
   * row checkboxes and the statuses updated after each request.
   */
  public List<DeclareModel> getStudentist() {
    return mData;
  }
}

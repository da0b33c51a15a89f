/*
 * Binds a list of visitor records to security-desk cards and carries out the actions each card
 * offers: expanding details, calling, messaging, printing a gate pass, viewing signatures and
 * checking a visitor out. onBindViewHolder reads one AdminSecurityAllData per row, switches the
 * card between its checked-in and checked-out look, and wires click handlers that capture that
 * row's values and position. Checking out runs from img_checkout to dialogCheckout, then
 * showConfirmDialog, then checkout, which posts to the server, writes the new time back into the
 * row list and reports the result through the optional CheckOutResponse. The two getUsers
 * overloads fill the shared toMeetDataList behind the people-to-meet dialog. Printing goes to the
 * AIDL printer or over Bluetooth, depending on appbase.
 */
package com.galrinix.milgrasp.Admin.AdminSecurity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.google.android.material.textfield.TextInputLayout;
import com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.NewStudentSendEmailActivity;
import com.galrinix.milgrasp.Admin.AdminDashboardSearchFeature.Staff.DashboardSearchVisitor;
import com.galrinix.milgrasp.Admin.AdminMyVisitors.SignatureActivity;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSData;
import com.galrinix.milgrasp.Admin.AdminSendSMS.AdminSendSMSDraftAdapter;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.RealmApplicationClass;
import com.galrinix.milgrasp.sessionsqlite.FirstTimeSession;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.utils.AidlUtil;
import com.galrinix.milgrasp.utils.BluetoothUtil;
import com.galrinix.milgrasp.utils.BytesUtil;
import com.galrinix.milgrasp.utils.ESCUtil;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import com.galrinix.milgrasp.volleyconfig.AppConstants;
import com.galrinix.milgrasp.volleyconfig.VolleySingleton;
import com.mohan.ribbonview.RibbonView;
import com.ramotion.foldingcell.FoldingCell;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also implements AdminSendSMSDraftAdapter.DraftAdapterListener, whose onDraftClicked is left
 * empty at the end. Every constructor reads the session values branch, usertype, username,
 * academicyear and department from UserDataSQLite once, and the request bodies below reuse them.
 */
public class AdminSecurityAllAdapter extends RecyclerView.Adapter<AdminSecurityAllAdapter.myRecyclerviewholder> implements AdminSendSMSDraftAdapter.DraftAdapterListener {


    /**
     * Optional receiver of checkout outcomes. checkout tests it for null before each call, so
     * leaving it unset is allowed and simply drops the report.
     */
    CheckOutResponse checkOutResponse;
    String name;
    /**
     * Reassigned each time the to-meet dialog is built. It points at the list view inside the most
     * recently inflated dialog.
     */
    RecyclerView recycler_view_users;
    /**
     * Shared by both getUsers overloads. Each call replaces it with a new dialog before queueing
     * its request, and that request's callbacks dismiss whatever the field holds when they run.
     */
    ProgressDialog progressDialog;
    /**
     * Adapter over toMeetDataList. The getUsers responses call notifyDataSetChanged on it, so it
     * must be assigned before a response is delivered.
     */
    AdminSecurityToMeetAdapter toMeetAdapter;
    AdminSecurityAllAdapterNew adapter1;
    /**
     * Compared with "my" and "other", ignoring case. "my" hides the checkout button and makes the
     * signature icon open SignatureActivity. "other" makes the signature icon show the stored
     * signature image.
     */
    String mode;
    String branch,academicyear;
    String department;
    String usertype;
    String username;
    Context context;
    /**
     * When it equals "popup" (any case), onBindViewHolder hides the history icon.
     */
    String from;
    /**
     * Base URL handed to the full constructor. Only checkoutUsingRfid builds its address from it;
     * the other requests call CommonSubdomain.getSubdomain each time.
     */
    String burl;
    FirstTimeSession firstTimeSession;
    UserDataSQLite userDataSQLite;
    String permissionedit,  permissiondelete;
    RealmApplicationClass appbase;


    /**
     * Call this before a checkout is confirmed so the result reaches the listener. A later call
     * replaces the earlier listener.
     */
    public void setCheckOutResponse(CheckOutResponse checkOutResponse) {
        this.checkOutResponse = checkOutResponse;
    }

    /**
     * checkResponse receives true after the server reports success. It receives false after a
     * server-reported error, a JSON parse failure or a network error.
     */
    interface CheckOutResponse {
        void checkResponse(boolean response);
    }


    /**
     * Backing list of visitor rows. The positions captured by click handlers and passed to
     * checkout index into this list, so it must keep its order while a checkout request is in
     * flight.
     */
    List<AdminSecurityAllData> studentCardviews;

    List<AdminSendSMSData> data = new ArrayList<>();
    /**
     * Shared by both getUsers overloads: each clears it before sending its request and appends to
     * it in the response. The to-meet adapter is built over this same list object, so it sees the
     * appended entries after notifyDataSetChanged.
     */
    List<SecurityToMeetData> toMeetDataList = new ArrayList<>();



    /**
     * Full constructor, used when rows are bound. It stores the row list, base URL, origin flag,
     * display mode and permissions, then loads the logged-in user's session values for later
     * request bodies.
     */
    public AdminSecurityAllAdapter(String permissionedit, String permissiondelete, Context context, List<AdminSecurityAllData> stuCard, String burl, String from, RealmApplicationClass appbase, FirstTimeSession firstTimeSession, String mode) {

        this.studentCardviews = stuCard;
        this.burl = burl;
        this.context = context;
        this.from = from;
        this.firstTimeSession = firstTimeSession;
        this.permissionedit = permissionedit;
        this.permissiondelete = permissiondelete;
        this.appbase = appbase;
        this.mode = mode;

        // The user's own session values. They are read once here and sent as username, branch,
        // academicyear, usertype and department in the requests below.
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
    }

    /**
     * Sets only the context and session values. The row list, mode, from and burl stay unset, and
     * onBindViewHolder and getItemCount read them, so binding rows needs the full constructor.
     */
    public AdminSecurityAllAdapter(Context context) {
        this.context = context;
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
    }

    /**
     * Sets the row list but not mode, from or burl. onBindViewHolder compares mode and from with
     * strings, so those must be set before any row is bound.
     */
    public AdminSecurityAllAdapter(Context context, List<AdminSecurityAllData> studentCardviews) {
        this.studentCardviews = studentCardviews;
        this.context = context;
        userDataSQLite = new UserDataSQLite(context);
        branch = userDataSQLite.getBranch();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();
        academicyear = userDataSQLite.getAcademicyear();
        department = userDataSQLite.getDepartment();
    }

    @Override
    public myRecyclerviewholder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView attaches the row view itself once the
        // holder is returned.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.security_single_row,parent,false);


        return new myRecyclerviewholder(view);
    }


    /**
     * Fills one card from studentCardviews at position and attaches every click handler. Handlers
     * capture position as it was at bind time, and checkout later uses it to index
     * studentCardviews.
     */
    @Override
    public void onBindViewHolder(final myRecyclerviewholder holder, final int position) {

        // Each value is copied into a final local so the anonymous listeners below can capture it.
        // A listener therefore uses the value read at bind time, even if the row object changes
        // before the click.
        final String name = CommonValidation.setString(studentCardviews.get(position).getName());
        final String checkin = CommonValidation.setString(studentCardviews.get(position).getCheckIn());
        final String checkout = CommonValidation.setString(studentCardviews.get(position).getCheckOut());
        final String phone = CommonValidation.setString(studentCardviews.get(position).getPhone());
        final String designation = CommonValidation.setString(studentCardviews.get(position).getDesignation());
        final String visitid = CommonValidation.setString(studentCardviews.get(position).getVisitid());
        final String tomeet = CommonValidation.setString(studentCardviews.get(position).getToMeet());
        CommonValidation.setString(studentCardviews.get(position).getUsertype());
        final String visitorid = CommonValidation.setString(studentCardviews.get(position).getVisitorid());
        CommonValidation.setString(studentCardviews.get(position).getUsertype());
        final String address = CommonValidation.setString(studentCardviews.get(position).getAddress());
        final String emailid = CommonValidation.setString(studentCardviews.get(position).getEmail());
        final String concern = CommonValidation.setString(studentCardviews.get(position).getConcern());
        final String companion = CommonValidation.setString(studentCardviews.get(position).getCompanion());
        final String carryingbags = CommonValidation.setString(studentCardviews.get(position).getCarryingBags());
        final String depositedbags = CommonValidation.setString(studentCardviews.get(position).getDepositedBags());
        final String vehicle = CommonValidation.setString(studentCardviews.get(position).getVehicle());
        final String note = CommonValidation.setString(studentCardviews.get(position).getNote());
        CommonValidation.setString(studentCardviews.get(position).getToMeetNote());
        CommonValidation.setString(studentCardviews.get(position).getMobile());
        final String submittedby = CommonValidation.setString(studentCardviews.get(position).getUser());
        CommonValidation.setString(studentCardviews.get(position).getRfid());
        final String signature = CommonValidation.setString(studentCardviews.get(position).getTo_meet_signature());
        final String barcodeNo = CommonValidation.setString(studentCardviews.get(position).getOTP_NO());
        final String username = CommonValidation.setString(studentCardviews.get(position).getUsername());
        final String periodic_date = CommonValidation.setString(studentCardviews.get(position).getPeriodic_date());
        final String todate = CommonValidation.setString(studentCardviews.get(position).getTodate());
        final String to_meet_student = CommonValidation.setString(studentCardviews.get(position).getTo_meet_student());
        final String to_meet_staff = CommonValidation.setString(studentCardviews.get(position).getTo_meet_staff());
        final String datetimecard = CommonValidation.setString(studentCardviews.get(position).getDatetime());
        final String fromdate = CommonValidation.setString(studentCardviews.get(position).getFrom_date());



        // The ribbon always gets the text "Periodic". The branch below decides whether it is
        // visible.
        holder.ribbonView.setText("Periodic");

        // A periodic pass is flagged by periodic_date equal to "1". It shows the ribbon, the
        // periodic layout and a date range built as fromdate + " - " + todate; for example "01-06"
        // and "30-06" give "01-06 - 30-06".
        if(periodic_date.equalsIgnoreCase("1")){
            holder.ribbonView.setVisibility(View.VISIBLE);
            holder.layout_periodic.setVisibility(View.VISIBLE);
            holder.tv_to_date.setText(todate);

            holder.tv_visitor_periodic_pass_date.setVisibility(View.VISIBLE);
            holder.tv_visitor_periodic_pass_date.setText(fromdate + " - "  + todate);
        } else {
            holder.tv_visitor_periodic_pass_date.setVisibility(View.GONE);
            holder.ribbonView.setVisibility(View.GONE);
            holder.layout_periodic.setVisibility(View.GONE);
        }

        if (username.contains("|")) {
            username.replace("|","");
        }


        //To meet Student or Staff
        //Lets Have Staff First
        final String to_meet_staff_list = to_meet_staff;
        // "N/A" in to_meet_staff means no staff to meet, so the label is hidden and the text
        // cleared. Otherwise tapping the text opens the full staff list in a dialog.
        if (!to_meet_staff.equalsIgnoreCase("N/A")) {
            holder.to_visit_label.setVisibility(View.VISIBLE);
            holder.to_visit.setText(to_meet_staff);

            holder.to_visit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonDialogs.showListDialog(context, "Staff", to_meet_staff_list);
                }
            });


        } else {
            holder.to_visit_label.setVisibility(View.GONE);
            holder.to_visit.setText("");
        }


        //Lets Have Student List Next
        final String to_meet_student_list = to_meet_student;
        // Same pattern as the staff branch above, applied to the students the visitor came to
        // meet.
        if (!to_meet_student.equalsIgnoreCase("N/A")) {
            holder.tovisitor_designations_front_label.setVisibility(View.VISIBLE);
            holder.tovisitor_designations_front.setText(to_meet_student);

            holder.tovisitor_designations_front.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonDialogs.showListDialog(context, "Student", to_meet_student_list);
                }
            });

        } else {
            holder.tovisitor_designations_front_label.setVisibility(View.GONE);
            holder.tovisitor_designations_front.setText("");
        }
        holder.visitors.setText(name);
        holder.ins.setText(checkin);

        // Only the "popup" origin changes the history icon here; any other value leaves its
        // visibility as the layout or an earlier bind set it.
        if(from.equalsIgnoreCase("popup")){
            holder.img_history.setVisibility(View.GONE);
        }

        // A checkout value other than "N/A" means the visitor has left. The out time is shown, the
        // checkout button is hidden and the orange frame and accent are used. "N/A" shows the
        // checkout button with the plain frame and the other accent colour.
        if (!checkout.equalsIgnoreCase("N/A")) {
            holder.outs.setText(checkout);
            holder.lin_checkout.setVisibility(View.VISIBLE);
            holder.outs.setVisibility(View.VISIBLE);
            holder.img_checkout.setVisibility(View.GONE);
            holder.view_vertical_line.setBackgroundColor(Color.parseColor("#F68159"));
            holder.lin_in.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_orange));
            holder.lin_checkout.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small_orange));
            // Padding is set again after setBackground in both branches so each frame keeps the
            // same 10-pixel side padding.
            holder.lin_in.setPadding(10,0,10,0);
            holder.lin_checkout.setPadding(10,0,10,0);
        } else {
            holder.outs.setText("-");
            holder.outs.setVisibility(View.GONE);
            holder.lin_checkout.setVisibility(View.GONE);
            holder.img_checkout.setVisibility(View.VISIBLE);
            holder.view_vertical_line.setBackgroundColor(Color.parseColor("#00B873"));
            holder.lin_in.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small));
            holder.lin_checkout.setBackground(ContextCompat.getDrawable(context, R.drawable.rect_small));
            holder.lin_in.setPadding(10,0,10,0);
            holder.lin_checkout.setPadding(10,0,10,0);
        }
        // The date is taken straight from the row, not through CommonValidation.setString like the
        // fields above, and it goes to both the expanded view and the front of the card.
        holder.date.setText(studentCardviews.get(position).getDate());
        holder.tv_front_date.setText(studentCardviews.get(position).getDate());

        holder.to_visit_phone.setText(phone);
        holder.visitor_designation.setText(designation);

        holder.tv_visitor_id.setText(visitid);
        holder.tv_visitor_id_front.setText(visitorid);
        holder.tv_email.setText(emailid);
        holder.tv_visitor_designation.setText(designation);
        holder.tv_address.setText(address);
        holder.tv_companion.setText(studentCardviews.get(position).getCompanion());
        holder.tvCarryBag.setText(studentCardviews.get(position).getCarryingBags());
        // Vehicle, oximeter and temperature pass "NA" as the fallback argument of
        // CommonValidation.getNonNullStringCustom.
        holder.tvVehicle.setText(CommonValidation.getNonNullStringCustom(studentCardviews.get(position).getVehicle(), "NA"));
        holder.tvDepositedBags.setText(studentCardviews.get(position).getDepositedBags());
        holder.tvOximeter.setText(CommonValidation.getNonNullStringCustom(studentCardviews.get(position).getOximeter(), "NA"));
        holder.tvTemperature.setText(CommonValidation.getNonNullStringCustom(studentCardviews.get(position).getTemprature(), "NA"));

        holder.tv_submitted_by.setText("Submitted by : " + submittedby);

        holder.tv_visitor_concern.setText(concern);
        final String path = studentCardviews.get(position).getPic();
        final String userpic = studentCardviews.get(position).getUserpic();
        // Periodic passes use the visitor id for the barcode image and single visits use the visit
        // id. For example, periodic with visitorid "V12" gives AppConfig.security_barcode +
        // "V12.png".
        String barcode = CommonValidation.getNonNullStringCustom(studentCardviews.get(position).getPeriodic_date(),"NA");
        String barcode_image;
        if (barcode.equalsIgnoreCase("1")) {
            barcode_image  = AppConfig.security_barcode + visitorid + ".png";
        } else {
            barcode_image = AppConfig.security_barcode + visitid + ".png";
        }

        holder.item_divider.setVisibility(View.GONE);



        // In "my" mode the checkout button is always hidden, even when the checkout branch above
        // showed it.
        if (mode.equalsIgnoreCase("my")) {
            holder.img_checkout.setVisibility(View.GONE);
        }

        // Tapping the card toggles the expanded details and the share icon together. isShown is
        // true only while layout_more and all its ancestors are visible.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (holder.layout_more.isShown()) {
                    holder.layout_more.setVisibility(View.GONE);
                    holder.img_share.setVisibility(View.GONE);
                } else {
                    holder.layout_more.setVisibility(View.VISIBLE);
                    holder.img_share.setVisibility(View.VISIBLE);
                }
            }
        });

        // The verified badge appears only when the barcode number from getOTP_NO is neither empty
        // nor "N/A".
        if(!barcodeNo.isEmpty() && barcodeNo != null && !barcodeNo.equalsIgnoreCase("N/A")){
            holder.img_verified.setVisibility(View.VISIBLE);
        } else {
            holder.img_verified.setVisibility(View.GONE);
        }



        holder.img_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the visitor history through a new AdminSecurity instance, passing this
                // row's visitor id and the adapter's context.
                new AdminSecurity().show_visitor_detail_dialog(studentCardviews.get(position).getVisitorid(),context);
            }
        });

        final String note1 = note;

        holder.img_checkout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the checkout flow with this row's holder and position. The last three
                // arguments are the check-in time and the temperature and oximeter readings, the
                // latter two passed with an empty-string fallback.
                dialogCheckout(holder, position, path, name, phone, designation, concern, emailid, address, companion, carryingbags, vehicle, depositedbags, visitid, note1, tomeet, checkin, CommonValidation.getNonNullStringCustom(studentCardviews.get(position).getTemprature(), ""), CommonValidation.getNonNullStringCustom(studentCardviews.get(position).getOximeter(), ""));
            }
        });


        holder.img_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.showCommonDescriptionForSOS(context, "Visit Note", note);
            }
        });

        holder.img_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Parsing "22" gives the int 22, widened to 22.0f for the printer text size. The
                // hidden test TextView is cleared so the pass text is rebuilt from scratch.
                float fontSize = Integer.parseInt("22");
                holder.test.setText("");

                PrintlayoutSecurity(null, holder.test, context, fontSize, visitid, name, phone, tomeet, userpic, emailid);

            }
        });

        holder.img_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "N/A" stands for no stored phone, so a toast replaces the call. The same check
                // guards the WhatsApp and SMS handlers below.
                if (phone.equalsIgnoreCase("N/A")) {
                    Toast.makeText(context, "No Phone number found to call !", Toast.LENGTH_SHORT).show();
                } else {
                    CommonDialogs.callUser(context, phone);
                }
            }
        });

        holder.img_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens NewStudentSendEmailActivity in "Security email" mode with the visitor's
                // name, address and id in the bundle.
                if (emailid.equalsIgnoreCase("N/A")) {
                    Toast.makeText(context, "No Email ID found to send an Email !", Toast.LENGTH_SHORT).show();
                } else {
                    Bundle b = new Bundle();
                    Intent file_intent = new Intent(context, NewStudentSendEmailActivity.class);
                    b.putString("visitor", name);
                    b.putString("visitor_email", emailid);
                    b.putString("mode", "Security email");
                    b.putString("visitor_id", visitorid);
                    file_intent.putExtras(b);
                    context.startActivity(file_intent);
                }
            }
        });

        holder.img_whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (phone.equalsIgnoreCase("N/A")) {
                    Toast.makeText(context, "No Phone number found to send whatsapp !", Toast.LENGTH_SHORT).show();
                } else {
                    // This local mode shadows the field mode, so the template call gets "Whatsapp"
                    // while the adapter's display mode is left unchanged.
                    String mode = "Whatsapp";

                    CommonDialogs.sendToMessageWithTemplate(context, name, phone, designation, concern, emailid, address, companion, carryingbags, vehicle, depositedbags, visitid, note, tomeet, checkin, checkout, mode, datetimecard);
                }
            }
        });


        holder.img_sms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (phone.equalsIgnoreCase("N/A")) {
                    Toast.makeText(context, "No Phone number found to send SMS !", Toast.LENGTH_SHORT).show();
                } else {
                    // Reuses NewStudentSendEmailActivity in "Security sms" mode. The bundle
                    // carries the phone and the visit details the message screen needs.
                    Bundle b = new Bundle();
                    Intent file_intent = new Intent(context, NewStudentSendEmailActivity.class);
                    b.putString("visitor", name);
                    b.putString("visitor_mobile", phone);
                    b.putString("mode", "Security sms");
                    b.putString("visitor_id", visitorid);
                    b.putString("visitor_designation", designation);
                    b.putString("visitor_address", address);
                    b.putString("visitor_to_meet", tomeet);
                    b.putString("visitor_concern", concern);
                    file_intent.putExtras(b);
                    context.startActivity(file_intent);
                }
            }
        });

        holder.img_signature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The signature icon acts only in "other" and "my" modes; any other mode makes the
                // tap do nothing. In "other" mode a signature that is empty or "N/A" gives a toast
                // instead of the image.
                if (mode.equalsIgnoreCase("other")) {
                    if (!signature.isEmpty() && signature != null && !signature.equalsIgnoreCase("N/A")) {
                        CommonDialogs.dialogViewProfileImage(context, signature);
                    } else {
                        Toast.makeText(context, "Signature not available", Toast.LENGTH_SHORT).show();
                    }
                } else if (mode.equalsIgnoreCase("my")) {
                    Intent i = new Intent(context, SignatureActivity.class);
                    Bundle b = new Bundle();
                    // SignatureActivity receives the visitor id under the key "visit_id".
                    b.putString("visit_id", visitorid);
                    i.putExtras(b);
                    context.startActivity(i);
                }
            }
        });

        holder.img_note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonDialogs.showCommonDescriptionForSOS(context, "Visit Note", note);
            }
        });

        holder.visitor_imgs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full-detail dialog with the photo, the barcode image path chosen above
                // and the signature. Temperature and oximeter are passed with "NA" as the
                // fallback.
                CommonDialogs.dialogViewProfileImageWithDetails(context, path, name, designation, concern, emailid, phone, address, companion, carryingbags, vehicle, depositedbags, visitorid, note, barcode_image, "visitor", signature, CommonValidation.getNonNullStringCustom(studentCardviews.get(position).getTemprature(), "NA"), CommonValidation.getNonNullStringCustom(studentCardviews.get(position).getOximeter(), "NA"));
            }
        });
        holder.img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Captures main_layout, the card's content, as a screenshot under the title
                // "Visitor Details".
                CommonDialogs.takeSS(context, holder.main_layout, "Visitor Details");
            }
        });


        holder.toVisit_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Builds the people-to-meet dialog. The layout is inflated with a null parent
                // because the AlertDialog supplies the window it is placed in.
                LayoutInflater inflater = LayoutInflater.from(context);

                // Inflate and set the layout for the dialog
                // Pass null as the parent view because its going in the dialog layout
                View dialog_layout = inflater.inflate(R.layout.dialog_food_planner_dish, null);

                recycler_view_users = dialog_layout.findViewById(R.id.recycler_view_food_planner_dish);
                LinearLayout lin_class = dialog_layout.findViewById(R.id.lin_class);
                LinearLayout lin_desg = dialog_layout.findViewById(R.id.lin_desg);

                // getUsers only queues the request and returns, so toMeetAdapter is created right
                // after it. Volley delivers responses on the main thread after this handler
                // finishes, so the adapter exists when the response calls notifyDataSetChanged.
                getUsers(CommonValidation.getNonNullStringCustom(studentCardviews.get(position).getTo_meet_staff(), ""), CommonValidation.getNonNullStringCustom(studentCardviews.get(position).getTo_meet_student(), ""));
                // The adapter gets the shared toMeetDataList, which getUsers has just cleared.
                // Entries appear once the response fills the list.
                toMeetAdapter = new AdminSecurityToMeetAdapter(context, toMeetDataList);
                recycler_view_users.setHasFixedSize(true);
                recycler_view_users.setItemAnimator(new DefaultItemAnimator());
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                recycler_view_users.setLayoutManager(layoutManager);
                recycler_view_users.setAdapter(toMeetAdapter);


                AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context);
                alertDialog.setTitle("Users");
                alertDialog.setView(dialog_layout)
                        .setNegativeButton("Dismiss", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                alertDialog.show();

            }
        });


        // Loads the visitor photo at 100 by 100 through CommonPicasso, while the to-meet icon
        // always shows the default add-image drawable.
        CommonPicasso.showImageWithPicasso(context, holder.visitor_imgs, path, 100, 100, CommonPicasso.user);
        holder.toVisit_img.setImageResource(R.drawable.addimagedefault);

        // Only when the host is DashboardSearchVisitor and its isDashboardSearch flag is set does
        // the card hide its action buttons. Other hosts leave linearLayoutButton as the layout
        // defines it.
        if(context instanceof DashboardSearchVisitor){

            if(((DashboardSearchVisitor)context).isDashboardSearch){
                holder.linearLayoutButton.setVisibility(View.GONE);
            } else {
                holder.linearLayoutButton.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Fetches the people matching usernames from the viewmeetperson endpoint into toMeetDataList.
     * It shows a progress dialog until the response or error arrives.
     */
    public void getUsers(final String usernames) {
        toMeetDataList.clear();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait ..");
        CommonProgressDialog.showProgressDialog(progressDialog, "Loading , Please wait...");
        String burl = CommonSubdomain.getSubdomain(context);
        String url = burl + AppConfig.rest_api_common + "viewmeetperson";
        StringRequest adminAdmissionEnquiryRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // error is true when the server's "error" field equals "false", so the
                            // true branch is the success path that reads "result".
                            boolean error = jsonObject.getString("error").equalsIgnoreCase("false");
                            if (error) {
                                JSONArray jsonArray = jsonObject.getJSONArray("result");
                                // Each result object must contain name, username, pic,
                                // designation, mobile and email. getString throws on a missing
                                // key, which ends the loop in the catch, and entries added so far
                                // stay in the list without a notify.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject k = jsonArray.getJSONObject(i);
                                    final String name = k.getString("name");
                                    final String username = k.getString("username");
                                    final String pic = k.getString("pic");
                                    final String designation = k.getString("designation");
                                    final String mobile = k.getString("mobile");

                                    final String email = k.getString("email");
                                    SecurityToMeetData secmdlass = new SecurityToMeetData(name, username, pic, designation, mobile, email);
                                    toMeetDataList.add(secmdlass);
                                }
                                // toMeetAdapter must already be assigned when this runs, since
                                // this overload does not create it.
                                toMeetAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // The progress dialog is dismissed first, then the Volley error text is shown as a
                // toast.
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {

                // The user's session values identify the requester. The looked-up names go under
                // "userbarcode".
                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                params.put("userbarcode", usernames);

                return params;

            }
        };
        // Sets a 300000 ms (five-minute) timeout, up to 5 retries and a backoff multiplier of 1.0,
        // so the timeout stays the same on each retry.
        adminAdmissionEnquiryRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        RequestQueue requestQueue = VolleySingleton.getInstance(context).getRequestQueue();
        requestQueue.add(adminAdmissionEnquiryRequest);
    }


    /**
     * Builds a gate pass for one visitor and prints it. The text is assembled in the hidden test
     * TextView, then sent either to the AIDL printer with logo, barcode and text or over
     * Bluetooth.
     */
    private void PrintlayoutSecurity(Bitmap bitmap, TextView test, Context context, float fontSize, String visitid, String name, String phone, String tomeet, String userpic, String visitor_mail) {
        // The AIDL printer is initialised and the text view cleared before anything is sent, so
        // each pass starts from an empty buffer.
        AidlUtil.getInstance().initPrinter();
        test.setText("");

        // Sends a fixed header as raw bytes through CommonDialogs.sendData, using appbase, before
        // the pass body is built.
        CommonDialogs.sendData(BytesUtil.getBytesFromHexString("2a2a2a2a53656375726974792047617465506173732a2a2a2a2a"), appbase);

        String visitor_id = "Visitor Id: " + visitid;
        String user = "Visitor Name: " + name;
        String mnumber = "Contact: " + phone;
        String message = "To meet: " + tomeet;
        String email = "Email ID: " + visitor_mail;

        // Scans the stored school details and keeps only the "schoolname" value. If that key is
        // missing, schoolname stays null and is passed to printBitmap as is.
        SchoolSQLiteHandler sqLiteHandler = new SchoolSQLiteHandler(context);
        Map<String, String> schoolDetails = sqLiteHandler.getSchoolDetails();
        String schoolname = null;
        for (String key : schoolDetails.keySet()) {
            final String value = schoolDetails.get(key);
            if (key.equalsIgnoreCase("schoollogo")) {
                // the stored school logo is not used for printing
            } else if (key.equalsIgnoreCase("schoolname")){
                schoolname = value;
            }
        }

        // The logo always comes from the bundled launcher image resource.
        Bitmap logoimg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.milgrasplogo);
        CommonPicasso.getFullImageUrl(context, "https://cdn.example/Upload/logos/printlogo_imagedata25112018165630.png");
        if (logoimg.equals(null)) {
            logoimg = BitmapFactory.decodeResource(context.getResources(), R.mipmap.milgrasplogo);
        }

        SpannableString spnvisitor_id = new SpannableString(visitor_id);
        SpannableString spnname = new SpannableString(user);
        SpannableString spnmnumber = new SpannableString(mnumber);
        SpannableString spnmessage = new SpannableString(message);
        SpannableString spnmail = new SpannableString(email);

        // Only the visitor-name line is made bold; the other lines stay plain.
        spnname.setSpan(new StyleSpan(Typeface.BOLD), 0, spnname.length(), 0);
        // Lines are joined with newlines, and the three trailing newlines give blank paper after
        // the last line.
        test.append("\n");

        test.append(spnvisitor_id);
        test.append("\n");

        test.append(spnname);
        test.append("\n");

        test.append(spnmnumber);
        test.append("\n");

        test.append(spnmessage);
        test.append("\n");

        test.append(spnmail);

        test.append("\n\n\n");

        // appbase.isAidl decides the printer. The AIDL path prints the logo with the school name,
        // a barcode of visitid with the numeric arguments 8, 80, 1, 1, then the assembled text in
        // OpenSans-Light at fontSize.
        if (appbase.isAidl()) {
            AidlUtil.getInstance().printBitmap(logoimg, 0, schoolname);
            AidlUtil.getInstance().printBarCode(visitid, 8, 80, 1, 1);
            AidlUtil.getInstance().printText(test.getText().toString(), fontSize, false, false, "OpenSans-Light.ttf");
        } else {
            // The Bluetooth path sends only the visitor name: plain, not underlined, code page 1.
            printByBluTooth(name, false, false, 1);
        }


    }
    //BluTooth Print
    private void printByBluTooth(String content, Boolean isBold, Boolean isUnderLine, int mCurrentCodePage) {
        // The mode commands must go out before the content, because the printer applies bold,
        // underline and character table to the bytes that follow them.
        if (isBold) {
            BluetoothUtil.sendData(ESCUtil.boldOn());
        } else {
            BluetoothUtil.sendData(ESCUtil.boldOff());
        }
        if (isUnderLine) {
            BluetoothUtil.sendData(ESCUtil.underlineWithOneDotWidthOn());
        } else {
            BluetoothUtil.sendData(ESCUtil.underlineOff());
        }
        // code pages below 17 use the single byte mode
        if (mCurrentCodePage < 17) {
            // For code page 1 this sends single-byte mode and then
            // setCodeSystemSingle(codeParse(1)), which is the byte 2.
            BluetoothUtil.sendData(ESCUtil.singleByte());
            BluetoothUtil.sendData(ESCUtil.setCodeSystemSingle(codeParse(mCurrentCodePage)));
        } else {
            BluetoothUtil.sendData(ESCUtil.singleByteOff());
            BluetoothUtil.sendData(ESCUtil.setCodeSystem(codeParse(mCurrentCodePage)));
        }
        // The content is encoded as UTF-8, whatever character table was selected above. Three line
        // feeds then advance the paper.
        BluetoothUtil.sendData(content.getBytes(StandardCharsets.UTF_8));
        BluetoothUtil.sendData(ESCUtil.nextLine(3));
    }

    // maps a code page index to the printer's character table value
    private byte codeParse(int mCurrentCharcter) {
        // Worked values: 3 gives 3 + 1 = 4, 5 gives 5 + 8 = 13, 12 gives 0x15, 18 gives 18 - 17 =
        // 1. Any index outside 1 to 20, including 0, keeps the initial 0x00.
        byte currentCharcter = 0x00;
        switch (mCurrentCharcter) {
            case 1:
            case 2:
            case 3:
            case 4:
                currentCharcter = (byte) (mCurrentCharcter + 1);
                break;
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                currentCharcter = (byte) (mCurrentCharcter + 8);
                break;
            case 12:
                currentCharcter = 0x15;
                break;
            case 13:
                currentCharcter = 0x21;
                break;
            case 14:
                currentCharcter = 0x22;
                break;
            case 15:
                currentCharcter = 0x24;
                break;
            case 16:
                currentCharcter = 0x25;
                break;
            case 17:
            case 18:
            case 19:
                currentCharcter = (byte) (mCurrentCharcter - 17);
                break;
            case 20:
                // Casting -1 to byte gives 0xFF.
                currentCharcter = -1;
                break;
        }
        return currentCharcter;
    }


    @Override
    public int getItemCount() {

        // Row count is the size of studentCardviews, which must be non-null once this adapter is
        // attached.
        return studentCardviews.size();
    }

    /**
     * Holds each card's views, looked up once per inflated row so onBindViewHolder can reuse them
     * when the row is recycled.
     */
    public class myRecyclerviewholder extends RecyclerView.ViewHolder {

        EditText edit_rfid;
        FoldingCell folding_cell;
        TextInputLayout input_layout_rfid;
        TextView visitor_designation, date, tv_front_date, tv_email, to_visit_phone, ins, outs,
                tv_visitor_id,  visitors,tv_visitor_id_front, tovisitor_designations_front, tv_visitor_designation,
                tv_address, tv_companion, tvCarryBag, tvVehicle, tvDepositedBags, test, tv_visitor_concern;
        TextView to_visit;
        ImageView img_history, img_whatsapp, img_email, img_note, img_call, img_sms, img_print, img_checkout, toVisit_img, toVisit_img_1, toVisit_img_2, visitor_imgs, ic_from, img_signature,img_share,img_verified;
        RelativeLayout layout_more, layout_bottom_line;
        LinearLayout lin_in, lin_checkout, main_layout, layout_periodic;
        View view_vertical_line;
        CardView card;
        View item_divider;
        TextView tv_submitted_by, tv_to_date, to_visit_label, tovisitor_designations_front_label, tv_visitor_periodic_pass_date;
        TextView tvOximeter, tvTemperature;
        LinearLayout linearLayoutButton;
        RibbonView ribbonView;


        /**
         * Each field is looked up by id in the row layout. toVisit_img_1, toVisit_img_2, ic_from
         * and layout_bottom_line are fetched here but are not set by onBindViewHolder.
         */
        public myRecyclerviewholder(@NonNull View itemView) {
            super(itemView);
            this.to_visit = itemView.findViewById(R.id.to_visit);
            this.visitor_designation = itemView.findViewById(R.id.visitor_designation);
            this.tv_visitor_concern = itemView.findViewById(R.id.tv_visitor_concern);
            this.date = itemView.findViewById(R.id.tv_date);
            this.tv_front_date = itemView.findViewById(R.id.tv_front_date);
            this.tv_email = itemView.findViewById(R.id.tv_email);
            this.to_visit_phone = itemView.findViewById(R.id.tv_phone);
            this.ins = itemView.findViewById(R.id.ins);
            this.outs = itemView.findViewById(R.id.outs);
            this.lin_checkout = itemView.findViewById(R.id.lin_checkout);
            this.tv_visitor_id = itemView.findViewById(R.id.tv_visitor_id);
            this.visitors = itemView.findViewById(R.id.tv_user);
            this.visitor_imgs = itemView.findViewById(R.id.visitor_imgs);
            this.toVisit_img = itemView.findViewById(R.id.to_visit_img);
            this.toVisit_img_1 = itemView.findViewById(R.id.to_visit_img_1);
            this.toVisit_img_2 = itemView.findViewById(R.id.to_visit_img_2);
            this.tv_visitor_id_front = itemView.findViewById(R.id.tv_visitor_id_front);
            this.tovisitor_designations_front = itemView.findViewById(R.id.tovisitor_designations_front);

            this.tv_visitor_designation = itemView.findViewById(R.id.tv_visitor_designation);
            this.tv_address = itemView.findViewById(R.id.tv_address);
            this.tv_companion = itemView.findViewById(R.id.tv_companion);
            this.tvCarryBag = itemView.findViewById(R.id.tvCarryBag);
            this.tvVehicle = itemView.findViewById(R.id.tvVehicle);
            this.tvDepositedBags = itemView.findViewById(R.id.tvDepositedBags);

            this.layout_more = itemView.findViewById(R.id.layout_more);
            this.img_history = itemView.findViewById(R.id.img_history);
            this.img_note = itemView.findViewById(R.id.img_note);
            this.img_call = itemView.findViewById(R.id.img_call);
            this.img_sms = itemView.findViewById(R.id.img_sms);
            this.img_whatsapp = itemView.findViewById(R.id.img_whatsapp);
            this.img_email = itemView.findViewById(R.id.img_email);
            this.img_signature = itemView.findViewById(R.id.img_signature);
            this.img_checkout = itemView.findViewById(R.id.img_checkout);
            this.img_print = itemView.findViewById(R.id.img_print);
            this.item_divider = itemView.findViewById(R.id.item_divider);
            this.ic_from = itemView.findViewById(R.id.ic_from);

            this.tv_submitted_by = itemView.findViewById(R.id.tv_submitted_by);
            this.layout_bottom_line = itemView.findViewById(R.id.layout_bottom_line);
            this.view_vertical_line = itemView.findViewById(R.id.view_vertical_line);
            this.lin_in = itemView.findViewById(R.id.lin_in);
            this.card = itemView.findViewById(R.id.card);
            this.test = itemView.findViewById(R.id.test);
            this.img_verified = itemView.findViewById(R.id.img_verified);
            this.img_share = itemView.findViewById(R.id.img_share);
            this.main_layout = itemView.findViewById(R.id.main_layout);
            this.tv_to_date = itemView.findViewById(R.id.tv_to_date);
            this.layout_periodic = itemView.findViewById(R.id.layout_periodic);
            this.to_visit_label = itemView.findViewById(R.id.to_visit_label);
            this.tovisitor_designations_front_label = itemView.findViewById(R.id.tovisitor_designations_front_label);

            this.ribbonView = itemView.findViewById(R.id.ribbonView);
            this.tv_visitor_periodic_pass_date = itemView.findViewById(R.id.tv_visitor_periodic_pass_date);
            this.tvOximeter = itemView.findViewById(R.id.tvOximeter);
            this.tvTemperature = itemView.findViewById(R.id.tvTemperature);
            this.linearLayoutButton = itemView.findViewById(R.id.linearLayoutButton);
        }



    }

    /**
     * Shows the visitor's extra details in a dialog that fills the screen width and sits centred.
     * The OK button only dismisses it.
     */
    public void showDialog(String name, String emailid, String address, String concern, String companion, String carryingbags, String depositedbags, String vehicle) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.more_info_security, null);

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setView(dialogLayout);
        dialog.setPositiveButton("  OK  ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();

            }
        });

        TextView te_name = dialogLayout.findViewById(R.id.tv_name);
        TextView tv_email = dialogLayout.findViewById(R.id.tv_email_id);
        TextView tv_address = dialogLayout.findViewById(R.id.tv_address);
        TextView tv_concern = dialogLayout.findViewById(R.id.tv_concern);
        TextView tv_companion = dialogLayout.findViewById(R.id.tv_companion);
        TextView tv_carry_bags = dialogLayout.findViewById(R.id.tv_bags);
        TextView tv_deposited_bags = dialogLayout.findViewById(R.id.tv_deposited_bags);
        TextView tv_tv_vehicle = dialogLayout.findViewById(R.id.tv_vehicle);

        te_name.setText(name);
        tv_email.setText(emailid);
        tv_address.setText(address);
        tv_concern.setText(concern);
        tv_companion.setText(companion);
        tv_carry_bags.setText(carryingbags);
        tv_deposited_bags.setText(depositedbags);
        tv_tv_vehicle.setText(vehicle);

        // The dialog is created from the builder before the window is adjusted, because getWindow
        // needs a created dialog.
        final AlertDialog alertDialog = dialog.create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.setContentView(R.layout.more_info_security);

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();

        // Copying the current window attributes first keeps everything but width, height and
        // gravity, which are then overridden.
        layoutParams.copyFrom(alertDialog.getWindow().getAttributes());

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;

        alertDialog.getWindow().setAttributes(layoutParams);

        alertDialog.show();
    }


    /**
     * Asks for confirmation before checking out name. The SMS and email choice strings are passed
     * on unchanged to checkout.
     */
    public void showConfirmDialog(final AdminSecurityAllAdapter.myRecyclerviewholder myRecyclerviewholder, final int i, final String name, String checkoutsms, String checkoutemail) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Sure to Checkout " + name).setTitle("Confirmation");
        builder.setPositiveButton("Yes", (dialog, id) -> {
            // Yes starts checkout only when the device is online; otherwise a no-network toast is
            // shown. Either way the dialog closes, so a failed check does not leave it open.
            if (CommonInternetChecker.isOnline(context)) {
                checkout(myRecyclerviewholder, i, name, checkoutsms, checkoutemail);
            } else {
                CommonToast.noNetworkFound(context);
            }
            dialog.dismiss();
        });
        builder.setNegativeButton("No", (dialogInterface, i1) -> dialogInterface.dismiss());
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Shows the visitor's details with SMS and email notification pickers and a Checkout button,
     * which leads on to the confirmation dialog. The user1 argument receives the check-in time
     * from onBindViewHolder.
     */
    public void dialogCheckout(final AdminSecurityAllAdapter.myRecyclerviewholder myRecyclerviewholder, final int i, final String path, final String user, final String phone, final String designation, String concern, final String emailid, final String address, String companion, final String carryingbags, String vehicle, final String depositedbags, final String visitid, final String visitnote, final String tomeet, final String user1, final String temp, final String oximeter) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogLayout = inflater.inflate(R.layout.dialog_scurity_checkout, null);

        // TextClock exists only from API 17, so older versions treat the same view id as a plain
        // TextView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            TextClock date = dialogLayout.findViewById(R.id.tv_checkout_time);
            date.getTimeZone();
            date.getFormat24Hour();

        } else {
            TextView date = dialogLayout.findViewById(R.id.tv_checkout_time);
        }


        TextView tv_user = dialogLayout.findViewById(R.id.tv_user);
        TextView tv_designation = dialogLayout.findViewById(R.id.tv_designation);
        TextView tv_concern = dialogLayout.findViewById(R.id.tv_concern);
        TextView tv_mobile = dialogLayout.findViewById(R.id.tv_mobile);
        TextView tv_email = dialogLayout.findViewById(R.id.tv_email);
        TextView tv_address = dialogLayout.findViewById(R.id.tv_address);
        TextView tv_companion = dialogLayout.findViewById(R.id.tv_companion);
        TextView tv_carry_bags = dialogLayout.findViewById(R.id.tv_carry_bags);
        TextView tv_deposited_bags = dialogLayout.findViewById(R.id.tv_deposited_bags);
        TextView tv_tv_vehicle = dialogLayout.findViewById(R.id.tv_vehicle);
        TextView tvTemperatore = dialogLayout.findViewById(R.id.tv_temperature);
        TextView tvOximeter = dialogLayout.findViewById(R.id.tv_oximeter);
        MultiSpinnerSearch spinnerSMS = dialogLayout.findViewById(R.id.spinnerSMS);
        MultiSpinnerSearch spinnerEmail = dialogLayout.findViewById(R.id.spinnerEmail);
        ImageView profileImage = dialogLayout.findViewById(R.id.profileImage);


        tv_user.setText(user);
        tv_designation.setText(designation);
        tv_concern.setText(concern);
        tv_mobile.setText(phone);
        tv_email.setText(emailid);
        tv_address.setText(address);
        tv_companion.setText(companion);
        tv_carry_bags.setText(carryingbags);
        tv_deposited_bags.setText(depositedbags);
        tv_tv_vehicle.setText(vehicle);
        tvTemperatore.setText(temp);
        tvOximeter.setText(oximeter);

        // Both multi-select pickers are filled through CommonSpinner. The visitor photo loads at
        // 300 by 300.
        CommonSpinner commonSpinner = new CommonSpinner(context);
        commonSpinner.getSecuritySMSCheckOutMultiSelect(spinnerSMS);
        commonSpinner.getSecurityEmailCheckOutMultiSelect(spinnerEmail);
        CommonPicasso.showImageWithPicasso(context, profileImage, path, 300, 300, CommonPicasso.user);

        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setTitle("Checkout");
        dialog.setView(dialogLayout);
        dialog.setPositiveButton("Checkout", (dialog2, id) -> {

            String checkoutsms = "";
            String checkoutemail = "";
            // Each choice becomes an empty string when nothing is selected or the selection's text
            // equals the placeholder "Select SMS" or "Select Email". Otherwise the selected item's
            // text is passed on.
            checkoutsms = spinnerSMS.getSelectedItem() != null && !spinnerSMS.getSelectedItems().toString().equalsIgnoreCase("Select SMS") ? spinnerSMS.getSelectedItem().toString() : "";
            checkoutemail = spinnerEmail.getSelectedItem() != null && !spinnerEmail.getSelectedItems().toString().equalsIgnoreCase("Select Email") ? spinnerEmail.getSelectedItem().toString() : "";

            // Checkout only opens the confirmation dialog; no request is sent until Yes is chosen
            // there.
            showConfirmDialog(myRecyclerviewholder, i, user, checkoutsms, checkoutemail);
        });
        dialog.setNegativeButton("Cancel", (dialogInterface, i1) -> dialogInterface.dismiss());
        final AlertDialog alertDialog = dialog.create();
        alertDialog.show();

    }

    /**
     * Capitalises the first letter of each space-separated word and lower-cases the rest. Null
     * input returns null and empty input returns an empty string.
     */
    public static String toCamelCase(final String init) {
        if (init == null)
            return null;

        final StringBuilder ret = new StringBuilder(init. length());

        for (final String word : init.split(" ")) {
            if (!word.isEmpty()) {
                ret.append(word.substring(0, 1).toUpperCase());
                ret.append(word.substring(1).toLowerCase());
            }
            // A space is added after each piece until the output is as long as the input, which
            // keeps runs of spaces. For example "jOHN smith" becomes "John", then "John ", then
            // "John Smith", at which point the lengths match and no trailing space is added.
            if (ret.length() != init.length())
                ret.append(" ");
        }

        return ret.toString();
    }

    /**
     * Posts one visitor's checkout to seccheckout2/. On success it updates the row's out time and
     * views and reports true; otherwise it reports false. The index i must still point at the same
     * row when the response arrives.
     */
    public void checkout(final AdminSecurityAllAdapter.myRecyclerviewholder myRecyclerviewholder, final int i, final String user, String checkoutsms, String checkoutemail) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Checking Out ...");
        progressDialog.show();
        String burl = CommonSubdomain.getSubdomain(context);
        StringRequest request = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common + "seccheckout2/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        progressDialog.dismiss();
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            // This endpoint's "error" is read as a boolean. A missing key or
                            // non-boolean value throws JSONException and is handled as a failure.
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                Toast.makeText(context, user + " Checked out Successfully", Toast.LENGTH_SHORT).show();
                                // "hh:mm" is a 12-hour format with no AM/PM marker, so a checkout
                                // at 14:05 is stored and shown as "02:05".
                                String time = (String) DateFormat.format("hh:mm", new Date().getTime());

                                // The holder may be null. The row and its views are updated only
                                // when one is given, while the listener is still told of the
                                // success.
                                if (myRecyclerviewholder != null) {
                                    studentCardviews.get(i).setCheckOut(time);
                                    myRecyclerviewholder.lin_checkout.setVisibility(View.VISIBLE);
                                    myRecyclerviewholder.outs.setVisibility(View.VISIBLE);
                                    myRecyclerviewholder.img_checkout.setVisibility(View.GONE);
                                    myRecyclerviewholder.outs.setText(time);
                                    // notifyItemChanged rebinds this row from the updated model,
                                    // and notifyDataSetChanged then rebinds every visible row.
                                    notifyItemChanged(i);
                                    notifyDataSetChanged();
                                }
                                if (checkOutResponse != null) {
                                    checkOutResponse.checkResponse(true);
                                }


                            } else {
                                // A server-reported error shows the generic server-error toast and
                                // leaves the row unchanged.
                                CommonToast.serverErrorToast(context);
                                if (checkOutResponse != null) {
                                    checkOutResponse.checkResponse(false);
                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("JSON Error", " " + e.getMessage());
                            if (checkOutResponse != null) {
                                checkOutResponse.checkResponse(false);
                            }
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network failure the listener is told false before the toast is
                        // shown and the progress dialog closed.
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                        if (checkOutResponse != null) {
                            checkOutResponse.checkResponse(false);
                        }
                        CommonToast.somethingWentWrongTryAfterSometime(context);
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("requestfrom", AppConfig.requestfrom);
                // The record is identified by the visitor id under updateid1, while featureid1
                // carries the row's feature id.
                params.put("updateid1", CommonValidation.setString(studentCardviews.get(i).getVisitorid()));

                params.put("name", CommonValidation.setString(studentCardviews.get(i).getName()));
                params.put("designation", CommonValidation.setString(studentCardviews.get(i).getDesignation()));
                params.put("address", CommonValidation.setString(studentCardviews.get(i).getAddress()));
                params.put("phone", CommonValidation.setString(studentCardviews.get(i).getPhone()));

                /*For List Of Staff and Student*/
                if (!CommonValidation.getNonNullStringCustom(studentCardviews.get(i).getToMeet(), "").isEmpty()) {
                    params.put("to_meet", CommonValidation.setString(studentCardviews.get(i).getToMeet()));
                } else {
                    String total_meet = "";

                    String to_meet_staffs = CommonValidation.setString(studentCardviews.get(i).getTo_meet_staff());
                    String to_meet_students = CommonValidation.setString(studentCardviews.get(i).getTo_meet_student());

                    if (!to_meet_staffs.isEmpty() && !to_meet_students.isEmpty()) {
                        total_meet = to_meet_students + "," + to_meet_staffs;
                    } else if (!to_meet_staffs.isEmpty()) {
                        total_meet = to_meet_staffs;
                    } else if (!to_meet_students.isEmpty()) {
                        total_meet = to_meet_students;
                    }

                    params.put("to_meet", CommonValidation.setString(total_meet));
                }
                /*End of Student or Staff To Meet*/


                params.put("companion", CommonValidation.setString(studentCardviews.get(i).getCompanion()));
                params.put("concern", CommonValidation.setString(studentCardviews.get(i).getConcern()));
                params.put("vehicle", CommonValidation.setString(studentCardviews.get(i).getVehicle()));
                params.put("date", CommonValidation.setString(studentCardviews.get(i).getDate()));
                params.put("check_in", CommonValidation.setString(studentCardviews.get(i).getCheckIn()));
                params.put("featureid1", CommonValidation.setString(studentCardviews.get(i).getFeatureid()));
                params.put("useremail", CommonValidation.setString(studentCardviews.get(i).getEmail()));
                // staffusername is sent as the raw getUsername value, without the
                // CommonValidation.setString wrapper used for the other fields.
                params.put("staffusername", studentCardviews.get(i).getUsername());
                params.put("branch", CommonValidation.setString(studentCardviews.get(i).getBranch()));
                params.put("academicyear", CommonValidation.setString(studentCardviews.get(i).getAcademicyear()));

                // Each item of the SMS choice list becomes an indexed key. A two-item list gives
                // smschoicesetting[0] and smschoicesetting[1], and an empty list adds no key;
                // email choices follow the same pattern.
                List<String> listFromCommaString = CommonString.getListFromCommaString(checkoutsms);
                for (int i = 0; i < listFromCommaString.size(); i++) {
                    params.put("smschoicesetting[" + i + "]", listFromCommaString.get(i));
                }
                List<String> listFromCommaString2 = CommonString.getListFromCommaString(checkoutemail);
                for (int i = 0; i < listFromCommaString2.size(); i++) {
                    params.put("emailchoicesetting[" + i + "]", listFromCommaString2.get(i));
                }
                // These values identify the logged-in operator, from the session, as opposed to
                // the visitor fields above, which come from the row.
                params.put("mobileos", AppConfig.Android);
                params.put("department", department);
                params.put("username", username);
                params.put("usertype", usertype);

                Log.e("CheckOut", params.toString());
                return params;
            }
        };
        // Queued under AppConstants.security_REQUEST_TAG on the shared Volley queue.
        VolleySingleton.getInstance(context).addToRequestQueue(request, AppConstants.security_REQUEST_TAG);
    }

    /**
     * Checks a visitor out by RFID at seccheckoutUsingRfid/. This version dereferences the holder
     * without a null check and never calls CheckOutResponse, so callers must pass a holder and
     * cannot observe the result through the listener.
     */
    public void checkoutUsingRfid(final AdminSecurityAllAdapter.myRecyclerviewholder myRecyclerviewholder, final int i, final String user) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Checking Out ...");
        progressDialog.show();
        // The address is built from the burl field, which only the full constructor sets.
        StringRequest request = new StringRequest(Request.Method.POST,
                burl + AppConfig.rest_api_common + "seccheckoutUsingRfid/",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("Spinner Data", "Spinner Response: " + response);
                        progressDialog.dismiss();
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            boolean error = jsonObject.getBoolean("error");
                            if (!error) {
                                Toast.makeText(context, user + " Checked out Successfully", Toast.LENGTH_SHORT).show();
                                String time = (String) DateFormat.format("hh:mm", new Date().getTime());
                                // Updates the model and the holder's views, then refreshes only
                                // this row with notifyItemChanged.
                                studentCardviews.get(i).setCheckOut(time);
                                myRecyclerviewholder.lin_checkout.setVisibility(View.VISIBLE);
                                myRecyclerviewholder.outs.setVisibility(View.VISIBLE);
                                myRecyclerviewholder.img_checkout.setVisibility(View.GONE);
                                myRecyclerviewholder.outs.setText(time);
                                notifyItemChanged(i);

                            } else {
                                CommonToast.serverErrorToast(context);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("JSON Error", e.getMessage());
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Log.e("Volley Error", "Spinner Error: " + error.getMessage());
                        CommonToast.somethingWentWrongTryAfterSometime(context);
                        progressDialog.dismiss();
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();

                params.put("requestfrom", AppConfig.requestfrom);
                // The visitor is identified by the row's RFID. featureid1 carries the visitor id
                // here, unlike checkout, which sends the feature id.
                params.put("rfid", CommonValidation.setString(studentCardviews.get(i).getRfid()));
                params.put("name", CommonValidation.setString(studentCardviews.get(i).getName()));
                params.put("designation", CommonValidation.setString(studentCardviews.get(i).getDesignation()));
                params.put("address", CommonValidation.setString(studentCardviews.get(i).getAddress()));
                params.put("phone", CommonValidation.setString(studentCardviews.get(i).getPhone()));
                params.put("to_meet", CommonValidation.setString(studentCardviews.get(i).getToMeet()));
                params.put("companion", CommonValidation.setString(studentCardviews.get(i).getCompanion()));
                params.put("concern", CommonValidation.setString(studentCardviews.get(i).getConcern()));
                params.put("vehicle", CommonValidation.setString(studentCardviews.get(i).getVehicle()));
                params.put("date", CommonValidation.setString(studentCardviews.get(i).getDate()));
                params.put("check_in", CommonValidation.setString(studentCardviews.get(i).getCheckIn()));
                params.put("featureid1", CommonValidation.setString(studentCardviews.get(i).getVisitorid()));
                params.put("useremail", CommonValidation.setString(studentCardviews.get(i).getEmail()));
                params.put("staffusername", studentCardviews.get(i).getUsername());
                params.put("branch", CommonValidation.setString(studentCardviews.get(i).getBranch()));
                params.put("academicyear", CommonValidation.setString(studentCardviews.get(i).getAcademicyear()));

                return params;
            }
        };
        VolleySingleton.getInstance(context).addToRequestQueue(request, AppConstants.security_REQUEST_TAG);
    }

    /**
     * Loads the staff and students a visitor came to meet from getSecurityToMeets into
     * toMeetDataList for the to-meet dialog. The two arguments are the staff list and the student
     * list sent to the server.
     */
    public void getUsers(String usernames, String usernamestudents) {

        toMeetDataList.clear();

         progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait ..");
        CommonProgressDialog.showProgressDialog(progressDialog, "Loading , Please wait...");
        String burl = CommonSubdomain.getSubdomain(context);
        String url = burl + AppConfig.mobile_common_api + "getSecurityToMeets";
        StringRequest adminAdmissionEnquiryRequest = new StringRequest(Request.Method.POST,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.d("response","" + response);
                        CommonProgressDialog.dismissProgressDialog(progressDialog);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // As in the other overload, error is true on success, when the
                            // server's "error" field equals "false".
                            boolean error = jsonObject.getString("error").equalsIgnoreCase("false");
                            if (error) {
                                // Staff entries are added before students, so the dialog lists all
                                // staff first. Both arrays must be present or getJSONArray throws
                                // and the list is left partly filled.
                                JSONArray staff_list = jsonObject.getJSONArray("staff_list");
                                for (int i = 0; i < staff_list.length(); i++) {
                                    JSONObject k = staff_list.getJSONObject(i);
                                    // Each field passes "NA" as the fallback to
                                    // getNonNullStringCustom. getString still throws if the key
                                    // itself is absent.
                                    final String name = CommonValidation.getNonNullStringCustom(k.getString("name"),"NA");
                                    final String username = CommonValidation.getNonNullStringCustom(k.getString("username"),"NA");
                                    final String pic = CommonValidation.getNonNullStringCustom(k.getString("pic"),"NA");
                                    final String designation = CommonValidation.getNonNullStringCustom(k.getString("designation"),"NA");
                                    final String mobile = CommonValidation.getNonNullStringCustom(k.getString("mobile"),"NA");
                                    final String email = CommonValidation.getNonNullStringCustom(k.getString("email"),"NA");
                                    SecurityToMeetData secmdlass = new SecurityToMeetData(name, username, pic, designation, mobile, email);
                                    toMeetDataList.add(secmdlass);
                                }

                                JSONArray student_list = jsonObject.getJSONArray("student_list");
                                for (int i = 0; i < student_list.length(); i++) {
                                    JSONObject k = student_list.getJSONObject(i);
                                    final String name = CommonValidation.getNonNullStringCustom(k.getString("name"),"NA");
                                    final String username = CommonValidation.getNonNullStringCustom(k.getString("username"),"NA");
                                    final String pic = CommonValidation.getNonNullStringCustom(k.getString("pic"),"NA");
                                    final String designation = CommonValidation.getNonNullStringCustom(k.getString("designation"),"NA");
                                    final String mobile = CommonValidation.getNonNullStringCustom(k.getString("mobile"),"NA");
                                    final String email = CommonValidation.getNonNullStringCustom(k.getString("email"),"NA");
                                    SecurityToMeetData secmdlass = new SecurityToMeetData(name, username, pic, designation, mobile, email);
                                    toMeetDataList.add(secmdlass);
                                }

                                // Notifies the to-meet adapter created in the click handler, which
                                // wraps this same list object.
                                toMeetAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(context, "No data found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Log.d("rrorrresponse","" + error);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                Toast.makeText(context, error.toString(), Toast.LENGTH_SHORT).show();
            }
        }) {
            @Nullable
            @Override
            protected Map<String, String> getParams() {

                Map<String, String> params = new HashMap<String, String>();
                params.put("requestfrom", AppConfig.requestfrom);
                params.put("username", username);
                params.put("branch", branch);
                params.put("academicyear", academicyear);
                params.put("usertype", usertype);
                // The server receives the student list under to_meet_student and the staff list
                // under to_meet_staff, matching the argument order used in onBindViewHolder.
                params.put("to_meet_student", usernamestudents);
                params.put("to_meet_staff", usernames);

                Log.e( "jsdklfj",params.toString());
                return params;

            }
        };
        // Same five-minute timeout, 5 retries and 1.0 backoff as the single-argument overload.
        adminAdmissionEnquiryRequest.setRetryPolicy(new DefaultRetryPolicy(300000, 5, 1.0f));
        // The request goes on the shared singleton queue with the security request tag, so it can
        // be cancelled together with other security requests.
        VolleySingleton.getInstance(context).addToRequestQueue(adminAdmissionEnquiryRequest, AppConstants.security_REQUEST_TAG);
        Log.e( "jsdklfj",adminAdmissionEnquiryRequest.getUrl());
    }

    /**
     * Required by DraftAdapterListener; this adapter takes no action when a draft is clicked.
     */
    @Override
    public void onDraftClicked(int position) {

    }
}

package com.galrinix.milgrasp.Admin.AdminTuckShop;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.androidbuts.multispinnerfilter.MultiSpinnerSearch;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonUsernameResponseListener;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonResponseListener.QuantityChangeListener;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.volleyconfig.AppConfig;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TuckShopDashboardFragment extends AppCompatDialogFragment implements QuantityChangeListener,
        AdminTuckCardAdapter.OnClickSize {
  String academicyear = "";
  String is_over_all_search = "";
  String is_two_step_pay = "";
  String is_one_step_pay = "";
  String is_update_current;
  String is_day_scholer;
  String is_boarder;
  String is_check_print = "0";
  String iscash, iswallet, isdynamic, ispost;
  String warehouse = "";
  String wareid;
  String categoryid;
  String select_class = "";
  String select_desg;
  String is_retrict_limit;
  String name;
  String department;
  String username = "";
  String setting_cash_mod;
  String setting_post_mod;
  String setting_wallet_mod;
  String setting_dynamic_mod;
  String one_StepsProcess;
  String two_StepsProcess;
  String retrict;
  String no_retrict;
  String search_within;
  String search_without;
  String print_template;
  String selectedPayMode, selectedPayModeStep, selectedPayModeSearch, selectedPayModeLimit;
  View v;
  Context context;
  CommonSpinner commonSpinner;
  List<String> arraySpinner;
  String barcode;
  private int mYear, mMonth, mDay;
  String branch, usertype;

  /**
   * Shows the tuck shop settings dialog prefilled from the loaded flag fields, keeps those fields
   * in step with user input, and posts them all on submit. iscash, ispost, iswallet, isdynamic,
   * is_retrict_limit, is_day_scholer, is_boarder, is_update_current and select_desg must be
   * non-null before this runs, since they are compared without null checks.
   */
  private void OpenSetting() {
    Activity activity = (Activity) context;
    View view = LayoutInflater.from(context).inflate(R.layout.tuckshop_setting_config_view, null);
    AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
    alertDialog.setView(view);
    AlertDialog dialog = alertDialog.show();

    RelativeLayout setting_submit = (RelativeLayout) view.findViewById(R.id.setting_submit);
    RelativeLayout setting_cancel = (RelativeLayout) view.findViewById(R.id.setting_cancel);
    LinearLayout li_cust = (LinearLayout) view.findViewById(R.id.li_cust);
    LinearLayout li_key = (LinearLayout) view.findViewById(R.id.li_key);
    TextView tv_select_date = (TextView) view.findViewById(R.id.tv_select_date);

    CheckBox rb_update_current_date = (CheckBox) view.findViewById(R.id.rb_update_current_date);

    RadioGroup groupradio1 = (RadioGroup) view.findViewById(R.id.groupradio1);
    RadioGroup groupradio2 = (RadioGroup) view.findViewById(R.id.groupradio2);
    RadioGroup groupradio3 = (RadioGroup) view.findViewById(R.id.groupradio3);
    RadioGroup groupradio4 = (RadioGroup) view.findViewById(R.id.groupradio4);

    Spinner sp_print = (Spinner) view.findViewById(R.id.sp_print);

    RadioButton rb_cash = (RadioButton) view.findViewById(R.id.rb_cash);
    RadioButton rb_post = (RadioButton) view.findViewById(R.id.rb_post);
    RadioButton rb_wallet = (RadioButton) view.findViewById(R.id.rb_wallet);
    RadioButton rb_dynamic = (RadioButton) view.findViewById(R.id.rb_dynamic);

    RadioButton rb_one_step = (RadioButton) view.findViewById(R.id.rb_one_step);
    RadioButton rb_two_step = (RadioButton) view.findViewById(R.id.rb_two_step);

    RadioButton rb_search_within = (RadioButton) view.findViewById(R.id.rb_search_within);
    RadioButton rb_search_without = (RadioButton) view.findViewById(R.id.rb_search_without);

    RadioButton rb_restrict = (RadioButton) view.findViewById(R.id.rb_restrict);
    RadioButton rb_norestrict = (RadioButton) view.findViewById(R.id.rb_norestrict);

    CheckBox ch_day_scholer = (CheckBox) view.findViewById(R.id.ch_day_scholer);
    CheckBox ch_day_boarder = (CheckBox) view.findViewById(R.id.ch_day_boarder);
    CheckBox ch_print = (CheckBox) view.findViewById(R.id.ch_print);
    MultiSpinnerSearch sp_classnew = (MultiSpinnerSearch) view.findViewById(R.id.sp_classnew);
    MultiSpinnerSearch sp_designationnew = (MultiSpinnerSearch) view.findViewById(R.id.sp_designationnew);
    commonSpinner.getClassCheckboxSpinnerWithDivForUsertype(branch, academicyear, usertype, sp_classnew,
            "edit", select_class, false);
    commonSpinner.getDesignationCheckboxSpinner("Notice", branch, academicyear, usertype, sp_designationnew,
            "edit", select_desg, false);

    li_cust.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Opens the order screen with search enabled; the dialog and this fragment are closed
        // first so the back stack does not return to the settings.
        Intent intent = new Intent(context, OneScreenOrderDetailsActivity.class);
        intent.putExtra("issearch", "yes");
        intent.putExtra("barcode", barcode);
        intent.putExtra("warehouse", warehouse);
        intent.putExtra("is_update_current", is_update_current);
        intent.putExtra("mode", "order");
        dialog.dismiss();
        getActivity().onBackPressed();
        startActivity(intent);
      }
    });
    // The saved flags are only checked here, never cleared, so a mode that is not "1" keeps
    // whatever value its setting_* field already holds until a radio change assigns all four.
    if (iscash.equalsIgnoreCase("1")) {
      setting_cash_mod = "1";
      rb_cash.setChecked(true);
    }
    if (ispost.equalsIgnoreCase("1")) {
      rb_post.setChecked(true);
      setting_post_mod = "1";
    }
    if (iswallet.equalsIgnoreCase("1")) {
      rb_wallet.setChecked(true);
      setting_wallet_mod = "1";
    }
    if (isdynamic.equalsIgnoreCase("1")) {
      rb_dynamic.setChecked(true);
      setting_dynamic_mod = "1";
    }

    if (is_one_step_pay.equalsIgnoreCase("1")) {
      rb_one_step.setChecked(true);
      one_StepsProcess = "1";
    }
    if (is_two_step_pay.equalsIgnoreCase("1")) {
      two_StepsProcess = "1";
      rb_two_step.setChecked(true);
    }

    // Overall search and within-category search are mutually exclusive: anything other than "1"
    // opens on "within", and submit derives OverAllSearch solely from search_within.
    if (!is_over_all_search.equalsIgnoreCase("1")) {
      rb_search_within.setChecked(true);
      search_within = "1";
    }
    if (is_over_all_search.equalsIgnoreCase("1")) {
      search_without = "1";
      rb_search_without.setChecked(true);
    }

    // Any limit value except "0" counts as restricted, so an unexpected value opens on "Restrict
    // Limit".
    if (!is_retrict_limit.equalsIgnoreCase("0")) {
      retrict = "1";
      rb_restrict.setChecked(true);
    }
    if (is_retrict_limit.equalsIgnoreCase("0")) {
      no_retrict = "1";
      rb_norestrict.setChecked(true);
    }
    // Normalising to "0"/"1" here means the submitted is_day_scholer and is_day_boarder are always
    // one of those two strings, whatever was loaded.
    if (is_day_scholer.equalsIgnoreCase("0")) {
      ch_day_scholer.setChecked(false);
      is_day_scholer = "0";
    } else {
      ch_day_scholer.setChecked(true);
      is_day_scholer = "1";
    }
    if (is_boarder.equalsIgnoreCase("0")) {
      ch_day_boarder.setChecked(false);
      is_boarder = "0";
    } else {
      ch_day_boarder.setChecked(true);
      is_boarder = "1";
    }
    sp_classnew.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        select_class = CommonValidation.getNonNullStringCustom(sp_classnew.getSelectedItem().toString(), "");
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    sp_designationnew.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        select_desg = CommonValidation.getNonNullStringCustom(sp_designationnew.getSelectedItem().toString(), "");
      }

      @Override
      public void onNothingSelected(AdapterView<?> adapterView) {

      }
    });
    // The labels are appended to arraySpinner each time the dialog opens, so a second opening
    // holds six entries; indexOf still finds the first match, and PrintTemplate is read back by
    // position from this same list.
    arraySpinner.add("Selection Template");
    arraySpinner.add("template1");
    arraySpinner.add("template2");
    ArrayAdapter select_template = new ArrayAdapter(context, android.R.layout.simple_spinner_item, arraySpinner);
    select_template.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    sp_print.setAdapter(select_template);
    // indexOf returns -1 when print_template is not one of the three labels, and that -1 is then
    // passed to setSelection.
    int i = arraySpinner.indexOf(print_template);
    // The selection is posted 100 ms later rather than set at once, so it is applied after the
    // spinner has taken the new adapter; setting it immediately can be overridden by the adapter's
    // default first row.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        sp_print.setSelection(i);
      }
    }, 100);
    // is_update_current doubles as a flag and a date: "1" means use today, otherwise the stored
    // value is a date string shown as is and sent back unchanged as CurrentDateRange.
    if (is_update_current.equalsIgnoreCase("1")) {
      rb_update_current_date.setChecked(true);
      getCurrentDate(tv_select_date);
    } else {
      tv_select_date.setText(is_update_current);
    }
    rb_update_current_date.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (((CheckBox) view).isChecked()) {
          is_update_current = "1";
          getCurrentDate(tv_select_date);
        } else {
          is_update_current = "0";
        }
      }
    });
    li_key.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Activity activity = (Activity) context;
        // This reuses the settings layout but hides rel1 and shows rel2, so only the alternate
        // panel of the same layout is visible in this second dialog.
        View view1 = LayoutInflater.from(context).inflate(R.layout.tuckshop_setting_config_view, null);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(activity);
        alertDialog.setView(view1);
        AlertDialog dialog1 = alertDialog.show();

        RelativeLayout relativeLayout1 = (RelativeLayout) view1.findViewById(R.id.rel1);
        RelativeLayout relativeLayout2 = (RelativeLayout) view1.findViewById(R.id.rel2);
        RelativeLayout cancel = (RelativeLayout) view1.findViewById(R.id.rel_cancel);

        relativeLayout1.setVisibility(View.GONE);
        relativeLayout2.setVisibility(View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            dialog1.dismiss();
          }
        });
      }
    });
    tv_select_date.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        Calendar mcurrentDate = Calendar.getInstance();
        mYear = mcurrentDate.get(Calendar.YEAR);
        mMonth = mcurrentDate.get(Calendar.MONTH); //Current Month
        mDay = mcurrentDate.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog mDatePicker = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
          public void onDateSet(DatePicker datepicker, int selectedyear,
                                int selectedmonth, int selectedday) {
            SimpleDateFormat new_format = new SimpleDateFormat("EEEE");
            // Date(int,int,int) counts the year from 1900 and dd is never read; the text shown
            // comes only from the StringBuilder, e.g. 2024, month index 2, day 5 gives
            // "2024/03/05".
            Date dd = new Date(selectedyear, selectedmonth, selectedday - 1);
            String date = (new StringBuilder().append(selectedyear)
                    .append("/").append(checkDigit(selectedmonth + 1)).append("/")
                    .append(checkDigit(selectedday))).toString();
            tv_select_date.setText(date);
            // Picking an explicit date turns off "update to current date", so the typed date is
            // what gets submitted.
            rb_update_current_date.setChecked(false);
            is_update_current = "0";
          }
        }, mYear, mMonth, mDay);
        mDatePicker.show();
      }
    });
    // Modes are matched on the button's visible text, so renaming a label in the layout silently
    // stops these flags from changing. Choosing "Dynamic" leaves all four flags as they were.
    groupradio1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // findViewById(i) returns null while the group is being cleared (id -1), which is why each
        // listener checks for null before reading the text.
        RadioButton checkedRadioButton = radioGroup.findViewById(i);
        if (checkedRadioButton != null) {
          selectedPayMode = String.valueOf(checkedRadioButton.getText());
          if (selectedPayMode.equalsIgnoreCase("Cash")) {
            setting_cash_mod = "1";
            setting_post_mod = "0";
            setting_wallet_mod = "0";
            setting_dynamic_mod = "0";
          } else if (selectedPayMode.equalsIgnoreCase("Post Paid")) {
            setting_cash_mod = "0";
            setting_post_mod = "1";
            setting_wallet_mod = "0";
            setting_dynamic_mod = "0";
          } else if (selectedPayMode.equalsIgnoreCase("Wallet")) {
            setting_cash_mod = "0";
            setting_post_mod = "0";
            setting_wallet_mod = "1";
            setting_dynamic_mod = "0";
          } else if (selectedPayMode.equalsIgnoreCase("Dynamic")) {

          }
        }
      }
    });

    groupradio2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton checkedRadioButton = radioGroup.findViewById(i);
        if (checkedRadioButton != null) {
          selectedPayModeStep = String.valueOf(checkedRadioButton.getText());
          if (selectedPayModeStep.equalsIgnoreCase("One Step Payment")) {
            one_StepsProcess = "1";
            two_StepsProcess = "0";
          } else if (selectedPayModeStep.equalsIgnoreCase("Two Step Payment")) {
            one_StepsProcess = "0";
            two_StepsProcess = "1";
          }
        }
      }
    });
    groupradio3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton checkedRadioButton = radioGroup.findViewById(i);
        if (checkedRadioButton != null) {
          selectedPayModeSearch = String.valueOf(checkedRadioButton.getText());
          if (selectedPayModeSearch.equalsIgnoreCase("Search Within Category")) {
            search_within = "1";
            search_without = "0";
          } else if (selectedPayModeSearch.equalsIgnoreCase("Search Without Category")) {
            search_within = "0";
            search_without = "1";
          }
        }
      }
    });
    groupradio4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioButton checkedRadioButton = radioGroup.findViewById(i);
        if (checkedRadioButton != null) {
          selectedPayModeLimit = String.valueOf(checkedRadioButton.getText());
          if (selectedPayModeLimit.equalsIgnoreCase("Restrict Limit")) {
            retrict = "1";
            no_retrict = "0";
          } else if (selectedPayModeLimit.equalsIgnoreCase("No Limit")) {
            retrict = "0";
            no_retrict = "1";
          }
        }
      }
    });
    if (is_check_print.equalsIgnoreCase("1")) {
      ch_print.setChecked(true);
      is_check_print = "1";
    }
    ch_print.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (((CheckBox) view).isChecked()) {
          is_check_print = "1";
        } else {
          is_check_print = "0";
        }
      }
    });
    ch_day_scholer.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (ch_day_scholer.isChecked()) {
          is_day_scholer = "1";
        } else {
          is_day_scholer = "0";
        }
      }
    });
    ch_day_boarder.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (ch_day_boarder.isChecked()) {
          is_boarder = "1";
        } else {
          is_boarder = "0";
        }
      }
    });
    setting_cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        dialog.dismiss();
      }
    });

    setting_submit.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Email, push, SMS and Warehousesearch are always sent as fixed values; only the fields
        // bound to this dialog reflect user choices.
        Map<String, String> params = new HashMap<>();
        params.put("requestfrom", AppConfig.requestfrom);
        params.put("Branch", branch);
        params.put("mobileos", AppConfig.Android);
        params.put("emailcheck", "0");
        params.put("pushcheck", "0");
        params.put("printcheck", is_check_print);
        params.put("cashcheck", setting_cash_mod);
        params.put("postpaidcheck", setting_post_mod);
        params.put("walletcheck", setting_wallet_mod);
        params.put("dynamiccheck", setting_dynamic_mod);
        params.put("Warehousesearch", "");
        params.put("WearhouseId", wareid);
        params.put("CategoryId", categoryid);
        params.put("smsid", "0");
        params.put("smsprofile", "0");
        params.put("emailid", "0");
        params.put("emailprofile", "0");
        params.put("OneStepPayment", one_StepsProcess);
        params.put("TwoStepPayment", two_StepsProcess);
        params.put("is_day_boarder", is_boarder);
        params.put("is_day_scholer", is_day_scholer);
        // The spinners' placeholder text means nothing is selected, so it is sent as an empty list
        // instead of as a class or designation name.
        if (select_class.equalsIgnoreCase("select class")) {
          params.put("class_list", "");
        } else {
          params.put("class_list", select_class);
        }
        if (select_desg.equalsIgnoreCase("Select Designation")) {
          params.put("desg_list", "");
        } else {
          params.put("desg_list", select_desg);
        }
        if (search_within.equalsIgnoreCase("1")) {
          params.put("OverAllSearch", "0");
        } else {
          params.put("OverAllSearch", "1");
        }
        if (retrict.equalsIgnoreCase("1")) {
          params.put("RestrictLimit", "1");
        } else {
          params.put("RestrictLimit", "0");
        }
        if (is_update_current.equalsIgnoreCase("1")) {
          params.put("CurrentDateRange", "1");
        } else {
          params.put("CurrentDateRange", tv_select_date.getText().toString());
        }
        // Position 0 is "Selection Template", so submitting without picking a template sends that
        // label as PrintTemplate.
        params.put("PrintTemplate", arraySpinner.get(sp_print.getSelectedItemPosition()));
        params.put("branch", branch);
        params.put("academicyear", academicyear);
        params.put("name", name);
        params.put("department", department);
        params.put("username", username);
        params.put("usertype", usertype);
        // The dialog stays open when the call fails or isReceived is false; on any received reply
        // it is closed, and only "success" restarts the dashboard.
        CommonDialogs.SetTuckShopConfigSetting(false,context, params, new CommonUsernameResponseListener() {
          @Override
          public void onResponseReceived(Boolean isReceived, String response) {
            if (isReceived) {
              if (response.equalsIgnoreCase("success")) {
                Intent intent = new Intent(context, TuckupActivityDashboard.class);
                // The current screen is popped before the dashboard starts, so the refreshed
                // dashboard replaces it rather than stacking on top.
                getActivity().onBackPressed();
                startActivity(intent);
              }
              dialog.dismiss();
            }
          }
        });
      }
    });
  }
}

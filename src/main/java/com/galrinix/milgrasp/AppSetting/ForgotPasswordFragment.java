/*
 * Lets the user pick a reset method from a spinner holding Email, SMS and Security Questions. On
 * submit it pushes the matching fragment over itself. The spinner listener writes the label into
 * selectedOption, and the submit handler dispatches on that exact string. The screen also loads
 * the school logo when white labeling is on, opens a help video screen when online, and links the
 * branding views to a web page.
 */
package com.galrinix.milgrasp.AppSetting;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.OpenVideoActivity;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.YoutubeModel;
import com.galrinix.milgrasp.sessionsqlite.SchoolSQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.YoutubeSqliteHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ForgotPasswordFragment extends Fragment {
    TextView tv_barcode_assigned_to;
    private Spinner sp_options;
    /**
     * Must equal one of the list labels exactly for submit to do anything; it starts as "" so a
     * click before any selection is ignored.
     */
    String selectedOption;
    /**
     * Supplies the spinner entries; their order here sets the order shown in the dropdown.
     */
    ArrayList<String> sp_options_list = new ArrayList<>();
    String school_logo, school_white_labeling, feature, forgot_video_link, id;
    ImageView img_logo;
    SchoolSQLiteHandler schoolSQLiteHandler;
    Button btnSubmit;

    ImageView img_milearth_softech;
    TextView tv_milegrasp;
    LinearLayout lin_video;
    private List<YoutubeModel> videoList = new ArrayList<>();
    String videolink, videoid, video_feature;
    YoutubeSqliteHandler youtube_db;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides any keyboard left open by the previous screen once the view exists.
        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        tv_barcode_assigned_to = view.findViewById(R.id.tv_barcode_assigned_to);
        sp_options = view.findViewById(R.id.sp_options);
        btnSubmit = view.findViewById(R.id.btnSubmit);

        tv_milegrasp = view.findViewById(R.id.tv_milegrasp);
        img_milearth_softech = view.findViewById(R.id.img_milearth_softech);

        lin_video = view.findViewById(R.id.lin_video);
        youtube_db = new YoutubeSqliteHandler(getContext());

        // The video screen needs the network, so it is opened only when online and receives the
        // feature key "forgot_password".
        lin_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonInternetChecker.isOnline(getActivity())) {
                    Intent intent = new Intent(getContext(), OpenVideoActivity.class);
                    intent.putExtra("feature", "forgot_password");
                    startActivity(intent);
                } else {
                    CommonInternetChecker.showConnectionErrorDialog(getActivity());
                }
            }
        });

        tv_milegrasp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both branding views open the same web page through ACTION_VIEW.
                Uri uri = Uri.parse("https://school-portal.example/client-query/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });
        img_milearth_softech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://school-portal.example/client-query/");
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });


        // Reset before the spinner is wired; the spinner normally reports its first item after
        // layout, which makes Email the default.
        selectedOption = "";
        sp_options_list.add("Email");
        sp_options_list.add("SMS");
        sp_options_list.add("Security Questions");

        //getting image logo
        img_logo = view.findViewById(R.id.img_logo);
        schoolSQLiteHandler = new SchoolSQLiteHandler(getContext());
        // Same scan as in the email fragment: only "logo" and "school_white_labeling" are kept,
        // and the logo loads only for the value "1".
        Map<String, String> res = schoolSQLiteHandler.getSchoolDetails();
        Set set = res.keySet();
        Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            String key = (String) iterator.next();
            String value = res.get(key);
            if (key.equalsIgnoreCase("logo")) {
                school_logo = value;
            } else if (key.equalsIgnoreCase("school_white_labeling")) {
                school_white_labeling = value;
            }
        }

        if ("1".equalsIgnoreCase(school_white_labeling)) {
            CommonPicasso.showImageWithPicasso(getContext(), img_logo, school_logo, 60, 100, CommonPicasso.logo);
        }

        //initializing the adapter of spinner for reset options
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_item, sp_options_list);
        dataAdapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sp_options.setAdapter(dataAdapter1);
        // Updates selectedOption on every change; onNothingSelected leaves the last value in
        // place.
        sp_options.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // Reads the label at the chosen position from the adapter, so it always matches
                // one of the list entries.
                selectedOption = sp_options.getItemAtPosition(arg2).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        //clicking the submit button to redirect to respective fragments
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Comparison is exact and case-sensitive, so renaming a list entry without
                // changing these branches makes submit do nothing for it.
                if (selectedOption.equals("Email")) {
                    Fragment fragment = new ForgotPasswordEmailFragment();
                    moveToFragment(fragment);
                } else if (selectedOption.equals("SMS")) {
                    Fragment fragment = new ForgotPasswordSMSFragment();
                    moveToFragment(fragment);
                } else if (selectedOption.equals("Security Questions")) {
                    Fragment fragment = new ForgotPasswordSQFragment();
                    moveToFragment(fragment);
                }
            }
        });

        return view;
    }

    //function to move to another fragment
    private void moveToFragment(Fragment fragment) {
        // Hides this fragment instead of replacing it, so its view and spinner choice survive. The
        // new fragment is added to the activity's root content view, and the back stack entry
        // makes Back remove it and show this screen again.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        fragmentTransaction.addToBackStack("xyz");
        fragmentTransaction.hide(ForgotPasswordFragment.this);
        fragmentTransaction.add(android.R.id.content, fragment);
        fragmentTransaction.commit();
    }

}

/*
 * Shows a read-only page of an admission enquiry's earlier schooling details. onCreateView
 * inflates the layout, reads nine strings from the fragment's argument Bundle and copies each one
 * into its matching TextView. The caller has to put these keys into the arguments before the
 * fragment is shown, because newInstance adds only a username.
 */
package com.galrinix.milgrasp.Admin.AdminAdmissionEnquiry.MoreInfoStepperData;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.R;

public class EducationFragmentView extends Fragment {
    /**
     * Assigned only in onCreateView from the arguments. Each field is read under the same key as
     * its own name, except current_school and source, which also use their own names.
     */
    String previousboard,preclass,totalmarks,totalgained,percentage,workingdays,presentdays,current_school,source;


    /**
     * Wraps the fragment with a Bundle that holds just the username. Any key that onCreateView
     * reads must be added to this same Bundle by the caller before the fragment is attached.
     */
    public static EducationFragmentView newInstance(String username) {
        EducationFragmentView fragmentFirst = new EducationFragmentView();
        Bundle args = new Bundle();
        args.putString("username", username);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_education_fragment_view, container, false);
        // This mode is set on the host activity's window, so it covers the whole screen and not
        // just this fragment's view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  // keep the soft keyboard hidden

        TextView tv_previous_board=(TextView)view.findViewById(R.id.tv_previous_board);
        TextView tv_previous_class=(TextView)view.findViewById(R.id.tv_previous_class);
        TextView tv_total_marks=(TextView)view.findViewById(R.id.tv_total_marks);
        TextView tv_total_gained=(TextView)view.findViewById(R.id.tv_total_gained);
        TextView tv_percentage=(TextView)view.findViewById(R.id.tv_percentage);
        TextView tv_working_days=(TextView)view.findViewById(R.id.tv_working_days);

        TextView tv_present_days=(TextView)view.findViewById(R.id.tv_present_days);
        TextView tv_current_school=(TextView)view.findViewById(R.id.tv_current_school);
        TextView tv_source=(TextView)view.findViewById(R.id.tv_source);

        // getArguments must not be null here, since getString is called on it directly. A key that
        // was never put returns null, and setText shows null as empty text.
        Bundle bundle = this.getArguments();
        previousboard=bundle.getString("previousboard");
        preclass=bundle.getString("preclass");
        totalmarks=bundle.getString("totalmarks");
        totalgained=bundle.getString("totalgained");
        percentage=bundle.getString("percentage");
        workingdays=bundle.getString("workingdays");
        presentdays=bundle.getString("presentdays");
        current_school=bundle.getString("current_school");
        source=bundle.getString("source");

        // Each value is shown exactly as it arrives, with no formatting or fallback text.
        tv_previous_board.setText(previousboard);
        tv_previous_class.setText(preclass);
        tv_total_marks.setText(totalmarks);
        tv_total_gained.setText(totalgained);
        tv_percentage.setText(percentage);
        tv_working_days.setText(workingdays);
        tv_present_days.setText(presentdays);
        tv_current_school.setText(current_school);
        tv_source.setText(source);


        return view;
    }


}

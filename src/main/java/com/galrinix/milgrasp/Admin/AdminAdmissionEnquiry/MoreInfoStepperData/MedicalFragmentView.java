/*
 * Shows a read-only page of an admission enquiry's medical details. onCreateView inflates the
 * layout, reads nine strings from the fragment's argument Bundle and puts each one into its
 * TextView. The caller must supply these keys in the arguments, because newInstance stores only a
 * username.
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

public class MedicalFragmentView extends Fragment {
    /**
     * Assigned only in onCreateView, each under a key equal to its own name. heightft and weightft
     * are shown exactly as given, with no unit handling in this class.
     */
    String bloodgroup,allergies,allergiesdetails,familydrname,familydrno,heightft,weightft,lefteyepower,righteyepower;

    /**
     * Wraps the fragment with a Bundle holding just the username. The medical keys must be added
     * to this same Bundle before the fragment is attached.
     */
    public static MedicalFragmentView newInstance(String username) {
        MedicalFragmentView fragmentFirst = new MedicalFragmentView();
        Bundle args = new Bundle();
        args.putString("username", username);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_medical_fragment_view, container, false);
        // This is set on the host activity's window, so it applies beyond this fragment's view.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);  // keep the soft keyboard hidden

        TextView tv_blood_group=(TextView)view.findViewById(R.id.tv_blood_group);
        TextView tv_allergies=(TextView)view.findViewById(R.id.tv_allergies);
        TextView tv_allergies_detail=(TextView)view.findViewById(R.id.tv_allergies_detail);
        TextView tv_family_doctor=(TextView)view.findViewById(R.id.tv_family_doctor);
        TextView tv_family_doctor_no=(TextView)view.findViewById(R.id.tv_family_doctor_no);
        TextView tv_height=(TextView)view.findViewById(R.id.tv_height);
        TextView tv_weight=(TextView)view.findViewById(R.id.tv_weight);
        TextView tv_left_eye_power=(TextView)view.findViewById(R.id.tv_left_eye_power);
        TextView tv_right_eye_power=(TextView)view.findViewById(R.id.tv_right_eye_power);

        // getArguments must not be null, since getString is called on it directly. An absent key
        // gives null, which setText shows as empty text.
        Bundle bundle = this.getArguments();
        bloodgroup=bundle.getString("bloodgroup");
        allergies=bundle.getString("allergies");
        allergiesdetails=bundle.getString("allergiesdetails");
        familydrname=bundle.getString("familydrname");
        familydrno=bundle.getString("familydrno");
        heightft=bundle.getString("heightft");
        weightft=bundle.getString("weightft");
        lefteyepower=bundle.getString("lefteyepower");
        righteyepower=bundle.getString("righteyepower");

        // Values are shown as received, with no formatting or fallback text, for example for an
        // empty allergies detail.
        tv_blood_group.setText(bloodgroup);
        tv_allergies.setText(allergies);
        tv_allergies_detail.setText(allergiesdetails);
        tv_family_doctor.setText(familydrname);
        tv_family_doctor_no.setText(familydrno);
        tv_height.setText(heightft);
        tv_weight.setText(weightft);
        tv_left_eye_power.setText(lefteyepower);
        tv_right_eye_power.setText(righteyepower);
        return view;
    }


}

/*
 * Shows the record passed in through the fragment arguments so the user can confirm it: a photo,
 * the full name, class, date of birth and grno. The arguments are copied into fields by
 * getIntentData, and the views are filled from those fields. When the user submits, the values
 * (plus email, mobile and the serialized data object) are packed into a new bundle, and
 * SignupAddUserFragment is opened on top of this fragment.
 */
package com.galrinix.milgrasp.EndUserSignup;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

public class SignupConfirmDetailsFragment extends Fragment{

    Context context;
    ImageView pic;
    TextView tv_fullname,tv_class,tv_dob,tv_grno;
    Button btnSubmit;
    String barcode;

    /**
     * Set only by getIntentData. They stay null when there is no arguments bundle or a key is
     * absent.
     */
    String firstname,lastname,relationship,email,mobile,mobileno,classdiv,birthdate,grno;
    String picurl;
    SignupConfirmDetailsData data;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so getView() already returns the inflated view whose window
        // token is needed to close the keyboard.
        InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(),0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_signup_confirm_details, container, false);
        context = getContext();

        // Keeps the keyboard closed whenever this window gains focus, since the screen only
        // displays values.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        pic = view.findViewById(R.id.pic);
        tv_fullname = view.findViewById(R.id.tv_fullname);
        tv_class = view.findViewById(R.id.tv_class);
        tv_dob = view.findViewById(R.id.tv_dob);
        tv_grno = view.findViewById(R.id.tv_grno);
        btnSubmit = view.findViewById(R.id.btnSubmit);

        // Must run before the image load and setText calls below, because they read the fields it
        // fills.
        getIntentData();
        // Requests the picture at 180 by 180.
        CommonPicasso.showImageWithPicasso(context,pic,picurl,180,180,CommonPicasso.user);

        tv_fullname.setText(firstname +" "+lastname);
        tv_class.setText(classdiv);
        tv_dob.setText(birthdate);
        tv_grno.setText(grno);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SignupAddUserFragment fragment = new SignupAddUserFragment();
                moveToFragment(fragment, barcode, firstname, lastname, classdiv,birthdate,grno,picurl,email,mobile,data);
            }
        });

        return view;
    }

    /**
     * Copies each known argument key into its field. The "pic" key lands in picurl. The cast on
     * "data" throws ClassCastException if something other than a SignupConfirmDetailsData is
     * stored there.
     */
    public void getIntentData(){
        Bundle bundle = getArguments();
        if(bundle!=null) {
            barcode = bundle.getString("barcode");
            firstname = bundle.getString("firstname");
            lastname = bundle.getString("lastname");
            relationship = bundle.getString("relationship");
            mobileno = bundle.getString("mobileno");
            classdiv = bundle.getString("classdiv");
            birthdate = bundle.getString("birthdate");
            grno = bundle.getString("grno");
            picurl = bundle.getString("pic");
            mobile = bundle.getString("mobile");
            email = bundle.getString("email");
            data = (SignupConfirmDetailsData) getArguments().getSerializable("data");
        }
    }

    /**
     * Hides this fragment instead of replacing it, so popping the "xyz" back-stack entry shows it
     * again with its state intact. The bundle reuses the key names getIntentData reads.
     * relationship comes from the field, not from a parameter.
     */
    private void moveToFragment(Fragment fragment, String barcode, String firstname, String lastname, String classdiv,String birthdate, String grno, String picurl, String email, String mobile, SignupConfirmDetailsData data) {

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.addToBackStack("xyz");
        transaction.hide(this);
        Bundle bundle = new Bundle();
        bundle.putString("barcode",barcode);
        bundle.putString("firstname",firstname);
        bundle.putString("lastname",lastname);
        bundle.putString("relationship",relationship);
        bundle.putString("classdiv",classdiv);
        bundle.putString("birthdate",birthdate);
        bundle.putString("grno",grno);
        bundle.putString("pic",picurl);
        bundle.putSerializable("data",data);
        bundle.putString("email",email);
        bundle.putSerializable("mobile",mobile);

        fragment.setArguments(bundle);
        transaction.add(android.R.id.content, fragment);
        transaction.commit();
    }
}

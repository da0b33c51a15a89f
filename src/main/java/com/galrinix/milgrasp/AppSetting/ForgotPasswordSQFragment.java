/*
 * Collects two fields and refuses to go on if either is empty. Their trimmed text goes as the
 * "username" and "dob" arguments to ForgotPasswordSQ2Fragment, which is added over
 * android.R.id.content while this fragment is hidden.
 */
package com.galrinix.milgrasp.AppSetting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

/**
 * First step of the security-question route: the user gives username and date of birth, which
 * ForgotPasswordSQ2Fragment needs to load the questions and check the answers.
 */
public class ForgotPasswordSQFragment extends Fragment {

    EditText et_username, et_dob;
    Button btnSubmit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password_sq, container, false);
        et_username = view.findViewById(R.id.et_username);
        et_dob = view.findViewById(R.id.et_dob);
        btnSubmit = view.findViewById(R.id.btnSubmit);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The username check runs first and short-circuits, so the date field is not
                // checked when the username is empty.
                if (CommonValidation.isEdittextEmpty(et_username, getActivity())
                        || CommonValidation.isEdittextEmpty(et_dob, getActivity())) {
                    return;
                }
                Bundle args = new Bundle();
                // Trimmed before sending, so " abc " arrives as "abc".
                args.putString("username", et_username.getText().toString().trim());
                args.putString("dob", et_dob.getText().toString().trim());
                Fragment fragment = new ForgotPasswordSQ2Fragment();
                fragment.setArguments(args);
                FragmentTransaction ft = getFragmentManager().beginTransaction();
                // Hiding instead of replacing, with the transaction on the back stack, lets Back
                // show this form again with its typed values.
                ft.addToBackStack("xyz");
                ft.hide(ForgotPasswordSQFragment.this);
                ft.add(android.R.id.content, fragment);
                ft.commit();
            }
        });
        return view;
    }
}

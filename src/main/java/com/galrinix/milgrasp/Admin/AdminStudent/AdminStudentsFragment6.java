/*
 * Shows one read-only page of a student's details: onCreateView inflates admin_students_fragment6
 * and looks up ten text views and two image views. It then copies twelve strings out of the
 * fragment's argument Bundle, writes ten of them into the text views and hands the last two to
 * CommonPicasso as a picture and a signature. All of this happens in that single call. The
 * arguments Bundle must therefore be attached before the view is created, since getArguments() is
 * read without a check.
 */
package com.galrinix.milgrasp.Admin.AdminStudent;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.R;

public class AdminStudentsFragment6 extends Fragment {

    /**
     * Views and strings pair by name: each X view is filled from the Xs string, which is read from
     * the Bundle key "X" (mNam from "mNam", mpic from "mpic").
     */
    TextView mNam,mMob,mBir,mQua,mOrg,mDes,mOcc,mOca,mSal,mEma;
    ImageView mpic,msig;
    String mNams,mMobs,mBirs,mQuas,mOrgs,mDess,mOccs,mOcas,mSals,mEmas,mpics,msigs;

    //<editor-fold #Common Parameters
    Context context;
    //</editor-fold>

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_students_fragment6,container,false);

        //<editor-fold #Initialization
        context = getContext();
        //</editor-fold>

        //<editor-fold #Ids
        mNam = (TextView)view.findViewById(R.id.mNam);
        mMob = (TextView)view.findViewById(R.id.mMob);
        mBir = (TextView)view.findViewById(R.id.mBir);
        mQua = (TextView)view.findViewById(R.id.mQua);
        mOrg = (TextView)view.findViewById(R.id.mOrg);
        mDes = (TextView)view.findViewById(R.id.mDes);
        mOcc = (TextView)view.findViewById(R.id.mOcc);
        mOca = (TextView)view.findViewById(R.id.mOca);
        mSal = (TextView)view.findViewById(R.id.mSal);
        mEma = (TextView)view.findViewById(R.id.mEma);
        mpic = (ImageView)view.findViewById(R.id.mpic);
        msig = (ImageView)view.findViewById(R.id.msig);
        //</editor-fold>

        //<editor-fold #Passing Data
        Bundle bundle = getArguments();
        // A missing key makes getString return null, and TextView.setText(null) shows an empty
        // view rather than failing.
        mNams = bundle.getString("mNam");
        mMobs = bundle.getString("mMob");
        mBirs = bundle.getString("mBir");
        mQuas = bundle.getString("mQua");
        mOrgs = bundle.getString("mOrg");
        mDess = bundle.getString("mDes");
        mOccs = bundle.getString("mOcc");
        mOcas = bundle.getString("mOca");
        mSals = bundle.getString("mSal");
        mEmas = bundle.getString("mEma");
        mpics = bundle.getString("mpic");
        msigs = bundle.getString("msig");
        //</editor-fold>

        //<editor-fold #SET TEXT
        mNam.setText(mNams);
        mMob.setText(mMobs);
        mBir.setText(mBirs);
        mQua.setText(mQuas);
        mOrg.setText(mOrgs);
        mDes.setText(mDess);
        mOcc.setText(mOccs);
        mOca.setText(mOcas);
        mSal.setText(mSals);
        mEma.setText(mEmas);
        //</editor-fold>

        //<editor-fold #Show Image
        CommonPicasso.showImageWithPicasso(context,mpic,mpics,80,80, CommonPicasso.bigimage);
        // Both images are requested at 80 by 80. The only difference between the two calls is the
        // last argument: CommonPicasso.bigimage for the picture and CommonPicasso.longthin for the
        // signature.
        CommonPicasso.showImageWithPicasso(context,msig,msigs,80,80, CommonPicasso.longthin);
        //</editor-fold>

        return view;
    }
}

/*
 * Shows a guardian profile: onCreateView inflates admin_students_fragment_guardian and finds ten
 * text views and two image views. It takes every value from the AdminStudentsData object
 * serialized in the arguments under "objc", read through its G-prefixed getters. The text and both
 * images are set only inside the data != null branch, so without that object the views keep
 * whatever the layout defines. Before the view lookups, it also stores
 * CommonSubdomain.getSubdomain(getActivity()) in burl.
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
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;

public class AdminStudentsFragmentGuardian extends Fragment {

    TextView gNam,gMob,gBir,gQua,gOrg,gDes,gOcc,gOca,gSal,gEma;
    ImageView gpic,gsig;
    String gNams,gMobs,gBirs,gQuas,gOrgs,gDess,gOccs,gOcas,gSals,gEmas,gpics,gsigs,burl;

    AdminStudentsData data;
    //<editor-fold #Common Parameters
    Context context;
    //</editor-fold>

    public AdminStudentsFragmentGuardian() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_students_fragment_guardian,container,false);

        //<editor-fold #Initialization
        burl=CommonSubdomain.getSubdomain(getActivity());
        context = getContext();
        //</editor-fold>

        //<editor-fold #Ids
        gNam = (TextView)view.findViewById(R.id.mNam);
        gMob = (TextView)view.findViewById(R.id.mMob);
        gBir = (TextView)view.findViewById(R.id.mBir);
        gQua = (TextView)view.findViewById(R.id.mQua);
        gOrg = (TextView)view.findViewById(R.id.mOrg);
        gDes = (TextView)view.findViewById(R.id.mDes);
        gOcc = (TextView)view.findViewById(R.id.mOcc);
        gOca = (TextView)view.findViewById(R.id.mOca);
        gSal = (TextView)view.findViewById(R.id.mSal);
        gEma = (TextView)view.findViewById(R.id.mEma);
        gpic = (ImageView)view.findViewById(R.id.mpic);
        gsig = (ImageView)view.findViewById(R.id.msig);
        //</editor-fold>

        //<editor-fold #Passing Data
        Bundle bundle= getArguments();
        // getSerializable returns null when "objc" is absent, and the cast passes that null
        // through, which leads to the branch below being skipped.
        data=(AdminStudentsData) getArguments().getSerializable("objc");
        if(data!=null){

            gNams =data.getGName();
            gMobs =data.getGMobile();
            gBirs =data.getGBirthdate();
            gQuas =data.getGQualification();
            gOrgs =data.getGOraganization();
            gDess =data.getGDesignation();
            gOccs =data.getGOccupation();
            gOcas =data.getGOccupationadd();
            gSals =data.getGAnnualincome();
            gEmas =data.getGEmail();
            gpics =data.getGPic();
            gsigs =data.getGSign();
        //</editor-fold>

        //<editor-fold #SET TEXT
        gNam.setText(gNams);
        gMob.setText(gMobs);
        gBir.setText(gBirs);
        gQua.setText(gQuas);
        gOrg.setText(gOrgs);
        gDes.setText(gDess);
        gOcc.setText(gOccs);
        gOca.setText(gOcas);
        gSal.setText(gSals);
        gEma.setText(gEmas);
        //</editor-fold>

        //<editor-fold #Show Image
        CommonPicasso.showImageWithPicasso(context,gpic,gpics,80,80, CommonPicasso.bigimage);
        CommonPicasso.showImageWithPicasso(context,gsig,gsigs,80,80, CommonPicasso.longthin);

        }
        //</editor-fold>

        return view;
    }
}

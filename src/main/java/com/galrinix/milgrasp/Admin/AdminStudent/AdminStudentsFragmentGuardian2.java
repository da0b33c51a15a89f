/*
 * Builds the same kind of profile screen as AdminStudentsFragmentGuardian, but from the Sec_g
 * getters of AdminStudentsData. onCreateView inflates fragment_admin_students_guardian2 and finds
 * the m-prefixed text and image views. It then pulls the "objc" object from the argument Bundle.
 * Only when that object is non-null does it fill ten text views and hand the picture and signature
 * values to CommonPicasso. A missing object leaves the layout's own contents in place, and
 * CommonSubdomain.getSubdomain runs first with its result kept in burl.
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

public class AdminStudentsFragmentGuardian2 extends Fragment {

    TextView gNam,gMob,gBir,gQua,gOrg,gDes,gOcc,gOca,gSal,gEma;
    ImageView gpic,gsig;
    String gNams,gMobs,gBirs,gQuas,gOrgs,gDess,gOccs,gOcas,gSals,gEmas,gpics,gsigs,burl;

    /**
     * Set from the "objc" argument each time the view is created; every value this screen displays
     * is read from it.
     */
    AdminStudentsData data;
    //<editor-fold #Common Parameters
    Context context;
    //</editor-fold>

    public AdminStudentsFragmentGuardian2() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_admin_students_guardian2,container,false);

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
        data=(AdminStudentsData) getArguments().getSerializable("objc");
        // The setText and image calls sit inside this block as well. If no "objc" object was
        // passed, none of the twelve views is changed.
        if(data!=null){
            gNams =data.getSec_g_name();
            gMobs =data.getSec_g_mobile();
            gBirs =data.getSec_g_birthdate();
            gQuas =data.getSec_g_qualification();
            gOrgs =data.getSec_g_oraganization();
            gDess =data.getSec_g_designation();
            gOccs =data.getSec_g_occupation();
            gOcas =data.getSec_g_occupationadd();
            gSals =data.getSec_g_annualincome();
            gEmas =data.getSec_g_email();
            gpics =data.getSec_g_pic();
            gsigs =data.getSec_g_sign();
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

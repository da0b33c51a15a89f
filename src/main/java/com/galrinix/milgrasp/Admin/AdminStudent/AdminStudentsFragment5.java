/*
 * Shows the f-prefixed details of a student record: ten text values such as fNam, fMob, fEma and
 * fSal, plus two images, fpic and fsig, all taken from the fragment arguments. Text goes straight
 * into TextViews of admin_students_fragment5. The two image strings are handed to CommonPicasso
 * for loading.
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

public class AdminStudentsFragment5 extends Fragment {


    public AdminStudentsFragment5() {

    }
    Context context;
    TextView fNam,fMob,fBir,fQua,fOrg,fDes,fOcc,fOca,fSal,fEma;
    String fNams,fMobs,fBirs,fQuas,fOrgs,fDess,fOccs,fOcas,fSals,fEmas,fpics,fsigs;
    ImageView fpic,fsig;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.admin_students_fragment5, container, false);
        // The context is captured here for the image loads below; during onCreateView the fragment
        // is attached, so it is available.
        context = getContext();
        fNam = v.findViewById(R.id.fNam);
        fMob = v.findViewById(R.id.fMob);
        fBir = v.findViewById(R.id.fBir);
        fQua = v.findViewById(R.id.fQua);
        fOrg = v.findViewById(R.id.fOrg);
        fDes = v.findViewById(R.id.fDes);
        fOcc = v.findViewById(R.id.fOcc);
        fOca = v.findViewById(R.id.fOca);
        fSal = v.findViewById(R.id.fSal);
        fEma = v.findViewById(R.id.fEma);
        fpic = v.findViewById(R.id.fpic);
        fsig = v.findViewById(R.id.fsig);

        // The host must supply every key below; a missing one gives null, which blanks the
        // TextView or is passed to CommonPicasso as a null image path.
        Bundle bundle = getArguments();
        fNams = bundle.getString("fNam");
        fMobs = bundle.getString("fMob");
        fBirs = bundle.getString("fBir");
        fQuas = bundle.getString("fQua");
        fOrgs = bundle.getString("fOrg");
        fDess = bundle.getString("fDes");
        fOccs = bundle.getString("fOcc");
        fOcas = bundle.getString("fOca");
        fSals = bundle.getString("fSal");
        fEmas = bundle.getString("fEma");
        fpics = bundle.getString("fpic");
        fsigs = bundle.getString("fsig");


        fNam.setText(fNams);
        fMob.setText(fMobs);
        fBir.setText(fBirs);
        fQua.setText(fQuas);
        fOrg.setText(fOrgs);
        fDes.setText(fDess);
        fOcc.setText(fOccs);
        fOca.setText(fOcas);
        fSal.setText(fSals);
        fEma.setText(fEmas);

        // Both images are requested at 80 by 80; fpic uses the bigimage option and fsig the
        // longthin option, the same one AdminStudentsFragment1 uses for its ssig, sthu and sbar
        // images.
        CommonPicasso.showImageWithPicasso(context,fpic,fpics,80,80,CommonPicasso.bigimage);
        CommonPicasso.showImageWithPicasso(context,fsig,fsigs,80,80,CommonPicasso.longthin);

        return v;
    }
}

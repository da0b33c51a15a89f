/*
 * Displays one homework record that arrives in the launching intent's extras, and offers two ways
 * to share it as plain text. onCreate reads every extra into fields and fills the detail views. It
 * also wires the share icon and the three-dot icon. showPopup loads the signed-in user's details
 * from the local SQLite store. It then builds a menu whose edit and delete items follow the
 * permission extras, and which can open the student list for checking. The permission strings must
 * have arrived in the intent before the popup opens, because showPopup calls equals on them
 * directly.
 */
package com.galrinix.milgrasp.Admin.AdminHomeworkAdv;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.SQLiteHandler;
import com.galrinix.milgrasp.sessionsqlite.SubdomainURL;

import java.util.HashMap;

public class AdminHomeworkDetailed extends AppCompatActivity {
    private TextView subject,titletv,teacher_nametv,datetv,descriptiontv,duedatetv,classdiv;
    /**
     * The empty defaults are overwritten by getStringExtra, which returns null for any key the
     * caller did not supply.
     */
    String subjectName = "",title = "",teacher_name="",date ="",description ="",duedate="",pic="",classname="";
    private ImageView share_homework,teacherpic,three_dot_admin_homework;
    private RelativeLayout subject_bg;
    /**
     * Each holds "1" to allow the action; any other value denies it in showPopup.
     */
    String permissiondelete,permissionedit;
    ProgressDialog progressDialog;
    Context context;

    //receive from previous page
    String subject_id="",feature_id="",home_id="",class_="",isdayboarderflag="",ishostelflag="";

    //receive from session
    String name,branch,usertype,academicyear,username,department;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_homework_detailed);
        context = this;

        Intent intent = getIntent();
        if (intent != null) {
            // The subject name travels under the key "s", unlike the other extras, which use
            // descriptive keys.
            subjectName = intent.getStringExtra("s");
            title = intent.getStringExtra("title");
            description = intent.getStringExtra("description");
            teacher_name = intent.getStringExtra("teacher_name");
            date = intent.getStringExtra("date");
            duedate = intent.getStringExtra("duedate");
            pic = intent.getStringExtra("pic");
            classname=intent.getStringExtra("class");
            subject_id = intent.getStringExtra("subject_id");
            feature_id = intent.getStringExtra("feature_id");
            home_id = intent.getStringExtra("home_id");
            class_=intent.getStringExtra("class_");
            isdayboarderflag=intent.getStringExtra("isdayboarderflag");
            ishostelflag=intent.getStringExtra("ishostelflag");

            permissiondelete=intent.getStringExtra("permissiondelete");
            permissionedit=intent.getStringExtra("permissionedit");
        }
        // Gives a title such as "Maths HomeWork"; a missing "s" extra yields "null HomeWork"
        // through string concatenation.
        getSupportActionBar().setTitle(subjectName+" HomeWork");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        subject=findViewById(R.id.sss);
        titletv=findViewById(R.id.title);
        teacher_nametv=findViewById(R.id.teachername);
        datetv=findViewById(R.id.date);
        descriptiontv=findViewById(R.id.description);
        duedatetv=findViewById(R.id.duedate);
        classdiv=findViewById(R.id.classdiv);
        subject_bg=findViewById(R.id.subject_bg);
        share_homework=findViewById(R.id.share_homework);
        teacherpic=findViewById(R.id.teacherpic);
        three_dot_admin_homework=findViewById(R.id.three_dot_admin_homework);

        subject.setText(subjectName);
        titletv.setText(title);
        // At API 16 or below, the description goes through Html.fromHtml twice: once to render it,
        // then again on its plain string. Entity-escaped markup like &lt;b&gt; therefore becomes a
        // real tag on the second pass. Newer versions use CommonHTMLParser instead.
        if (Build.VERSION.SDK_INT <= 16) {
            Spanned spannedText = Html.fromHtml(description);
            descriptiontv.setText(Html.fromHtml(String.valueOf(spannedText)));
        }
        else {
            descriptiontv.setText(CommonHTMLParser.getParsedHTML(description));

        }
        teacher_nametv.setText(teacher_name);
        datetv.setText(date);
        duedatetv.setText(duedate);
        classdiv.setText(classname);

        // The subject header, action bar and share icon all take colorPrimary so the screen shares
        // one theme colour.
        subject_bg.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimary));
        //Changing the actionbar color
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        share_homework.setColorFilter(ContextCompat.getColor(this,R.color.colorPrimary));


        // Base URL appended as the closing link of the text shared from the icon.
        final String burl= CommonSubdomain.getSubdomain(AdminHomeworkDetailed.this);
        String finalPic = pic;
        // Loads the teacher photo from the pic extra, sized 80 by 80, through the shared Picasso
        // helper.
        CommonPicasso.showImageWithPicasso(context,teacherpic,finalPic,80,80,CommonPicasso.user);

        // Local copies are captured by the click listener below. This share sends the raw
        // description, whereas the popup share parses it as HTML.
        String finalTeacherName = teacher_name;
        String finalTitle1 = title;
        String finalDescription = description;
        // This local shadows the subject TextView field for the rest of onCreate.
        String subject = subjectName;
        String finalDueDate = duedate;
        share_homework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Homework");
                // Produces text like "Essay\n\nSubject : English\n\nDescription : ...\n\nTeacher :
                // ...\n\nDue date : ...\n\nFor more click here to visit " followed by burl.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, finalTitle1 + "\n\n"+"Subject : "+  subject +
                                "\n\n"+"Description : "+  finalDescription +
                                "\n\n"+"Teacher : "+ finalTeacherName+
                                "\n\n"+"Due date : "+ finalDueDate +

                                "\n\n"+ "For more click here to visit "+burl
                );
                // Wrapping in a chooser shows the app picker on every share instead of reusing a
                // default app.
                startActivity(Intent.createChooser(sharingIntent, "Share via"));
            }
        });
        three_dot_admin_homework.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });

    }//end of oncreate

    /**
     * Each call reloads the session user's name, branch, usertype, academic year, username and
     * department into fields. It then builds the menu anchored to v and shows it.
     */
    public void showPopup(View v) {//Check Homework, Share, Delete or edit homework
        SQLiteHandler db = new SQLiteHandler(context);
        HashMap<String, String> user = db.getUserDetails();
        name = user.get("name");
        branch = user.get("branch");
        usertype = user.get("usertype");
        academicyear = user.get("academicyear");
        username = user.get("username");
        department = user.get("department");

        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.admin_homework_three_dots, popup.getMenu());
        // All four items start disabled; afterwards only edit's enabled state changes, based on
        // permissionedit.
        popup.getMenu().findItem(R.id.notify).setEnabled(false);
        popup.getMenu().findItem(R.id.cal_view).setEnabled(false);
        popup.getMenu().findItem(R.id.edit).setEnabled(false);
        popup.getMenu().findItem(R.id.delete).setEnabled(false);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                // Every branch returns false, so the listener reports each click as not consumed.
                switch (item.getItemId()) {
                    case R.id.check_homework:
                        // The student list needs a connection. When offline, an error dialog
                        // naming "edit Homework" appears instead and nothing is launched.
                        if (CommonInternetChecker.isOnline(context)) {
                            Intent intent = new Intent(context, AdminHomeworkStudentList.class);
                            intent.putExtra("subject_id", subject_id);
                            intent.putExtra("feature_id", feature_id);
                            intent.putExtra("home_id", home_id);
                            // The class label is forwarded under "classdiv", although it arrived
                            // here under "class".
                            intent.putExtra("classdiv", classname);
                            intent.putExtra("isdayboarderflag", isdayboarderflag);
                            intent.putExtra("ishostelflag", ishostelflag);
                            ((Activity) context).startActivityForResult(intent, 17);
                        } else {
                            CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context,"edit Homework");
                        }

                        return false;

                    case R.id.share:
                        // This share reads the fields at click time and takes the base URL from
                        // SubdomainURL rather than CommonSubdomain. Its description is run through
                        // CommonHTMLParser.
                        String burl= new SubdomainURL(context).getSubdomainURL();
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Homework");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, title +"\n\n"+"Subject : "+  subjectName +
                                "\n\n"+"Description : "+ CommonHTMLParser.getParsedHTML(description)  +
                                "\n\n"+"Teacher : "+ teacher_name +
                                "\n\n"+"Due date : "+ duedate +
                                "\n\n"+ "For more click here to visit "+burl
                        );
                        context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
                        return false;
                    default:
                        return false;
                }
            }
        });
        //permission
        popup.getMenu().findItem(R.id.cal_view).setVisible(true);
        popup.getMenu().findItem(R.id.notify).setVisible(true);
        // permissionedit must be non-null here, since equals is called on it; "1" enables edit and
        // anything else disables it.
        if(permissionedit.equals("1"))
        {
            popup.getMenu().findItem(R.id.edit).setEnabled(true);
        }
        else
        {
            popup.getMenu().findItem(R.id.edit).setEnabled(false);        }
        // The delete item is shown only when permissiondelete is exactly "1" and hidden for any
        // other value.
        if(permissiondelete.equals("1"))
        {
            popup.getMenu().findItem(R.id.delete).setVisible(true);
        }
        else
        {
            popup.getMenu().findItem(R.id.delete).setVisible(false);
        }
        popup.show();
    }//end of showpopup


    //back button on detail press
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes this screen; the call still falls through to the superclass
            // handler afterwards.
            case android.R.id.home: {
                finish();
                break;
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

}

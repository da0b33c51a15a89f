/*
 * Shows one featured story in full from values passed in the launching Intent, not from data
 * fetched here. onCreate reads the extras, fills the text views, renders the description both as
 * parsed text and as HTML in a WebView, and feeds the picture URLs to the nested
 * AdminEventAdapterIMG as a horizontal image strip. Two icons start lookups through the shared
 * Common helpers: the class icon turns the comma-separated barcodes into student names and lists
 * them in a dialog, and the other icon calls getfeaturestorydesg with the story id. A share icon
 * sends a plain-text summary through the system chooser.
 */
package com.galrinix.milgrasp.Student.StudentFeaturedStory;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonHTMLParser;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonResponseListenerTwoId;
import com.galrinix.milgrasp.Common.CommonString;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.Common.RandomColors;
import com.galrinix.milgrasp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudentFeaturedStoryDetailedView extends AppCompatActivity{
    List<String> namelist;
    String tempname;
    /**
     * Comma-separated barcodes from extra "n"; split again on each class-icon tap and sent to the
     * name lookup.
     */
    String barcodes = "";
    String classes = "";
    String description = "";
    /**
     * Picture URLs from extra "p", separated by "|-|" or commas; split in onCreate into the image
     * strip.
     */
    String pictures = "";
    String id="";
    AdminEventAdapterIMG adapter;
    LinearLayoutManager layoutManager;


    String profilePicUrl="";
    String studentName="";
    String timestamp="";
    String date="";
    String title="";
    TextView name, studentclass;

    ImageView tvClass,tvDesg;

    Context context;
    RecyclerView recyclerView;
    ImageView profilePic,shareicon;
    TextView timestamp1,tv_title,tv_date;

    String burl;
    List<String> barlist=new ArrayList<>();

    TextView studentname,feature_story_description;

    WebView web_view_description;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_feature_story_detailed_view);

      context=this;
        // Read once here and appended to the message of the first share listener.
        burl =  CommonSubdomain.getSubdomain(context);
        getSupportActionBar().setTitle("FeatureStory Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        overridePendingTransition(R.anim.activity_slide_in, R.anim.activity_slide_out);

        feature_story_description=findViewById(R.id.feature_story_description);
        tv_date=findViewById(R.id.tv_date);
        tv_title=findViewById(R.id.tv_title);
        profilePic =  findViewById(R.id.profilePic);
        name=findViewById(R.id.name);
        timestamp1=findViewById(R.id.timestamp);

        shareicon=findViewById(R.id.shareicon);
        tvClass=findViewById(R.id.tvClass);
        tvDesg=findViewById(R.id.tvDesg);
        recyclerView = findViewById(R.id.recyclerView);
        // Built with reverseLayout true and then reset to false, so the strip runs left to right
        // in list order; setHasFixedSize tells RecyclerView that adapter changes do not alter its
        // own size.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setReverseLayout(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        web_view_description =  findViewById(R.id.web_view);
        web_view_description.setVisibility(View.VISIBLE);
        // Without a WebViewClient, links tapped in the description would open in an external
        // browser instead of inside this WebView.
        web_view_description.setWebViewClient(new WebViewClient());




        Intent intent =getIntent();
        // Every extra comes from getStringExtra, which returns null for a missing key; classes and
        // pictures are dereferenced below without null checks, so the caller must supply "c" and
        // "p".
        if(intent !=null) {
             barcodes = intent.getStringExtra("n");
             classes = intent.getStringExtra("c");
            description = intent.getStringExtra("d");
             pictures = intent.getStringExtra("p");
             id = intent.getStringExtra("id");
            profilePicUrl = intent.getStringExtra("pro");
            studentName = intent.getStringExtra("nam");
            timestamp = intent.getStringExtra("tim");
            date = intent.getStringExtra("dat");
            title = intent.getStringExtra("tit");

            // The same description appears twice: as text parsed from the HTML here, and as
            // rendered HTML in the WebView below.
            feature_story_description.setText(CommonHTMLParser.getParsedHTML(description));
            tv_title.setText(title);
            tv_date.setText(date);
            name.setText(studentName);
           timestamp1.setText(timestamp);
            tvDesg.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary));
            tvClass.setColorFilter(ContextCompat.getColor(context, R.color.colorPrimaryg));



            // the web view gets the description as base64-encoded HTML
            String encodedDescription = Base64.encodeToString(CommonValidation.getNonNullStringCustom(description,"").getBytes(),  Base64.DEFAULT);
            // With base64 as the encoding, characters such as '#' and '%' in the HTML need no
            // percent-escaping; getBytes uses the platform default charset, UTF-8 on Android,
            // which matches the declared charset.
            web_view_description.loadData(encodedDescription, "text/html; charset=UTF-8", "base64");

            // Hides the class icon when the "c" extra is empty.
            if (classes.equalsIgnoreCase(""))
                tvClass.setVisibility(View.GONE);
            // Encoding zero bytes yields an empty string, so the icon hides exactly when the text
            // to encode was empty.
            if (encodedDescription.equalsIgnoreCase(""))
                tvDesg.setVisibility(View.GONE);

            tvClass.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tempname="";
                    namelist=new ArrayList<>();

                    // Each tap rebuilds barlist from the current barcodes and passes it to the
                    // lookup; only a successful response opens the name dialog, and a failed one
                    // shows nothing.
                    barlist = CommonString.getListFromCommaString(barcodes);
                    CommonString.getListFromCommaString(classes);
                    CommonApis.getStudentUsernameFromBarcode(context,barlist, new CommonResponseListenerTwoId() {
                        @Override
                        public void onResponseRecieved(Boolean isRecieved,List<String> userListResponse,List<String> response) {
                            if(isRecieved)
                            {
                                namelist=userListResponse;
                                CommonDialogs.showListDialog(context,"FeatureStory For Student List:",namelist);
                            }

                        }
                        // Only the list overload reacts; this string overload does nothing.
                        @Override
                        public void onResponseRecieved(Boolean isRecieved,String userListResponse,String response) {

                        }
                    });



                }
            });

            tvDesg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The dialog is dismissed as soon as getfeaturestorydesg returns, not from the
                    // callback; the callback only stores the received items in namelist.
                    ProgressDialog progressDialog = new ProgressDialog(context);
                    CommonProgressDialog.showProgressDialog(progressDialog,"Loading");
                    tempname="";
                    List<String> list=new ArrayList<>();
                    namelist=new ArrayList<>();

                    CommonDialogs.getfeaturestorydesg(context,id,new CommonResponseListener() {

                        @Override
                        public void onResponseReceived(Boolean isReceived, List<String> itemsList) {
                            if(isReceived)
                            {
                                namelist=itemsList;
                            }

                        }


                    });
                    CommonProgressDialog.dismissProgressDialog(progressDialog);

                }
            });


            // Loads the author's picture at 80x80 through the shared Picasso helper.
            CommonPicasso.showImageWithPicasso(context, profilePic, profilePicUrl, 80, 80, CommonPicasso.user);


            // Turns both separators into commas and splits on commas with any surrounding spaces,
            // e.g. "a.jpg|-|b.jpg , c.jpg" gives a.jpg, b.jpg and c.jpg. An empty pictures string
            // still splits into one empty element, so the strip then holds one item.
            String pictureList=pictures.replace("|-|", ",");
            List<String> items = new ArrayList<>();
            // Arrays.asList gives a fixed-size view of the array, so its elements are copied into
            // a separate ArrayList for the adapter.
            List<String> items1 = Arrays.asList(pictureList.split("\\s*,\\s*"));
            for (int i=0; i<items1.size(); i++ ) {
                items.add(items1.get(i));
            }
            adapter = new AdminEventAdapterIMG(context, items);
            recyclerView.setAdapter(adapter);

        }
        shareicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "MilGrasp");
                intent.putExtra(Intent.EXTRA_TEXT, studentname.getText().toString() + "\n\n" + CommonHTMLParser.getParsedHTML(description) + "\nFor more click here to " + burl +"");
                startActivity(Intent.createChooser(intent, "Share via"));

            }
        });
        // replaces the share listener set just above
        shareicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Builds the message as "Title : <title>", then the parsed description and "Date :
                // <date>", separated by blank lines, followed by a fixed portal link; the chooser
                // lets the user pick the app that receives it.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "MilGrasp");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Title : " +title + "\n\n"+"Description : " +CommonHTMLParser.getParsedHTML(description) + "\n\n"+"Date : "+date+"\n"+"For more click here to visit http://campus-portal.example/ ");
                context.startActivity(Intent.createChooser(shareIntent, "Share via"));

            }
        });

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar up arrow is handled: it closes the screen, and the call still falls
        // through to the superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super.onBackPressed so the exit uses the reverse slide animation instead of
        // the default one.
        overridePendingTransition(R.anim.move_left_in_activity, R.anim.move_right_out_activity);
    }

    /**
     * Renders each picture URL as a 400x400 image, and tapping one opens it larger in a
     * profile-image dialog. The list is held as given, so its size fixes the item count.
     */
    public static class AdminEventAdapterIMG extends RecyclerView.Adapter<AdminEventAdapterIMG.ViewHolder> {

        RandomColors randomColors = new RandomColors();
        private List<String> adminResultDataList;
       Context context;


        public AdminEventAdapterIMG(Context context, List<String> adminResultDataList)
        {
            this.adminResultDataList = adminResultDataList;
            this.context=context;
        }

        @Override
        public AdminEventAdapterIMG.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_image_view, parent, false);
            AdminEventAdapterIMG.ViewHolder viewHolder = new AdminEventAdapterIMG.ViewHolder(view,context);
            return viewHolder;
        }


        @Override
        public void onBindViewHolder(AdminEventAdapterIMG.ViewHolder holder, final int position) {

    CommonPicasso.showImageWithPicasso(context, holder.iv_event, adminResultDataList.get(position),400, 400, CommonPicasso.bigimage);


            holder.iv_event.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // position is captured when the row is bound, so the tap opens the URL
                        // that was at that position at bind time.
                        CommonDialogs.dialogViewProfileImage(context, adminResultDataList.get(position),400,400);

                }
            });



        }


        @Override
        public int getItemCount() {
            return adminResultDataList.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so an item's id changes whenever it moves.
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
                int color = randomColors.getRandomColor();
                ImageView iv_event;


            public ViewHolder(View itemView, final Context context) {
                super(itemView);

                iv_event = itemView.findViewById(R.id.ic_image);

            }
        }
    }

}

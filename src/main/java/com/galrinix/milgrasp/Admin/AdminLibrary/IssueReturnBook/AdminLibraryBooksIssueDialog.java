/*
 * Shows one library book in a full-width, dialog-styled screen and walks an admin through issuing
 * it to a user. The cover URL, title, name, book code and AdminLibraryBooksData arrive as Intent
 * extras and fill the header and detail rows. Picking an issuer type loads that type's users into
 * the second spinner. Picking a user asks AdminLibraryMostIssueBooks for the user's limit, loan
 * days and current count, which land in three TextViews. Submitting asks for confirmation, checks
 * those TextViews for remaining room and then calls issueBook. A barcode, typed or scanned, goes
 * to fetchuser together with both spinners to look the user up.
 */
package com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.galrinix.milgrasp.Admin.AdminLibrary.IssueReturnBook.AdminLibraryMostIssueBooks;
import com.galrinix.milgrasp.Admin.AdminLibrary.AdminLibraryBooksData;
import com.galrinix.milgrasp.Common.CommonPicasso;
import com.galrinix.milgrasp.Common.CommonResponseListener;
import com.galrinix.milgrasp.Common.CommonSpinner;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonWebview.CommonWebview;
import com.galrinix.milgrasp.LoginSignup.LoginSignupBarcode;
import com.galrinix.milgrasp.R;

import java.util.List;

public class AdminLibraryBooksIssueDialog extends AppCompatActivity {
    String picurl, title, name;
    AdminLibraryBooksData libraryBooksData;
    ImageView ic_pic, ic_info, ic_share, ic_barcode;
    EditText et_barcode;
    TextView tv_title, tv_name, tv_book_issued_by_you, tv_issue_book_limit, tv_issued_book_limit_days;
    String bookcode;
    Context context;
    Spinner sp_issuertype, sp_issueto;
    /**
     * Issuer type id parsed from the selected issuer-type entry; it is passed to the eligibility
     * check each time a user is picked.
     */
    int intissuetypeid;
    Button btn_submit, btn_cancel;
    /**
     * issuerIdList and barcodeList are replaced by each spinner load, and entry i belongs to
     * spinner row i, so a list must be loaded before a selection is read by position. Being
     * static, they are shared by every instance of this screen.
     */
    static List<String> issuerIdList;
    static List<String> barcodeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.admin_library_books_issue_dialog);

        // Full screen width, height wraps content
        float dialogWindowWidth = getResources().getDisplayMetrics().widthPixels * 1;
        getWindow().setLayout((int) dialogWindowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        Intent intent = getIntent();
        if (intent != null) {
            picurl = intent.getStringExtra("picurl");
            title = intent.getStringExtra("title");
            name = intent.getStringExtra("name");
            // The book data must be Serializable to come back from the extras, and the detail rows
            // below read it with no null check, so callers must send it.
            libraryBooksData = (AdminLibraryBooksData) intent.getExtras().getSerializable("libraryBooksData");
            bookcode = intent.getStringExtra("bookcodelistitem");
        }

        context = this;
        CommonSpinner commonSpinner = new CommonSpinner(this);

        tv_title = findViewById(R.id.tv_title);
        tv_name = findViewById(R.id.tv_name);

        ic_pic = findViewById(R.id.ic_pic);
        ic_info = findViewById(R.id.ic_info);
        ic_share = findViewById(R.id.ic_share);
        et_barcode = findViewById(R.id.et_barcode);
        ic_barcode = findViewById(R.id.ic_barcode);
        ic_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, LoginSignupBarcode.class);
                // Request code 54 is the one onActivityResult checks before reading the scanned
                // barcode.
                startActivityForResult(intent1, 54);
            }
        });
        sp_issuertype = findViewById(R.id.sp_issuertype);
        sp_issueto = findViewById(R.id.sp_issueto);
        btn_submit = findViewById(R.id.btn_submit);
        btn_cancel = findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_book_issued_by_you = findViewById(R.id.tv_book_issued_by_you);
        tv_issue_book_limit = findViewById(R.id.tv_issue_book_limit);
        tv_issued_book_limit_days = findViewById(R.id.tv_issued_book_limit_days);

        tv_title.setText(title);
        tv_name.setText(name);
        CommonPicasso.showImageWithPicasso(context, ic_pic, picurl, 80, 80, CommonPicasso.book);

        ic_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares plain text through the system chooser; the title extra appears under the
                // ISBN label, and the subdomain base URL closes the message.
                String baseurl = CommonSubdomain.getSubdomain(context);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Library Book");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Book info: \n\nName : " + name + "\n" + "ISBN : " + title + "\n" + "For more click here to visit\n" + baseurl);
                context.startActivity(Intent.createChooser(sendIntent, "Share via"));
            }
        });

        ic_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app web view on a Google search for the book name, the word book
                // and the title, in that order.
                String url = "https://www.google.com/search?q=" + name + " book " + title;
                Intent intent2 = new Intent(context, CommonWebview.class);
                intent2.putExtra("url", url);
                context.startActivity(intent2);
            }
        });

        TextView tv_author = findViewById(R.id.tv_author);
        TextView tv_publisher = findViewById(R.id.tv_publisher);
        TextView tv_subject = findViewById(R.id.tv_subject);
        TextView tv_binding = findViewById(R.id.tv_binding);
        TextView tv_quantity = findViewById(R.id.tv_book_count);

        String author = libraryBooksData.getAuthors();
        String publisher = libraryBooksData.getPublishername();
        String subject = libraryBooksData.getBooksubject();
        String binding = libraryBooksData.getBindingtype();
        String quantity = libraryBooksData.getQuantity();

        // Any author, publisher, subject, binding or quantity that CommonValidation.isNull flags
        // is shown as N/A instead.
        author = CommonValidation.isNull(author) ? "N/A" : author;
        publisher = CommonValidation.isNull(publisher) ? "N/A" : publisher;
        subject = CommonValidation.isNull(subject) ? "N/A" : subject;
        binding = CommonValidation.isNull(binding) ? "N/A" : binding;
        quantity = CommonValidation.isNull(quantity) ? "N/A" : quantity;

        tv_author.setText("by : " + author);
        tv_publisher.setText("Publisher : " + publisher);
        tv_subject.setText("Subject : " + subject);
        tv_binding.setText("Binding : " + binding);
        tv_quantity.setText(quantity);

        // SetIssuerType data
        commonSpinner.getIssuerType(sp_issuertype, "", "", new CommonResponseListener() {
            @Override
            public void onResponseReceived(Boolean isReceived, List<String> responseString) {
                Log.d("response data : ", isReceived + "***" + responseString);
                // On success the returned list becomes issuerIdList, whose entries line up with
                // the issuer-type rows; on failure the previous list stays and a generic error
                // toast shows.
                if (isReceived) {
                    issuerIdList = responseString;
                } else {
                    CommonToast.somethingWentWrong(context);
                }

            }
        });

        // start OnItemSelectedListener for sp_issuertype
        sp_issuertype.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The selected row position indexes issuerIdList, so getIssuerType's list has to
                // be in place. The id is parsed once here and kept in intissuetypeid for later
                // eligibility checks.
                String issuerid = issuerIdList.get(sp_issuertype.getSelectedItemPosition());
                issuerid = CommonValidation.getNonNullStringCustom(issuerid, "");
                intissuetypeid = Integer.parseInt(issuerid);
                // User data for Issue to
                commonSpinner.getUserFromIssuerType(issuerid, sp_issueto, "", "", new CommonResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, List<String> responseString) {
                        Log.d("response data : ", isReceived + "***" + responseString);
                        // Each issuer-type change reloads the user spinner and replaces
                        // barcodeList with the ids for the new user rows.
                        if (isReceived) {
                            barcodeList = responseString;
                        } else {
                            CommonToast.somethingWentWrong(context);
                        }
                    }
                });
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // End OnItemSelectedListener for sp_issuertype

        // start OnItemSelectedListener for sp_issueto
        sp_issueto.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The user row's position picks the matching id from barcodeList. The eligibility
                // call is given the three TextViews for the issue limit, the limit days and the
                // books already issued, and issue later reads them back.
                String userid = barcodeList.get(sp_issueto.getSelectedItemPosition());
                AdminLibraryMostIssueBooks.checkIsEligibleToIssue(context, intissuetypeid, userid, tv_issue_book_limit, tv_issued_book_limit_days, tv_book_issued_by_you);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // End OnItemSelectedListener for sp_issueto

        btn_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // getSelectedItem() is null when the spinner is empty, so that is checked
                // before toString() and isNull run.
                boolean isnulluser = sp_issueto.getSelectedItem() == null || CommonValidation.isNull(sp_issueto.getSelectedItem().toString());
                if (isnulluser) {
                    Toast.makeText(context, "No User selected to Issue this book !", Toast.LENGTH_SHORT).show();
                } else {
                    showConfirmation();
                }
            }
        });

        et_barcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action triggers the lookup by typed barcode; other
                // actions return false, so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    AdminLibraryMostIssueBooks.fetchuser(context, et_barcode.getText().toString(), sp_issuertype, sp_issueto);
                    handled = true;
                }
                return handled;
            }
        });
    }

    /**
     * Asks for a yes before issuing; setCancelable(false) stops Back or an outside tap from
     * closing it, so only Yes or Cancel do, and an empty user label reads as no user in the
     * message.
     */
    public void showConfirmation() {
        String user = sp_issueto.getSelectedItem().toString();
        boolean isnulluser = CommonValidation.isNull(user);
        user = isnulluser ? "no user" : sp_issueto.getSelectedItem().toString();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setIcon(R.mipmap.milgrasplogo);
        builder.setMessage("Confirm to issue this book to " + user + " !").setTitle("Issue");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                // A dash in the limit or issued-count TextView is treated as data not yet loaded,
                // so issue is skipped until the eligibility check has filled them.
                if (tv_issue_book_limit.getText().toString().equals("-") || tv_book_issued_by_you.getText().toString().equals("-")) {
                    Toast.makeText(context, "Issue Limit data is not loaded properly !", Toast.LENGTH_SHORT).show();
                } else {
                    issue();
                }

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Remaining room is the limit minus the books already issued, both read back from the
     * TextViews. A limit of 5 with 2 issued gives 3, and the book is issued; a limit of 3 with 3
     * issued gives 0, and the user is refused. Otherwise the issuer id, user id, book code and
     * limit-days text are passed to issueBook.
     */
    public void issue() {
        String limit = tv_issue_book_limit.getText().toString();
        limit = CommonValidation.getNonNullStringO(limit);

        String booksissued = tv_book_issued_by_you.getText().toString();
        booksissued = CommonValidation.getNonNullStringO(booksissued);

        int intlimit = Integer.parseInt(limit);
        int intbooksissued = Integer.parseInt(booksissued);
        int intlowerissue = intlimit - intbooksissued;
        if (intlowerissue <= 0) {
            Toast.makeText(context, "User has reached the book issuing limit, and can not issue more books further !", Toast.LENGTH_LONG).show();
        } else {
            String issuerindex = issuerIdList.get(sp_issuertype.getSelectedItemPosition());
            String userid = barcodeList.get(sp_issueto.getSelectedItemPosition());
            String bookcodelistitemvalue = bookcode;
            String issuelimitdays = tv_issued_book_limit_days.getText().toString();

            AdminLibraryMostIssueBooks.issueBook(context, issuerindex, userid, bookcodelistitemvalue, issuelimitdays);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only a successful result for request 54 that carries barcoderesult is handled; the code
        // is written into et_barcode.
        if (resultCode == RESULT_OK && requestCode == 54 && data.hasExtra("barcoderesult")) {

            Bundle extras = data.getExtras();
            String barcoderesult = extras.getString("barcoderesult");
            if (barcoderesult != null) {
                et_barcode.setText(barcoderesult);

                // When the field is not empty, focus and the keyboard are dropped and the same
                // fetchuser lookup as the search key runs.
                if (!CommonValidation.isEdittextEmpty(et_barcode, context)) {
                    et_barcode.clearFocus();
                    CommonValidation.hideSoftKeyboard(this, et_barcode);

                    AdminLibraryMostIssueBooks.fetchuser(context, et_barcode.getText().toString(), sp_issuertype, sp_issueto);
                }
            }
        }
    }
}

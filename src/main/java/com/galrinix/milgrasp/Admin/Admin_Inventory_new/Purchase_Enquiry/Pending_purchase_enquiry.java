/*
 * Shows a list of purchase enquiries using `Purchase_enquiry_Adapter`. The fragment inflates a
 * layout containing `rv_inventory`, fills it with two placeholder `Mommodel` rows built from empty
 * strings, and attaches the adapter. Each row therefore shows the adapter's raise-enquiry area,
 * which opens the `Raise_enquiry` activity.
 */
package com.galrinix.milgrasp.Admin.Admin_Inventory_new.Purchase_Enquiry;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Admin.AdminMOM.MOMAdapter;
import com.galrinix.milgrasp.Admin.AdminMOM.Mommodel;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;

import java.util.ArrayList;
import java.util.List;

public class Pending_purchase_enquiry extends Fragment{

    /**
     * Static, so a single value is shared by every instance of this fragment.
     */
    static boolean pause;
    int presentClose;
    int presentAssigned;
    int presentUnder_P;
    int mYear, mMonth, mDay;
    Context context;
    String url;

    String barcode, username, usertype;
    String permissionedit, permissiondelete;
    UserDataSQLite userDataSQLite;
    String branch, academicyear;
    int totalcc;
    MOMAdapter momAdapter;
    List<Mommodel> mom_list;
    private RecyclerView recyclerView;
    /**
     * Public constant, readable by other classes without an instance.
     */
    public static final int menuItemFilter = 1;
    Button btnGoBack, btnReload;
    LinearLayout no_data;
    private ProgressBar progressBar;
    String search_key_name = "";
    String _search_key_name = "";
    boolean isFilterOn = false;
    String datefrom = "";
    String dateto = "";
    int count = 0;
    String Attened = "", Follower = "", Transcript = "", Transcript_edit = "", follower_edit = "";
    List<String> Name_Attened_by_list = new ArrayList<>();
    List<String> Res_Borcode_Attened_by_list = new ArrayList<>();
    List<String> Name_Followers_list = new ArrayList<>();
    List<String> Res_Borcode_Followers_list = new ArrayList<>();
    List<String> Name_Trans_list = new ArrayList<>();
    List<String> Res_Borcode_Trans_list = new ArrayList<>();
    List<String> Borcode_Followers_list = new ArrayList<>();
    List<String> transc_list = new ArrayList<>();
    List<String> Borcode_Attened_by_list = new ArrayList<>();
    SearchView searchView;
    private boolean userScrolled = true;
    LinearLayoutManager layoutManager;
    FloatingActionButton fab;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers this fragment for options-menu callbacks from its host activity.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.activity_inventory_my_purchase_enquiry_fragment, container, false);

        // The activity is available once the fragment is attached, which is the case by
        // `onCreateView`. It is handed to the adapter, and the adapter uses it to start
        // `Raise_enquiry` when a row is tapped.
        context = getActivity();
        RecyclerView view= v.findViewById(R.id.rv_inventory);

        // Two entries make the list show exactly two cards, because the adapter's count is this
        // list's size. The adapter's bind does not read the entries' fields.
        List<Mommodel> listdata = new ArrayList<>();
        listdata.add(new Mommodel("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));
        listdata.add(new Mommodel("", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", ""));


        // Passes an empty `burl`, "1" for both permission flags and false for `operation`. The
        // adapter stores these values, but its row setup only wires the raise-enquiry click.
        Purchase_enquiry_Adapter myRecyclerViewAdapter = new Purchase_enquiry_Adapter(context, listdata,"","1","1",false);
        view.setLayoutManager(new LinearLayoutManager(context));
        // Tells `RecyclerView` that adapter content changes do not change its own size, so it can
        // skip a full relayout when items change.
        view.setHasFixedSize(true);
        view.setItemAnimator(new DefaultItemAnimator());
        view.setAdapter(myRecyclerViewAdapter);

        // The inflated root is returned without being attached, as `inflate` was called with
        // attachToRoot false.
        return v;
    }

}

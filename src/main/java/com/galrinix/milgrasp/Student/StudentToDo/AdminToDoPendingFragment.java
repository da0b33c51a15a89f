/*
 * Shows a student's pending to-do list in a RecyclerView, fetched from the server when online and
 * read from a local Realm cache when offline. onCreateView reads branch, academic year and
 * username from the SQLite session, opens the Realm and defers the first load to initViews;
 * pull-to-refresh calls initViews again. loadJSON fills the adapter and attaches drag-to-reorder
 * handling. It also rewrites the cache with each pending item's id and task, which is all the
 * offline path later has to show. Drag starts from the rows reach the shared itemTouchHelper
 * through onStartDrag.
 */
package com.galrinix.milgrasp.Student.StudentToDo;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galrinix.milgrasp.Common.CommonAnimation;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonProgressDialog;
import com.galrinix.milgrasp.Common.CommonSubdomain;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements OnStartDragListener so drag handles in the rows can start a drag through the helper
 * this fragment owns.
 */
public class AdminToDoPendingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnStartDragListener {
    private StudentToDoAdapter adapter;
    Context context;
    String burl;
    String username;
    ImageView ic_thumb;
    Toolbar toolbar;
    LinearLayout ll_change_view,nodatafoundview;
    FloatingActionButton fab;
    TextView tv_des, tv_title;
    private RecyclerView recyclerView;
    /**
     * Server flags for each half of the response; true means that list is not to be used.
     */
    boolean pendingerror;
    boolean completeerror;
    ProgressDialog progressDialog;
    LinearLayoutManager layoutManager;
    /**
     * Pending items from the last successful load. Swipe handling indexes it by adapter position,
     * so it has to match the rows the adapter shows.
     */
    private List<AdminToDoDataStudent> data = new ArrayList<>();
    /**
     * Completed items handed to the adapter alongside the pending ones. It keeps its previous
     * contents when the server flags an error for this list.
     */
    private List<AdminToDoDataStudent> completeddata = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    String from;
    String branch, academicyear,usertype;
    RealmConfiguration realmConfiguration;
    Realm adminToDoRealm;
    private Paint swipePaint = new Paint();
    androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.admin_to_do_pending_fragment, container, false);
        context = getActivity();
        from = "activity";
        progressDialog = new ProgressDialog(context);
        burl = CommonSubdomain.getSubdomain(getActivity());
        nodatafoundview = view.findViewById(R.id.nodatafoundview);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        CommonAnimation.setSwipeRefreshLayoutColor(swipeRefreshLayout);
        swipeRefreshLayout.setOnRefreshListener(this);
        UserDataSQLite userDataSQLite = new UserDataSQLite(getActivity());

        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        usertype = userDataSQLite.getUsertype();
        username = userDataSQLite.getUsername();

        // Realm.init has to run before any instance is obtained. The named file keeps this cache
        // apart from other Realm stores, and deleteRealmIfMigrationNeeded wipes the cache instead
        // of failing when the AdminToDoDataStudent schema changes.
        Realm.init(getActivity());
        realmConfiguration = new RealmConfiguration.Builder()
                .deleteRealmIfMigrationNeeded().name("adminToDoRealm.realm").build();
        adminToDoRealm = Realm.getInstance(realmConfiguration);
        recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
         // Posting runs initViews after onCreateView has returned the view, so the first load
         // starts once the hierarchy is attached.
         swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                initViews();
            }
        });
        return view;
    }

    /**
     * Sets up a swipe in either direction to ask the adapter to confirm the row; both directions
     * pass the same position and subtask flag. onMove returns false, so this helper never reorders
     * rows.
     */
    private void initSwipe() {
        androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback simpleCallback = new androidx.recyclerview.widget.ItemTouchHelper.SimpleCallback(0, androidx.recyclerview.widget.ItemTouchHelper.RIGHT | androidx.recyclerview.widget.ItemTouchHelper.LEFT) {
            @Override
            public boolean onMove(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, @NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder target) {
                return false;
            }
            @Override
            public void onSwiped(@NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, int direction) {
                if (direction == androidx.recyclerview.widget.ItemTouchHelper.LEFT) {
                    int position = viewHolder.getAbsoluteAdapterPosition();
                    // The subtask flag is read from data at the row's adapter position, so this
                    // relies on data holding the rows the adapter shows.
                    boolean subtaskAvailable = !CommonValidation.isNull(data.get(position).getSubtaskid());
                    adapter.confirmDialog(position,subtaskAvailable);
                } else {
                    int position = viewHolder.getAbsoluteAdapterPosition();
                    boolean subtaskAvailable = !CommonValidation.isNull(data.get(position).getSubtaskid());
                    adapter.confirmDialog(position, subtaskAvailable);
                }
            }
            @Override
            public void onChildDraw(@NonNull Canvas c, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
                if (actionState == androidx.recyclerview.widget.ItemTouchHelper.ACTION_STATE_SWIPE) {
                    View itemView = viewHolder.itemView;
                    // The icon is a third of the row height and is inset by the same amount. For
                    // example, a 90 px row gives a 30 px square icon placed 30 px from the swiped
                    // edge and 30 px from the top.
                    float height = (float) (itemView.getBottom() - itemView.getTop()) / 3;

                    // A positive dX is a right swipe, so green fills from the row's left edge to
                    // dX. A negative dX fills back from the right edge by the same distance.
                    if (dX > 0) {
                        swipePaint.setColor(Color.parseColor("#388E3C"));
                        RectF background = new RectF(itemView.getLeft(), itemView.getTop(), dX, itemView.getBottom());
                        c.drawRect(background, swipePaint);
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tick_mark);
                        RectF iconDest = new RectF(itemView.getLeft() + height, itemView.getTop() + height, itemView.getLeft() + 2 * height, itemView.getBottom() - height);
                        c.drawBitmap(icon, null, iconDest, swipePaint);
                    } else if (dX < 0) {
                        swipePaint.setColor(Color.parseColor("#388E3C"));
                        RectF background = new RectF(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                        c.drawRect(background, swipePaint);
                        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_tick_mark);
                        RectF iconDest = new RectF(itemView.getRight() - 2 * height, itemView.getTop() + height, itemView.getRight() - height, itemView.getBottom() - height);
                        c.drawBitmap(icon, null, iconDest, swipePaint);
                    }
                }
                // The super call draws the row itself at its offset after the background, so the
                // row sits on top of the green area.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        };
        new androidx.recyclerview.widget.ItemTouchHelper(simpleCallback).attachToRecyclerView(recyclerView);
    }

    @Override
    public void onRefresh() {
        initViews();
    }

    private void initViews() {
        // Online, the list comes from the network. Offline, cached Realm rows are shown, or the
        // empty view with a toast if there are none. Cached rows carry only id, rid and task,
        // because that is all loadJSON stores.
        if(CommonInternetChecker.isOnline(context)) {
        loadJSON();
        }
        else
        {
            RealmResults<AdminToDoDataStudent> adminToDoResults = adminToDoRealm.where(AdminToDoDataStudent.class).findAll();
            if (adminToDoResults.size() <= 0) {
                Toast.makeText(context,"No offline data available !",Toast.LENGTH_SHORT).show();
                swipeRefreshLayout.setRefreshing(false);
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);

            } else {
                // The RealmResults are passed straight to the adapter, while completeddata is
                // whatever this fragment last held: an empty list if no load has succeeded since
                // creation.
                adapter = new StudentToDoAdapter(context, adminToDoResults, completeddata, from);
                recyclerView.setAdapter(adapter);
                recyclerView.setVisibility(View.VISIBLE);
                nodatafoundview.setVisibility(View.GONE);
                swipeRefreshLayout.setRefreshing(false);
            }
        }

    }

    private void loadJSON() {
        // The request goes to the bindtodolist endpoint with the request source plus the branch,
        // academic year and username read in onCreateView.
        String fnurl = AppConfig.rest_api_common + "bindtodolist/";
        Retrofit retrofit = CommonNetworking.getRetroClient(context, fnurl, false);
        StudentToDoApiInterface api = retrofit.create(StudentToDoApiInterface.class);
        Call<StudentToDoJSONResponse> responseCall = api.getToDo(
                AppConfig.requestfrom,branch,academicyear,username);
        responseCall.enqueue(new Callback<StudentToDoJSONResponse>() {
            @Override
            public void onResponse(Call<StudentToDoJSONResponse> call, Response<StudentToDoJSONResponse> response) {
                // The refresh spinner stops on every response, successful or not.
                swipeRefreshLayout.setRefreshing(false);
                if (response.isSuccessful()) {
                    // A successful status is taken to carry a body, and both error flags are read
                    // from it.
                    completeerror = response.body().getCompleteerror();
                    pendingerror = response.body().getPendingerror();
                    // Completed items are replaced only when the server flags no error for them.
                    if (!completeerror)
                        completeddata = response.body().getCompletedtodo();
                    // A pending error hides both the list and the empty view, then returns before
                    // the cache is touched, so stored rows keep their previous contents.
                    if(pendingerror)
                    {
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.GONE);
                        Log.d("error","reees");
                        return;
                    }
                    data = response.body().getOngoingtodo();
                    if(data.isEmpty()){
                        recyclerView.setVisibility(View.GONE);
                        nodatafoundview.setVisibility(View.VISIBLE);
                    }else {
                        recyclerView.setVisibility(View.VISIBLE);
                        nodatafoundview.setVisibility(View.GONE);
                        Log.d("data", "Number of data received: " + String.valueOf(data.size()));
                        adapter = new StudentToDoAdapter(context, data, completeddata, from);

                        // A new drag helper wraps the new adapter so long-press reordering reports
                        // moves to it; onStartDrag depends on this field.
                        EditItemTouchHelperCallback callback = new EditItemTouchHelperCallback(adapter);
                        itemTouchHelper = new ItemTouchHelper(callback);
                        itemTouchHelper.attachToRecyclerView(recyclerView);
                        recyclerView.setAdapter(adapter);
                        // deleteAll clears every object in this Realm file, not only to-do rows,
                        // before the fresh list is written.
                        adminToDoRealm.beginTransaction();
                        adminToDoRealm.deleteAll();
                        adminToDoRealm.commitTransaction();
                        // One unmanaged object is reused for every item. This works because
                        // executeTransaction runs synchronously and copyToRealmOrUpdate copies the
                        // current values before the next pass overwrites them. Only id (also as
                        // rid) and task are copied, so cached rows lack status, dates and subtask
                        // fields.
                        final AdminToDoDataStudent adminToDoData = new AdminToDoDataStudent();
                        for (int i = 0; i < data.size(); i++) {
                            adminToDoData.setRid(data.get(i).getId());
                            adminToDoData.setId(data.get(i).getId());
                            adminToDoData.setTask(data.get(i).getTask());
                            // Each item gets its own transaction. Because rid is the primary key,
                            // two items with the same id leave a single row.
                            adminToDoRealm.executeTransaction(new Realm.Transaction() {
                                @Override
                                public void execute(Realm realm) {
                                    realm.copyToRealmOrUpdate(adminToDoData);
                                }
                            });
                        }
                    }
                   } else {
                    // Non-success responses show a generic error and leave the views and cache as
                    // they were.
                    CommonToast.somethingWentWrong(context);
                }
            }
            @Override
            public void onFailure(Call<StudentToDoJSONResponse> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                // getMessage can return null, which is why it is wrapped in String.valueOf.
                Log.d("Error", String.valueOf(t.getMessage()));
                recyclerView.setVisibility(View.GONE);
                nodatafoundview.setVisibility(View.VISIBLE);
                CommonProgressDialog.dismissProgressDialog(progressDialog);
                // Only timeouts get the slow-connection message; other failures just show the
                // empty view.
                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                }
            }
        });
    }

    @Override
    public void onStartDrag(androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder) {
        // itemTouchHelper is assigned only after a non-empty pending list has loaded, so starting
        // a drag relies on that having happened.
        itemTouchHelper.startDrag(viewHolder);
    }

    boolean isCompletedSelected = false;

}

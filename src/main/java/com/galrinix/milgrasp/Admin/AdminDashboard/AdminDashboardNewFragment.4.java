package com.galrinix.milgrasp.Admin.AdminDashboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData;
import com.galrinix.milgrasp.Admin.AdminFeatureStoryFinal.AdminFeatureStoryData;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoAdapter;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData;
import com.galrinix.milgrasp.Common.CommonApis;
import com.galrinix.milgrasp.Common.CommonDashboardResponseListener;
import com.galrinix.milgrasp.Common.CommonRealmAdmin;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData;
import java.util.ArrayList;
import java.util.List;

/**
 * Admin dashboard with six sections: notice, to-do, events, featured story, discussion and pantry.
 * Each section is filled from the API or from the offline store, and its container is hidden when
 * there is nothing to show.
 */
public class AdminDashboardNewFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, TextToSpeech.OnInitListener {

    Context context;

    RecyclerView recycler_view_notice,recycler_view_todo,recycler_view_event,recycler_view_featured_tory,recycler_view_discussion,recycler_view_pantry;
    RelativeLayout rl_todo_v,rl_pantry_v,rl_notice_v,rl_discussion_v,rl_events_v,rl_featured_story_v;
    private Paint p = new Paint();
    List<AdminToDoData> dataTodo;
    List<SuperAdminNoticeData> dataNotice;
    List<AdminEventData> dataEvents;
    List<AdminFeatureStoryData> dataFeaturedStory;
    List<AdminPantryData> dataPantry;
    List<AdminDiscussionData> dataDiscussion = new ArrayList<>();
    CommonApis commonApis;
    public static TextView tv_total_completed,tv_total_pending;
    private AdminToDoAdapter adapterTodo;
    private AdminDashboardNoticeAdapter adapterNotice;
    private AdminDashboardDiscussionAdapter adapterDiscussion;
    private AdminDashboardEventsAdapter adapterEvents;
    private AdminDashboardFeaturedStoryAdapter adapterFeaturedStory;
    private AdminDashboardPantryAdapter adapterPantry;
    /**
     * These counters are static so that the static changeCountPending can update them without a
     * fragment instance. They therefore hold the values of the last to-do response, shared by all
     * instances.
     */
    static int totalpending;
    static int totalcompleted;
    static int totalcount;
    static int percentcompleted;
    static int percentpending;
    String from,burl;

    /**
     * Asks the API for notices. Only onNoticeRecieved does anything; the other callbacks of the
     * shared listener are left empty on purpose.
     */
    public void getNotice(){
        commonApis.getNotice(recycler_view_notice, new CommonDashboardResponseListener() {
            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> datal,int pending,int completed,int todocount,int per_pending,int per_completed) {

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> datal) {
                // A failed call and an empty list both hide the notice section. The list and the
                // adapter are replaced only when there is at least one notice.
                if(isRecieved){
                    Log.d("notice received",isRecieved+"***"+datal.size());

                    if(datal.size()==0){
                        rl_notice_v.setVisibility(View.GONE);
                    }else {
                        rl_notice_v.setVisibility(View.VISIBLE);

                        dataNotice=datal;
                        populateNotice();
                    }
                }else {
                    rl_notice_v.setVisibility(View.GONE);

                }
            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> datal) {

            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> datal) {

            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> datal) {

            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> datal) {

            }
        });
    }

    /**
     * Builds a new adapter each time rather than updating the old one, so it always reflects
     * whatever dataNotice currently holds.
     */
    public void populateNotice(){
        adapterNotice = new AdminDashboardNoticeAdapter(context, dataNotice);
        recycler_view_notice.setAdapter(adapterNotice);
    }

    /**
     * Besides the list, the to-do response carries the pending and completed counts, the total and
     * two percentages. All of them are copied into the static counters before the views are
     * updated.
     */
    public void getTodo(){
        commonApis.getTodo(recycler_view_notice, new CommonDashboardResponseListener() {
            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> datal,int pending,
                                       int completed,int todocount,int per_pending,int per_completed) {

                if(isRecieved){
                    Log.d("todo received",isRecieved+"***"+datal.size());
                    if(datal.size()==0){
                        rl_todo_v.setVisibility(View.GONE);

                    }else {
                        rl_todo_v.setVisibility(View.VISIBLE);
                        totalpending=pending;
                        totalcompleted=completed;
                        totalcount=todocount;
                        percentpending=per_pending;
                        percentcompleted=per_completed;

                        // The empty-string concatenation turns the int into text, so setText gets
                        // a CharSequence rather than a resource id.
                        tv_total_pending.setText(""+totalpending);
                        tv_total_completed.setText(""+totalcompleted);
                        dataTodo=datal;
                        populateTodo();
                        // Runs after the counters are set, because it reads them.
                        setPieChartData();
                    }
                }else {
                    rl_todo_v.setVisibility(View.GONE);

                }

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> datal) {

            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> datal) {

            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> datal) {

            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> datal) {

            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> datal) {

            }
        });


    }

    /**
     * The swipe handler is attached here, so swiping only works after a to-do list has been
     * populated, from the API or from the offline store.
     */
    public void populateTodo(){
       adapterTodo = new AdminToDoAdapter(context, dataTodo,dataTodo, from);
        recycler_view_todo.setAdapter(adapterTodo);
         initSwipe();

    }

    /**
     * Moves one to-do item from pending to completed and refreshes both labels. When pending is
     * already 0 it does nothing, so pending never goes negative. Callers need the views to exist,
     * because tv_total_pending and tv_total_completed are static and only assigned elsewhere.
     */
    public static void changeCountPending() {
        if (totalpending != 0) {
            totalpending = totalpending - 1;
            totalcompleted = totalcompleted + 1 ;
            tv_total_pending.setText("" + totalpending);
            tv_total_completed.setText("" + totalcompleted);
        }
    }

    /**
     * Dragging is turned off, since onMove returns false and no drag directions are given. Only
     * left and right swipes on the to-do list are handled.
     */
    private void initSwipe(){
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }
            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {


                // Background and icon are painted only while swiping. Other action states go
                // straight to the default drawing.
                if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {

                    View itemView = viewHolder.itemView;
                    // The icon is sized from the row height. A 90 px row gives width 30, so the
                    // icon fills the middle third of a 30 px square inset: 30 to 60 px from the
                    // edge, and from top+30 to bottom-30.
                    float height = (float) itemView.getBottom() - (float) itemView.getTop();
                    float width = (float) height / 3;

                    // A right swipe (dX > 0) shows a green strip from the left edge up to dX with
                    // a tick icon. A left swipe shows a red strip from right+dX to the right edge
                    // with an edit icon. When dX is 0 nothing is painted.
                    if (dX > 0) {
                        p.setColor(Color.parseColor("#388E3C"));
                        // The right edge of this strip is dX itself, not left+dX, so the strip
                        // lines up with the swipe only when the row starts at x = 0.
                        RectF background = new RectF((float) itemView.getLeft(), (float) itemView.getTop(), dX, (float) itemView.getBottom());
                        c.drawRect(background, p);
                        // getBitmap runs on every frame of the swipe, so a vector icon is
                        // rasterised again on each draw.
                        Bitmap bitmap = getBitmap(context, R.drawable.ic_tick_mark);


                        RectF icon_dest = new RectF( (float) itemView.getLeft() + width ,(float) itemView.getTop() + width,(float) itemView.getLeft()+ 2*width,(float)itemView.getBottom() - width);
                        c.drawBitmap(bitmap, null, icon_dest, p);
                    } else if (dX < 0) {
                        p.setColor(Color.parseColor("#D32F2F"));
                        RectF background = new RectF((float) itemView.getRight() + dX, (float) itemView.getTop(), (float) itemView.getRight(), (float) itemView.getBottom());
                        c.drawRect(background, p);
                        Bitmap bitmap = getBitmap(context, R.drawable.ic_edit_white);

                        RectF icon_dest = new RectF((float) itemView.getRight() -2*width,(float) itemView.getTop() + width,(float) itemView.getRight()  - width,(float)itemView.getBottom() - width);
                        c.drawBitmap(bitmap, null, icon_dest, p);
                    }
                }
                // Called after the background is painted, so the default drawing places the
                // translated row on top of the coloured strip.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                // A left swipe opens the adapter's dialog for that row. notifyItemChanged then
                // rebinds the row so it returns to its place instead of staying swiped away.
                if(direction== ItemTouchHelper.LEFT)
                {
                    int position=viewHolder.getAbsoluteAdapterPosition();
                    adapterTodo.leftSwipeDialog(position);
                    adapterTodo.notifyItemChanged(position);
                }else
                {
                    // A right swipe opens a confirmation dialog. The row is treated as a subtask
                    // when its subtask id is not empty by CommonValidation's rule.
                    int position=viewHolder.getAbsoluteAdapterPosition();

                    // Indexes dataTodo by adapter position, which assumes the adapter shows
                    // dataTodo in the same order. populateTodo passes the same list, so this
                    // holds.
                    boolean ischild=!CommonValidation.isNull(dataTodo.get(position).getSubtaskid());

                    adapterTodo.confirmDialog(position,ischild);

                }

            }
        };
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recycler_view_todo);
    }

    /**
     * Turns a drawable resource into a Bitmap so it can be drawn with Canvas.drawBitmap. Only
     * BitmapDrawable and VectorDrawable are supported; any other type, or a missing drawable,
     * throws IllegalArgumentException.
     */
    private static Bitmap getBitmap(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof VectorDrawable) {
            return getBitmap((VectorDrawable) drawable);
        } else {
            throw new IllegalArgumentException("unsupported drawable type");
        }
    }
    private static Bitmap getBitmap(VectorDrawable vectorDrawable) {
        Bitmap bitmap;

        // Rasterises at the vector's intrinsic size in ARGB_8888, so transparency is kept. The
        // bounds are set to the full canvas so the vector fills the bitmap before it is drawn.
        bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        vectorDrawable.draw(canvas);
        return bitmap;
    }

    /**
     * Same pattern as getNotice, but only onDiscussionRecieved acts. A failure or an empty list
     * hides the discussion section.
     */
    public void getDiscussion(){
        commonApis.getDiscussion(recycler_view_notice, new CommonDashboardResponseListener() {
            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> datal,int pending,int completed,int todocount,int per_pending,int per_completed) {

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> datal) {

            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> datal) {
                if(isRecieved){
                    Log.d("discussion received",isRecieved+"***"+datal.size());
                    if(datal.size()==0){
                        rl_discussion_v.setVisibility(View.GONE);
                    }else {
                        rl_discussion_v.setVisibility(View.VISIBLE);

                        dataDiscussion=datal;
                        populateDiscussion();
                    }
                }else {
                    rl_discussion_v.setVisibility(View.GONE);

                }
            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> datal) {

            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> datal) {

            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> datal) {

            }
        });

    }

    public void populateDiscussion(){
        // burl and from are passed through unchanged, and the two empty strings are fixed
        // arguments of this adapter.
        adapterDiscussion = new AdminDashboardDiscussionAdapter(context, dataDiscussion,burl,"","",from);
        recycler_view_discussion.setAdapter(adapterDiscussion);
    }

    /**
     * Same pattern for events: only onEventsRecieved fills the list or hides the section.
     */
    public void getEvent(){
        commonApis.getEvents(recycler_view_notice, new CommonDashboardResponseListener() {
            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> datal,int pending,int completed,int todocount,int per_pending,int per_completed) {

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> datal) {

            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> datal) {

            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> datal) {
                if(isRecieved){
                    Log.d("events received",isRecieved+"***"+datal.size());
                    if(datal.size()==0){
                        rl_events_v.setVisibility(View.GONE);
                    }else {
                        rl_events_v.setVisibility(View.VISIBLE);

                        dataEvents=datal;
                        populateEvents();
                    }
                }else {
                    rl_events_v.setVisibility(View.GONE);

                }
            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> datal) {

            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> datal) {

            }
        });
    }

    public void populateEvents(){
        adapterEvents = new AdminDashboardEventsAdapter(context, dataEvents);
        recycler_view_event.setAdapter(adapterEvents);
    }

    /**
     * Same pattern for featured stories, which pass their own recycler view to the API call.
     */
    public void getFeaturedStory(){
        commonApis.getFeaturedStory(recycler_view_featured_tory, new CommonDashboardResponseListener() {
            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> datal,int pending,int completed,int todocount,int per_pending,int per_completed) {

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> datal) {

            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> datal) {

            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> datal) {

            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> datal) {
                if(isRecieved){
                    Log.d("events received",isRecieved+"***"+datal.size());
                    if(datal.size()==0 || datal==null){
                        rl_featured_story_v.setVisibility(View.GONE);
                    }else {
                        rl_featured_story_v.setVisibility(View.VISIBLE);

                        dataFeaturedStory=datal;
                        populateFeaturedStory();
                    }
                }else {
                    rl_featured_story_v.setVisibility(View.GONE);

                }
            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> datal) {

            }
        });

    }

    public void populateFeaturedStory(){
        adapterFeaturedStory = new AdminDashboardFeaturedStoryAdapter(context, dataFeaturedStory);
        recycler_view_featured_tory.setAdapter(adapterFeaturedStory);
    }

    /**
     * Same pattern for pantry. An empty pantry list hides the section and also calls
     * CheckDataofflineEmpty.
     */
    public void getPantry(){
        commonApis.getPantry(recycler_view_notice, new CommonDashboardResponseListener() {
            @Override
            public void onTodoRecieved(Boolean isRecieved, List<AdminToDoData> datal,int pending,int completed,int todocount,int per_pending,int per_completed) {

            }

            @Override
            public void onNoticeRecieved(Boolean isRecieved, List<SuperAdminNoticeData> datal) {

            }

            @Override
            public void onDiscussionRecieved(Boolean isRecieved, List<AdminDiscussionData> datal) {

            }

            @Override
            public void onEventsRecieved(Boolean isRecieved, List<AdminEventData> datal) {

            }

            @Override
            public void onFeaturedStoryRecieved(Boolean isRecieved, List<AdminFeatureStoryData> datal) {

            }

            @Override
            public void onPantryRecieved(Boolean isRecieved, List<AdminPantryData> datal) {
                if(isRecieved){
                    Log.d("pantry received",isRecieved+"***"+datal.size());

                    if(datal.size()==0){
                        rl_pantry_v.setVisibility(View.GONE);
                        CheckDataofflineEmpty();

                    }else {
                        rl_pantry_v.setVisibility(View.VISIBLE);
                        dataPantry=datal;
                        populatePantry();
                    }
                }else {
                    rl_pantry_v.setVisibility(View.GONE);
                }
            }
        });
    }
    private void CheckDataofflineEmpty() {
        dataDiscussion.size();
    }

    public void populatePantry(){
        adapterPantry = new AdminDashboardPantryAdapter(context, dataPantry);
        recycler_view_pantry.setAdapter(adapterPantry);
    }

    /**
     * Offline counterpart of getNotice: reads cached notices from the Realm store and applies the
     * same rule of hiding the section when the list is empty. The result is cast unchecked from
     * the store's return value.
     */
    public void getOfflineNotice(){

        dataNotice = (List<SuperAdminNoticeData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.notice_admin,"","");

        Log.d("notice received offline",""+dataNotice.size());

        if(dataNotice.size()==0){
            rl_notice_v.setVisibility(View.GONE);
        }else {
            rl_notice_v.setVisibility(View.VISIBLE);
            populateNotice();
        }
    }

    /**
     * Offline to-do loading fills only the list. The pending and completed counters and the pie
     * chart keep whatever values they had before.
     */
    public void getOfflineTodo(){

        dataTodo = (List<AdminToDoData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.todo_pending_admin,"","");

        Log.d("todo received offline",""+dataTodo.size());

        if(dataTodo.size()==0){
            rl_todo_v.setVisibility(View.GONE);
        }else {
            rl_todo_v.setVisibility(View.VISIBLE);
            populateTodo();
        }
    }

    /**
     * Replaces dataDiscussion with the cached list, which is then the list the discussion adapter
     * is built from.
     */
    public void getOfflineDiscussion(){

        dataDiscussion = (List<AdminDiscussionData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.discussion_admin,"","");

        Log.d("Discussion offline",""+dataDiscussion.size());

        if(dataDiscussion.size()==0){
            rl_discussion_v.setVisibility(View.GONE);
        }else {
            rl_discussion_v.setVisibility(View.VISIBLE);
            populateDiscussion();
        }
    }

    /**
     * Reads cached events. The list must be non-null, because size() is called before any check.
     */
    public void getOfflineEvent(){

        dataEvents = (List<AdminEventData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.event_admin,"","");

        Log.d("Event received offline",""+dataEvents.size());

        if(dataEvents.size()==0){
            rl_events_v.setVisibility(View.GONE);
        }else {
            rl_events_v.setVisibility(View.VISIBLE);
            populateEvents();
        }
    }

    /**
     * Reads cached pantry items. An empty result only hides the section here;
     * CheckDataofflineEmpty is not called.
     */
    public void getOfflinePantry(){

        dataPantry = (List<AdminPantryData>) CommonRealmAdmin.getOffline(context,CommonRealmAdmin.pantry_admin,"","");

        Log.d("Pantry received offline",""+dataPantry.size());

        if(dataPantry.size()==0){
            rl_pantry_v.setVisibility(View.GONE);
        }else {
            rl_pantry_v.setVisibility(View.VISIBLE);
            populatePantry();
        }
    }




}

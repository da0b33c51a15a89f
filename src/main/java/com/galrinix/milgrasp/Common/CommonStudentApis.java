/*
 * Fetches dashboard data for the signed-in user from the REST back end through Retrofit, reports
 * each result to a listener, and caches most results in local Realm files. The constructor copies
 * session values (branch, academic year, class, designation, user type, barcode, username) from
 * UserDataSQLite into static fields. It then opens five named Realm instances. Each instance fetch
 * method builds a URL from an AppConfig base and a fixed path, then enqueues an asynchronous call.
 * Its callback keeps the result in instance fields and tells a CommonDashboardResponseListener or
 * CommonParentDashboardResponseListener whether it succeeded. The static helpers resolve a name
 * from a barcode or show or hide a menu item.
 */
package com.galrinix.milgrasp.Common;

import android.content.Context;
import android.util.Log;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.galrinix.milgrasp.Admin.AdminCalender.AdminCalenderData;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionApiInterface;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionData;
import com.galrinix.milgrasp.Admin.AdminDiscussion.AdminDiscussionJSONResponse;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventApiResponse;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventData;
import com.galrinix.milgrasp.Admin.AdminEvent.AdminEventJSONResponse;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryApiInterface;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryData;
import com.galrinix.milgrasp.Admin.AdminPantry.AdminPantryJSONResponse;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoApiInterface;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoData;
import com.galrinix.milgrasp.Admin.AdminToDo.AdminToDoJSONResponse;
import com.galrinix.milgrasp.AppSetting.AdminVersionResponseData;
import com.galrinix.milgrasp.CommonNetworking.CommonNetworking;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTData;
import com.galrinix.milgrasp.Student.StudentClassTT.StudentClassTTJSONResponse;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEventsJSONResponse;
import com.galrinix.milgrasp.Student.StudentEvents.StudentEventsRequestInterface;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryApiInterface;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryJSONResponse;
import com.galrinix.milgrasp.Student.StudentNotes.StudentNotesApiInterface;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeAPIResponse;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeJSONResponse;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeApiInterface;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeData;
import com.galrinix.milgrasp.SuperAdmin.SuperAdminNotice.SuperAdminNoticeJSONResponse;
import com.galrinix.milgrasp.sessionsqlite.UserDataSQLite;
import com.galrinix.milgrasp.volleyconfig.AppConfig;

import org.jetbrains.annotations.NotNull;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Result lists and Realm handles belong to each instance, but the session strings are static.
 * Constructing a second instance overwrites the values that requests from the first instance send
 * afterwards.
 */
public class CommonStudentApis {

    /**
     * Used to build the Retrofit client and open UserDataSQLite. The callbacks also capture it for
     * toasts, so it is used after the enqueue call has already returned.
     */
    Context context;
    /**
     * Read once in the constructor to fill the static session fields below.
     */
    UserDataSQLite userDataSQLite;
    /**
     * Loaded by every constructor call and read at request time by the instance methods and
     * CheckHeadByUsertype. They stay null until the first instance is created.
     */
    static String branch, academicyear, classname, designation, usertype, barcode, username;

    /**
     * Each admin result field holds the last list its fetch delivered. Failure paths pass the
     * field to the listener unchanged, so a listener can receive null before any success, or an
     * older list after one.
     */
    List<SuperAdminNoticeData> dataNotice;
    /**
     * Created in initTodo and refilled in place by getTodo, so the list reference a listener
     * receives keeps showing later refreshes.
     */
    List<AdminToDoData> dataCompleted, dataPending;
    List<AdminDiscussionData> dataDiscussion;
    List<AdminEventData> dataEvent;
    /**
     * Shared by getPantry and get_pantry_p. A failure in either one therefore reports whichever
     * list the other stored last on this instance.
     */
    List<AdminPantryData> dataPantry;

    /**
     * Student and parent dashboard results. A successful fetch replaces the matching field; every
     * failure path passes it on as it stood.
     */
    List<StudentEventsData> studentdataEvent;
    List<StudentNoticeData> studentdataNotice;
    List<StudentFeaturedStoryData> studentdataFeatureStory;
    List<StudentClassTTData> studentdataclasstt;
    List<AdminCalenderData> studentdataRemark;

    int totalpending = 0, totalcompleted = 0, totalcount = 0, percentpending = 0, percentcompleted = 0;

    /**
     * One configuration per feature, each naming its own Realm file through a CommonRealmAdmin
     * constant, so the caches live in separate files.
     */
    RealmConfiguration realmConfigurationNotice, realmConfigurationTodo, realmConfigurationDiscussion, realmConfigurationEvent, realmConfigurationPantry;
    /**
     * Opened in initRealm from the configurations above. realmDiscussion and realmPantry are
     * written directly by the callbacks below.
     */
    private Realm realmNotice, realmTodo, realmDiscussion, realmEvent, realmPantry;

    /**
     * Last name resolved from a barcode, shared by both barcode lookups across all callers. It
     * starts as a single space, and failure paths report that space if no lookup has succeeded
     * yet.
     */
    static String user_From_Barcode = " ";
    /**
     * Holds the last CheckHeadByUsertype result. Only whether it is empty is used.
     */
    static List<AdminVersionResponseData> ishead;


    public CommonStudentApis(Context context) {
        this.context = context;
        userDataSQLite = new UserDataSQLite(context);

        branch = userDataSQLite.getBranch();
        academicyear = userDataSQLite.getAcademicyear();
        classname = userDataSQLite.getClassdiv();
        designation = userDataSQLite.getDesignation();
        usertype = userDataSQLite.getUsertype();
        barcode = userDataSQLite.getBarcode();
        username = userDataSQLite.getUsername();

        // initTodo must run before any getTodo callback, which clears and fills these lists and
        // would otherwise dereference null.
        initTodo();
        initRealm();
    }

    public void initTodo() {
        dataPending = new ArrayList<>();
        dataCompleted = new ArrayList<>();
    }

    /**
     * Opens one Realm instance per feature file. Notice and event lists are cached elsewhere,
     * through CommonRealmAdmin.storeOffline and a file name, rather than through these handles.
     */
    public void initRealm() {
        // deleteRealmIfMigrationNeeded makes Realm delete the file and start empty when the stored
        // schema no longer matches the model classes. A model change therefore clears the cached
        // data instead of failing to open it.
        realmConfigurationNotice = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(CommonRealmAdmin.notice_admin).build();
        realmNotice = Realm.getInstance(realmConfigurationNotice);

        realmConfigurationTodo = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(CommonRealmAdmin.todo_pending_admin).build();
        realmTodo = Realm.getInstance(realmConfigurationTodo);

        realmConfigurationDiscussion = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(CommonRealmAdmin.discussion_admin).build();
        realmDiscussion = Realm.getInstance(realmConfigurationDiscussion);

        realmConfigurationEvent = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(CommonRealmAdmin.event_admin).build();
        realmEvent = Realm.getInstance(realmConfigurationEvent);

        realmConfigurationPantry = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(CommonRealmAdmin.pantry_admin).build();
        realmPantry = Realm.getInstance(realmConfigurationPantry);
    }

    /**
     * Requests the notice list and calls onNoticeRecieved. It passes true with the new list only
     * when the status is successful, the body is not flagged as an error, and the list is
     * non-null; every other case passes false.
     */
    public void getNotice(RecyclerView recyclerView, CommonDashboardResponseListener dashboardResponseListener) {

        // Only the path is fixed here. Branch, class, user and the other values travel as
        // arguments to getNotice.
        String query_url = AppConfig.rest_api_get_query_final + "Notice/5/0/";
        // getRetroClient returns a client for this base URL, and create turns the interface into a
        // callable service.
        SuperAdminNoticeApiInterface apiService = CommonNetworking.getRetroClient(context, query_url, false).create(SuperAdminNoticeApiInterface.class);

        Call<SuperAdminNoticeJSONResponse> call = apiService.getNotice(AppConfig.requestfrom, branch, academicyear, classname, designation, username, usertype);
        call.enqueue(new Callback<SuperAdminNoticeJSONResponse>() {
            @Override
            public void onResponse(@NotNull Call<SuperAdminNoticeJSONResponse> call, @NotNull Response<SuperAdminNoticeJSONResponse> response) {

                if (response.isSuccessful()) {

                    // A body flagged as an error reports false with the previous dataNotice, not
                    // anything from the new body.
                    if (response.body().getError()) {
                        dashboardResponseListener.onNoticeRecieved(false, dataNotice);

                    } else {
                        // Replacing the field means later failures report this list until another
                        // success replaces it.
                        dataNotice = response.body().getNotice();

                        // A body with no error flag but no notice list still counts as failure.
                        if (dataNotice == null) {
                            dashboardResponseListener.onNoticeRecieved(false, dataNotice);

                        } else {
                            dashboardResponseListener.onNoticeRecieved(true, dataNotice);

                            // The listener runs before the cache write, and storeOffline receives
                            // the same list object the listener got.
                            CommonRealmAdmin.storeOffline(dataNotice, CommonRealmAdmin.notice_admin);
                        }
                    }
                } else {
                    dashboardResponseListener.onNoticeRecieved(false, dataNotice);
                }
            }

            @Override
            public void onFailure(@NotNull Call<SuperAdminNoticeJSONResponse> call, @NotNull Throwable t) {
                // Network or parsing failures report false with the last held list, log the
                // message and show the generic error toast.
                dashboardResponseListener.onNoticeRecieved(false, dataNotice);

                // Log.d needs a non-null message. This line passes t.getMessage() through
                // String.valueOf.
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }


    public void getTodo(RecyclerView recyclerViewPending, CommonDashboardResponseListener dashboardResponseListener) {

        String query_url = AppConfig.rest_api_common + "bindtodolist/";
        AdminToDoApiInterface apiService = CommonNetworking.getRetroClient(context, query_url, false).create(AdminToDoApiInterface.class);

        Call<AdminToDoJSONResponse> call = apiService.getToDo(AppConfig.requestfrom, branch, academicyear, username);
        call.enqueue(new Callback<AdminToDoJSONResponse>() {
            @Override
            public void onResponse(@NotNull Call<AdminToDoJSONResponse> call, @NotNull Response<AdminToDoJSONResponse> response) {
                if (response.isSuccessful()) {

                    // Each flag decides on its own whether its half of the body is read.
                    boolean error_complete = response.body().getCompleteerror();
                    boolean error_pending = response.body().getPendingerror();

                    // A flagged completed half zeroes its count but leaves dataCompleted holding
                    // the previous items.
                    if (error_complete == true) {
                        totalcompleted = 0;

                    } else {
                        List<AdminToDoData> responseCompleted = response.body().getCompletedtodo();
                        totalcompleted = responseCompleted.size();
                        Log.d("response", "Number of data completed: " + responseCompleted.size());
                        // Clearing and then adding keeps the same list object, so anything already
                        // holding dataCompleted sees the new items.
                        dataCompleted.clear();
                        dataCompleted.addAll(responseCompleted);
                    }

                    if (error_pending == true) {
                        totalpending = 0;
                        // When pending is flagged, the listener gets false with totalpending 0.
                        // totalcount and both percentages come from the previous successful call,
                        // because they are not recomputed on this path.
                        dashboardResponseListener.onTodoRecieved(false, dataPending, totalpending, totalcompleted, totalcount, percentpending, percentcompleted);

                    } else {
                        List<AdminToDoData> responsePending = response.body().getOngoingtodo();
                        totalpending = responsePending.size();
                        Log.d("response", "Number of data pending: " + responsePending.size());
                        dataPending.clear();
                        dataPending.addAll(responsePending);

                        // The only place totalcount is recalculated, after both counts are set for
                        // this response.
                        totalcount = totalpending + totalcompleted;
                        if (totalcount != 0) {
                            // Multiplying before dividing keeps the integer result meaningful: 3
                            // pending and 1 completed give 300/4 = 75 and 100/4 = 25. Truncation
                            // can make the pair sum below 100; for example, 1 pending and 2
                            // completed give 33 and 66.
                            percentpending = (totalpending * 100) / totalcount;
                            percentcompleted = (totalcompleted * 100) / totalcount;
                        }

                        dashboardResponseListener.onTodoRecieved(true, dataPending, totalpending, totalcompleted, totalcount, percentpending, percentcompleted);

                    }
                } else {
                    // A non-success status only shows the toast. The listener is not called on
                    // this path.
                    CommonToast.somethingWentWrong(context);
                }
            }

            @Override
            public void onFailure(@NotNull Call<AdminToDoJSONResponse> call, @NotNull Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                // A transport failure reports false with whatever lists and numbers the previous
                // call left, and shows no toast.
                dashboardResponseListener.onTodoRecieved(false, dataPending, totalpending, totalcompleted, totalcount, percentpending, percentcompleted);

            }
        });
    }


    /**
     * Fetches discussions, reports them to onDiscussionRecieved, then writes each item into
     * realmDiscussion.
     */
    public void getDiscussion(RecyclerView recyclerView, CommonDashboardResponseListener dashboardResponseListener) {

        String query_url = AppConfig.rest_api_get_query_final + "Discussion/5/0/";
        AdminDiscussionApiInterface apiService = CommonNetworking.getRetroClient(context, query_url, false).create(AdminDiscussionApiInterface.class);

        Call<AdminDiscussionJSONResponse> call = apiService.getJSON(branch, academicyear, AppConfig.requestfrom, usertype, username, classname);
        call.enqueue(new Callback<AdminDiscussionJSONResponse>() {
            @Override
            public void onResponse(@NotNull Call<AdminDiscussionJSONResponse> call, @NotNull Response<AdminDiscussionJSONResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        dashboardResponseListener.onDiscussionRecieved(false, dataDiscussion);

                    } else {
                        dataDiscussion = response.body().getDiscussion();

                        if (dataDiscussion == null) {
                            dashboardResponseListener.onDiscussionRecieved(false, dataDiscussion);

                        } else {
                            dashboardResponseListener.onDiscussionRecieved(true, dataDiscussion);

                            // One unmanaged object is refilled for every item. copyToRealmOrUpdate
                            // copies its current field values into Realm on each pass, so each
                            // stored row keeps its own values.
                            AdminDiscussionData adminDiscussionData;
                            adminDiscussionData = new AdminDiscussionData();

                            for (int i = 0; i < dataDiscussion.size(); i++) {

                                // Rid and Id both take the server id. Unlike the pantry cache, the
                                // Rid written for a discussion is the same on every fetch.
                                adminDiscussionData.setRid(dataDiscussion.get(i).getId());
                                adminDiscussionData.setId(dataDiscussion.get(i).getId());
                                adminDiscussionData.setPic(dataDiscussion.get(i).getPic());
                                adminDiscussionData.setUser(dataDiscussion.get(i).getUser());
                                adminDiscussionData.setUsertype(dataDiscussion.get(i).getUsertype());
                                adminDiscussionData.setDatetime(dataDiscussion.get(i).getDatetime());
                                adminDiscussionData.setTitle(dataDiscussion.get(i).getTitle());
                                adminDiscussionData.setDescription(dataDiscussion.get(i).getDescription());
                                adminDiscussionData.setCommentDisable(dataDiscussion.get(i).getCommentDisable());
                                adminDiscussionData.setYouliked(dataDiscussion.get(i).getYouliked());
                                adminDiscussionData.setYoudisliked(dataDiscussion.get(i).getYoudisliked());
                                adminDiscussionData.setLike(dataDiscussion.get(i).getLike());
                                adminDiscussionData.setDislike(dataDiscussion.get(i).getDislike());
                                adminDiscussionData.setClass_(dataDiscussion.get(i).getClass_());

                                // Each item gets its own transaction. Old rows are not deleted
                                // first, so discussions the server no longer returns remain in the
                                // cache.
                                realmDiscussion.executeTransaction(new Realm.Transaction() {
                                    @Override
                                    public void execute(Realm realm) {
                                        realm.copyToRealmOrUpdate(adminDiscussionData);
                                    }
                                });
                            }
                        }
                    }
                } else {
                    dashboardResponseListener.onDiscussionRecieved(false, dataDiscussion);
                }
            }

            @Override
            public void onFailure(@NotNull Call<AdminDiscussionJSONResponse> call, @NotNull Throwable t) {
                dashboardResponseListener.onDiscussionRecieved(false, dataDiscussion);

                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }


    /**
     * Same flow as getNotice, for events. On success the listener is told first and the list is
     * then cached under the event_admin file name.
     */
    public void getEvents(RecyclerView recyclerView, CommonDashboardResponseListener dashboardResponseListener) {
        String query_url = AppConfig.rest_api_get_query_final + "Event/5/0/";
        AdminEventApiResponse apiService = CommonNetworking.getRetroClient(context, query_url, false).create(AdminEventApiResponse.class);

        Call<AdminEventJSONResponse> call = apiService.getJSON(AppConfig.requestfrom, branch, academicyear, classname, usertype, username);
        call.enqueue(new Callback<AdminEventJSONResponse>() {
            @Override
            public void onResponse(@NotNull Call<AdminEventJSONResponse> call, @NotNull Response<AdminEventJSONResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        dashboardResponseListener.onEventsRecieved(false, dataEvent);

                    } else {
                        dataEvent = response.body().getAdminEventDataList();

                        if (dataEvent == null) {
                            dashboardResponseListener.onEventsRecieved(false, dataEvent);

                        } else {
                            dashboardResponseListener.onEventsRecieved(true, dataEvent);
                            CommonRealmAdmin.storeOffline(dataEvent, CommonRealmAdmin.event_admin);
                        }
                    }
                } else {
                    dashboardResponseListener.onEventsRecieved(false, dataEvent);
                }
            }

            @Override
            public void onFailure(@NotNull Call<AdminEventJSONResponse> call, @NotNull Throwable t) {
                dashboardResponseListener.onEventsRecieved(false, dataEvent);

                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }


    /**
     * Fetches today's food menu, reports it to onPantryRecieved, then rebuilds realmPantry from
     * scratch with the new items.
     */
    public void getPantry(RecyclerView recyclerView, CommonDashboardResponseListener dashboardResponseListener) {
        Calendar c = Calendar.getInstance();
        // The pattern gives a two-digit day, a two-digit month and a four-digit year separated by
        // slashes. It uses the device's default time zone and locale, and this string is what the
        // server receives as the date.
        SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        c.getTime();
        String thisdate = df.format(c.getTime());

        String query_url = AppConfig.rest_api_common + "getfoodmenubydate/";
        AdminPantryApiInterface apiService = CommonNetworking.getRetroClient(context, query_url, false).create(AdminPantryApiInterface.class);

        // Sends the date with the session branch, year and user type. Class and barcode are not
        // sent here, unlike in get_pantry_p.
        Call<AdminPantryJSONResponse> call = apiService.getJSON(AppConfig.requestfrom, branch, academicyear, usertype, thisdate);
        call.enqueue(new Callback<AdminPantryJSONResponse>() {
            @Override
            public void onResponse(@NotNull Call<AdminPantryJSONResponse> call, @NotNull Response<AdminPantryJSONResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        dashboardResponseListener.onPantryRecieved(false, dataPantry);

                    } else {
                        dataPantry = response.body().getResponse();

                        if (dataPantry == null) {
                            dashboardResponseListener.onPantryRecieved(false, dataPantry);

                        } else {
                            dashboardResponseListener.onPantryRecieved(true, dataPantry);

                            //Delete the previous datas from Realm offline database.
                            realmPantry.beginTransaction();
                            // deleteAll empties every table in the pantry file, so an earlier menu
                            // does not remain beside the new one. An empty list from the server
                            // therefore leaves the cache empty.
                            realmPantry.deleteAll();
                            realmPantry.commitTransaction();

                            // A single unmanaged object is refilled for each item, and copyToRealm
                            // copies its values, so each pass stores a separate row. Rid is built
                            // as text, not as a sum: a clock of 500 and index 12 give "500" + "" +
                            // 12 = "50012".
                            AdminPantryData adminPantryData = new AdminPantryData();
                            for (int i = 0; i < dataPantry.size(); i++) {

                                // Rid is taken from the clock on each pass, followed by the
                                // item's index, so items copied within the same millisecond differ.
                                adminPantryData.setRid(System.currentTimeMillis() + "" + i);
                                adminPantryData.setMenuid(dataPantry.get(i).getMenuid());
                                adminPantryData.setDishid(dataPantry.get(i).getDishid());
                                adminPantryData.setMealType(dataPantry.get(i).getMealType());
                                adminPantryData.setClass_(dataPantry.get(i).getClass_());
                                adminPantryData.setImage(dataPantry.get(i).getImage());
                                adminPantryData.setDesignation(dataPantry.get(i).getDesignation());
                                adminPantryData.setDishName(dataPantry.get(i).getDishName());
                                adminPantryData.setCalories(dataPantry.get(i).getCalories());
                                adminPantryData.setMealCategory(dataPantry.get(i).getMealCategory());
                                adminPantryData.setFoodType(dataPantry.get(i).getFoodType());
                                adminPantryData.setTaste(dataPantry.get(i).getTaste());

                                //Store into the Realm Offline Database
                                realmPantry.beginTransaction();
                                // One transaction per item, after the deleteAll transaction above
                                // has committed.
                                realmPantry.copyToRealm(adminPantryData);
                                realmPantry.commitTransaction();

                            }
                        }
                    }
                } else {
                    dashboardResponseListener.onPantryRecieved(false, dataPantry);
                }
            }

            @Override
            public void onFailure(@NotNull Call<AdminPantryJSONResponse> call, @NotNull Throwable t) {
                dashboardResponseListener.onPantryRecieved(false, dataPantry);

                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    /**
     * Looks up a name for a barcode using session values read directly from UserDataSQLite rather
     * than the static fields. The result arrives through onResponseRecieved. Because enqueue
     * returns at once, the returned string is whatever user_From_Barcode held before this call,
     * not this lookup's result.
     */
    public static String getUsernameFromBarcode(Context context, String barcode, String type, CommonUsernameResponseListener onResponseRecieved) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);

        String query_url = AppConfig.mobile_common_api + "getUsernameFromBarcode/";
        CommonApiInterface apiService = CommonNetworking.getRetroClient(context, query_url, false).create(CommonApiInterface.class);

        // type is passed through to the server together with the barcode and session values.
        Call<CommonJSONResponse> call = apiService.getUsernameFromBarcode(AppConfig.requestfrom, userDataSQLite.getBranch(), userDataSQLite.getAcademicyear(), barcode, userDataSQLite.getUsername(), userDataSQLite.getUsertype(), type);
        call.enqueue(new Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(@NotNull Call<CommonJSONResponse> call, @NotNull Response<CommonJSONResponse> response) {
                if (response.isSuccessful()) {
                    // On a body error a log line is written and the listener gets a failure.
                    if (response.body().getError()) {
                        Log.d("error", "reees");
                        // The listener gets the previous lookup's name together with false.
                        onResponseRecieved.onResponseReceived(false, user_From_Barcode);

                    } else {
                        List<apkversionJSONResponseData> username = response.body().getUsername();

                        // Every pass reads element 0, so the result is the first entry. When the
                        // list is empty, the name stays empty.
                        user_From_Barcode = "";
                        for (int i = 0; i < username.size(); i++) {
                            user_From_Barcode = username.get(0).getUsername();
                        }

                        // An empty list and an empty name in the first entry both count as
                        // failure.
                        if (user_From_Barcode.isEmpty()) {
                            onResponseRecieved.onResponseReceived(false, user_From_Barcode);

                        } else {
                            onResponseRecieved.onResponseReceived(true, user_From_Barcode);
                        }
                    }

                } else {
                    // A non-success status shows the toast and reports false with the previous
                    // name.
                    CommonToast.somethingWentWrong(context);
                    onResponseRecieved.onResponseReceived(false, user_From_Barcode);
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonJSONResponse> call, @NotNull Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));

                // A transport failure shows no toast, unlike a non-success status.
                onResponseRecieved.onResponseReceived(false, user_From_Barcode);
            }
        });

        return user_From_Barcode;
    }

    /**
     * Same contract as getUsernameFromBarcode, but it uses another base URL and endpoint, and the
     * server returns the name as a single string rather than a list. It writes the same static
     * user_From_Barcode, so overlapping lookups of either kind overwrite each other's result.
     */
    public static String getUsernameFromBarcodelist(Context context, String barcode, String type, CommonUsernameResponseListener onResponseRecieved) {
        UserDataSQLite userDataSQLite = new UserDataSQLite(context);

        String query_url = AppConfig.rest_api_work_calendar + "getnamebybarcode/";
        CommonApiInterface apiService = CommonNetworking.getRetroClient(context, query_url, false).create(CommonApiInterface.class);

        Call<CommonJSONResponse> call = apiService.getUsernameFromBarcodelist(AppConfig.requestfrom, userDataSQLite.getBranch(), userDataSQLite.getAcademicyear(), barcode, userDataSQLite.getUsername(), userDataSQLite.getUsertype(), type);
        call.enqueue(new Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(@NotNull Call<CommonJSONResponse> call, @NotNull Response<CommonJSONResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        Log.d("error", "reees");
                        onResponseRecieved.onResponseReceived(false, user_From_Barcode);

                    } else {
                        // The string is used as it arrives; an empty one reports false.
                        user_From_Barcode = response.body().getUsernamelist();

                        if (user_From_Barcode.isEmpty()) {
                            onResponseRecieved.onResponseReceived(false, user_From_Barcode);

                        } else {

                            onResponseRecieved.onResponseReceived(true, user_From_Barcode);
                        }
                    }

                } else {
                    CommonToast.somethingWentWrong(context);
                    onResponseRecieved.onResponseReceived(false, user_From_Barcode);
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonJSONResponse> call, @NotNull Throwable t) {
                Log.d("Error", String.valueOf(t.getMessage()));
                onResponseRecieved.onResponseReceived(false, user_From_Barcode);
            }
        });

        return user_From_Barcode;
    }

    /***********************ParentDashboardApis*************************/


    public void get_Events_P(String classvalue, CommonParentDashboardResponseListener dashboardResponseListener) {

        // Events for a chosen class on the parent dashboard, reported to onStudentEventsRecieved
        // and cached under event_student. The class comes from the argument, not from the session
        // classname.
        String query_url = AppConfig.rest_api_get_query_final + "Event/8/0/";
        StudentEventsRequestInterface apiService = CommonNetworking.getRetroClient(context, query_url, false).create(StudentEventsRequestInterface.class);

        // The argument order differs from the admin event call and must match the positional
        // parameters of StudentEventsRequestInterface.getJSON.
        Call<StudentEventsJSONResponse> call = apiService.getJSON(AppConfig.requestfrom, usertype, classvalue, branch, academicyear);
        call.enqueue(new Callback<StudentEventsJSONResponse>() {
            @Override
            public void onResponse(@NotNull Call<StudentEventsJSONResponse> call, @NotNull Response<StudentEventsJSONResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        dashboardResponseListener.onStudentEventsRecieved(false, studentdataEvent);

                    } else {
                        studentdataEvent = response.body().getStudentEventsDatas();

                        if (studentdataEvent == null) {
                            dashboardResponseListener.onStudentEventsRecieved(false, studentdataEvent);

                        } else {
                            dashboardResponseListener.onStudentEventsRecieved(true, studentdataEvent);
                            // The listener runs first; the cache write uses the student event file
                            // name.
                            CommonRealmAdmin.storeOffline(studentdataEvent, CommonRealmAdmin.event_student);
                        }
                    }
                } else {
                    dashboardResponseListener.onStudentEventsRecieved(false, studentdataEvent);
                }
            }

            @Override
            public void onFailure(@NotNull Call<StudentEventsJSONResponse> call, @NotNull Throwable t) {
                dashboardResponseListener.onStudentEventsRecieved(false, studentdataEvent);

                Log.d("Error", String.valueOf(t.getMessage()));
                // On failure the user sees the generic toast and then a second message. A socket
                // timeout shows a flash; any other throwable shows a long toast with the exception
                // text.
                CommonToast.somethingWentWrong(context);

                if (t instanceof SocketTimeoutException) {
                    CommonInternetChecker.showFlash(context, "Slow Internet Connection");

                } else {
                    Toast.makeText(context, t.toString(), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Today's food menu for the class, as the pantry card of the student/parent dashboard shows it.
     */
    public void get_pantry_p(String classvalue, CommonParentDashboardResponseListener dashboardResponseListener) {
        // Today's date is formatted the same way as in getPantry. The class argument and the
        // session barcode are sent as extra arguments through getPantryJSON.
        String thisdate = new SimpleDateFormat("dd/MM/yyyy").format(Calendar.getInstance().getTime());
        AdminPantryApiInterface apiService = CommonNetworking.getRetroClient(context, AppConfig.rest_api_common + "getfoodmenubydate/", false)
                .create(AdminPantryApiInterface.class);
        apiService.getPantryJSON(AppConfig.requestfrom, branch, academicyear, usertype, thisdate, classvalue, barcode).enqueue(new Callback<AdminPantryJSONResponse>() {
            @Override
            public void onResponse(@NotNull Call<AdminPantryJSONResponse> call, @NotNull Response<AdminPantryJSONResponse> response) {
                // The three checks short-circuit in order: the body is read only after a
                // successful status, and its list only after the error flag is clear. Unlike
                // getPantry, the result is not cached in Realm.
                if (response.isSuccessful() && !response.body().getError() && response.body().getResponse() != null) {
                    dataPantry = response.body().getResponse();
                    dashboardResponseListener.onStudentPantryRecieved(true, dataPantry);
                } else {
                    // Reports the dataPantry field as it stood, which getPantry may also have set
                    // on this instance.
                    dashboardResponseListener.onStudentPantryRecieved(false, dataPantry);
                }
            }

            @Override
            public void onFailure(@NotNull Call<AdminPantryJSONResponse> call, @NotNull Throwable t) {
                // Failure here shows no toast and logs nothing.
                dashboardResponseListener.onStudentPantryRecieved(false, dataPantry);
            }
        });
    }

    /**
     * Student notices for a chosen class, reported to onStudentNoticeRecieved and cached under
     * notice_student.
     */
    public void get_Notice_P(String classvalue, CommonParentDashboardResponseListener dashboardResponseListener) {

        String query_url = AppConfig.rest_api_get_query_final + "Notice/4/0/";
        StudentNoticeAPIResponse apiService = CommonNetworking.getRetroClient(context, query_url, false).create(StudentNoticeAPIResponse.class);

        // The user type sent is the literal "Student" rather than the session usertype. Both the
        // session barcode and the session username go with it.
        Call<StudentNoticeJSONResponse> call = apiService.getNotice(AppConfig.requestfrom, barcode, username, "Student", classvalue, branch, academicyear);
        call.enqueue(new Callback<StudentNoticeJSONResponse>() {
            @Override
            public void onResponse(@NotNull Call<StudentNoticeJSONResponse> call, @NotNull Response<StudentNoticeJSONResponse> response) {
                if (response.isSuccessful()) {

                    if (response.body().getError()) {
                        dashboardResponseListener.onStudentNoticeRecieved(false, studentdataNotice);

                    } else {
                        studentdataNotice = response.body().getNotice();

                        if (studentdataNotice == null) {
                            dashboardResponseListener.onStudentNoticeRecieved(false, studentdataNotice);

                        } else {
                            dashboardResponseListener.onStudentNoticeRecieved(true, studentdataNotice);
                            CommonRealmAdmin.storeOffline(studentdataNotice, CommonRealmAdmin.notice_student);
                        }
                    }
                } else {
                    dashboardResponseListener.onStudentNoticeRecieved(false, studentdataNotice);
                }
            }

            @Override
            public void onFailure(@NotNull Call<StudentNoticeJSONResponse> call, @NotNull Throwable t) {
                dashboardResponseListener.onStudentNoticeRecieved(false, studentdataNotice);

                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    /**
     * Featured stories for students. It takes no class, sends the literal "Student" as the user
     * type, and caches under featured_story_student.
     */
    public void get_Feture_Story_P(CommonParentDashboardResponseListener dashboardResponseListener) {
        String query_url = AppConfig.rest_api_get_query_final + "Featuredstory/10/0/";
        StudentFeaturedStoryApiInterface apiService = CommonNetworking.getRetroClient(context, query_url, false).create(StudentFeaturedStoryApiInterface.class);

        Call<StudentFeaturedStoryJSONResponse> call = apiService.getJSON(AppConfig.requestfrom, "Student", branch, academicyear);
        call.enqueue(new Callback<StudentFeaturedStoryJSONResponse>() {
            @Override
            public void onResponse(@NotNull Call<StudentFeaturedStoryJSONResponse> call, @NotNull Response<StudentFeaturedStoryJSONResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        dashboardResponseListener.onStudentFeaturedstoryRecieved(false, studentdataFeatureStory);

                    } else {
                        studentdataFeatureStory = response.body().getFeaturedstory();

                        if (studentdataFeatureStory == null) {
                            dashboardResponseListener.onStudentFeaturedstoryRecieved(false, studentdataFeatureStory);

                        } else {
                            dashboardResponseListener.onStudentFeaturedstoryRecieved(true, studentdataFeatureStory);

                            CommonRealmAdmin.storeOffline(studentdataFeatureStory, CommonRealmAdmin.featured_story_student);

                        }
                    }
                } else {
                    dashboardResponseListener.onStudentFeaturedstoryRecieved(false, studentdataFeatureStory);
                }
            }

            @Override
            public void onFailure(@NotNull Call<StudentFeaturedStoryJSONResponse> call, @NotNull Throwable t) {
                dashboardResponseListener.onStudentFeaturedstoryRecieved(false, studentdataFeatureStory);

                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    /**
     * Timetable entries for one class on the given date and day, cached under classtt_student. The
     * caller supplies date and day as strings, and nothing is derived from them here.
     */
    public void get_ClassTimeTable_P(String classvalue, String date, String day, CommonParentDashboardResponseListener dashboardResponseListener) {
        String query_url = AppConfig.rest_api_common + "getthisdaysubjectlectures2/";
        StudentNotesApiInterface apiService = CommonNetworking.getRetroClient(context, query_url, false).create(StudentNotesApiInterface.class);

        // The last argument is sent as an empty string.
        Call<StudentClassTTJSONResponse> call = apiService.getAdminTimeTable(AppConfig.requestfrom, branch, academicyear, classvalue, day, date, "");
        call.enqueue(new Callback<StudentClassTTJSONResponse>() {
            @Override
            public void onResponse(@NotNull Call<StudentClassTTJSONResponse> call, @NotNull Response<StudentClassTTJSONResponse> response) {
                if (response.isSuccessful()) {

                    if (response.body().getError()) {
                        dashboardResponseListener.onStudentClassTTRecieved(false, studentdataclasstt);

                    } else {
                        studentdataclasstt = response.body().getClassTimetableList();

                        if (studentdataclasstt == null) {
                            dashboardResponseListener.onStudentClassTTRecieved(false, studentdataclasstt);

                        } else {
                            dashboardResponseListener.onStudentClassTTRecieved(true, studentdataclasstt);
                            CommonRealmAdmin.storeOffline(studentdataclasstt, CommonRealmAdmin.classtt_student);

                        }
                    }
                } else {
                    dashboardResponseListener.onStudentClassTTRecieved(false, studentdataclasstt);
                }
            }

            @Override
            public void onFailure(@NotNull Call<StudentClassTTJSONResponse> call, @NotNull Throwable t) {
                dashboardResponseListener.onStudentClassTTRecieved(false, studentdataclasstt);

                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    /**
     * Uses an event endpoint and reports through onStudentEventsRecieved like get_Events_P, but
     * also toggles the given RecyclerView and empty-state layout. Each false result hides the
     * list, and a true result shows it.
     */
    public void get_TimeTable_P(RecyclerView recyclerView, String classvalue, LinearLayout noDataFoundView, CommonParentDashboardResponseListener dashboardResponseListener) {
        String query_url = AppConfig.rest_api_get_query_final + "Event/5/0/";
        StudentEventsRequestInterface apiService = CommonNetworking.getRetroClient(context, query_url, false).create(StudentEventsRequestInterface.class);

        Call<StudentEventsJSONResponse> call = apiService.getJSON(AppConfig.requestfrom, usertype, classvalue, branch, academicyear);
        call.enqueue(new Callback<StudentEventsJSONResponse>() {
            @Override
            public void onResponse(@NotNull Call<StudentEventsJSONResponse> call, @NotNull Response<StudentEventsJSONResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        dashboardResponseListener.onStudentEventsRecieved(false, studentdataEvent);
                        CommonValidation.hideRecyclerView(recyclerView, noDataFoundView);

                    } else {
                        studentdataEvent = response.body().getStudentEventsDatas();

                        if (studentdataEvent == null) {
                            dashboardResponseListener.onStudentEventsRecieved(false, studentdataEvent);
                            CommonValidation.hideRecyclerView(recyclerView, noDataFoundView);

                        } else {
                            dashboardResponseListener.onStudentEventsRecieved(true, studentdataEvent);
                            // The list is shown only after the listener has received the new data.
                            CommonValidation.showRecyclerView(recyclerView, noDataFoundView);

                            // The cache write here stores the studentdataEvent fetched above
                            // under event_student.
                            CommonRealmAdmin.storeOffline(studentdataEvent, CommonRealmAdmin.event_student);
                        }
                    }
                } else {
                    dashboardResponseListener.onStudentEventsRecieved(false, studentdataEvent);
                    CommonValidation.hideRecyclerView(recyclerView, noDataFoundView);
                }
            }

            @Override
            public void onFailure(@NotNull Call<StudentEventsJSONResponse> call, @NotNull Throwable t) {
                dashboardResponseListener.onStudentEventsRecieved(false, studentdataEvent);
                CommonValidation.hideRecyclerView(recyclerView, noDataFoundView);

                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    /**
     * The barcode parameter shadows the static session barcode, so the caller's barcode is the one
     * sent. The result goes to onStudentCalendarRecieved and is cached under remark_count_student.
     */
    public void get_Remark_P(String barcode, CommonParentDashboardResponseListener dashboardResponseListener) {
        String query_url = AppConfig.mobile_common_api + "getforCountstudent/";
        CommonApiInterface apiService = CommonNetworking.getRetroClient(context, query_url, false).create(CommonApiInterface.class);

        // Branch, academic year and user type still come from the static session fields.
        Call<CommonJSONResponse> call = apiService.getRemarksCount(AppConfig.requestfrom, branch, academicyear, barcode, usertype);
        call.enqueue(new Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(@NotNull Call<CommonJSONResponse> call, @NotNull Response<CommonJSONResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().getError()) {
                        dashboardResponseListener.onStudentCalendarRecieved(false, studentdataRemark);

                    } else {
                        studentdataRemark = response.body().getRemarkCount();

                        if (studentdataRemark == null) {
                            dashboardResponseListener.onStudentCalendarRecieved(false, studentdataRemark);

                        } else {
                            dashboardResponseListener.onStudentCalendarRecieved(true, studentdataRemark);

                            CommonRealmAdmin.storeOffline(studentdataRemark, CommonRealmAdmin.remark_count_student);
                        }
                    }

                } else {
                    dashboardResponseListener.onStudentCalendarRecieved(false, studentdataRemark);
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonJSONResponse> call, @NotNull Throwable t) {
                dashboardResponseListener.onStudentCalendarRecieved(false, studentdataRemark);

                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);
            }
        });
    }

    /**
     * Shows the menu item only when the server returns a non-empty list for the session user type.
     * As a static method it reads the static branch, academicyear and usertype, so an instance
     * must have been constructed first for them to be set.
     */
    public static void CheckHeadByUsertype(Context context, MenuItem menuItem) {

        String query_url = AppConfig.mobile_common_api + "getUsersByReportingHead/";
        CommonApiInterface apiService = CommonNetworking.getRetroClient(context, query_url, false).create(CommonApiInterface.class);

        Call<CommonJSONResponse> call = apiService.getCheckHead(AppConfig.requestfrom, branch, academicyear, usertype);
        call.enqueue(new Callback<CommonJSONResponse>() {
            @Override
            public void onResponse(@NotNull Call<CommonJSONResponse> call, @NotNull Response<CommonJSONResponse> response) {
                // A non-success status or a flagged body leaves the item's visibility as it was.
                if (response.isSuccessful() && !response.body().getError()) {
                    // The list is kept in the static ishead field; only its emptiness decides
                    // visibility.
                    ishead = response.body().getCheckHead();

                    if (ishead.isEmpty()) {
                        menuItem.setVisible(false);

                    } else {
                        menuItem.setVisible(true);

                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<CommonJSONResponse> call, @NotNull Throwable t) {
                // A transport failure also leaves visibility unchanged, logs the message and shows
                // the generic toast.
                Log.d("Error", String.valueOf(t.getMessage()));
                CommonToast.somethingWentWrong(context);

            }
        });
    }


}

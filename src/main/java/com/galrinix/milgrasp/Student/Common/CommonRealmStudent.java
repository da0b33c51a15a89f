/*
 * Caches student notices, events and featured stories in separate local Realm files so they can be
 * shown offline. Each kind has a store method that empties its file and then writes the given list
 * item by item. It also has a load method that returns everything in that file and shows a toast
 * when it is empty, and a getter that opens the same file for callers. Every method builds its own
 * configuration from the shared file-name fields, so store and load reach the same data only
 * because they use the same name.
 */
package com.galrinix.milgrasp.Student.Common;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.galrinix.milgrasp.Student.StudentEvents.StudentEventsData;
import com.galrinix.milgrasp.Student.StudentFeaturedStory.StudentFeaturedStoryData;
import com.galrinix.milgrasp.Student.StudentNotice.StudentNoticeData;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;

import java.util.List;

public class CommonRealmStudent {
    /**
     * With deleteRealmIfMigrationNeeded, a file whose stored schema no longer matches the model
     * classes is deleted and recreated, so cached rows are dropped rather than migrated.
     */
    public static String notice_student = "studentNoticeRealm.realm";
    public static String event_student = "studentEventRealm.realm";
    public static String fs_student = "studentFSRealm.realm";

    public static String todo_pending_student = "adminToDoPendingRealm.realm";
    public static String todo_completed_student = "adminToDoCompletedRealm.realm";
    public static String discussion_student = "adminDiscussionRealm.realm";

    public static String pantry_student = "adminPantryRealmRealm.realm";


    /**
     * Replaces the notice cache with the given list. The wipe commits first in its own
     * transaction, then each item is written in a separate transaction, so a failure midway leaves
     * the earlier items stored and the rest missing.
     */
    public static void storeOfflineNotice(List<StudentNoticeData> dashboardValetDrivers) {
        Realm realm;
        RealmConfiguration config =
                new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(notice_student).build();

        realm = Realm.getInstance(config);
        realm.beginTransaction();
        // deleteAll clears every object type in this file, not only notices. An empty list leaves
        // the file empty, and a null list throws at size() after the wipe has already committed.
        realm.deleteAll();
        realm.commitTransaction();
        // One unmanaged object is refilled for each item; copyToRealmOrUpdate copies its current
        // values into the Realm, so the next pass's setters do not touch rows already written.
        final StudentNoticeData dashValetdriverRealm = new StudentNoticeData();


        for (int y = 0; y < dashboardValetDrivers.size(); y++) {
            // Rid takes the same value as Id, so if Rid is the primary key, two items with the
            // same id collapse into one row and the later item's fields win.
            dashValetdriverRealm.setRid((dashboardValetDrivers.get(y).getId()));
            dashValetdriverRealm.setId((dashboardValetDrivers.get(y).getId()));
            dashValetdriverRealm.setUsertype(dashboardValetDrivers.get(y).getUsertype());
            dashValetdriverRealm.setName(dashboardValetDrivers.get(y).getName());
            dashValetdriverRealm.setDatetime(dashboardValetDrivers.get(y).getDatetime());
            dashValetdriverRealm.setTitle(dashboardValetDrivers.get(y).getTitle());
            dashValetdriverRealm.setDescription(dashboardValetDrivers.get(y).getDescription());
            dashValetdriverRealm.setClass_(dashboardValetDrivers.get(y).getClass_());
            dashValetdriverRealm.setPic(dashboardValetDrivers.get(y).getPic());


            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.copyToRealmOrUpdate(dashValetdriverRealm);
                }
            });


        }
    }

    /**
     * Returns the live RealmResults of every stored notice as a List. The results are read through
     * the opened instance, so that instance stays open for the caller's use. An empty cache still
     * returns an empty list after the toast.
     */
    public static List<StudentNoticeData> getOfflineNotice(final Context context) {

        Realm realm;
        RealmResults driversRealmResult = null;
        RealmConfiguration config =
                new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(notice_student).build();

        realm = Realm.getInstance(config);
        driversRealmResult = realm.where(StudentNoticeData.class).findAll();
        if (driversRealmResult.size() <= 0) {
            Toast.makeText(context, "No Offline Notice", Toast.LENGTH_SHORT).show();
        } else {
            Log.d("offline notice", driversRealmResult.toString());

        }

        return driversRealmResult;
    }


    /**
     * Opens the notice file with the same settings as the store and load methods, so it reaches
     * the same data; the caller owns this instance and should close it when done.
     */
    public static Realm getRealmNotice() {
        RealmConfiguration config =
                new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(notice_student).build();
        return Realm.getInstance(config);
    }


    /**
     * Same as getRealmNotice, but for the event file.
     */
    public static Realm getRealmEvent() {
        RealmConfiguration config =
                new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(event_student).build();
        return Realm.getInstance(config);
    }


    /**
     * Event counterpart of getOfflineNotice: returns all cached events and toasts when there are
     * none.
     */
    public static List<StudentEventsData> getOfflineEvent(final Context context) {

        Realm realm;
        RealmResults driversRealmResult = null;
        RealmConfiguration config =
                new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(event_student).build();

        realm = Realm.getInstance(config);
        driversRealmResult = realm.where(StudentEventsData.class).findAll();
        if (driversRealmResult.size() <= 0) {
            Toast.makeText(context, "No Offline event", Toast.LENGTH_SHORT).show();
        } else {
            Log.d("offline event", driversRealmResult.toString());

        }

        return driversRealmResult;
    }


    /**
     * Event counterpart of storeOfflineNotice: wipes the event file, then writes each item in its
     * own transaction by copying a single reused object.
     */
    public static void storeOfflineEvent(List<StudentEventsData> dashboardValetDrivers) {
        Realm realm;
        RealmConfiguration config =
                new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(event_student).build();

        realm = Realm.getInstance(config);
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        final StudentEventsData dashValetdriverRealm = new StudentEventsData();


        for (int y = 0; y < dashboardValetDrivers.size(); y++) {

            // Rid mirrors Id here too, so events sharing an id end up as one updated row.
            dashValetdriverRealm.setRid((dashboardValetDrivers.get(y).getId()));
            dashValetdriverRealm.setId((dashboardValetDrivers.get(y).getId()));
            dashValetdriverRealm.setPic(dashboardValetDrivers.get(y).getPic());
            dashValetdriverRealm.setUser(dashboardValetDrivers.get(y).getUser());
            dashValetdriverRealm.setDatetime(dashboardValetDrivers.get(y).getDatetime());
            dashValetdriverRealm.setImage(dashboardValetDrivers.get(y).getImage());
            dashValetdriverRealm.setTitle(dashboardValetDrivers.get(y).getTitle());
            dashValetdriverRealm.setFromdate(dashboardValetDrivers.get(y).getFromdate());
            dashValetdriverRealm.setTodate(dashboardValetDrivers.get(y).getTodate());
            dashValetdriverRealm.setForclass(dashboardValetDrivers.get(y).getForclass());
            dashValetdriverRealm.setDescription(dashboardValetDrivers.get(y).getDescription());
            dashValetdriverRealm.setPdeadline(dashboardValetDrivers.get(y).getPdeadline());
            dashValetdriverRealm.setIntrested(dashboardValetDrivers.get(y).getIntrested());
            dashValetdriverRealm.setNotintrested(dashboardValetDrivers.get(y).getNotintrested());


            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm bgRealm) {
                    bgRealm.copyToRealmOrUpdate(dashValetdriverRealm);
                }
            });


        }
    }


    /**
     * Opens the featured-story file with the shared settings; the caller must close the returned
     * instance.
     */
    public static Realm getRealmFS() {
        RealmConfiguration config =
                new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(fs_student).build();
        return Realm.getInstance(config);
    }


    /**
     * Loads every cached featured story; the toast only signals an empty cache, and an empty list
     * is still returned.
     */
    public static List<StudentFeaturedStoryData> getOfflineFS(final Context context) {

        Realm realm;
        RealmResults driversRealmResult = null;
        RealmConfiguration config =
                new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(fs_student).build();

        realm = Realm.getInstance(config);
        driversRealmResult = realm.where(StudentFeaturedStoryData.class).findAll();
        if (driversRealmResult.size() <= 0) {
            Toast.makeText(context, "No Offline fs", Toast.LENGTH_SHORT).show();

        } else {
            Log.d("offline fs", driversRealmResult.toString());

        }

        return driversRealmResult;
    }


    /**
     * Unlike the notice and event stores, rows here get fresh Rid values instead of the item id
     * and are inserted with copyToRealm rather than updated. Items with the same id are therefore
     * all kept as separate rows.
     */
    public static void storeOfflineFS(List<StudentFeaturedStoryData> dashboardValetDrivers) {
        Realm realm;
        RealmConfiguration config =
                new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().name(fs_student).build();

        realm = Realm.getInstance(config);
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        final StudentFeaturedStoryData dashValetdriverRealm = new StudentFeaturedStoryData();
        // Read once before the loop, so items differ only by their offset: with a base of 5000,
        // three items get Rid "5000", "5001" and "5002".
        final long ridBase = System.currentTimeMillis();


        for (int y = 0; y < dashboardValetDrivers.size(); y++) {
            // Rid is the start time in milliseconds plus the item's position, so every item in
            // the list gets its own value, as copyToRealm throws if Rid is the primary key.
            dashValetdriverRealm.setRid("" + (ridBase + y));
            dashValetdriverRealm.setId(dashboardValetDrivers.get(y).getId());
            dashValetdriverRealm.setDescription(dashboardValetDrivers.get(y).getDescription());
            dashValetdriverRealm.setUser(dashboardValetDrivers.get(y).getUser());
            dashValetdriverRealm.setDate(dashboardValetDrivers.get(y).getDate());
            dashValetdriverRealm.setPic(dashboardValetDrivers.get(y).getPic());
            dashValetdriverRealm.setSPic(dashboardValetDrivers.get(y).getSPic());
            dashValetdriverRealm.setClass_(dashboardValetDrivers.get(y).getClass_());
            dashValetdriverRealm.setDatetime(dashboardValetDrivers.get(y).getDatetime());
            dashValetdriverRealm.setTitle(dashboardValetDrivers.get(y).getTitle());
            dashValetdriverRealm.setFirstname(dashboardValetDrivers.get(y).getFirstname());
            dashValetdriverRealm.setLastname(dashboardValetDrivers.get(y).getLastname());


            // Each item is committed in its own transaction, so items written before a failing one
            // remain in the file.
            realm.beginTransaction();
            realm.copyToRealm(dashValetdriverRealm);
            realm.commitTransaction();


        }
    }

}

/*
 * Binds a list of route and sub route rows into a sticky-header list, with one header per route
 * and one card per sub route, and turns taps into network calls and screen launches. The adapter
 * runs in one of two modes chosen by the form string. In "ride" mode a card offers start ride,
 * tracking and details. In any other mode it offers edit and delete, and the header offers add and
 * a route menu. Each tap chains callbacks on AdminSubRouteDetailedActivity static helpers and
 * starts an activity only after the needed responses arrive. Deletes report back through
 * OnItemRefreshListener so the owner can reload the list.
 */
package com.galrinix.milgrasp.Admin.AdminTransport.AdminRoute;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import com.galrinix.milgrasp.Admin.AdminTransport.AdminMap.AdminBusTrackingActivity;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroute.AdminSubRouteAdd;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubroute.AdminTPSubrouteData;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails.AdminSubRouteDetailedActivity;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails.AdminSubrouteDetailsData;
import com.galrinix.milgrasp.Admin.AdminTransport.AdminSubrouteDetails.AdminSubrouteDetailsJSONResponse;
import com.galrinix.milgrasp.Admin.AdminTransport.Common.CommonTP;
import com.galrinix.milgrasp.Common.CommonDialogs;
import com.galrinix.milgrasp.Common.CommonInternetChecker;
import com.galrinix.milgrasp.Common.CommonToast;
import com.galrinix.milgrasp.Common.CommonTransportResponseListener;
import com.galrinix.milgrasp.Common.CommonUsernameResponseListener;
import com.galrinix.milgrasp.Common.CommonValidation;
import com.galrinix.milgrasp.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Rows are grouped under headers by route id. Every click listener is reattached on each bind so
 * that it captures the row data of the position being shown.
 */
public class AdminRouteAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    /**
     * The caller's list is stored by reference, not copied, so the caller can change it and then
     * call notifyDataSetChanged to refresh the view.
     */
    private List<AdminRouteData> dataSet = new ArrayList<>();
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Permission flags count as granted only when they equal "1". The default "0" hides the
     * matching controls until the constructor replaces them.
     */
    private String addPermission = "0";
    private String editPermission = "0";
    private String deletePermission = "0";
    /**
     * This is optional; the delete flows check it for null before calling fetchList.
     */
    public OnItemRefreshListener onItemRefreshListener;
    /**
     * Any value other than "ride" selects management mode, which shows edit and delete on cards
     * and add and menu on headers.
     */
    private String form2 = "ride";
    /**
     * This holds the detail list from the most recent sub route details response. Each successful
     * start-ride or track fetch overwrites it.
     */
    private List<AdminSubrouteDetailsData> jsondata = new ArrayList<>();

    /**
     * Set this to reload the list after a route or sub route is deleted. Leaving it unset only
     * skips the reload.
     */
    public void setOnItemRefreshListener(OnItemRefreshListener onItemRefreshListener) {
        this.onItemRefreshListener = onItemRefreshListener;
    }

    /**
     * The permissions array is read by index as add, edit and delete, so it needs at least three
     * entries or the constructor throws ArrayIndexOutOfBoundsException.
     */
    public AdminRouteAdapter(Context context, List<AdminRouteData> dataSet, String[] permissions, String form) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.dataSet = dataSet;
        this.addPermission = permissions[0];
        this.editPermission = permissions[1];
        this.deletePermission = permissions[2];
        this.form2 = form;
    }

    @Override
    public int getCount() {
        return dataSet.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are stable only while the list order stays the
        // same.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return dataSet.get(position);
    }

    /**
     * A sub route row is bound by reusing the recycled view's holder, filling the text fields,
     * setting visibility by mode and permission, and then reattaching every click handler for this
     * row's data.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new view is inflated only when the list has none to recycle. The holder is stored as
        // the tag so later binds skip the findViewById lookups.
        if (convertView == null){
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.admin_tp_route_list_single_view,
                    parent, false);
            holder.tv_route = convertView.findViewById(R.id.tv_sub_route);
            holder.tv_route_type = convertView.findViewById(R.id.tv_route_type);
            holder.tv_time_from = convertView.findViewById(R.id.tv_time_from);
            holder.tv_time_to = convertView.findViewById(R.id.tv_time_to);
            holder.tv_start_ride = convertView.findViewById(R.id.tv_start_ride);
            holder.tv_details = convertView.findViewById(R.id.tv_details);
            holder.tv_track = convertView.findViewById(R.id.tv_track);
            holder.tv_edit = convertView.findViewById(R.id.tv_edit);
            holder.tv_delete = convertView.findViewById(R.id.tv_delete);
            holder.card_view = convertView.findViewById(R.id.card_view);

            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        // This is captured as effectively final by every listener below, so each tap acts on the
        // row that was bound last to this view.
        AdminRouteData data = dataSet.get(position);

        // A missing sub route id falls back to "NA". That sentinel is what hides the card further
        // down.
        String subrouteName = CommonValidation.getNonNullStringCustom(data.getSubroutename(), "NA");
        String subrouteId = CommonValidation.getNonNullStringCustom(data.getSubrouteid(), "NA");
        // Missing times show as "00:00" instead of an empty field.
        String fromTime = CommonValidation.getNonNullStringCustom(data.getFromTime(), "00:00");
        String toTime = CommonValidation.getNonNullStringCustom(data.getTotime(), "00:00");

        holder.tv_route.setText(subrouteName);
        holder.tv_route_type.setText(data.getRouteType());
        holder.tv_time_from.setText(fromTime);
        holder.tv_time_to.setText(toTime);

        // Ride mode shows only the tracking, start ride and details actions and always hides edit
        // and delete, whatever the permissions say.
        if (form2.equals("ride")){
            holder.tv_track.setVisibility(View.VISIBLE);
            holder.tv_start_ride.setVisibility(View.VISIBLE);
            holder.tv_details.setVisibility(View.VISIBLE);
            holder.tv_edit.setVisibility(View.GONE);
            holder.tv_delete.setVisibility(View.GONE);
        }
        else{
            holder.tv_track.setVisibility(View.GONE);
            holder.tv_start_ride.setVisibility(View.GONE);
            holder.tv_details.setVisibility(View.GONE);
            holder.tv_edit.setVisibility(View.VISIBLE);
            holder.tv_delete.setVisibility(View.VISIBLE);

            // Management mode first makes both actions visible, then each permission decides on
            // its own. For example, edit "1" and delete "0" leaves only the edit action showing.
            if (editPermission.equalsIgnoreCase("1")) {
                holder.tv_edit.setVisibility(View.VISIBLE);
            } else {
                holder.tv_edit.setVisibility(View.GONE);
            }

            if (deletePermission.equalsIgnoreCase("1")) {
                holder.tv_delete.setVisibility(View.VISIBLE);
            } else {
                holder.tv_delete.setVisibility(View.GONE);
            }
        }

        // Rows without a sub route are hidden; only the route header is shown
        if (subrouteId.equalsIgnoreCase("NA")){
            holder.card_view.setVisibility(View.GONE);
        } else {
            holder.card_view.setVisibility(View.VISIBLE);
        }

        // Start ride first asks the server whether a vehicle already runs on this sub route.
        // Nothing happens if that check fails.
        holder.tv_start_ride.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A response of "1" is treated as a ride already in progress and asks for
                // confirmation before restarting. Any other value goes straight to fetching
                // details and updating the bus status.
                AdminSubRouteDetailedActivity.CheckBusOnRoute(context, data.getSubrouteid(), new CommonUsernameResponseListener() {
                    @Override
                    public void onResponseReceived(Boolean isReceived, String response) {
                        if (isReceived){
                            if (response.equals("1")){
                                CommonDialogs.showConfirmationDialog(context, "Transport",
                                        "Already Vehicle Start Ride\n\nAre you sure you want to restart vehicle ride ?",
                                        new CommonDialogs.AlertDialogRes() {
                                            @Override
                                            public void response(boolean res) {
                                                if (res){
                                                    // Only after the user confirms are the sub route
                                                    // details fetched. Their second list from
                                                    // getResponsell is then passed to UpdateBusstatus
                                                    // together with this row's ids and vehicle.
                                                    AdminSubRouteDetailedActivity.getSubrouteDetails(context, data.getSubrouteid(),
                                                            new CommonTransportResponseListener() {
                                                                @Override
                                                                public void onResponseReceived(Boolean isReceived, Response<AdminSubrouteDetailsJSONResponse> response) {
                                                                    if (isReceived){
                                                                        jsondata = response.body().getResponse();
                                                                        // The route id is passed in two argument slots,
                                                                        // matching how the details screen receives it as
                                                                        // both "routeid" and "busid".
                                                                        AdminSubRouteDetailedActivity.UpdateBusstatus(context, data.getSubrouteid(), data.getSubroutename(),
                                                                                data.getRouteid(), data.getRoutename(), data.getRouteType(), data.getRouteid(), data.getVehicle(),
                                                                                response.body().getResponsell());
                                                                    }
                                                                }
                                                            });
                                                }
                                            }
                                        });

                                // This toast appears at once, alongside the confirmation dialog,
                                // without waiting for the user's answer.
                                Toast.makeText(context, "Already Bus Start Ride", Toast.LENGTH_SHORT).show();
                            }


                            else{
                                // When no ride is running, the status update proceeds without a
                                // confirmation dialog.
                                AdminSubRouteDetailedActivity.getSubrouteDetails(context, data.getSubrouteid(),
                                        new CommonTransportResponseListener() {
                                            @Override
                                            public void onResponseReceived(Boolean isReceived, Response<AdminSubrouteDetailsJSONResponse> response) {
                                                if (isReceived) {
                                                    jsondata = response.body().getResponse();
                                                    AdminSubRouteDetailedActivity.UpdateBusstatus(context, data.getSubrouteid(),
                                                            data.getSubroutename(), data.getRouteid(), data.getRoutename(), data.getRouteType(),
                                                            data.getRouteid(), data.getVehicle(), response.body().getResponsell());
                                                }
                                            }
                                        });
                            }
                        }
                    }
                });

            }
        });

        // Tracking needs two successful calls in a row, sub route details and then sub route data.
        // The tracking screen opens only when both report success.
        holder.tv_track.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdminSubRouteDetailedActivity.getSubrouteDetails(context, data.getSubrouteid(),
                        new CommonTransportResponseListener() {
                            @Override
                            public void onResponseReceived(Boolean isReceived, Response<AdminSubrouteDetailsJSONResponse> response) {
                                if (isReceived){
                                    jsondata = response.body().getResponse();
                                    Intent intent = new Intent(context, AdminBusTrackingActivity.class);
                                    // The list is cast to Serializable so it can travel as an
                                    // intent extra under the key "lllist".
                                    intent.putExtra("lllist", (Serializable) response.body().getResponsell());
                                    intent.putExtra("routename", data.getRoutename());
                                    intent.putExtra(CommonTP.vehicle, data.getVehicle());
                                    intent.putExtra(CommonTP.routeid,data.getRouteid());
                                    intent.putExtra(CommonTP.subrouteid,data.getSubrouteid());
                                    intent.putExtra(CommonTP.routetype, data.getRouteType());

                                    // This intent is built in the outer callback and finished in
                                    // this inner one, because the sub route data arrives only
                                    // after the details response.
                                    AdminSubRouteDetailedActivity.getAdminSubRoute(context, data.getSubrouteid(),
                                            new AdminSubRouteDetailedActivity.CommonTransportAdminResponseListener() {
                                                @Override
                                                public void onResponseRecieved(Boolean isRecieved, List<AdminTPSubrouteData> response) {
                                                    if (isRecieved){
                                                        // Only the first entry is used, so a success
                                                        // response must carry at least one item or get(0)
                                                        // throws.
                                                        AdminTPSubrouteData subrouteData = response.get(0);
                                                        intent.putExtra(CommonTP.subroutedatalist, subrouteData);
                                                        context.startActivity(intent);
                                                    }
                                                }
                                            });
                                }
                            }
                        });
            }
        });

        // Only ride mode makes the whole row clickable. It opens the same detail screen as the
        // details action.
        if (form2.equalsIgnoreCase("ride")){
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extras are filled from the local row first. The server response below
                    // can add staff names and pictures and replace "subroutename".
                    Intent i = new Intent(context, AdminSubRouteDetailedActivity.class);
                    i.putExtra("subrouteid", data.getSubrouteid());
                    i.putExtra("subroutename", data.getSubroutename());
                    i.putExtra("routeid", data.getRouteid());
                    i.putExtra("routename", data.getRoutename());
                    i.putExtra(CommonTP.routetype, data.getRouteType());
                    i.putExtra("busid", data.getRouteid());
                    i.putExtra(CommonTP.vehicle, data.getVehicle());
                    i.putExtra(CommonTP.subroutedatalist, data);

                    // The staff lookup is optional: when it fails, the count request still runs
                    // with only the row's own extras on the intent.
                    AdminSubRouteDetailedActivity.getAdminSubRoute(context, data.getSubrouteid(), new AdminSubRouteDetailedActivity.CommonTransportAdminResponseListener() {
                        @Override
                        public void onResponseRecieved(Boolean isRecieved, List<AdminTPSubrouteData> response) {
                            if (isRecieved){
                                AdminTPSubrouteData subrouteData = response.get(0);
                                i.putExtra(CommonTP.resp_person, subrouteData.getRespPerson());
                                i.putExtra(CommonTP.conductor, subrouteData.getConductor());
                                i.putExtra(CommonTP.nanny, subrouteData.getNanny());
                                i.putExtra("subroutename", subrouteData.getSubroutename());
                                i.putExtra(CommonTP.rpic,subrouteData.getResppic());//rpic
                                i.putExtra(CommonTP.cpic,subrouteData.getCpic());//cpic
                                i.putExtra(CommonTP.npic,subrouteData.getNpic());//npic
                            }

                            // The screen opens only if the vehicle's student capacity is received,
                            // so a failed count request leaves the tap with no effect.
                            AdminSubRouteDetailedActivity.getCount(context, data.getVehicle(), new AdminSubRouteDetailedActivity.CommonTransportAdminCountResponseListener() {
                                @Override
                                public void onResponseReceived(Boolean isReceived, String studentCapacity) {
                                    if (isReceived){
                                        i.putExtra("stu_capacity", studentCapacity);
                                        context.startActivity(i);
                                    }
                                }
                            });
                        }
                    });
                }
            });

        }

        // The details action duplicates the ride-mode row click: local extras, optional staff
        // data, then capacity, and the screen starts only after the count succeeds.
        holder.tv_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, AdminSubRouteDetailedActivity.class);
                i.putExtra("subrouteid", data.getSubrouteid());
                i.putExtra("subroutename", data.getSubroutename());
                i.putExtra("routeid", data.getRouteid());
                i.putExtra("routename", data.getRoutename());
                i.putExtra(CommonTP.routetype, data.getRouteType());
                i.putExtra("busid", data.getRouteid());
                i.putExtra(CommonTP.vehicle, data.getVehicle());
                i.putExtra(CommonTP.subroutedatalist, data);

                AdminSubRouteDetailedActivity.getAdminSubRoute(context, data.getSubrouteid(), new AdminSubRouteDetailedActivity.CommonTransportAdminResponseListener() {
                    @Override
                    public void onResponseRecieved(Boolean isRecieved, List<AdminTPSubrouteData> response) {
                        if (isRecieved){
                            AdminTPSubrouteData subrouteData = response.get(0);
                            i.putExtra(CommonTP.resp_person, subrouteData.getRespPerson());
                            i.putExtra(CommonTP.conductor, subrouteData.getConductor());
                            i.putExtra(CommonTP.nanny, subrouteData.getNanny());
                            i.putExtra("subroutename", subrouteData.getSubroutename());
                            i.putExtra(CommonTP.rpic,subrouteData.getResppic());//rpic
                            i.putExtra(CommonTP.cpic,subrouteData.getCpic());//cpic
                            i.putExtra(CommonTP.npic,subrouteData.getNpic());//npic
                        }

                        AdminSubRouteDetailedActivity.getCount(context, data.getVehicle(), new AdminSubRouteDetailedActivity.CommonTransportAdminCountResponseListener() {
                            @Override
                            public void onResponseReceived(Boolean isReceived, String studentCapacity) {
                                if (isReceived){
                                    i.putExtra("stu_capacity", studentCapacity);
                                    context.startActivity(i);
                                }
                            }
                        });
                    }
                });
            }
        });

        // Edit opens the sub route editor with plain id and name extras plus the whole row object.
        // The keys "route id" and "route name" contain a space.
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String routeId = data.getRouteid();
                String routeName = data.getRoutename();
                String subrouteid = data.getSubrouteid();
                String subrouteName = data.getSubroutename();
                String vehicle = data.getVehicle();

                Intent intent = new Intent(context, AdminSubrouteEdit.class);
                intent.putExtra("route id", routeId);
                intent.putExtra("route name", routeName);
                intent.putExtra("subrouteid", subrouteid);
                intent.putExtra("subroutename", subrouteName);
                intent.putExtra("vehicle", vehicle);

                intent.putExtra(CommonTP.subroutedatalist, data);
                context.startActivity(intent);
            }
        });

        // Delete asks for confirmation first, then removes the sub route on the server. The owner
        // is asked to reload only on success.
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showConfirmationDialog(context, "Transport", "Are you sure you want to delete sub route ?", new CommonDialogs.AlertDialogRes() {
                    @Override
                    public void response(boolean res) {
                        if (res){
                            AdminSubRouteDetailedActivity.deleteSubRoute(context, data.getSubrouteid(), new AdminSubRouteDetailedActivity.CommonTransportAdminSubRouteDeleteResponseListener() {
                                @Override
                                public void onResponseRecieved(Boolean isRecieved) {
                                    if (isRecieved){
                                        // The list is not changed locally, so a successful delete
                                        // shows up only if the listener refetches the data.
                                        if (onItemRefreshListener != null){
                                            onItemRefreshListener.fetchList();
                                        }
                                        CommonToast.showToast(context, "SubRoute delete successfully.");
                                    } else {
                                        CommonToast.showToast(context, "Unsuccessfully");
                                    }
                                }
                            });
                        }
                    }
                });

            }
        });




        return convertView;
    }

    /**
     * StickyListHeaders calls this for a row position, and the header shown belongs to that row's
     * route. Its add and menu buttons act on that row's route id, vehicle and name.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        // The row is looked up before inflating so the listeners below can capture it.
        AdminRouteData data= dataSet.get(position);
        if (convertView == null) {
            holder = new HeaderViewHolder();
            convertView = inflater.inflate(R.layout.header, parent, false);
            holder.text =  convertView.findViewById(R.id.tv_head);
            holder.btn_add = convertView.findViewById(R.id.btn_add);
            holder.btn_more = convertView.findViewById(R.id.btn_more);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        // Header shows the route name

        String headerText = "" + CommonValidation.getNonNullStringCustom(data.getRoutename(),"NA");
        // A missing route name shows as "NA".
        holder.text.setText(headerText);


        // Visibility is set only outside ride mode, where both buttons need the add permission. In
        // ride mode the buttons keep whatever visibility the inflated or recycled view already
        // has.
        if (!form2.equals("ride")){
            if (addPermission.equals("1")){
                holder.btn_add.setVisibility(View.VISIBLE);
                holder.btn_more.setVisibility(View.VISIBLE);
            }
            else{
                holder.btn_add.setVisibility(View.GONE);
                holder.btn_more.setVisibility(View.GONE);
            }
        }

        // Adding a sub route needs a connection. Offline, a connection error dialog naming the
        // feature is shown instead, and nothing starts.
        holder.btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Missing ids, names or vehicles are sent as empty strings rather than null
                // extras.
                if (CommonInternetChecker.isOnline(context)){
                    String routeId = CommonValidation.getNonNullStringCustom(data.getRouteid(), "");
                    String routeName = CommonValidation.getNonNullStringCustom(data.getRoutename(), "");
                    String vehicle = CommonValidation.getNonNullStringCustom(data.getVehicle(), "");

                    Intent intent = new Intent(context, AdminSubRouteAdd.class);
                    intent.putExtra("route id", routeId);
                    intent.putExtra("route name", routeName);
                    intent.putExtra("vehicle", vehicle);
                    context.startActivity(intent);
                } else {
                    CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "add SubRoute");
                }

            }
        });

        // The menu acts on one route id, with a missing id passed as an empty string.
        holder.btn_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                String routeId = CommonValidation.getNonNullStringCustom(data.getRouteid(), "");
                setOptionDialog(routeId);
            }
        });

        return convertView;
    }

    /**
     * A small menu dialog offers edit and delete for one route. Either choice dismisses the menu
     * after starting its action.
     */
    private void setOptionDialog(String route_id) {
        View view = LayoutInflater.from(context).inflate(R.layout.transport_route_menu_dialog, null);
        // The edit view is cast explicitly while the delete view relies on generic type inference.
        // Both are assumed to be TextViews in the menu layout.
        TextView editView = (TextView) view.findViewById(R.id.tvEdit),
                deleteView = view.findViewById(R.id.tvDelete);
        AlertDialog dialog = new AlertDialog.Builder(context).setView(view).create();
        dialog.show();
        // Editing a route needs a connection, like adding a sub route. Offline, a connection error
        // dialog is shown instead.
        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonInternetChecker.isOnline(context)){
                    Intent intent = new Intent(context, AdminRouteEdit.class);
                    intent.putExtra("routeId", route_id);
                    context.startActivity(intent);
                } else {
                    // The menu closes whether or not the editor was started.
                    CommonInternetChecker.showConnectionErrorDialogWithFeatureMessage(context, "add Route");
                }
                dialog.dismiss();
            }
        });
        // Route delete mirrors sub route delete: confirm, call the server, and refetch through the
        // listener only on success.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonDialogs.showConfirmationDialog(context, "Transport",
                        "Are you sure you want to delete route ?", new CommonDialogs.AlertDialogRes() {
                            @Override
                            public void response(boolean res) {
                                if (res){
                                    AdminSubRouteDetailedActivity.deleteRoute(context, route_id, new AdminSubRouteDetailedActivity.CommonTransportAdminRouteDeleteResponseListener() {
                                        @Override
                                        public void onResponseReceived(Boolean isReceived) {
                                            if (isReceived){
                                                if (onItemRefreshListener != null){
                                                    onItemRefreshListener.fetchList();
                                                }
                                                CommonToast.showToast(context, "Route delete successfully.");
                                            } else {
                                                CommonToast.showToast(context, "Unsuccessfully");
                                            }
                                        }
                                    });
                                }
                            }
                        });
                // The menu closes as soon as delete is tapped. The confirmation dialog and the
                // server call carry on without it.
                dialog.dismiss();
            }
        });
    }

    /**
     * Consecutive rows that return the same id share one sticky header, so rows of one route
     * should sit next to each other in the list.
     */
    @Override
    public long getHeaderId(int position) {
        // The route id must be a numeric string. A null or non-numeric id makes Long.parseLong
        // throw while the list is being laid out.
        return Long.parseLong(dataSet.get(position).getRouteid());
    }


    /**
     * This holds the header's views between recycles, stored as the header view's tag.
     */
    class HeaderViewHolder {
        TextView text;
        Button btn_add;
        public ImageView btn_more;
    }

    /**
     * This holds one sub route card's views, stored as the row view's tag so recycled rows skip
     * the lookups.
     */
    class ViewHolder {
        TextView tv_route;
        TextView tv_route_type;
        TextView tv_time_from;
        TextView tv_time_to;
        TextView tv_track;
        TextView tv_start_ride;
        TextView tv_details;
        TextView tv_edit;
        TextView tv_delete;
        CardView card_view;
    }
    /**
     * The owner implements this to reload the route data after a successful route or sub route
     * delete.
     */
    public interface OnItemRefreshListener{
        void fetchList();
    }
}

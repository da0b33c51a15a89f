/*
 * Renders a list of log entries as a vertical timeline of timesheet actions, one inflated row per
 * entry. onCreateViewHolder inflates a row and passes the view type to LogsHolder, which caches
 * the child views and sets up the timeline line. onBindViewHolder fills in the text, picks colours
 * and a marker from the action, and, when coordinates are present, looks up a one-line address and
 * wires a tap that opens a map. The adapter keeps the caller's list instance rather than a copy,
 * so the owner must notify the adapter after changing it.
 */
package com.galrinix.milgrasp.Admin.AdminTimeSheet.adapters;

import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.vipulasri.timelineview.TimelineView;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.LogModel;
import com.galrinix.milgrasp.Admin.AdminTimeSheet.TimeSheetModel;
import com.galrinix.milgrasp.CommonWebview.CommonWebview;
import com.galrinix.milgrasp.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LogsAdapter extends RecyclerView.Adapter<LogsAdapter.LogsHolder> {

    /**
     * The constructor replaces this initial list with the caller's list, so getItemCount and
     * binding read that same instance.
     */
    List<LogModel> logs = new ArrayList<>();
    Context context;
    TimeSheetModel timeSheetModel;

    public LogsAdapter(Context context, List<LogModel> logs, TimeSheetModel timeSheetModel) {
        this.context = context;
        this.logs = logs;
        this.timeSheetModel = timeSheetModel;
    }

    @NonNull
    @Override
    public LogsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.timesheet_log_item, parent, false);
        // getItemViewType is not overridden here, so RecyclerView's default type 0 is what
        // LogsHolder passes to TimelineView.initLine.
        return new LogsHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull LogsHolder holder, int position) {
        final LogModel model = logs.get(position);
        // The performer line depends on the exact action text, and getAction must be non-null
        // because equals is called on it. For example, username "a" adding for assignee "b" gives
        // "Added by a to b", while "a" adding for "a" gives "Added by a". Any action other than
        // Assign or Add shows only the assignee value.
        if (model.getAction().equals("Assign")) {
            holder.actionPerformer.setText("Assigned to " + model.getAssignaTo() + " by " + model.getUsername());
        } else if (model.getAction().equals("Add")){
            if (!model.getUsername().equals(model.getAssignaTo())) {
                holder.actionPerformer.setText("Added by " + model.getUsername() + " to " + model.getAssignaTo());
            } else {
                holder.actionPerformer.setText("Added by " + model.getUsername());
            }
        } else {
            holder.actionPerformer.setText(model.getAssignaTo());
        }
        holder.action.setText(model.getAction());
        holder.timestamp.setText(model.getTimestamp());

        // Colours are matched on exact, case-sensitive action names. Only the Complete branch and
        // the final branch set the marker drawable, so Resume and Pause rows leave the holder's
        // marker as it is.
        if (model.getAction().equals("Resume")) {
            holder.colorLayout.setBackgroundColor(context.getResources().getColor(R.color.yellow));
        } else if (model.getAction().equals("Pause")) {
            holder.colorLayout.setBackgroundColor(context.getResources().getColor(R.color.red));
        } else if (model.getAction().equals("Complete")) {
            holder.colorLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
            holder.timelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker_inactive));
            holder.timelineView.setMarkerColor(context.getResources().getColor(R.color.green));
        } else {
            holder.colorLayout.setBackgroundColor(context.getResources().getColor(R.color.green));
            holder.timelineView.setMarker(ContextCompat.getDrawable(context, R.drawable.ic_marker_active));
            holder.colorLayout.setBackgroundColor(context.getResources().getColor(R.color.gray));
        }

        // Location
        if (model.getLatitude() != null && model.getLongitude() != null && !model.getLatitude().equals("0.0") && !model.getLongitude().equals("0.0")) {
            // A recycled holder may have had this hidden for an earlier item
            holder.openLocation.setVisibility(View.VISIBLE);
            // Coordinates are strings, and only the exact text "0.0" counts as no location. A
            // value such as "0" passes the check and is parsed.
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(context, Locale.getDefault());
            // The text is cleared before the lookup so a recycled row cannot show the previous
            // item's address when this lookup fails or returns nothing.
            holder.location.setText("");
            try {
                // At most one result is requested. parseDouble throws NumberFormatException on
                // non-numeric text and the lookup can throw IOException; both are caught below and
                // leave the text empty.
                addresses = geocoder.getFromLocation(Double.parseDouble(model.getLatitude()), Double.parseDouble(model.getLongitude()), 1);
                // Only the first address line is displayed; when no address comes back the text
                // stays empty.
                if (addresses != null && addresses.size() > 0) {
                    // Only the first address line reaches the screen; the remaining fields are
                    // used just for debug logging.
                    String address = addresses.get(0).getAddressLine(0);
                    String city = addresses.get(0).getLocality();
                    String state = addresses.get(0).getAdminArea();
                    String country = addresses.get(0).getCountryName();
                    String postalCode = addresses.get(0).getPostalCode();
                    String knownName = addresses.get(0).getFeatureName();
                    Log.d("TAG", "getAddress:  address" + address);
                    Log.d("TAG", "getAddress:  city" + city);
                    Log.d("TAG", "getAddress:  state" + state);
                    Log.d("TAG", "getAddress:  postalCode" + postalCode);
                    Log.d("TAG", "getAddress:  knownName" + knownName);
                    Log.d("TAG", "getAddress:  country" + country);
                    holder.location.setText(address);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The listener captures this row's model, so rebinding the holder replaces it with a
            // listener that uses the new item's coordinates.
            holder.openLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Latitude comes first, then longitude, with zoom 20. For example, "12.5" and
                    // "77.1" give "geo:12.5,77.1?z=20".
                    Uri gmmIntentUri = Uri.parse("geo:" + model.getLatitude() + "," + model.getLongitude() + "?z=20");
                    Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                    mapIntent.setPackage("com.google.android.apps.maps");
                    // resolveActivity returns null when no activity in the named package handles
                    // the URI. In that case the same coordinates are sent as a saddr query to the
                    // in-app web view through the "url" extra.
                    if (mapIntent.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(mapIntent);
                    } else {
                        String uri = "http://maps.google.com/maps?saddr=" + model.getLatitude() + "," + model.getLongitude();
                        context.startActivity(new Intent(context, CommonWebview.class).putExtra("url", uri));
                    }
                }
            });
        } else {
            // No click listener is attached on this path; the row's open-location area is simply
            // hidden.
            holder.openLocation.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return logs.size();
    }

    public class LogsHolder extends RecyclerView.ViewHolder {

        TimelineView timelineView;
        TextView actionPerformer;
        TextView action;
        TextView timestamp;
        LinearLayout colorLayout;
        TextView location;
        LinearLayout openLocation;

        public LogsHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            // The views are looked up once per holder, so later bindings only set values on these
            // cached references.
            timelineView = itemView.findViewById(R.id.timeline_timeshetlogs);
            actionPerformer = itemView.findViewById(R.id.tv_actionperformer_timesheetlog);
            action = itemView.findViewById(R.id.tv_action_timesheetlog);
            timestamp = itemView.findViewById(R.id.tv_timestamp_timesheetlogs);
            colorLayout = itemView.findViewById(R.id.colorlayout_timesheetlogs);
            location = itemView.findViewById(R.id.tv_location_timesheetlog);
            openLocation = itemView.findViewById(R.id.layout_openlocation);

            timelineView.initLine(viewType);
        }
    }
}

/*
 * Builds list rows from parallel arrays of text and drawable resource ids, one row per string.
 */
package com.galrinix.milgrasp.Admin.AdminCommunication;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrinix.milgrasp.R;

public class AdminCommunicationHomeAdapter extends ArrayAdapter {
    String[] androidListViewStrings;
    Integer[]  imagesId;
    Context context;

    public AdminCommunicationHomeAdapter(Activity context, Integer[]  imagesId,String[] textListView) {
        // The superclass is given the text array, so the row count equals its length; imagesId is
        // read at the same positions and must not be shorter.
        super(context, R.layout.admin_communication_home_single_view, textListView);
        this.androidListViewStrings =textListView;
        this.imagesId =imagesId;
        this.context =context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on each call; convertView is not reused.
        View rowView = mInflater.inflate(R.layout.admin_communication_home_single_view, null, true);

        TextView textView = (TextView) rowView.findViewById(R.id.text_view);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.image_view);

        textView.setText(androidListViewStrings[position]);
        imageView.setImageResource(imagesId[position]);
        return rowView;

    }
}

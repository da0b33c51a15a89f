/*
 * Feeds weekday header labels into a list or grid view, turning each string into a TextView
 * inflated from weekday_textview. The constructor builds one inflater wrapped in the given theme,
 * and getView reuses it for every cell, so all labels share that theme. Every position reports
 * itself disabled, so the headers take no clicks or selection.
 */
package com.galrinix.milgrasp.Admin.Annualcalendar.caldroid;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galrinix.milgrasp.R;

import java.util.List;

public class WeekdayArrayAdapter extends ArrayAdapter<String> {

	LayoutInflater localInflater;

	public WeekdayArrayAdapter(Context context, int textViewResourceId, List<String> objects,int themeResource) {
		super(context, textViewResourceId, objects);
		localInflater = getLayoutInflater(getContext(),themeResource);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflate custom layout for each weekday cell
		TextView view = (TextView) localInflater.inflate(
				R.layout.weekday_textview, null);
		view.setText(getItem(position));

		return view;
	}

	@SuppressWarnings({"ResourceType"})
	private LayoutInflater getLayoutInflater(Context context,int themeResource) {

		LayoutInflater baseLayoutInflater = (LayoutInflater) context.getSystemService(
				Context.LAYOUT_INFLATER_SERVICE);

		// Wrapping the context in themeResource and cloning the inflater onto it makes inflated
		// views resolve their attributes from that theme instead of the caller's theme.
		Context contextThemeWrapper = new ContextThemeWrapper(context, themeResource);

		return baseLayoutInflater.cloneInContext(contextThemeWrapper);
	}

}

/*
 * Joins several adapters into one list, putting a header row before each section's rows. locate
 * walks the sections in order to turn a flat position into a section and an inner position, and
 * getItem, getItemViewType and getView all depend on it. Headers are drawn here as TextViews,
 * while all other rows come from their section's own adapter. View types are numbered with the
 * header as 0, then each section's types in a block of their own.
 */
package com.valvara.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * A list of sections: each section is a header row followed by the rows of its own adapter.
 * Header rows are not clickable.
 */
public class SeparatedListAdapter extends BaseAdapter {

	private static final int TYPE_HEADER = 0;

	private final Context context;
	private final ArrayList<String> headers = new ArrayList<String>();
	private final ArrayList<Adapter> sections = new ArrayList<Adapter>();

	public SeparatedListAdapter(Context context) {
		this.context = context;
	}

	public void addSection(String header, Adapter adapter) {
		headers.add(header);
		sections.add(adapter);
	}

	/**
	 * The section of a list position and the position inside it, -1 for the header: {section,
	 * position}.
	 */
	private int[] locate(int position) {
		for (int section = 0; section < sections.size(); section++) {
			// Each section takes its rows plus one for its header; with sections of 2 and 3 rows,
			// position 4 is not below 3, leaves 1, and then gives {1, 0}, the second section's
			// first row.
			int size = sections.get(section).getCount() + 1;
			if (position < size) {
				return new int[] { section, position - 1 };
			}
			position -= size;
		}
		// Reached for a position at or past getCount; the message shows what is left of the
		// position after the subtractions, not the position asked for.
		throw new IndexOutOfBoundsException("No row at " + position);
	}

	@Override
	public int getCount() {
		int count = 0;
		for (Adapter adapter : sections) {
			count += adapter.getCount() + 1;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		int[] place = locate(position);
		return place[1] < 0 ? headers.get(place[0]) : sections.get(place[0]).getItem(place[1]);
	}

	@Override
	public long getItemId(int position) {
		// The flat position is the id, so a row's id changes when a section in front of it grows
		// or shrinks.
		return position;
	}

	@Override
	public int getViewTypeCount() {
		int count = 1;
		for (Adapter adapter : sections) {
			count += adapter.getViewTypeCount();
		}
		return count;
	}

	@Override
	public int getItemViewType(int position) {
		int[] place = locate(position);
		if (place[1] < 0) {
			return TYPE_HEADER;
		}
		// Skips the types of earlier sections: if the first section has 2 types, the second
		// section's type 0 becomes 1 + 2 + 0 = 3. Section rows therefore never get 0, which
		// isEnabled relies on.
		int type = 1;
		for (int section = 0; section < place[0]; section++) {
			type += sections.get(section).getViewTypeCount();
		}
		return type + sections.get(place[0]).getItemViewType(place[1]);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		return getItemViewType(position) != TYPE_HEADER;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int[] place = locate(position);
		if (place[1] >= 0) {
			return sections.get(place[0]).getView(place[1], convertView, parent);
		}
		// ListView only recycles a view of the same type, so a convertView here is always a header
		// this method built as a TextView.
		TextView header = convertView != null ? (TextView) convertView : new TextView(context);
		header.setText(headers.get(place[0]));
		header.setTextColor(Color.WHITE);
		header.setBackgroundColor(Color.rgb(0x55, 0x63, 0x7D));
		header.setPadding(16, 8, 16, 8);
		return header;
	}
}

/*
 * Binds a list of ScoreRecord objects to rows that show a 1-based rank, the time, the moves and
 * whether a hint was taken. The caller supplies rows through setScores. setSelectedPosition marks
 * one row, which gets a blue rounded border while the others stay transparent. clear drops the
 * list, inflater and context, after which getCount reports zero rows.
 */
package com.SolraFen.puzzle.kids.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SolraFen.puzzle.kids.R;
import com.SolraFen.puzzle.kids.model.ScoreRecord;

import java.util.ArrayList;

public class ScoreListAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList scores;
	private String yesText;
	private String noText;

	/**
	 * Defaults to 0, so the first row is bordered until another position is set.
	 */
	private int selectedPosition;
	public void clear() {
		scores = null;
		inflater = null;
		context = null;
	}
	public void setSelectedPosition(int pos) {
		selectedPosition = pos;
	}

	public void setScores(ArrayList scores) {
		this.scores = scores;
		notifyDataSetChanged();
	}

	public ScoreRecord getScore(int position) {
		return scores != null ? (ScoreRecord) scores.get(position) : null;
	}

	public ScoreListAdapter(Context ctx) {
		this.context = ctx;
		this.yesText = this.context.getString(R.string.yes);
		this.noText = this.context.getString(R.string.no);
		inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	@Override
	public int getCount() {
		return scores != null ? scores.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getScore(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ScoreRecord record = getScore(position);
		ScoreRowHolder holder; 
		if(null == v) {
			v = inflater.inflate(R.layout.scorelist_layout, null);
			holder = new ScoreRowHolder();
			holder.noView = (TextView) v.findViewById(R.id.no_textview);
			holder.timeView = (TextView) v.findViewById(R.id.time_textview);
			holder.movesView = (TextView) v.findViewById(R.id.moves_textview);
			holder.helpTakenView = (TextView) v.findViewById(R.id.helptaken_textview);
			
			v.setTag(holder);
		}
		holder = (ScoreRowHolder) v.getTag();
		// A row without a record skips binding entirely and keeps whatever it showed before.
		if(null != holder && null != record) {
			holder.movesView.setText(record.getMoves());
			holder.timeView.setText(record.getTime());
			// The rank is the position plus one, so the first row shows 1.
			holder.noView.setText(String.valueOf(position + 1));
			
			// Only the text "true" in any letter case counts as a hint taken; any other value
			// shows the no text.
			if(record.getHintTaken().equalsIgnoreCase("true"))
				holder.helpTakenView.setText(yesText);
			else
				holder.helpTakenView.setText(noText);
			
			// Both branches set the background, so a recycled row never keeps a highlight from an
			// earlier position.
			if(selectedPosition == position) {
				v.setBackgroundResource(R.drawable.rounded_rectangle_blue_border);
			} else {
				v.setBackgroundResource(R.color.transparent);
			}
		}
		
		return v;
	}

}

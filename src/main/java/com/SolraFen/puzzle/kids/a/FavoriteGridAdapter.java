/*
 * Feeds a grid with square photo thumbnails, one cell per Integer in a list handed in through
 * setPhotos. The constructor works out the cell size once from the screen width and the grid
 * resources. It builds one layout-params object that every newly inflated cell shares. getView
 * reuses recycled cells through a ThumbnailHolder tag and asks ThumbnailUtils for a bitmap of the
 * cell's Integer at that size. When no bitmap comes back, the cell shows the launcher icon.
 */
package com.SolraFen.puzzle.kids.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.SolraFen.puzzle.kids.R;
import com.SolraFen.puzzle.kids.e.ThumbnailUtils;

import java.util.ArrayList;

public class FavoriteGridAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private RelativeLayout.LayoutParams layoutParams;
	/**
	 * Raw list of Integer photo ids, read by casting each element; while it is null the grid has
	 * zero cells.
	 */
	private ArrayList photos;
	private int thumbWidth = 0;
	private int thumbHeight = 0;
	private int screenWidth = 0;
	private float spacing = 0;
	private int columns = 0;
	private float padding = 0;

	public FavoriteGridAdapter(Context ctx) {
		context = ctx;
		inflater = (LayoutInflater) context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		screenWidth = ThumbnailUtils.getScreenWidth(context);
		columns = context.getResources().getInteger(R.integer.grid_columns);
		spacing = context.getResources().getDimension(R.dimen.grid_view_spacing);
		padding = context.getResources().getDimension(R.dimen.grid_view_padding);
		
		// Square cells that fill the screen width minus the gaps between columns and the side padding
		thumbWidth = (int) ((screenWidth - ((columns - 1) * spacing * 1.0 + padding * 2 * 1.0)) / columns);
		// Example: a 1080-px screen, 3 columns, 10-px spacing and 20-px padding give (1080 - (20 +
		// 40)) / 3 = 340. The int cast drops any fraction, and the height copies the width.
		thumbHeight = thumbWidth;
		layoutParams = new RelativeLayout.LayoutParams(thumbWidth, thumbHeight);
	}

	public Integer getPhoto(int position) {
		return photos != null ? (Integer) photos.get(position) : null;
	}

	public void setPhotos(ArrayList arrayList) {
		photos = arrayList;
		// The list is kept by reference, and the grid is asked to redraw from it.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return photos != null ? photos.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return getPhoto(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		ThumbnailHolder holder;
		if (v == null) {
			v = inflater.inflate(R.layout.favorite_gridview_item, null);
			holder = new ThumbnailHolder();
			holder.thumbnail = (ImageView) v.findViewById(R.id.thumbnail_imageview);
			// Only fresh cells get the shared params set; recycled cells already carry them.
			holder.thumbnail.setLayoutParams(layoutParams);
			v.setTag(holder);
		}
		
		Integer photo = getPhoto(position);
		holder = (ThumbnailHolder) v.getTag();
		
		// A bitmap is loaded again on every bind, including for recycled cells, at the computed
		// cell size.
		Bitmap thumb = ThumbnailUtils.loadThumbnail(context, photo.intValue(), thumbWidth, thumbHeight);
		if (thumb != null) {
			holder.thumbnail.setImageBitmap(thumb);
		} else {
			holder.thumbnail.setImageResource(R.drawable.ic_launcher);
		}

		return v;
	}

}

/*
 * Turns the activity's tile list into child views. setTiles stores the tiles, photo and board size
 * and posts to LayoutWaitHandler; layoutTiles then scales the photo to the board, cuts each tile's
 * square from the cell its number names and places it at the cell its position names. After a
 * slide, placeTile alone moves the one view.
 */
package com.SolraFen.puzzle.kids.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.SolraFen.puzzle.kids.e.ThumbnailUtils;

import java.util.ArrayList;

/**
 * The board: one view a tile, cut from the photo, at its tile's position. The tiles are placed
 * once the view has a size (LayoutWaitHandler).
 */
public class TileView extends RelativeLayout
{
  int columns;
  int rows;
  int tileSize;
  final LayoutWaitHandler layoutHandler = new LayoutWaitHandler(this);
  private ArrayList<Tile> tiles;
  private int photoId;
  private boolean hint;
  private View.OnClickListener tileListener;

  public TileView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /**
   * Shows the tiles of a columns x columns board of the photo; with hint each tile shows its
   * number. A tap on a tile goes to tileListener.
   */
  void setTiles(ArrayList<Tile> tiles, int photoId, int columns, boolean hint,
      View.OnClickListener tileListener)
  {
    this.tiles = tiles;
    this.photoId = photoId;
    this.columns = columns;
    rows = columns;
    this.hint = hint;
    this.tileListener = tileListener;
    // Before the first layout the size is 0, so this can be 0 until onSizeChanged recomputes it.
    tileSize = Math.min(getWidth(), getHeight()) / columns;
    layoutHandler.sendEmptyMessage(1);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    super.onSizeChanged(w, h, oldw, oldh);
    // Needs columns from setTiles, which the game screen calls in onCreate before first sizing; a
    // 900 x 1200 view with 3 columns gives 300.
    tileSize = Math.min(w, h) / columns;
  }

  void layoutTiles(int columns, int rows, int tileSize)
  {
    removeAllViews();
    Bitmap board = ThumbnailUtils.loadThumbnail(getContext(), photoId, columns * tileSize,
        rows * tileSize);
    for (Tile tile : tiles)
    {
      TextView view = new TextView(getContext());
      // Tile number 5 with 3 columns and size 300 is cut from x 600, y 300.
      view.setBackground(new BitmapDrawable(getResources(), Bitmap.createBitmap(board,
          tile.number % columns * tileSize, tile.number / columns * tileSize,
          tileSize, tileSize)));
      if (hint)
      {
        view.setText(String.valueOf(tile.number + 1));
        view.setTextColor(Color.WHITE);
        view.setShadowLayer(3, 1, 1, Color.BLACK);
      }
      view.setTag(tile);
      view.setOnClickListener(tileListener);
      addView(view, tileSize, tileSize);
      placeTile(view, tile.position);
    }
  }

  // Moves a tile's view to a cell.
  void placeTile(View view, int position)
  {
    // Position 7 with 3 columns and size 300 lands at x 300, y 600.
    view.setX(position % columns * tileSize);
    view.setY(position / columns * tileSize);
  }
}

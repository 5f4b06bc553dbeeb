package com.SolraFen.puzzle.kids.activity;

import android.os.Handler;
import android.os.Message;

/**
 * Tiles cannot be placed until the view has a size.
 */
class LayoutWaitHandler extends Handler
{
  final TileView view;
  
  LayoutWaitHandler(TileView view) {this.view = view;}
  
  // Polls until the view has been measured, then lays out the tiles.
  public void handleMessage(Message msg)
  {
    if ((view.getWidth() > 0) && (view.getHeight() > 0))
    {
      view.layoutTiles(view.columns, view.rows, view.tileSize);
      // Clears queued retries so the tiles are laid out only once.
      view.layoutHandler.removeMessages(1);
      return;
    }
    // While either dimension is still 0, the check is retried every 5 ms.
    view.layoutHandler.sendEmptyMessageDelayed(1, 5L);
  }
}

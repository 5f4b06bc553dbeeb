package com.SolraFen.puzzle.kids.activity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Raw Parcelable.Creator. The typed methods back the two interface methods.
 */
final class TileCreator
  implements Parcelable.Creator
{
  public Tile createTile(Parcel paramParcel) {return new Tile(paramParcel);}
  
  public Tile[] createTileArray(int paramInt) {return new Tile[paramInt];}
  
  public Object createFromParcel(Parcel paramParcel) {return createTile(paramParcel);}
  
  /**
   * The array is only allocated. Its slots stay null until filled.
   */
  public Object[] newArray(int paramInt) {return createTileArray(paramInt);}
}

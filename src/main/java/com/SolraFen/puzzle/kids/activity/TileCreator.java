/*
 * Parcelable creator that rebuilds Tile objects from a Parcel and allocates Tile arrays. The
 * Object-typed methods forward to the typed ones.
 */
package com.SolraFen.puzzle.kids.activity;

import android.os.Parcel;
import android.os.Parcelable;

final class TileCreator
  implements Parcelable.Creator
{
  public Tile createTile(Parcel source) {return new Tile(source);}
  
  public Tile[] createTileArray(int size) {return new Tile[size];}
  
  public Object createFromParcel(Parcel source) {return createTile(source);}
  
  public Object[] newArray(int size) {return createTileArray(size);}
}

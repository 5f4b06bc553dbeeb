/*
 * Parcelable pair of ints used both as the board's model and as each tile view's tag; the Parcel
 * constructor reads number then position, the order writeToParcel writes them, and CREATOR lets a
 * bundle rebuild the list after recreation.
 */
package com.SolraFen.puzzle.kids.activity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One piece of the board. Cells are numbered row by row from 0; number is the cell the piece
 * belongs in, position the cell it stands in now.
 */
class Tile implements Parcelable
{
  public static final Parcelable.Creator CREATOR = new TileCreator();
  int number;
  int position;

  Tile(int number, int position)
  {
    this.number = number;
    this.position = position;
  }

  Tile(Parcel source)
  {
    number = source.readInt();
    position = source.readInt();
  }

  public int describeContents() {return 0;}

  public void writeToParcel(Parcel dest, int flags)
  {
    dest.writeInt(number);
    dest.writeInt(position);
  }
}

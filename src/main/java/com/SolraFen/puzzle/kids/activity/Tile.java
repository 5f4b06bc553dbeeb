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

  Tile(int paramNumber, int paramPosition)
  {
    number = paramNumber;
    position = paramPosition;
  }

  Tile(Parcel paramParcel)
  {
    number = paramParcel.readInt();
    position = paramParcel.readInt();
  }

  public int describeContents() {return 0;}

  public void writeToParcel(Parcel paramParcel, int paramInt)
  {
    paramParcel.writeInt(number);
    paramParcel.writeInt(position);
  }
}

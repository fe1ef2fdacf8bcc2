/*
 * A RecyclerView whose fling gestures can be switched off through a public flag.
 */
package com.drarirel.beloteonline.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class FlingRecycleView extends RecyclerView {
  public boolean flingAble = true;

  public FlingRecycleView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  public boolean fling(int i, int i2) {
    // With the flag off no fling starts, and false reports it unhandled.
    return this.flingAble ? super.fling(i, i2) : false;
  }

  public void setFlingAble(boolean z) {
    this.flingAble = z;
  }
}

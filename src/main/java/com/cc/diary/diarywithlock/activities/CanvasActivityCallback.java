/*
 * Receives the colour chosen in a DialogBuilder picker and applies it to the drawing activity by
 * storing it in pathColor and passing it to drawingView.setPathColor.
 */
package com.cc.diary.diarywithlock.activities;

import dialog.DialogBuilder;

public final class CanvasActivityCallback implements DialogBuilder.ResultCallback {
   public final Canvace_DrawingActivity activity;

   public CanvasActivityCallback(Canvace_DrawingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onColorPicked(int color) {
      activity.pathColor = color;
      activity.drawingView.setPathColor(color);
   }
}

package ro.solsabex.visualizer.renderer;

import android.graphics.Canvas;
import android.graphics.Rect;

import ro.solsabex.visualizer.AudioData;
import ro.solsabex.visualizer.FFTData;

/**
 * Draws captured audio into a VisualizerView's canvas; the control's user implements it and hands
 * it in with VisualizerView.addRenderer.
 */
public interface Renderer {

  /**
   * Draws the latest wave-form into rect. progress is the position's share of the duration (1 at
   * the end), or 0 while no duration or position is set.
   */
  void render(Canvas canvas, AudioData data, Rect rect, float progress);

  /**
   * Draws the latest FFT data into rect.
   */
  void render(Canvas canvas, FFTData data, Rect rect);
}

package ro.solsabex.visualizer;

/**
 * One FFT capture, as the Visualizer gives it: the real and imaginary parts of each frequency,
 * 8 bits each.
 */
public class FFTData {

  public final byte[] bytes;

  public FFTData(byte[] bytes) {
    this.bytes = bytes;
  }
}

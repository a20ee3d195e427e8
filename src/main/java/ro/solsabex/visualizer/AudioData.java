package ro.solsabex.visualizer;

/**
 * One wave-form capture, as the Visualizer gives it: unsigned 8-bit samples.
 */
public class AudioData {

  public final byte[] bytes;

  public AudioData(byte[] bytes) {
    this.bytes = bytes;
  }
}

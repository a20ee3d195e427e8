/*
 * Checks VisualizerView's drawing and touch handling on a view measured and laid out at 200 by 100
 * pixels, under a plain Application. A draw passes the last fed waveform and FFT bytes to each
 * added renderer, with the view's bounds. The waveform call also gets the playback progress,
 * position over duration. Before any data arrives, no renderer is called. A tap reports the
 * duration scaled by its x share of the width, while a press and release at different x report
 * nothing.
 */
package ro.solsabex.visualizer

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ro.solsabex.visualizer.renderer.Renderer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VisualizerViewTest {

    /**
     * Measuring and laying out at a fixed size gives renderers the rect (0, 0, 200, 100) without
     * attaching the view to a window.
     */
    private val view = VisualizerView(RuntimeEnvironment.getApplication()).apply {
        measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        layout(0, 0, 200, 100)
    }

    @Test
    fun drawHandsTheFedBytesToTheRendererWithTheProgress() {
        val calls = mutableListOf<String>()
        var waveForm: ByteArray? = null
        var fft: ByteArray? = null
        // The renderer records its calls in order and keeps the bytes each one received.
        view.addRenderer(object : Renderer {
            override fun render(canvas: Canvas, data: AudioData, rect: Rect, progress: Float) {
                calls += "wave $rect $progress"
                waveForm = data.bytes
            }

            override fun render(canvas: Canvas, data: FFTData, rect: Rect) {
                calls += "fft $rect"
                fft = data.bytes
            }
        })
        val viewCanvas = Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888))

        view.draw(viewCanvas)
        assertEquals(emptyList<String>(), calls)

        view.updateVisualizer(byteArrayOf(1, 2, 3))
        view.updateVisualizerFFT(byteArrayOf(4, 5))
        view.setDuration(64000)
        // The progress is 16000 / 64000 = 0.25, as asserted below, and the wave render comes
        // before the FFT one.
        view.setPosition(16000, SystemClock.elapsedRealtime(), true)
        view.draw(viewCanvas)

        assertEquals(listOf("wave ${Rect(0, 0, 200, 100)} 0.25", "fft ${Rect(0, 0, 200, 100)}"), calls)
        assertArrayEquals(byteArrayOf(1, 2, 3), waveForm)
        assertArrayEquals(byteArrayOf(4, 5), fft)
    }

    @Test
    fun aTapReportsThePositionUnderItAndADragNothing() {
        val positions = mutableListOf<Long>()
        view.setDuration(64000)
        view.addOnPositionSelectedListener { positions += it }

        // Down and up at x 50 of 200 is a tap at a quarter of the width: 64000 × 50 / 200 = 16000.
        // Down at 20 and up at 180 moves the pointer and reports nothing.
        touch(MotionEvent.ACTION_DOWN, 50f)
        touch(MotionEvent.ACTION_UP, 50f)
        touch(MotionEvent.ACTION_DOWN, 20f)
        touch(MotionEvent.ACTION_UP, 180f)

        assertEquals(listOf(16000L), positions)
    }

    private fun touch(action: Int, x: Float) {
        // downTime and eventTime are 0, y is the vertical middle, and there is no meta state.
        val event = MotionEvent.obtain(0, 0, action, x, 50f, 0)
        view.dispatchTouchEvent(event)
        // recycle returns the dispatched event to MotionEvent's pool.
        event.recycle()
    }
}

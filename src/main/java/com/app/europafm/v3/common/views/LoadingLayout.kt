/*
 * Wraps one content view in a ViewAnimator that switches between a centered indeterminate spinner,
 * an optional embedded error panel and the content. Construction inserts the spinner at index 0
 * and, when the hasEmbeddedError attribute is set, the error panel at index 1, so content added
 * afterwards lands at index 1 or 2. The loading calls only change the displayed child, and the
 * error call also fills the panel and wires its retry button to the listener. Saved state records
 * what was shown plus the message, and restore replays the same calls.
 */
package com.app.europafm.v3.common.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.core.content.ContextCompat
import com.app.europafm.R

class LoadingLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewAnimator(context, attrs) {
    companion object {
        private const val KEY_SUPER_STATE = "KEY_SUPER_STATE"
        private const val KEY_IS_LOADING = "KEY_IS_LOADING"
        private const val KEY_IS_ERROR = "KEY_IS_ERROR"
        private const val KEY_ERROR_MESSAGE = "KEY_ERROR_MESSAGE"
    }

    /**
     * Receives the id of the layout whose retry button was clicked, so one listener can serve
     * several layouts.
     */
    interface LoadingLayoutRetryListener {
        fun onLoadingRetry(loadingLayoutId: Int)
    }

    /**
     * Fixed at construction and decides every child index below: with the panel the children are
     * spinner 0, error 1, content 2; without it, spinner 0, content 1.
     */
    private var hasEmbeddedErrorChild: Boolean = false
    private var errorMessageTextView: TextView? = null
    private var errorButton: TextView? = null
    private var errorListener: LoadingLayoutRetryListener? = null

    init {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // There could only be one actual child view, other than progressView/errorTextView, inserted
        // directly after progressView
        if (childCount > 1) {
            throw RuntimeException("LoadingLayout must have exactly one child")
        }

        if (attrs != null) {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout, 0, 0)
            // Defaults to no embedded error view.
            hasEmbeddedErrorChild = ta.getBoolean(R.styleable.LoadingLayout_hasEmbeddedError, false)
            ta.recycle()
        } else {
            hasEmbeddedErrorChild = false
        }

        val indeterminateBar = ProgressBar(getContext())
        indeterminateBar.isIndeterminate = true
        indeterminateBar.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent))
        indeterminateBar.indeterminateDrawable = ContextCompat.getDrawable(context, R.drawable.progress_indeterminate_red_4)

        // Calling super skips the edit-mode override below, and index 0 keeps the spinner first.
        super.addView(
            indeterminateBar,
            0,
            FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        )

        if (hasEmbeddedErrorChild) {
            val errorLayout = LayoutInflater.from(getContext()).inflate(R.layout.embedded_error, this, false)
            super.addView(errorLayout,1, FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            ))

            errorMessageTextView = errorLayout.findViewById(R.id.embedded_error_message_tv)
            errorButton = errorLayout.findViewById(R.id.embedded_error_button)
        }
    }

    fun setErrorListener(errorListener: LoadingLayoutRetryListener?) {
        this.errorListener = errorListener
    }

    fun startLoading() {
        displayedChild = 0
    }

    fun stopLoading() {
        // With the panel the content index is 2, otherwise 1; the check skips reassigning when the
        // content is already shown.
        val toDisplayChild = if (hasEmbeddedErrorChild) 2 else 1
        if (displayedChild != toDisplayChild) {
            displayedChild = toDisplayChild
        }
    }

    private fun displayError() {
        displayedChild = 1
    }

    /**
     * The message text is hidden when the message is null or empty, and the retry button is hidden
     * when no listener is set. Without the embedded panel this call changes nothing, so the
     * displayed child stays as it was.
     */
    fun stopLoading(errorMessage: String?) {
        if (hasEmbeddedErrorChild) {
            if (!TextUtils.isEmpty(errorMessage)) {
                errorMessageTextView!!.visibility = View.VISIBLE
                errorMessageTextView!!.text = errorMessage
            } else {
                errorMessageTextView!!.visibility = View.GONE
            }

            if (errorListener != null) {
                errorButton!!.visibility = View.VISIBLE
                // The listener field is read at click time and is passed this layout's id.
                errorButton!!.setOnClickListener(object : OnClickListener {
                    override fun onClick(v: View?) {
                        errorListener!!.onLoadingRetry(id)
                    }
                })
            } else {
                errorButton!!.visibility = View.GONE
            }
            displayError()
        }
    }

    /**
     * XML content children arrive here after construction; in the layout editor preview the
     * content is shown instead of the spinner.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        if (isInEditMode) {
            displayedChild = if(hasEmbeddedErrorChild) 2 else 1
        }
    }

    val isLoading: Boolean
        get() = displayedChild == 0

    val isDisplayingError: Boolean
        get() = hasEmbeddedErrorChild && displayedChild == 1

    /**
     * errorButton is non-null here because isDisplayingError already requires the embedded panel.
     */
    val isRetryButtonVisible: Boolean
        get() = isDisplayingError && errorButton!!.visibility == View.VISIBLE

    /**
     * The error flag and message are stored only when the panel exists, which is when restore
     * reads them.
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState())
        bundle.putBoolean(KEY_IS_LOADING, isLoading)
        if (hasEmbeddedErrorChild) {
            bundle.putBoolean(KEY_IS_ERROR, isDisplayingError)
            bundle.putCharSequence(KEY_ERROR_MESSAGE, errorMessageTextView!!.text)
        }
        return bundle
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        state as Bundle

        super.onRestoreInstanceState(state.getParcelable(KEY_SUPER_STATE))

        // Loading is checked before error, and the replayed message is the panel text saved
        // earlier.
        if (state.getBoolean(KEY_IS_LOADING)) {
            startLoading()
        } else if (hasEmbeddedErrorChild && state.getBoolean(KEY_IS_ERROR)) {
            stopLoading(state.getCharSequence(KEY_ERROR_MESSAGE).toString())

        } else {
            stopLoading()
        }
    }
}

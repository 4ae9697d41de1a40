/*
 * A ConstraintLayout that inflates the freemium learn-more layout into itself from either
 * constructor. It keeps the binding and its two controls in lateinit fields. Tapping close hides
 * the whole view, and setListener stores a listener for the page.
 */
package com.caldeto.tc2.video.camera.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import app.databinding.FreemiumLearnMoreBinding
import com.northstar.connect.R

class UnicornFreemiumLearnMoreView : ConstraintLayout {
    val logTag: String = UnicornFreemiumLearnMoreView::class.java.simpleName

    lateinit var binding: FreemiumLearnMoreBinding

    lateinit var learnMoreButton: Button

    lateinit var closeButton: AppCompatImageView

    private var listener: UnicornLearnMoreListener? = null

    var viewContext: Context? = null

    /**
     * Both constructors call setup, so the lateinit fields are assigned before any outside code
     * can read them.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup(context)
    }

    constructor(context: Context, attrs: AttributeSet?, i: Int) : super(context, attrs, i) {
        setup(context)
    }

    /**
     * Sets the listener for this view.
     *
     * @param listener Listener for the page.
     */
    fun setListener(listener: UnicornLearnMoreListener) {
        this.listener = listener
    }

    /**
     * Sets up the view.
     *
     * @param context Current context.
     */
    fun setup(context: Context) {
        viewContext = context
        // attachToParent is true, so the inflated layout becomes a child of this view, not a
        // separate tree.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.freemium_learnmore_layout, this, true
        )
        learnMoreButton = binding.freemiumLearnMoreText
        closeButton = binding.freemiumLearnMoreClose
        learnMoreButton.setOnClickListener { }
        // GONE removes the view from layout entirely; it is not just made invisible. Nothing in
        // this class makes it visible again.
        closeButton.setOnClickListener { visibility = View.GONE }
    }

    /**
     * Listener for this view.
     */
    interface UnicornLearnMoreListener
}

package com.caldeto.tc2.core.view

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class DividerItemDecoration ( private val divider: Drawable):
    RecyclerView.ItemDecoration() {

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        // This loops over adapter items but reads attached children. getChildAt returns null past
        // the attached count, which the null check skips. No divider is drawn under the child at
        // adapter position itemCount-1.
        val childCount = parent.adapter!!.itemCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)

            if(child != null && parent.getChildAdapterPosition(child) == childCount-1)
                continue

            if (child != null) {
                val params = child.layoutParams as RecyclerView.LayoutParams

                val top = child.bottom + params.bottomMargin
                val bottom = top + divider.intrinsicHeight

                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }
}

/*
 * Gives each cell left and right offsets that add up to the same width in every column, so cells
 * stay equal.
 */
package com.zalrelio.zbthz.ui.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces a grid's cells evenly: space px between columns and between rows, none at the edges.
 */
class GridItemDecoration(private val space: Float) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The layout manager must be a GridLayoutManager, or this cast throws.
        val spanCount = (parent.layoutManager as GridLayoutManager).spanCount
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        // With 3 columns and space 30, column 0 gets left 0 and right 20, column 1 gets 10 and 10,
        // and column 2 gets 20 and 0, so every gap is 30 and each cell gives up 20.
        outRect.left = (column * space / spanCount).toInt()
        outRect.right = (space - (column + 1) * space / spanCount).toInt()
        // The first row gets no top offset; every later row gets space above it, which makes the
        // gap between rows.
        outRect.top = if (position >= spanCount) space.toInt() else 0
    }
}

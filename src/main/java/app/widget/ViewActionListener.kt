/*
 * Lets views report clicks, selections and long clicks, with their positions.
 */
package app.widget

import android.view.View

interface ViewActionListener {
    fun onItemClick(view: View, pos: Int)
    fun onItemSelected(view: View)
    fun onItemLongClick(view: View, pos: Int)
}

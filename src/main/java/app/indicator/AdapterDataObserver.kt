/*
 * Passes each adapter data-set change on to the given callback, after the base class has handled
 * it.
 */
package app.indicator

import android.database.DataSetObserver

internal class AdapterDataObserver(private val callback: () -> Unit) : DataSetObserver() {
    override fun onChanged() {
        super.onChanged()
        callback.invoke()
    }
}

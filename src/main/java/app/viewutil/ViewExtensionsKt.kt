/*
 * Attaches a ViewHolderTag to a view under a tag id, created on first access. It clears these
 * holders across a whole view tree or only across direct children.
 */
package app.viewutil

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

private val holderTagId = ViewTags.holderTag
private val flagTagId = ViewTags.flagTag

fun View.callOnChildren() {
    // allViews visits the view itself and every descendant, depth first.
    for (child in allViews) {
        child.holder.clear()
    }
}

fun ViewGroup.callOnGroupChildren() {
    // Only the direct children are visited, not deeper descendants.
    for (child in children)
        child.holder.clear()
}

/**
 * The first read creates and stores an empty holder, so clearing a view that was never tagged
 * allocates one.
 */
private val View.holder: ViewHolderTag get() {
    var holder = getTag(holderTagId) as ViewHolderTag?
    if (holder == null) {
        holder = ViewHolderTag()
        setTag(holderTagId, holder)
    }
    return holder
}

/**
 * Stored under its own tag id, separate from the holder.
 */
fun View.setVisibilityFlag(v: Boolean) = setTag(flagTagId, v)

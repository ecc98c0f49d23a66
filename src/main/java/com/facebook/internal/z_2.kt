/*
 * Holds a volatile string and reports whether it starts with "Unity.".
 */
package com.facebook.internal

object z_2 {

    @Volatile
    private var b: String? = null

    @JvmStatic
    fun a(): String? {
        return b
    }

    @JvmStatic
    fun b(): Boolean {
        return b?.startsWith("Unity.") == true
    }
}

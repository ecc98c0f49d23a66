/*
 * Holds a tip's title, text and two image values, with the image values defaulting to -1.
 */
package app.model

data class TipsModel(
    val strTitle: String = "",
    val str: String = "",
    val imgPage: Int = -1,
    val imgIcon: Int = -1
) {
    override fun toString(): String {
        return "NTDModelTipsModel(strTitle=$strTitle, str=$str, imgPage=$imgPage, imgIcon=$imgIcon)"
    }
}

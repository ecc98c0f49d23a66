package app.model

/**
 * One call-screen theme of the theme picker: its display name, its preview drawable and a selection flag.
 */
data class ThemeItem(val name: String, val iconRes: Int, var isSelected: Boolean)

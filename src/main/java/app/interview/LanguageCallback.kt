package app.interview

/**
 * Reports the language row the user tapped in LanguageAdapter: its display name and position.
 */
interface LanguageCallback {
    fun onItemSelected(language: String, position: Int)
}

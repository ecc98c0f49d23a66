/*
 * Passes a tapped language row from the adapter to the screen. By default onLanguageSelected
 * simply forwards to onItemSelected.
 */
package app.interview

/**
 * Reports the language row the user tapped in LanguageAdapter: its display name and position.
 * The adapter calls onLanguageSelected, the language screen implements onItemSelected.
 */
interface LanguageCallback {
    fun onItemSelected(language: String, position: Int)

    /**
     * An implementer that overrides this entry stops the call from reaching onItemSelected.
     */
    fun onLanguageSelected(language: String, position: Int) = onItemSelected(language, position)
}

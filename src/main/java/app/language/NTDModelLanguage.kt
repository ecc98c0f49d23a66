/*
 * One language row: a flag drawable id, the name LanguageAdapter matches on, and a key.
 */
package app.language

data class NTDModelLanguage(
    val img: Int,
    val name : String,
    val key: String
)

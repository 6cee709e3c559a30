/*
 * Holds the texts and the validity flag for a screen, with hand-written hash and string forms that
 * both put isDataValid first.
 */
package payment.spay

internal data class DivaricationFragmentData(
    val title: String,
    val subtitle: String,
    val loginButtonText: String,
    val isDataValid: Boolean,
) {
    override fun hashCode(): Int {
        // Seeds the hash with 1 or 0 from isDataValid, then folds in each string with factor 31,
        // so equal fields give equal hashes, as the generated equals needs.
        var result = if (isDataValid) 1 else 0
        result = result * 31 + title.hashCode()
        result = result * 31 + subtitle.hashCode()
        result = result * 31 + loginButtonText.hashCode()
        return result
    }

    override fun toString(): String {
        return "DivaricationFragmentData(isDataValid=$isDataValid, title=$title, subtitle=$subtitle, " +
            "loginButtonText=$loginButtonText)"
    }
}

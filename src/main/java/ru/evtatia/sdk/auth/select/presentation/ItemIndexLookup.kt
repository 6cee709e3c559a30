package ru.evtatia.sdk.auth.select.presentation

// Reads the item at the index; no content type is assigned to it.
internal class ItemIndexLookup(
    private val list: List<SelectListItem>,
) : (Int) -> Any? {

    /**
     * The read still throws for an index outside the list.
     */
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}

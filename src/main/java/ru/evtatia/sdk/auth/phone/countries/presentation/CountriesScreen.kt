/*
 * Draws one row per country, in list order, inside a modal bottom sheet whose dismissal calls
 * onDismiss.
 */
package ru.evtatia.sdk.auth.phone.countries.presentation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import ru.evtatia.sdk.auth.api.model.CountryCallingCode
import ru.evtatia.sdk.guiCompose.theme.bottomSheets.YmModalBottomSheet
import ru.evtatia.sdk.guiCompose.views.listItems.other.ItemCheckView

/** The country picker: a sheet listing [countries] by name and calling code, [selected] checked. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CountriesScreen(
    countries: List<CountryCallingCode>,
    selected: CountryCallingCode,
    sheetState: SheetState,
    onCountrySelected: (CountryCallingCode) -> Unit,
    onDismiss: () -> Unit,
) {
    YmModalBottomSheet(sheetState = sheetState, onDismiss = onDismiss) {
        // A row is checked when its country == selected; if selected is not in the list no row is
        // checked, and an empty list leaves the sheet empty.
        countries.forEach { country ->
            ItemCheckView(
                title = "${country.title} ${country.phonePrefix}",
                isChecked = country == selected,
                onClick = CountryPickerAction(onCountrySelected, country),
            )
        }
    }
}

package app.update

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.buttons.ButtonContent
import ui.buttons.CloseIcon
import ui.buttons.ConstantFalsePredicate
import ui.buttons.NoOpAction

/**
 * The update sheet: it can't be swiped or dismissed away, only closed with its close icon or left
 * through its update button.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showUpdateDialog(onClose: () -> Unit, onUpdate: () -> Unit) {
    // A no-op onDismissRequest and a sheet state whose value changes are refused by
    // ConstantFalsePredicate keep outside taps and swipes from hiding the sheet, so it goes away
    // only when the caller stops composing it.
    ModalBottomSheet(
        onDismissRequest = NoOpAction,
        sheetState = rememberModalBottomSheetState(confirmValueChange = ConstantFalsePredicate),
    ) {
        // The close icon sits above the full-width update button, 8 dp apart, inside 16 dp of
        // padding.
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            IconButton(onClick = onClose) { CloseIcon(currentComposer, 0) }
            // ButtonContent draws the label in the button's RowScope; each tap calls onUpdate.
            Button(onClick = onUpdate, modifier = Modifier.fillMaxWidth()) { ButtonContent(this, currentComposer, 0) }
        }
    }
}

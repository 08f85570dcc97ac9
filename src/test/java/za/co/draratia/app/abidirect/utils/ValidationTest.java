/*
 * Robolectric test of Validation's hasText and hasMinValue results and the error they set on an
 * EditText.
 */
package za.co.draratia.app.abidirect.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ValidationTest {

    @Test
    public void requiredFieldsAndMinimums() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.setText("   ");
        // Blank text counts as empty; a null message gives the error "Required", and a given
        // message is used as is.
        assertFalse(Validation.hasText(field, null));
        assertEquals("Required", field.getError().toString());
        assertFalse(Validation.hasText(field, "This is required"));
        assertEquals("This is required", field.getError().toString());

        field.setText("1.5");
        // "1.5" is refused for minimum 1 while "3" passes; the refusal text is the same fixed
        // message, and a pass clears the error.
        assertFalse(Validation.hasMinValue(field, 1));
        assertEquals("Enter a value above zero", field.getError().toString());
        field.setText("3");
        assertTrue(Validation.hasMinValue(field, 1));
        assertNull(field.getError());
    }
}

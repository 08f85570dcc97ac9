package za.co.draratia.app.abidirect.custom_layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The check box group under the name the LOS checklist uses.
 */
public class CheckBoxGroupView extends CheckboxGroup {

    public CheckBoxGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

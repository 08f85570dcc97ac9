package za.co.draratia.app.abidirect.custom_layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical group of check boxes for a multi-choice answer. The ids of the checked boxes are kept
 * as the boxes are toggled.
 */
public class CheckboxGroup extends LinearLayout {

    private List<Integer> mCheckedIds = new ArrayList<>();
    private int mCheckedId;

    public CheckboxGroup(Context context) {
        this(context, null);
    }

    public CheckboxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void addCheckedIDs(int id) {
        mCheckedIds.add(id);
    }

    public void removeCheckedIDs(int id) {
        // Removes the id itself, not the entry at that index.
        mCheckedIds.remove(Integer.valueOf(id));
    }

    public List<Integer> getCheckedIDs() {
        return mCheckedIds;
    }

    /**
     * The id of the box toggled last.
     */
    public void setmCheckedId(int id) {
        mCheckedId = id;
    }
}

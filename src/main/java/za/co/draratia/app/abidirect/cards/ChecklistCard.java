/*
 * Base row for one checklist question in a list. createView inflates the row, loads the item's
 * options, numbers and stripes the row by its position, and hands the answer container to the
 * subclass through popuplateAnswers. createView stores the context, position and parent it was
 * given, so getListView and isVisible only give results after it has run. Subclasses supply the
 * answer widgets and validateChecklist.
 */
package za.co.draratia.app.abidirect.cards;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.ChecklistItem;
import za.co.draratia.app.abidirect.beans.db.ChecklistOption;

public abstract class ChecklistCard extends Card {
    private static final long serialVersionUID = -7405901488962916952L;

    /**
     * Row backgrounds alternate between these two colour resources.
     */
    private final int EVEN_BACKGROUND = android.R.color.white;
    private final int ODD_BACKGROUND = android.R.color.transparent;
    /**
     * Toggled by createGroupTitle, so successive group titles alternate colours.
     */
    private int mCurrentBackground = EVEN_BACKGROUND;

    private LinearLayout mContainer;

    private Context mContext;
    private ChecklistItem mCheckListItem;
    private ViewGroup parent;
    private int position;

    public ChecklistCard(ChecklistItem question) {
        mCheckListItem = question;
    }

    public ChecklistItem getQuestion()
    {
        return mCheckListItem;
    }

    @Override
    public View createView(Context context, int position, ViewGroup parent)
    {
        View view = LayoutInflater.from(context).inflate(R.layout.item_adapter_checkbox, null);

        ArrayList<ChecklistOption> options = new ArrayList<>();

        options.addAll( AbiApplication.db.checklistOptionDAO().getChecklistOptionByItem( (int) (mCheckListItem.getId()) ) );

        mContext = context;
        this.position = position;
        this.parent = parent;

        // Even positions get white and odd ones transparent; position 0 is the first row.
        if (position % 2 == 0)
            view.setBackgroundResource(EVEN_BACKGROUND);
        else
            view.setBackgroundResource(ODD_BACKGROUND);

        mContainer = (LinearLayout) view.findViewById( R.id.layout_answers );

        TextView tvTitle = (TextView) view.findViewById( R.id.txt_question );
        // Numbering starts at 1: position 4 gives the prefix "5. " before the item description.
        tvTitle.setText(String.valueOf( (position + 1) + ". " + mCheckListItem.getDescription()));
        tvTitle.setAllCaps( true );

        Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        tvTitle.setTypeface(boldTypeface);

        // Called last, after the title is set and mContainer is found, so the subclass adds its
        // widgets into this row's answer layout.
        popuplateAnswers( context, options, mContainer, position);

        return view;
    }

    public static void hideSoftKeyboard(Activity activity) {
        // There is nothing to hide when no view has focus, and the window token comes from the
        // focused view.
        View focused = activity.getCurrentFocus();
        if (focused == null)
            return;
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                focused.getWindowToken(), 0);
    }

    /**
     * Needs mContext, which only createView sets.
     */
    private LinearLayout createGroupTitle(String text, ViewGroup container) {

        int matchParent = ViewGroup.LayoutParams.MATCH_PARENT;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(matchParent, ViewGroup.LayoutParams.WRAP_CONTENT);

        LinearLayout containerView = new LinearLayout(mContext);
        containerView.setOrientation(LinearLayout.VERTICAL);
        containerView.setLayoutParams(params);
        containerView.setBackgroundColor(mContext.getResources().getColor(mCurrentBackground));
        containerView.setPadding(10, 5, 10, 5);

        TextView tvTitle = new TextView(mContext);
        tvTitle.setText(text);
        tvTitle.setAllCaps(true);

        Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
        tvTitle.setTypeface(boldTypeface);

        containerView.addView(tvTitle);

        // Add separator

        View separator = new View(mContext);
        separator.setBackgroundColor(mContext.getResources().getColor(android.R.color.darker_gray));

        // A full-width separator one pixel high goes under the title.
        containerView.addView(separator, new ViewGroup.LayoutParams(matchParent, 1));

        if (mCurrentBackground == EVEN_BACKGROUND)
            mCurrentBackground = ODD_BACKGROUND;
        else
            mCurrentBackground = EVEN_BACKGROUND;

        container.addView(containerView);

        return containerView;
    }

    protected abstract void popuplateAnswers(Context context, ArrayList<ChecklistOption> option, LinearLayout layout, int position);

    public ListView getListView()
    {
        // Null when the row was built into a parent other than a ListView, or before createView
        // has run.
        if (parent instanceof ListView)
            return (ListView) parent;
        else
            return null;
    }

    public boolean isVisible()
    {
        ListView listView = getListView();

        if (listView == null)
            return false;

        // True when the stored position lies in the list's visible range, for example position 3
        // while rows 2 through 6 are on screen.
        return (listView.getFirstVisiblePosition() <= position) && (listView.getLastVisiblePosition() >= position);
    }

    public long ChecklistItemId()
    {
        return mCheckListItem.getId();
    }

    public abstract boolean validateChecklist();
}

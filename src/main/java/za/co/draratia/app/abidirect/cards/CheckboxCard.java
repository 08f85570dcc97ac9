/*
 * A checklist question answered by ticking any number of checkboxes, one per stored option of the
 * item. The constructor sizes a boolean array from the option count, popuplateAnswers builds one
 * checkbox per option and writes ticks back into that array, and getValues turns the ticked
 * indexes into option ids. validateChecklist marks the card INVALID when a mandatory item has no
 * ticks and puts a "Required" label at index 0 of the answer layout. While the card is INVALID,
 * the next tick removes that label.
 */
package za.co.draratia.app.abidirect.cards;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.ChecklistItem;
import za.co.draratia.app.abidirect.beans.db.ChecklistOption;
import za.co.draratia.app.abidirect.los_model.FormAnswers;

public class CheckboxCard extends ChecklistCard
{
    private static final long serialVersionUID = 2048852317977243495L;

    /**
     * Values held in state: NO_STATE until validateChecklist first runs, then VALID or INVALID.
     */
    public static final int NO_STATE = 0;
    public static final int VALID = 1;
    public static final int INVALID = 2;

    /**
     * One tick flag per option, indexed in the order the option query returns them, so ticks
     * survive the view being rebuilt.
     */
    private boolean[] values;
    public CheckBox checkBox;
    private LinearLayout mContainer;
    /**
     * Static, so it holds the context of whichever card was populated last and is shared by every
     * instance; validateChecklist only draws the label when it is set.
     */
    public static Context mContext;
    // Tracks which error texts are already shown so the error view is added only once
    private Map<String , Integer > mErrorView = null;
    private  int state = 0;
    private TextView error = null;

    private ArrayList<FormAnswers> formAnswersArrayList;


    public CheckboxCard(ChecklistItem question)
    {
        super(question);

        // Sized once from the option count; getValues and popuplateAnswers assume the query keeps
        // returning the same options in the same order.
        values = new boolean[ AbiApplication.db.checklistOptionDAO().getChecklistOptionByItem( (int) question.getId() ).size() ];
    }

    public void setCheckbox(CheckBox checkBox) {
        this.checkBox = checkBox;
    }

    public CheckBox getCheckBox() {
        return checkBox;
    }

    @Override
    protected void popuplateAnswers(Context context, ArrayList<ChecklistOption> option, final LinearLayout layout, int position)
    {
        mContainer = layout;
        mContext = context;
        error = new TextView(mContext);
        mErrorView = new HashMap<String, Integer>();

        for ( int i = 0; i < option.size(); i++ )
        {
            ChecklistOption option1 = option.get(i);

            CheckBox box = (CheckBox)LayoutInflater.from(context).inflate( R.layout.item_checkbox, null );

            box.setText(option1.getDescription());
            box.setChecked(values[i]);
            // The tag carries the option index, so the listener knows which flag to update.
            box.setTag(i);

            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    int pos = (Integer) buttonView.getTag();

                    values[pos] = isChecked;

                        // Clearing the error relies on the label sitting at index 0 of the layout,
                        // which is where both places that add it insert it.
                        if (!getValues().isEmpty() ) {
                            if(state == CheckboxCard.INVALID) {
                                layout.removeViewAt(0);
                                state = CheckboxCard.VALID;
                            }
                        }

                }
            });

            // After the loop, checkBox refers to the last option's box.
            setCheckbox(box);

            layout.addView(box);
        }

        // A card that failed validation before this view was rebuilt shows the label again;
        // mErrorView was recreated above, so the check below misses and the label is added.
        if( state == CheckboxCard.INVALID )
        {
            error.setText("Required ");
            error.setGravity(Gravity.RIGHT);
            error.setError("");
            Typeface boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD);
            error.setTypeface(boldTypeface);
            error.setTextColor( mContext.getResources().getColor( android.R.color.holo_red_light ) );

            if( mErrorView.containsKey(error.getText().toString() ) )
            {
                mErrorView.put(error.getText().toString(), 0);
            } else
            {
                mErrorView.put(error.getText().toString() , 1);
                mContainer.addView(error , 0 );
            }
        } else
        {
            error.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean validateChecklist()
    {
        ChecklistItem question = getQuestion();
        // The card is reset to VALID first, so it stays VALID unless the mandatory check below
        // fails.
        state = CheckboxCard.VALID;

        // Only a mandatory value of 1 makes an empty selection fail; any other value passes with
        // no ticks.
        if( getValues().isEmpty() && question.getMandatory() == 1 )
            {
                if (CheckboxCard.mContext != null && mErrorView != null)
                {
                    TextView error = new TextView(CheckboxCard.mContext);
                    error.setText("Required ");
                    error.setGravity(Gravity.RIGHT);
                    error.setError("");
                    error.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    error.setTextColor( CheckboxCard.mContext.getResources().getColor( android.R.color.holo_red_light ) );


                    // The map, keyed by label text, stops a second label being added when the same
                    // view is validated again.
                    if( mErrorView.containsKey(error.getText().toString() ) )
                    {
                        mErrorView.put(error.getText().toString(), 0);
                    } else
                    {
                        mErrorView.put(error.getText().toString(), 1);
                        mContainer.addView(error , 0 );
                    }
                }

                state = CheckboxCard.INVALID;
                return  false;
            }

        return  true;
    }

    public ArrayList<Long> getValues()
    {
        ArrayList<Long > values = new ArrayList<>();

        ChecklistItem item = getQuestion();

        ArrayList<ChecklistOption> checklistOptions = new ArrayList<>();

        checklistOptions.addAll(AbiApplication.db.checklistOptionDAO().getChecklistOptionByItem( (int) item.getId() ));

        // Maps ticked indexes to option ids: flags {false, true, true} over options with ids 7, 9
        // and 12 give [9, 12], and no ticks give an empty list.
        for( int i = 0; i < this.values.length; i++ )
        {
            if( this.values[i] == true )
            {
                values.add( checklistOptions.get(i).getId() );
            }
        }

        return values;
    }
}

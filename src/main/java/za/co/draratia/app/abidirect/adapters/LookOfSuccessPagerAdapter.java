/*
 * Pages through a fixed set of drawable images chosen by the static classOfTrade, one full-page
 * background per pager page. The constructor picks the drawables once, so classOfTrade must be set
 * before the adapter is built, and later changes do not affect an existing adapter.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

import za.co.draratia.app.abidirect.R;

public class LookOfSuccessPagerAdapter extends PagerAdapter{
    Context mContext;
    LayoutInflater mLayoutInflater;



    ArrayList<Integer> classOfTradeOptions = new ArrayList<Integer>();

    /**
     * Shared across all instances and matched case-sensitively; a null value makes the switch
     * below throw NullPointerException.
     */
    public static String classOfTrade;

    public LookOfSuccessPagerAdapter(Context context) {

        // Each case fills the list in page order: eight images for "ON PREMISE", three for "LOCAL
        // & TRAD", and one each for the other three cases. Any unmatched value leaves the list
        // empty, so getCount returns 0 and the pager shows no pages.
        switch (classOfTrade) {

            case "ON PREMISE":
                classOfTradeOptions.add(R.drawable.onpremise_one);
                classOfTradeOptions.add(R.drawable.onpremise_two);
                classOfTradeOptions.add(R.drawable.on_premise_three);
                classOfTradeOptions.add(R.drawable.on_premise_four);
                classOfTradeOptions.add(R.drawable.on_premise_five);
                classOfTradeOptions.add(R.drawable.on_premise_six);
                classOfTradeOptions.add(R.drawable.on_premise_seven);
                classOfTradeOptions.add(R.drawable.on_premise_eight);


                break;
            case "LOCAL & TRAD":

                classOfTradeOptions.add(R.drawable.localandtraditionalspaza);
                classOfTradeOptions.add(R.drawable.localandtraditionalgeneral);
                classOfTradeOptions.add(R.drawable.wholesale);


                break;

            case "LIQUOR":

                classOfTradeOptions.add(R.drawable.liquor);

                break;
            case "GROCERY":

                classOfTradeOptions.add(R.drawable.grocery);
                break;

            case "CONV & PETROL":

                classOfTradeOptions.add(R.drawable.pfm);

                break;

        }

        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {

        return classOfTradeOptions.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key is the view returned by instantiateItem, so this cast, like the one in
        // destroyItem, assumes the pager_item root is a LinearLayout.
        return view == ((LinearLayout)object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = mLayoutInflater.inflate(R.layout.pager_item, container, false);
        LinearLayout display = (LinearLayout) itemView.findViewById(R.id.planogramHolder);
        display.setBackground(mContext.getResources().getDrawable(classOfTradeOptions.get(position)));
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((LinearLayout)object);
    }
}

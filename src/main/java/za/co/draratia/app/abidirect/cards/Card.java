package za.co.draratia.app.abidirect.cards;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

/**
 * A list entry that builds its own row view.
 */
public abstract class Card implements Serializable {

    public abstract View createView(Context context, int position, ViewGroup parent);
}

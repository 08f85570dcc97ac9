/*
 * Binds each cart entry to an editable row with a quantity field and a wording field, and turns
 * row actions into listener callbacks; the adapter never changes the list itself. Each row's
 * ViewHolder and listeners are built once, when the view is inflated. The listeners find their
 * item through holder.position, which getView rewrites on every bind, so a recycled row acts on
 * the item it now shows. Quantity edits are tracked across rows in pendingQtyPositions to drive
 * the submit enable and disable callbacks. Wording edits share one isEditingText flag for the
 * whole adapter, and saving, deleting and changing values are left to the listeners.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.db.RedmartCart;

public class RedmartCheckoutAdapter extends BaseAdapter {

    private Context context;
    private List<RedmartCart> products;
    /**
     * Any of these callbacks may be null; each call site checks for null first, and without a
     * listener the action does only its on-screen changes.
     */
    private onProductDeletedListener mListener;
    private onProductTextDeletedListener mTextDeleteListener;
    private onCartQtyChanged mQtyListener;
    private onDisableSubmitListenter mDisableSubmitListener;
    private onWordingChanged mWordingListener;
    /**
     * One flag for all rows. It is set when any row's wording differs from its stored text and
     * cleared only when a non-zero quantity is confirmed through imgDone. While it is set, an
     * emptied wording field keeps its wording area visible instead of hiding it.
     */
    private boolean isEditingText = false;

    private String selectedField = "";
    private int beforeCurr;
    /**
     * Positions of rows whose typed quantity differs from the stored one; submit is re-enabled
     * only when this set is empty. Being a set, marking the same position on every keystroke still
     * leaves one entry.
     */
    private Set<Integer> pendingQtyPositions = new HashSet<Integer>();


    /**
     * The list is held by reference, so later changes to it reach getCount and the row listeners
     * once the view is refreshed.
     */
    public RedmartCheckoutAdapter(
            Context c,
            List<RedmartCart> orders,
            onProductDeletedListener listener,
            onCartQtyChanged qtyListener,
            onDisableSubmitListenter disableSubmitListenter,
            onProductTextDeletedListener textDeltedListener,
            onWordingChanged wordingListener) {

        context = c;
        products = orders;
        mListener = listener;
        mQtyListener = qtyListener;
        mDisableSubmitListener = disableSubmitListenter;
        mTextDeleteListener = textDeltedListener;
        mWordingListener = wordingListener;
    }

    public int getCount() {
        return products.size();
    }

    public Object getItem(int position) {
        return products.get(position);
    }

    public long getItemId(int position) {
        // The id is just the position, so an item's id changes when earlier items are removed or
        // the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Listeners are wired only for a newly inflated row; a recycled row keeps the ones it was
        // built with and only gets new data in the binding below.
        if (convertView == null) {

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.redmart_cart_row_item,
                    parent, false);
            // The position given here only seeds the holder; it is replaced at every bind below.
            final ViewHolder holder = new ViewHolder(convertView, position);
            holder.productQty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // An empty field changes nothing here: the buttons and the pending set keep
                    // the state left by the last non-empty value.
                    if (!holder.productQty.getText().toString().equals("")) {
                        // A quantity that differs from the stored one shows confirm/cancel and
                        // disables submit. Typing the stored value back restores the delete button
                        // and re-enables submit once no row has a pending change. Rebinding also lands here with the stored value,
                        // so a reused row returns to idle.
                        int typed;
                        try {
                            typed = Integer.parseInt(holder.productQty.getText().toString());
                        } catch (NumberFormatException e) {
                            // Too large for an int: the stored quantity is put back.
                            holder.productQty.setText(String.valueOf(products.get(holder.position).getQuantity()));
                            return;
                        }
                        // For a stored quantity of 5, typing 7 takes the first branch and marks
                        // the row pending; typing 5 again takes the second branch and clears the
                        // mark.
                        if (products.get(holder.position).getQuantity() != typed) {

                            holder.imgDone.setVisibility(View.VISIBLE);
                            holder.imgCancel.setVisibility(View.VISIBLE);
                            holder.productDelete.setVisibility(View.GONE);

                            pendingQtyPositions.add(holder.position);
                            if (mDisableSubmitListener != null)
                                mDisableSubmitListener.disableSubmitButton();
                        }else{
                            holder.imgDone.setVisibility(View.GONE);
                            holder.imgCancel.setVisibility(View.GONE);
                            holder.productDelete.setVisibility(View.VISIBLE);

                            pendingQtyPositions.remove(holder.position);
                            // Only re-enabling checks the set; disabling fires on every keystroke
                            // that leaves a differing value.
                            if (mDisableSubmitListener != null && pendingQtyPositions.isEmpty())
                                mDisableSubmitListener.enableSubmitButton();
                        }
                    }
                }
            });

            holder.imgCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Putting the stored value back fires the quantity watcher, which removes this
                    // row from the pending set and may re-enable submit. The visibility lines
                    // after it set the same state the watcher sets.
                    holder.productQty.setText(String.valueOf(products.get(holder.position).getQuantity()));
                    holder.imgDone.setVisibility(View.GONE);
                    holder.imgCancel.setVisibility(View.GONE);
                    holder.productDelete.setVisibility(View.VISIBLE);
                }
            });
            holder.productDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete callback gets the quantity currently typed, which may differ from
                    // the stored one.
                    String qty = holder.productQty.getText().toString();
                    if (qty.equals("")) {
                        Toast.makeText(context, "Please enter qty for product " + products.get(holder.position).getProduct_description(), Toast.LENGTH_SHORT).show();
                    } else {
                        if (mListener != null) {
                            mListener.onProductDelete(
                                    products.get(holder.position).getProduct_description(),
                                    holder.position,
                                    products.get(holder.position).getProduct_code(),
                                    products.get(holder.position).getImage_url(),
                                    products.get(holder.position).getProduct_category(),
                                    Integer.parseInt(qty)
                            );
                        }
                    }
                }
            });

            holder.productTextDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same empty-quantity guard as the row delete, but this callback also gets the
                    // stored wording, not the text typed in the wording field.
                    String qty = holder.productQty.getText().toString();
                    if (qty.equals(""))
                        Toast.makeText(context, "Please enter qty for product " + products.get(holder.position).getProduct_description(), Toast.LENGTH_SHORT).show();
                    else if (mTextDeleteListener != null)
                        mTextDeleteListener.onProductTextDelete(
                                products.get(holder.position).getProduct_description(),
                                holder.position,
                                products.get(holder.position).getProduct_code(),
                                products.get(holder.position).getImage_url(),
                                products.get(holder.position).getProduct_category(),
                                Integer.parseInt(qty),
                                products.get(holder.position).getProduct_text()
                        );
                }
            });

            holder.imgDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Confirming has three outcomes: an empty field shows a prompt, exactly "0"
                    // goes to the delete callback with quantity 0, and any other value goes to the
                    // quantity callback. Text such as "00" does not match "0", so it reaches the
                    // quantity callback as 0.
                    if (holder.productQty.getText().toString().equals("")) {
                        Toast.makeText(context, "Please enter qty", Toast.LENGTH_SHORT).show();
                    } else if (holder.productQty.getText().toString().equals("0")) {
                        if (mListener != null) {
                            mListener.onProductDelete(
                                    products.get(holder.position).getProduct_description(),
                                    holder.position,
                                    products.get(holder.position).getProduct_code(),
                                    products.get(holder.position).getImage_url(),
                                    products.get(holder.position).getProduct_category(),
                                    Integer.parseInt(holder.productQty.getText().toString())
                            );
                        }
                    } else {
                        if (mQtyListener != null)
                            mQtyListener.onCartQtyChange(
                                    Integer.parseInt(holder.productQty.getText().toString()),
                                    holder.position,
                                    products.get(holder.position).getProduct_code());

                        // Only this branch clears the shared wording flag; the zero branch and the
                        // wording buttons leave it as it is.
                        isEditingText = false;
                    }
                }
            });

            holder.productText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text with no edit under way hides the wording area. Text that differs
                    // from the stored wording shows confirm and cancel and sets the shared flag,
                    // and text equal to the stored wording shows the delete button. Binding a row
                    // whose stored wording is empty therefore hides its area while the flag is
                    // clear.
                    if(holder.productText.getText().toString().equals("") && !isEditingText)
                        holder.linearText.setVisibility(View.GONE);
                    else if(!products.get(holder.position).getProduct_text().equals(holder.productText.getText().toString())){
                        holder.linearText.setVisibility(View.VISIBLE);
                        holder.imgTextDone.setVisibility(View.VISIBLE);
                        holder.imgTextCancel.setVisibility(View.VISIBLE);
                        holder.productTextDelete.setVisibility(View.GONE);

                        isEditingText = true;
                    }else{
                        holder.linearText.setVisibility(View.VISIBLE);
                        holder.imgTextDone.setVisibility(View.GONE);
                        holder.imgTextCancel.setVisibility(View.GONE);
                        holder.productTextDelete.setVisibility(View.VISIBLE);
                    }
                }
            });

            holder.imgTextDone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Empty wording is refused with a prompt. Otherwise the typed text goes to the
                    // callback, and the row keeps its confirm and cancel buttons until the field
                    // again matches the stored wording.
                    if(holder.productText.getText().toString().equals("")) {
                        Toast.makeText(context, "Please outlet wording", Toast.LENGTH_SHORT).show();
                    }else{
                        if(mWordingListener != null)
                            mWordingListener.onWordingChange(holder.productText.getText().toString(), holder.position, products.get(holder.position).getProduct_code());
                    }
                }
            });

            holder.imgTextCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Restoring the stored wording fires the wording watcher, which takes its
                    // matching branch. If the stored wording is empty and the shared flag is
                    // clear, the watcher hides the wording area instead.
                    holder.productText.setText(String.valueOf(products.get(holder.position).getProduct_text()));
                    holder.imgTextDone.setVisibility(View.GONE);
                    holder.imgTextCancel.setVisibility(View.GONE);
                    holder.productTextDelete.setVisibility(View.VISIBLE);
                }
            });

            convertView.setTag(holder);
        }

        // set data
        final ViewHolder holder = (ViewHolder) convertView.getTag();
        // Drops the pending mark of the item this holder showed before, because the row now shows
        // another item and the quantity set below returns it to idle. Without this, a row scrolled
        // away in the middle of an edit would keep submit disabled.
        pendingQtyPositions.remove(holder.position);
        // Must be set before the setText calls below, because the watchers they fire read
        // holder.position to compare the typed values with the stored ones.
        holder.position = position;
        holder.productDecsription.setText(products.get(position)
                .getProduct_description());
        holder.productQty.setText(String.valueOf(products.get(position).getQuantity()));
        holder.productText.setText(products.get(position).getProduct_text());

        return convertView;
    }

    /**
     * Caches the row's views. position is its only changing state, and every row listener uses it
     * to find its item.
     */
    private static class ViewHolder {

        int position;
        TextView productDecsription;
        ImageButton productDelete;
        ImageButton productTextDelete;
        EditText productQty;
        EditText productText;
        ImageButton imgDone;
        ImageButton imgCancel;
        ImageButton imgTextDone;
        ImageButton imgTextCancel;
        LinearLayout linearText;

        public ViewHolder(View view, int position) {

            productDelete = (ImageButton) view
                    .findViewById(R.id.cart_row_btn_delete);
            this.position = position;
            productQty = (EditText) view.findViewById(R.id.cart_product_qty);
            productDecsription = (TextView) view
                    .findViewById(R.id.cart_description);
            imgDone = (ImageButton) view.findViewById(R.id.cart_row_btn_ok);
            imgCancel = (ImageButton) view.findViewById(R.id.cart_row_btn_cancel);
            productText = (EditText) view.findViewById(R.id.cart_product_text);
            imgTextDone = (ImageButton) view.findViewById(R.id.cart_text_row_btn_ok);
            productTextDelete = (ImageButton) view.findViewById(R.id.cart_text_row_btn_delete);
            imgTextCancel = (ImageButton) view.findViewById(R.id.cart_text_row_btn_cancel);
            linearText = (LinearLayout) view.findViewById(R.id.linear_text);
        }
    }

    /**
     * Called by the row delete button with the typed quantity, and by the confirm button when the
     * typed quantity is exactly "0".
     */
    public interface onProductDeletedListener {
        void onProductDelete(String productDescription, int position, String productCode, String imageUrl, String category, int quantity);
    }

    /**
     * Called by the wording delete button; quantity is the typed one and productText the stored
     * wording.
     */
    public interface onProductTextDeletedListener {
        void onProductTextDelete(String productDescription, int position, String productCode, String imageUrl, String category, int quantity, String productText);
    }

    /**
     * Called when a quantity other than "0" is confirmed; the stored quantity in the list is not
     * updated by the adapter.
     */
    public interface onCartQtyChanged {
        void onCartQtyChange(int qty, int position, String productCode);
    }

    /**
     * Called when non-empty wording is confirmed, with the typed text.
     */
    public interface onWordingChanged{
        void onWordingChange(String wording, int position, String productCode);
    }

    /**
     * disableSubmitButton is called whenever a row's typed quantity differs from its stored one.
     * enableSubmitButton is called when the typed quantity matches again and no row has a pending change.
     */
    public interface onDisableSubmitListenter {
        void disableSubmitButton();

        void enableSubmitButton();
    }
}

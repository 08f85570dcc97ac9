/*
 * Runs a stock-take screen for one outlet, where the user searches products, sets a counted
 * quantity for each, and edits or removes counted rows. The list of counted items belongs to the
 * host activity and is reached through OnStockTakeListener; the fragment only adds to it, removes
 * from it and rebuilds its rows from it. When the view is created, the outlet's stock-take history
 * is loaded once into that list and the rows are built. Products are added in one of two ways: a
 * single pick from the search popup confirmed with the quantity form, or a batch returned by
 * OrderMultiAddActivity through onActivityResult.
 */
package za.co.draratia.app.abidirect.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.OrderMultiAddActivity;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.beans.db.StockTakeHistoryView;
import za.co.draratia.app.abidirect.interfaces.Quantifiable;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;

public class StockTakeFragment extends Fragment implements
		TextView.OnEditorActionListener, AdapterView.OnItemClickListener,
		View.OnClickListener {

	/**
	 * Contract the host activity must implement; onAttach throws if it does not. getStocks must
	 * return the same mutable list on every call, because rows and holders are added to and
	 * removed from it directly.
	 */
	public interface OnStockTakeListener {
		List<QuantifiableHolder> getStocks();

		Outlet getOutlet();

		boolean isHistoryLoaded();

		void setHistoryLoaded();
	}

	/**
	 * Request code that onActivityResult uses to recognise the batch returned from the multi-add
	 * screen.
	 */
	private static final int MULTI_ADD_REQUEST = 2781;

	private OnStockTakeListener mListener;

	/**
	 * Every product available for the outlet, loaded in onCreateView; addToCart and
	 * displayMultiAddForm look products up here.
	 */
	private List<ProductLayer> mProducts;

	private EditText mSearchView;
	private View mAddToCartView;
	private TextView mAddToCartTitleView;
	private Button mAddToCartAcceptBtn;
	private EditText mAddToCartQty;
	private View mSearchBtn;
	private ArrayList<ProductLayer> mFilteredProducts;
	private ViewGroup mContainer;

	ListPopupWindow popupWindow;

	private List<ProductLayer> searchedProducts;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_stock_take, container,
				false);

		popupWindow = new ListPopupWindow(getActivity());

		mSearchView = (EditText) view.findViewById(R.id.stock_take_atv_search);
		// Starts empty so the clear() call in the text listener works before any search has run.
		searchedProducts = new ArrayList<>();
		mProducts = AbiApplication.db.productLayerTempDAO()
				.getAllProductsForOutlet();
		new ArrayAdapter<ProductLayer>(getActivity(),
				android.R.layout.simple_list_item_1, mProducts) {
			@Override
			public View getView(final int position, final View convertView,
								final ViewGroup parent) {
				final View view = super.getView(position, convertView, parent);
				final TextView textView = (TextView) view
						.findViewById(android.R.id.text1);
				final ViewGroup.LayoutParams layoutParams = textView
						.getLayoutParams();
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				textView.setLayoutParams(layoutParams);
				textView.setGravity(Gravity.CENTER_VERTICAL);
				textView.setTextColor(Color.BLACK);
				textView.setTextSize(13);
				return view;
			}
		};

		// Search the products once at least three characters are typed
		mSearchView
				.addTextChangedListener(new TextChangedListener<EditText>() {

					@Override
					public void onTextChanged(
							final CharSequence s,
							final EditText field) {
						// Typing "lag" runs the query with "%lag%". Anything shorter empties the
						// results and hides the popup.
						if (s.length() >= 3) {
							searchedProducts = AbiApplication.db
									.productLayerTempDAO()
									.getProductsByWildCard(
											"%" + s.toString() + "%");
							showListMenu(mSearchView, searchedProducts);
						} else {
							searchedProducts.clear();
							popupWindow.dismiss();
						}
					}
				});

		mAddToCartView = view.findViewById(R.id.stock_take_add_form);
		mAddToCartTitleView = (TextView) view
				.findViewById(R.id.stock_take_product_name);
		mAddToCartAcceptBtn = (Button) view
				.findViewById(R.id.stock_take_accept_btn);
		EditText qtyField = (EditText) view.findViewById(R.id.stock_take_qty);
		mAddToCartQty = qtyField;
		mAddToCartQty
				.addTextChangedListener(new TextChangedListener<EditText>(
						qtyField) {

					@Override
					public void onTextChanged(
							final CharSequence s,
							final EditText field) {
						// The accept button is enabled only when the quantity is not blank. The
						// "required" error is skipped while the fragment is being removed.
						final boolean isEnabled = (s.toString().trim()
								.length() > 0);
						mAddToCartAcceptBtn.setEnabled(isEnabled);
						if (!isRemoving() && field != null) {
							field.setError(isEnabled ? null
									: "required");
						}
					}

				});
		mAddToCartAcceptBtn.setOnClickListener(this);

		mSearchBtn = view.findViewById(R.id.stock_take_btn_multi_add);
		mSearchBtn.setOnClickListener(this);

		mFilteredProducts = new ArrayList<>();
		mContainer = (ViewGroup) view.findViewById(R.id.stock_take_ll_container);
		// The host keeps the loaded flag, so recreating this view does not add the history rows a
		// second time.
		if (!mListener.isHistoryLoaded()) {
			loadHistory();
		}
		createList();

		return view;
	}

	/**
	 * Builds a new adapter for every search result and points the shared popup at it. It dismisses
	 * the popup before show() so a popup that is already open is shown again with the new list.
	 */
	private void showListMenu(final View anchor,
							  final List<ProductLayer> list) {

		final ArrayAdapter<ProductLayer> adapter = new ArrayAdapter<ProductLayer>(
				getActivity(), android.R.layout.simple_list_item_1, list) {
			@Override
			public View getView(final int position, final View convertView,
								final ViewGroup parent) {
				final View view = super.getView(position, convertView, parent);
				final TextView textView = (TextView) view
						.findViewById(android.R.id.text1);
				final ViewGroup.LayoutParams layoutParams = textView
						.getLayoutParams();
				layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
				textView.setLayoutParams(layoutParams);
				textView.setGravity(Gravity.CENTER_VERTICAL);
				textView.setTextColor(Color.BLACK);
				textView.setTextSize(12);
				return view;
			}
		};

		popupWindow.setAnchorView(anchor);
		popupWindow.setAdapter(adapter);
		popupWindow
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(
							final AdapterView<?> parent,
							final View view,
							final int position,
							final long id) {
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								String descriptionS = ((TextView) view)
										.getText().toString();
								// Keeps only the text after the first "=", so "123 = Lager"
								// becomes "Lager". With no "=", indexOf returns -1 and the whole
								// text is kept.
								final String description = descriptionS
										.substring(
												descriptionS.indexOf("=") + 1)
										.trim();
								final ProductLayer productLayer = new ProductLayer();
								productLayer.setDescription(description);
								// The probe holder carries only a description and a zero quantity,
								// so this duplicate check depends on how QuantifiableHolder
								// compares holders.
								if (mListener.getStocks().contains(
										new QuantifiableHolder(0, productLayer))) {
									mSearchView.setText("");
									Utils.hideSoftKeyboard(mSearchView);
									Toast.makeText(getActivity(),
											"Item already in the list.",
											Toast.LENGTH_SHORT).show();
								} else {
									mAddToCartTitleView.setText(description);
									mAddToCartQty.setText("1");
									mAddToCartView.setVisibility(View.VISIBLE);
									popupWindow.dismiss();
								}
							}

						});
					}
				});
		if (popupWindow.isShowing())
			popupWindow.dismiss();
		popupWindow.show();

	}

	/**
	 * Appends the outlet's previous stock-take lines to the shared list. An outlet with a
	 * non-empty mlp indicator uses the getAllByAccountTrue query, and any other outlet uses
	 * getAllByAccount. Each row becomes a product with only a code and description, held with a
	 * zero count and the recorded quantity.
	 */
	private void loadHistory() {
		List<StockTakeHistoryView> history = new ArrayList<>();
		if (mListener.getOutlet().getMlp_indicator() != null
				&& !mListener.getOutlet().getMlp_indicator().isEmpty()) {
			history = AbiApplication.db.stockTakeHistoryViewDAO()
					.getAllByAccountTrue(mListener.getOutlet().getAccount());
		} else {
			history = AbiApplication.db.stockTakeHistoryViewDAO()
					.getAllByAccount(mListener.getOutlet().getAccount());
		}

		for (StockTakeHistoryView h : history) {
			final ProductLayer product = new ProductLayer(h.getProductCode(),
					h.getDescription(), 0L, 0L);
			final QuantifiableHolder holder = new QuantifiableHolder(0, h.getQuantity(),
					product);
			mListener.getStocks().add(holder);
		}
		mListener.setHistoryLoaded();
	}

	/**
	 * Throws away every row and inflates one row per held item, so the view always matches the
	 * shared list in its current order.
	 */
	private void createList() {
		mContainer.removeAllViews();
		for (int i = 0; i < mListener.getStocks().size(); i++) {
			final QuantifiableHolder holder = mListener.getStocks().get(i);
			final View view = getActivity().getLayoutInflater().inflate(
					R.layout.quantifiable_list_item, null, false);
			TextView textView = (TextView) view
					.findViewById(R.id.quantifiable_ls_description);
			textView.setText(holder.getQuantifiable().getDescription());

			EditText qty = (EditText) view
					.findViewById(R.id.quantifiable_ls_quantity);
			qty.setText(String.valueOf(holder.getQuantity()));
			TextView old = (TextView) view
					.findViewById(R.id.quantifiable_ls_old);
			// A row with an earlier quantity shows it on a grey background. If nothing has been
			// counted yet, the quantity field starts blank instead of showing "0".
			if (holder.getOldQuantity() > 0) {
				old.setText(String.valueOf(holder.getOldQuantity()));
				old.setBackgroundColor(getResources().getColor(
						android.R.color.darker_gray));
				if (holder.getQuantity() == 0) {
					qty.setText("");
				}
			}
			// Attached after the initial text is set, so filling in the row does not write back to
			// the holder. "12" stores 12. Empty or non-digit text stores 0. An all-digit value too
			// large for an int also stores 0 through the catch.
			qty.addTextChangedListener(new TextChangedListener<EditText>(qty) {
				@Override
				public void onTextChanged(final CharSequence s,
										  final EditText field) {
					if (s.length() > 0
							&& TextUtils.isDigitsOnly(s.toString())) {
						int parsedQty;
						try {
							parsedQty = Integer.parseInt(s.toString());
						} catch (NumberFormatException e) {
							parsedQty = 0;
						}
						holder.setQuantity(parsedQty);
					} else {
						holder.setQuantity(0);
					}
				}
			});
			final View removeBtn = view
					.findViewById(R.id.quantifiable_ls_remove_btn);
			removeBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View v) {
					// Removes the item from the shared list and its own row, without rebuilding
					// the other rows.
					mListener.getStocks().remove(holder);
					mContainer.removeView(view);
				}
			});
			mContainer.addView(view);
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Only the Done action is consumed, by hiding the keyboard. Other actions return false so
		// default handling still runs.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			Utils.hideSoftKeyboard(v);
			return true;
		}
		return false;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (OnStockTakeListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement OnStockTakeListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		// Applies the same "=" split and duplicate check as the popup's click listener, but leaves
		// the popup open.
		String descriptionS = ((TextView) view).getText().toString();
		final String description = descriptionS
				.substring(descriptionS.indexOf("=") + 1).trim();
		final ProductLayer productLayer = new ProductLayer();
		productLayer.setDescription(description);
		if (mListener.getStocks().contains(new QuantifiableHolder(0, productLayer))) {
			mSearchView.setText("");
			Utils.hideSoftKeyboard(mSearchView);
			Toast.makeText(getActivity(), "Item already in the list.",
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			mAddToCartTitleView.setText(description);
			mAddToCartQty.setText("1");
			mAddToCartView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
			case R.id.stock_take_accept_btn:
				addToCart();
				break;
			case R.id.stock_take_btn_multi_add:
				// A batch add needs some search text to filter on; an empty field only shows a
				// toast.
				if (mSearchView.getText().length() > 0) {
					displayMultiAddForm();
				} else {
					Toast.makeText(getActivity(), "No text", Toast.LENGTH_LONG)
							.show();
				}
				break;
		}
	}

	/**
	 * Matches case-insensitively against each product's toString, so "lag" matches "LAGER 6". The
	 * search and the quantity form are cleared whether or not the multi-add screen is opened.
	 */
	private void displayMultiAddForm() {
		final String filter = mSearchView.getText().toString()
				.toLowerCase(Locale.UK);
		mFilteredProducts.clear();
		for (final ProductLayer product : mProducts) {
			if (product.toString().toLowerCase(Locale.UK).contains(filter)) {
				mFilteredProducts.add(product);
			}
		}
		if (mFilteredProducts.isEmpty()) {
			Toast.makeText(getActivity(),
					String.format("No matches for %s", filter),
					Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent(getActivity(),
					OrderMultiAddActivity.class);
			intent.putParcelableArrayListExtra("products",
					mFilteredProducts);
			startActivityForResult(intent, MULTI_ADD_REQUEST);
		}
		dismissAddProductForm();

	}

	private void dismissAddProductForm() {
		mSearchView.setText("");
		mAddToCartView.setVisibility(View.GONE);
		Utils.hideSoftKeyboard(mSearchView);
	}

	/**
	 * Finds the full product by comparing a description-only probe against the loaded products, so
	 * the match depends on ProductLayer's equality. The quantity text is trimmed and parsed, so "
	 * 5 " gives 5, while "abc" or "0" ends with "Item not added.". The form is closed in every
	 * case.
	 */
	private void addToCart() {
		String qtyS = mAddToCartQty.getText().toString();
		String descriptionS = mAddToCartTitleView.getText().toString();
		ProductLayer product = new ProductLayer();
		product.setDescription(descriptionS);
		int index = mProducts.indexOf(product);
		if (index >= 0) {
			product = mProducts.get(index);
			int qty;
			try {
				qty = Integer.parseInt(qtyS.trim());
			} catch (NumberFormatException e) {
				qty = 0;
			}
			QuantifiableHolder holder = new QuantifiableHolder(
					qty, product);
			if (holder.getQuantity() > 0) {
				mListener.getStocks().add(holder);
				createList();
			} else {
				Toast.makeText(getActivity(), "Item not added.",
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(getActivity(), "Not added. Please retry.",
					Toast.LENGTH_SHORT).show();
		}
		dismissAddProductForm();
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode,
								 final Intent data) {
		switch (requestCode) {
			case MULTI_ADD_REQUEST:
				boolean duplicates = false;
				if (resultCode == Activity.RESULT_OK) {
					final ArrayList<Parcelable> products = data
							.getParcelableArrayListExtra("products");
					final ArrayList<Integer> qtys = data.getIntegerArrayListExtra("qtys");
					// Products and quantities are paired by index, so nothing is added unless the
					// two lists have the same size. Items already held are skipped and reported
					// once in a single toast after the loop.
					if (products.size() == qtys.size()) {
						QuantifiableHolder holder;
						for (int i = 0; i < qtys.size(); i++) {
							holder = new QuantifiableHolder(
									qtys.get(i), (Quantifiable) products.get(i));
							if (!mListener.getStocks().contains(holder)) {
								mListener.getStocks().add(holder);
							} else {
								duplicates = true;
							}
						}
						createList();
					}
				}
				Utils.hideSoftKeyboard(mSearchView);
				if (duplicates) {
					Toast.makeText(getActivity(),
							"Duplicates omited. Update quantities.",
							Toast.LENGTH_SHORT).show();
				}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		getActivity().setTitle("New Stock Take");
	}

}

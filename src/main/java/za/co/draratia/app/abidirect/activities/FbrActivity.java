/*
 * Lets the user build a list of products with quantities, held in mFbrs, which is loaded from
 * SessionManager at start. Typing three or more characters into the search box queries the product
 * DAO and shows matches in a ListPopupWindow. Picking a match that is not already listed opens an
 * inline form with quantity 1. Accepting the form looks the product up in mProducts, appends a
 * holder and rebuilds the rows. Both the Next menu action and Back save the list through
 * SessionManager.saveFbrs before leaving, so edits made in the rows persist.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.QuantifiableHolder;
import za.co.draratia.app.abidirect.beans.db.Outlet;
import za.co.draratia.app.abidirect.beans.db.ProductLayer;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.TextChangedListener;
import za.co.draratia.app.abidirect.utils.Utils;
import za.co.draratia.app.abidirect.utils.Validation;

public class FbrActivity extends Activity implements
		TextView.OnEditorActionListener, AdapterView.OnItemClickListener,
		View.OnClickListener {
	/**
	 * Working list shared by the duplicate check, the row views and the save calls; each row's
	 * listener writes its quantity straight into its holder here.
	 */
	private List<QuantifiableHolder> mFbrs;
	/**
	 * Intent extra key; when present its boolean is copied into mIsFromSummary in onCreate.
	 */
	public static final String ARG_FROM_SUMMARY = "from_summary";
	private boolean mIsFromSummary;
	private EditText mSearchView;
	private List<ProductLayer> mProducts;
	private RelativeLayout mPopupView;
	private TextView mPopupTitleView;
	private EditText mPopupQtyView;
	private ViewGroup mContainer;
	private Button mPopupAcceptBtn;
	String productCode = "";
	ListPopupWindow popupWindow;
	/**
	 * Last search result set; it is replaced on each query of three or more characters and cleared
	 * when the text gets shorter or an item is added.
	 */
	private List<ProductLayer> searchedProducts;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fbr);

		Bundle bundle = getIntent().getExtras();

		if (bundle != null) {
			if (bundle.containsKey(ARG_FROM_SUMMARY))
				mIsFromSummary = bundle.getBoolean(ARG_FROM_SUMMARY);

		}

		mSearchView = (EditText) findViewById(R.id.fbr_atv_search);
		mSearchView.setOnEditorActionListener(this);

		SessionManager sessionManager = new SessionManager(getActivity());

		mFbrs = sessionManager.getFbrs();
		sessionManager.getOutletInfo();

		searchedProducts = new ArrayList<>();
		// Full product list for the outlet, used by addToCart to resolve a picked description back
		// to a complete ProductLayer.
		mProducts = AbiApplication.db
				.productLayerTempDAO().getAllProductsForOutlet();

		productCode = "";

		popupWindow = new ListPopupWindow(this);

		mSearchView.addTextChangedListener(new TextChangedListener() {
			@Override
			public void onTextChanged(CharSequence charSequence, EditText field) {
				// Searching starts at three characters; below that the old results are dropped and
				// the popup is closed, so one or two letters never reach the DAO.
				if (charSequence.length() >= 3) {
					// The term is wrapped in % on both sides, the SQL LIKE wildcard, so it matches
					// anywhere in the text: "ale" becomes "%ale%".
					searchedProducts = AbiApplication.db
							.productLayerTempDAO()
							.getProductsByWildCard(
									"%" + charSequence.toString() + "%");
					showListMenu(mSearchView, searchedProducts);
				} else {
					searchedProducts.clear();
					popupWindow.dismiss();
				}
			}
		});

		mPopupView = (RelativeLayout) findViewById(R.id.fbr_add_form);

		mPopupTitleView = (TextView) findViewById(R.id.quantifiable_title);

		mPopupAcceptBtn = (Button) findViewById(R.id.quantifiable_accept_btn);
		mPopupAcceptBtn.setOnClickListener(this);

		mPopupQtyView = (EditText) findViewById(R.id.quantifiable_qty);

		mPopupQtyView.addTextChangedListener(new TextChangedListener(
				mPopupQtyView) {
			@Override
			public void onTextChanged(CharSequence charSequence, EditText field) {
				String quantity = charSequence.toString().trim();
				// An empty or blank quantity marks the field "required" and disables Accept, so
				// addToCart is never reached from the button with nothing typed.
				boolean valid = quantity.length() > 0;
				field.setError(valid ? null : "required");

				mPopupAcceptBtn.setEnabled(valid);
			}
		});

		mContainer = (ViewGroup) findViewById(R.id.new_order_ll_container);
		createList();
	}

	/**
	 * Rebuilds the popup's adapter over the given results on every call and re-shows the popup,
	 * dismissing any copy that is already showing first.
	 */
	private void showListMenu(View anchor,
			final List<ProductLayer> searchedItems) {

		ArrayAdapter<ProductLayer> adapter = new ArrayAdapter<ProductLayer>(
				getActivity(), android.R.layout.simple_list_item_1,
				searchedItems) {
			public View getView(int position, View convertView, ViewGroup parent) {
				// visual settings for the list item
				View view = super.getView(position, convertView, parent);

				TextView listItem = (TextView) view
						.findViewById(android.R.id.text1);

				// Stretches each row's text to the popup width and sets black 12-unit text,
				// vertically centred.
				ViewGroup.LayoutParams params = listItem.getLayoutParams();
				params.width = ViewGroup.LayoutParams.MATCH_PARENT;
				listItem.setLayoutParams(params);

				listItem.setGravity(Gravity.CENTER_VERTICAL);
				listItem.setTextColor(Color.BLACK);
				listItem.setTextSize(12);

				return view;
			}
		};

		popupWindow.setAnchorView(anchor);
		popupWindow.setAdapter(adapter);

		popupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view,
					final int position, long id) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						String name = ((TextView) view).getText()
								.toString();
						// Keeps only the text after the first "=", trimmed: "X = Lager" gives
						// "Lager". With no "=", indexOf returns -1, so substring(0) keeps the
						// whole text.
						name = name.substring(name.indexOf("=") + 1).trim();

						ProductLayer searchedProduct = new ProductLayer();
						searchedProduct.setDescription(name);
						// A throwaway holder carrying only the description, used just for the
						// contains check; whether it matches depends on how QuantifiableHolder and
						// ProductLayer compare.
						QuantifiableHolder quantifiableHolder = new QuantifiableHolder(
								0, searchedProduct);
						if (mFbrs.contains(quantifiableHolder)) {
							mSearchView.setText("");
							Utils.hideSoftKeyboard(mSearchView);
							Toast.makeText(getActivity(),
									"Item already in the list.",
									Toast.LENGTH_SHORT).show();
							return;
						}

						mPopupTitleView.setText(name);
						// Prefilling "1" fires the quantity listener, which clears the error and
						// enables Accept.
						mPopupQtyView.setText("1");
						mPopupView.setVisibility(View.VISIBLE);
						popupWindow.dismiss();
					}
				});
			}
		});

		if (popupWindow.isShowing()) {
			popupWindow.dismiss();
		}

		popupWindow.show();
	}

	/**
	 * Drops every row and inflates one per holder in mFbrs, in list order, so it must run again
	 * after any addition to show the new item.
	 */
	private void createList() {
		mContainer.removeAllViews();

		for (int i = 0; i < mFbrs.size(); ++i) {
			final QuantifiableHolder quantifiableHolder = mFbrs.get(i);

			final View view = getLayoutInflater().inflate(
					R.layout.quantifiable_list_item, mContainer, false);

			((TextView) view.findViewById(R.id.quantifiable_ls_description))
					.setText(quantifiableHolder.getQuantifiable()
							.getDescription());

			EditText quantity = (EditText) view
					.findViewById(R.id.quantifiable_ls_quantity);
			quantity.setText(String.valueOf(quantifiableHolder.getQuantity()));
			quantity.addTextChangedListener(new TextChangedListener(quantity) {
				@Override
				public void onTextChanged(CharSequence charSequence,
						EditText field) {
					// Only a non-empty, digits-only value within int range updates the holder.
					// Clearing the field keeps the last quantity.
					if (charSequence.length() > 0
							&& TextUtils.isDigitsOnly(charSequence.toString())) {
						try {
							int quantity = Integer.parseInt(charSequence
									.toString());
							quantifiableHolder.setQuantity(quantity);
						} catch (NumberFormatException e) {
							// keep the last quantity
						}
					}
				}
			});

			// Removing a row takes the holder out of mFbrs and drops only that view, without a
			// full rebuild; the other rows keep their own holder references.
			view.findViewById(R.id.quantifiable_ls_remove_btn)
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							mFbrs.remove(quantifiableHolder);
							mContainer.removeView(view);
						}
					});

			mContainer.addView(view);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.fbr, menu);
		menu.findItem(R.id.action_excluded).setVisible(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		case R.id.action_next:
			nextPage();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Saves the list, then routes on. When returns are already collected it always opens the order
	 * summary. Otherwise a null or blank MLP indicator also leads there, and any non-blank
	 * indicator such as "Y" opens MLP returns first.
	 */
	private void nextPage() {
		SessionManager sessionManager = new SessionManager(this);
		try {
			sessionManager.saveFbrs(mFbrs);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		Outlet outlet = sessionManager.getOutletInfo();
		String mlpIndicator = outlet.getMlp_indicator();

		boolean returns_collected = ((SessionManager) sessionManager)
				.returnsCollected();
		if (!returns_collected) {

			if (mlpIndicator == null || mlpIndicator.trim().length() <= 0) {
				startActivity(new Intent(this, OrderSummaryActivity.class));
			} else {
				startActivity(new Intent(this, MlpReturnsActivity.class));
			}
		} else {
			startActivity(new Intent(FbrActivity.this,
					OrderSummaryActivity.class));
		}
	}

	/**
	 * Does the same duplicate check and form opening as the popup's click handler, but does not
	 * dismiss the popup.
	 */
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String name = ((TextView) view).getText().toString();
		name = name.substring(name.indexOf("=") + 1).trim();

		ProductLayer searchedProduct = new ProductLayer();
		searchedProduct.setDescription(name);
		QuantifiableHolder quantifiableHolder = new QuantifiableHolder(0,
				searchedProduct);
		if (mFbrs.contains(quantifiableHolder)) {
			mSearchView.setText("");
			Utils.hideSoftKeyboard(mSearchView);
			Toast.makeText(getActivity(), "Item already in the list.",
					Toast.LENGTH_SHORT).show();
			return;
		}

		mPopupTitleView.setText(name);
		mPopupQtyView.setText("1");
		mPopupView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.quantifiable_accept_btn:
			addToCart();
			break;
		default:
			break;
		}
	}

	/**
	 * Resolves the form title to the full product through mProducts.indexOf on a description-only
	 * ProductLayer, so the title must equal a listed product for get() to find it.
	 */
	private void addToCart() {
		String title = mPopupTitleView.getText().toString();

		ProductLayer searchedProduct = new ProductLayer();
		searchedProduct.setDescription(title);
		int indexOfProduct = mProducts.indexOf(searchedProduct);
		ProductLayer foundProduct = mProducts.get(indexOfProduct);
		Integer quantity = Validation.quantityOf(mPopupQtyView);
		// When Validation.quantityOf yields null, it returns with the form still open and nothing
		// added.
		if (quantity == null) {
			return;
		}
		QuantifiableHolder quantifiableHolder = new QuantifiableHolder(
				quantity, foundProduct);

		mFbrs.add(quantifiableHolder);
		createList();

		// Resets the search box, hides the form and drops the old results to leave the screen
		// ready for the next search.
		mSearchView.setText("");
		mPopupView.setVisibility(View.GONE);
		searchedProducts.clear();
		Utils.hideSoftKeyboard(mSearchView);
	}

	@Override
	public boolean onEditorAction(final TextView view, int actionId,
			KeyEvent keyEvent) {
		// The Done key only hides the keyboard and consumes the action; any other action is left
		// to the default handling.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			Utils.hideSoftKeyboard(view);
			return true;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		// Saves the current list before the default back handling, so row edits and removals
		// persist when leaving this way too.
		SessionManager sessionManager = new SessionManager(this);
		try {
			sessionManager.saveFbrs(mFbrs);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		super.onBackPressed();
	}

	private Context getActivity() {
		return this;
	}
}

/*
 * Shows one product image full size, with its description, both taken from the "image_url" and
 * "description" intent extras. Glide loads the image centred to fit, shows a placeholder until it
 * loads, and does not animate.
 */
package za.co.draratia.app.abidirect.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import za.co.draratia.app.abidirect.R;

public class ImageEnlargeActivity extends Activity {
	ImageView img;
	TextView productDesc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_enlarge);

		img = (ImageView) findViewById(R.id.img_enlarge);
		productDesc = (TextView) findViewById(R.id.txt_descr);

		String image_url = getIntent().getStringExtra("image_url");
		String description = getIntent().getStringExtra("description");
		// The "" + concatenation turns a missing description into the text "null" rather than
		// failing.
		productDesc.setText("" + description);

		Glide.with(this)
				.load(image_url)
				.fitCenter()
				.placeholder(R.drawable.no_imageee)
				.dontAnimate()
				.into(img);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

}

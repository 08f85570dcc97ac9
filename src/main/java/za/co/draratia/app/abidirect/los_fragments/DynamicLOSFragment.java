package za.co.draratia.app.abidirect.los_fragments;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * A pager page showing one image. The image travels in the arguments, either as a bitmap or as a
 * drawable id, so a pager can recreate the page through the no-arg constructor.
 */
public class DynamicLOSFragment extends Fragment implements PageFragment {
    private static final String ARG_IMAGE = "image";
    private static final String ARG_IMAGE_RES = "image_res";

    public DynamicLOSFragment() {
    }

    public DynamicLOSFragment(Bitmap image) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_IMAGE, image);
        setArguments(args);
    }

    protected DynamicLOSFragment(int imageRes) {
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE_RES, imageRes);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = new ImageView(getActivity());
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Bundle args = getArguments();
        if (args != null && args.containsKey(ARG_IMAGE)) {
            image.setImageBitmap((Bitmap) args.getParcelable(ARG_IMAGE));
        } else if (args != null) {
            image.setImageResource(args.getInt(ARG_IMAGE_RES));
        }
        return image;
    }
}

/*
 * Shows one product full screen: its catalog image, its name and, depending on a store setting,
 * its list price. Callers set the static productItem and backFragment before the view is created,
 * because init reads productItem at once. Both the hardware back key and the toolbar back button
 * read backFragment through backAction. The action bar is hidden while this screen shows. Going
 * back either puts a new cart detail fragment into the container, or, for checkout, removes the
 * fragment tagged ImgFragment and shows the action bar again.
 */
package com.nortevik.saleslite.Fragment;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.CommonValue;
import com.nortevik.saleslite.Model.Store_Config;
import com.nortevik.saleslite.Model.Store_Item;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Utils.NumberConvert;

import java.io.File;

/**
 * A simple {@link Fragment} subclass.
 */
public class ImageProductFragment extends Fragment implements CommonValue, View.OnClickListener {

    View rootView;
    Context mContext;


    ImageButton imb_backAction;

    /**
     * Route read by backAction, either "cartDetail" or "checkout". Any other non-null value makes
     * back do nothing, and it must be non-null, since a switch on a null String throws
     * NullPointerException.
     */
    public static String backFragment;

    ImageView imageProd;
    TextView nameProd, priceProd;

    /**
     * Product to display; it must be set before onCreateView runs, because init dereferences it
     * directly.
     */
    public static Store_Item productItem;


    public ImageProductFragment() {

    }


    public static ImageProductFragment newInstance(Bundle arguments) {
        ImageProductFragment fragment = new ImageProductFragment();
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_image_product, container, false);

        mContext = rootView.getContext();

        // Closes any soft keyboard left open by the previous screen.
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);

        AppCompatActivity activity = (AppCompatActivity) getActivity();

        // Hidden for the full-screen image; only the checkout back route shows it again.
        activity.getSupportActionBar().hide();


        // The root view must be focusable and hold focus to receive key events, so the listener
        // below sees the hardware back key.
        rootView.setFocusableInTouchMode(true);

        rootView.requestFocus();

        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only the key-down half of back is handled, and returning true consumes it so the
                // activity's own back handling does not also run; every other event returns false.
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            backAction();
                            return true;
                    }
                }
                return false;
            }
        });

        init();


        return rootView;
    }


    private void init() {

        // Read first because the price block below depends on its value.
        Store_Config config = AppMrg.getSpecificConfig("LiteShowPrice");

        imageProd = rootView.findViewById(R.id.imageProduct);
        nameProd = rootView.findViewById(R.id.txt_nameProduct);
        priceProd = rootView.findViewById(R.id.txt_price);
        imb_backAction = rootView.findViewById(R.id.action_bar_back);
        imb_backAction.setColorFilter(Color.WHITE);
        imb_backAction.setOnClickListener(this);




        // Images are read from the app's private files directory, e.g. image name shoe.jpg gives
        // <filesDir>/Catalog/shoe.jpg.
        String path = mContext.getFilesDir().toString() + "/Catalog/" + productItem.getImageName();

        Uri myUri = Uri.fromFile(new File(path));

        imageProd.setImageURI(myUri);

        nameProd.setText(productItem.getName());

        // Price is hidden only when LiteShowPrice is "false" and the item's check-price value is
        // null or 0, e.g. "false" with chkPrice 1 still shows it, and any value other than "false"
        // always shows it; INVISIBLE keeps the text's space in the layout.
        if (config.getValue().equals("false") &&
                (productItem.getChkPrice() == null || productItem.getChkPrice() == 0)) {
            priceProd.setVisibility(View.INVISIBLE);
        } else {
            priceProd.setVisibility(View.VISIBLE);
            priceProd.setText(NumberConvert.currencyFormat(productItem.getListPrice()));
        }




    }

    /**
     * Replaces whatever sits in fragment_container and records the transaction on the back stack.
     */
    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getFragmentManager();
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }


    private void backAction() {


        switch (backFragment) {
            case "cartDetail":

                Bundle arguments = new Bundle();

                // Passes a fresh empty Bundle, so the cart detail screen is rebuilt without
                // arguments.
                loadFragment(AppMrg.sharedAppMrg().commonCartDetailFragment.newInstance(arguments));

                break;


            case "checkout":

                // Sets checkout's static slide position and list flag before this overlay is
                // removed.
                CheckoutFragment.slidePosition = "COLLAPSED";

                CheckoutFragment.flagRv = true;

                FragmentManager fragmentManager = getFragmentManager();
                // Only acts if this overlay was added under the tag ImgFragment; otherwise nothing
                // is removed and the action bar stays hidden.
                if (fragmentManager.findFragmentByTag("ImgFragment") != null) {
                    fragmentManager.beginTransaction()
                            .remove(fragmentManager.findFragmentByTag("ImgFragment"))
                            .commit();

                    AppCompatActivity act = (AppCompatActivity) getActivity();

                    act.getSupportActionBar().show();
                }

                break;


        }


    }

    @Override
    public void onClick(View v) {
        // The toolbar back button takes the same route as the hardware back key.
        switch (v.getId()) {
            case R.id.action_bar_back:
                backAction();
                break;
        }
    }
}

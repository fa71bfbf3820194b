/*
 * Displays one finished order: its number, date, customer, memo and total, a table of its
 * products, and the stored signature when one exists. onCreate reads the static currentOrder and
 * blurBackground, loads the order's items through AppMrg into the static products_order list, and
 * only then calls setTableItems, which builds the table from that list. The on-screen back button
 * and the back key both just finish the activity, and onDestroy stops RackSpaceService.
 */
package com.nortevik.saleslite.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Logic.ImageConvert;
import com.nortevik.saleslite.Logic.RackSpaceService;
import com.nortevik.saleslite.Model.Store_OrderReq;
import com.nortevik.saleslite.Model.Store_OrderReqItem;
import com.nortevik.saleslite.R;
import com.nortevik.saleslite.Utils.NumberConvert;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows one completed order. The static currentOrder must be set before launch; when it is null,
 * as after the system restarted the process, the screen closes. rotate reads the static context.
 */
public class DetailsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Supplies every header value and the request id used to load the item list.
     */
    public static Store_OrderReq currentOrder;
    TextView OrderNoText, OrderNoVal, dateText, dateVal, CustomerText, TotalText, TotalVal, CustomerVal,memoValue;
    ImageView signatureView,lineSign, backBtn;
    /**
     * Static so another screen can set it before launch; onCreate wraps it in a BitmapDrawable.
     */
    public static Bitmap blurBackground;
    TableLayout tableProducts;
    public static Context context;
    /**
     * Static and replaced in each onCreate with the current order's items, so it still holds the
     * last order's items after the activity closes.
     */
    public static List<Store_OrderReqItem> products_order= new ArrayList<>();
    FrameLayout globalView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (currentOrder == null) {
            finish();
            return;
        }
        setContentView(R.layout.completed_transactions_detail);


        //add values, label ids
        OrderNoText = findViewById(R.id.orderNo);
        OrderNoVal = findViewById(R.id.orderLabel);
        dateText = findViewById(R.id.dateTxt);
        dateVal = findViewById(R.id.DateLabel);
        CustomerText= findViewById(R.id.CustomerTxt);
        CustomerVal = findViewById(R.id.customerLabel);
        signatureView= findViewById(R.id.signDetail);
        globalView= findViewById(R.id.globalView);
        TotalText = findViewById(R.id.totalLabel);
        TotalVal = findViewById(R.id.totalValueChk);
        lineSign= findViewById(R.id.lineSignature);
        backBtn= findViewById(R.id.backDetail);
        memoValue = findViewById(R.id.memoOrderValue);

        // A positive central id wins; zero or negative falls back to the local request id, so
        // central 0 with request 57 shows 57.
        if (currentOrder.getOrderCentralId() > 0){
            OrderNoVal.setText(String.valueOf(currentOrder.getOrderCentralId()));
        }
        else
            OrderNoVal.setText(String.valueOf(currentOrder.getOrderReqId()));

        memoValue.setText(currentOrder.getMemo());
        // No Locale is passed, so the month abbreviation follows the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, HH:mm");
        String date =(sdf.format(currentOrder.getOrderReqDate()));
        dateVal.setText(date);
        CustomerVal.setText(currentOrder.getCompanyName());

        BitmapDrawable ob = new BitmapDrawable(getResources(),blurBackground);

        // Must come before setTableItems, which renders one row per element of this list.
        products_order=AppMrg.getSpecificOrderReqItems(currentOrder.getOrderReqId());
        TotalText.setText(R.string.total);
        TotalVal.setText(NumberConvert.currencyFormat(currentOrder.getTotalAmount()));

        setTableItems();

        // Null or a string of 10 characters or fewer leaves the signature image and its line as
        // the layout defines them.
        if(currentOrder.getSignature() != null && currentOrder.getSignature().length() > 10) {
            Bitmap bitmap = ImageConvert.convert(currentOrder.getSignature());
            signatureView.setImageBitmap(bitmap);

            // The line under the signature is only shown once a signature image has been set.
            lineSign.setVisibility(View.VISIBLE);

        }

        backBtn.setOnClickListener(this);
    }


    /**
     * Adds a bold header row, then one row per item in products_order, in five columns: quantity,
     * name, per-piece price, a spacer and the line total. Rows are appended, so a second call
     * would repeat the whole table.
     */
    private void setTableItems (){
        tableProducts = findViewById(R.id.smallChkTable);

        tableProducts.setGravity(Gravity.CENTER);

        TableRow tbrow = new TableRow(this);
        TextView tv0 = new TextView(getApplicationContext());
        TextView tv1 = new TextView(getApplicationContext());
        TextView tv2 = new TextView(getApplicationContext());
        TextView tv3 = new TextView(getApplicationContext());
        TextView tv5 = new TextView(getApplicationContext());

        tv0.setTextSize(15);
        tv1.setTextSize(15);
        tv2.setTextSize(15);
        tv3.setTextSize(15);
        tv5.setTextSize(15);

        tv0.setText(R.string.qty);
        tv0.setTextColor(Color.parseColor("#6b6a6a"));
        tv0.setTypeface(Typeface.DEFAULT_BOLD);
        tbrow.addView(tv0);
        tv1.setText(R.string.description);
        tv1.setTextColor(Color.parseColor("#6b6a6a"));
        tv1.setGravity(Gravity.CENTER_HORIZONTAL);
        tv1.setTypeface(Typeface.DEFAULT_BOLD);
        tbrow.addView(tv1);
        tv2.setGravity(Gravity.END);
        tv2.setText(R.string.unitPrice);
        tv2.setTextColor(Color.parseColor("#6b6a6a"));
        tv2.setTypeface(Typeface.DEFAULT_BOLD);
        tbrow.addView(tv2);
        tv3.setGravity(Gravity.END);
        // A three-space column keeps a gap between the price and total columns, both
        // right-aligned.
        tv3.setText("   ");
        tbrow.addView(tv3);
        tv5.setGravity(Gravity.END);
        tv5.setText(R.string.total);
        tv5.setTextColor(Color.parseColor("#6b6a6a"));
        tv5.setTypeface(Typeface.DEFAULT_BOLD);
        tbrow.addView(tv5);

        tableProducts.addView(tbrow);

        // Agregar los productos desde la coleccion previamente filtrada.
        DecimalFormat integerFmt = new DecimalFormat("###,###,###.##");
        // Quantities print with up to two decimals and prices with up to three, trailing zeros
        // dropped, so a quantity of 3.0 shows as "3" and 1234.5 as "1,234.5" with the default
        // locale's separators.
        DecimalFormat priceFormat = new DecimalFormat("###,###,###.###");

        NumberFormat formatter = NumberFormat.getCurrencyInstance();

        for (int i = 0; i < products_order.size(); i++) {

            Store_OrderReqItem currentProduct = products_order.get(i);


            TableRow rowTable = new TableRow(getApplicationContext());

            TextView valueQty = new TextView(getApplicationContext());
            TextView labelDescription = new TextView(getApplicationContext());
            TextView valCost = new TextView(getApplicationContext());
            TextView emptyCol = new TextView(getApplicationContext());
            TextView valImpt = new TextView(getApplicationContext());

            valueQty.setTextColor(Color.parseColor("#6b6a6a"));
            labelDescription.setTextColor(Color.parseColor("#6b6a6a"));
            valCost.setTextColor(Color.parseColor("#6b6a6a"));
            valImpt.setTextColor(Color.parseColor("#6b6a6a"));

            valueQty.setTextSize(15);
            labelDescription.setTextSize(15);
            valCost.setTextSize(15);
            emptyCol.setTextSize(15);
            valImpt.setTextSize(15);

            valCost.setGravity(Gravity.END);
            valImpt.setGravity(Gravity.END);

            valueQty.setText(integerFmt.format(currentProduct.getQuantity()));
            rowTable.addView(valueQty);
            labelDescription.setText(currentProduct.getName());
            rowTable.addView(labelDescription);

            // The per-piece price divides the unit price by the pack size cut to an int. For
            // example, 12.00 over a pack of 6 gives 2.0, shown "$2", and 10.00 over 3 shows
            // "$3.333". %S upper-cases the formatted number, which leaves its digits unchanged.
            double costPieza = currentProduct.getUnitPrice()/currentProduct.getPackSize().intValue();
            valCost.setText(String.format("$%S", priceFormat.format(costPieza)));

            rowTable.addView(valCost);

            emptyCol.setText("   ");
            rowTable.addView(emptyCol);

            // The line total is the unit price times the whole quantity: 2 at 10.00 gives 20.00.
            double imp = (currentProduct.getUnitPrice() * currentProduct.getQuantity().intValue());
            // Quantity is cut to an int before multiplying, so 2.5 at 10.00 also gives 20.00.
            valImpt.setText(NumberConvert.currencyFormat(imp));
            rowTable.addView(valImpt);


            tableProducts.addView(rowTable);
        }

    }


    /**
     * Returns the default display's width in pixels, read from the system WindowManager.
     */
    private static int getScreenResolution(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics.widthPixels;
    }
    /**
     * Scales the bitmap to a quarter of the screen width wide and half of it tall, both by integer
     * division, then rotates it by degree and shows it as the signature. On a 1080 px wide screen
     * the target is 270 by 540, so a 300 by 100 bitmap scales by 0.9 and 5.4.
     */
    void rotate(float degree, Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int newW = DetailsActivity.getScreenResolution(DetailsActivity.context)/4;
        int newH = DetailsActivity.getScreenResolution(DetailsActivity.context)/2;
        Matrix mtx = new Matrix();
        mtx.postScale((float)newW / w, (float)newH / h);
        // Scaling is posted before rotation, so the target width and height apply to the unrotated
        // axes.
        mtx.postRotate(degree);
        // The filter flag set to true smooths the resampled pixels.
        Bitmap rotatedBMP = Bitmap.createBitmap(bitmap, 0, 0, w, h, mtx, true);
        signatureView.setImageBitmap(rotatedBMP);
    }



    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * The back key closes the screen the same way the on-screen back button does.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Stopping a service that isn't running has no effect, so this runs on every destroy
        // without a check.
        Intent rackspace= new Intent(getBaseContext(), RackSpaceService.class);
        stopService(rackspace);

        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Only the backDetail view is handled; clicks from any other view do nothing.
        switch (v.getId()){
            case R.id.backDetail:
                finish();
                break;

        }
    }
}

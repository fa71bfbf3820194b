/*
 * Shows the app's log entries as a list inside LogActivity. It uses a custom action bar whose left
 * button, like the hardware back key, starts a new instance of the shared tab activity's class and
 * finishes the current activity. The view and key handling are set up once in onCreateView. The
 * action bar, the list's layout tweaks and its adapter are rebuilt in onStart each time the
 * fragment starts, from a copy of AppMrg.listLog.
 */
package com.nortevik.saleslite.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nortevik.saleslite.Activity.LogActivity;
import com.nortevik.saleslite.Adapter.ListLogAdapter;
import com.nortevik.saleslite.Logic.AppMrg;
import com.nortevik.saleslite.Model.Store_OrderReq;
import com.nortevik.saleslite.Model.Struct_ItemLog;
import com.nortevik.saleslite.R;

import java.util.ArrayList;
import java.util.List;

public class LogFragment extends Fragment implements View.OnClickListener{

    View rootView;
    RecyclerView rv;
    ListLogAdapter adapter;
    Context mContext;
    TextView actionBarTitle;
    ImageButton imageButtonLeft;
    ImageButton imageButtonRight;


    /**
     * Orders read in onStart; the reference is replaced on each start.
     */
    List<Store_OrderReq> orderList = new ArrayList<>();
    /**
     * Adapter's backing list, a fresh copy of AppMrg.listLog made on each start.
     */
    List<Struct_ItemLog> logList = new ArrayList<>();


    public LogFragment() {

    }

    public static LogFragment newInstance(Bundle arguments) {
        LogFragment fragment = new LogFragment();
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_log,container,false);
        mContext = rootView.getContext();

        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);

        AppCompatActivity activity = (AppCompatActivity) getActivity();

        // Must be visible, because event() places the title and back button in its custom view.
        activity.getSupportActionBar().show();


        // Focus on the root view is what lets the key listener receive the hardware back key.
        rootView.setFocusableInTouchMode(true);

        rootView.requestFocus();

        rootView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                if(event.getAction() == KeyEvent.ACTION_DOWN) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:

                            // Back returns to the tab screen by starting the class of the shared
                            // tab activity instance, then finishing this activity so it leaves the
                            // task.
                            Intent intent = new Intent(getActivity(), AppMrg.sharedAppMrg().commonTabActivity.getClass());
                            getActivity().startActivity(intent);
                            getActivity().finish();

                            return true;
                    }
                }
                return false;
            }
        });

        return rootView;
    }





    @Override
    public void onStart() {
        super.onStart();

        // event() runs first, so the custom action bar is in place on every start.
        event();

        rv = rootView.findViewById(R.id.rv_Log);

        rv.setLayoutManager(new LinearLayoutManager(mContext));
        // Tells RecyclerView that adapter changes do not alter its own size, letting it skip
        // relaying out itself.
        rv.setHasFixedSize(true);
        // onStart runs again whenever the fragment returns to the foreground; the count check
        // keeps a second divider from being added to the same RecyclerView.
        if (rv.getItemDecorationCount() == 0)
            rv.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));


        // Small and Normal screens both get the tighter margins, while Large, XLarge and any
        // unmatched value keep the layout's own; sizeScreen must be non-null, since a switch on
        // null throws.
        switch (AppMrg.sizeScreen){
            case "Small":
                setSmallScreen(rv);
                break;

            case "Normal":
                setSmallScreen(rv);
                break;

            case "Large":
                break;

            case "XLarge":
                break;
        }

        // Orders with status 2 are read; for each one a Struct_ItemLog gets the orders label, the
        // log message followed by a space and the order id, and the modify date as text.
        orderList = AppMrg.getOrdersByStatus(2);

        for(int i = 0; i< orderList.size(); i ++){

            Struct_ItemLog item= new Struct_ItemLog();

            item.type = getString(R.string.orders);
            item.message = getString(R.string.logMessage)+ " " + orderList.get(i).getOrderReqId().toString();
            item.dateSync = orderList.get(i).getModifyDateTime().toString();

        }

        // The adapter gets a copy, so later changes to AppMrg.listLog do not appear until the next
        // start rebuilds it.
        logList = new ArrayList<>(AppMrg.listLog);
        adapter = new ListLogAdapter(mContext,logList);

        rv.setAdapter(adapter);


    }

    /**
     * Margins and padding are raw pixel values, not dp, so their visual size changes with screen
     * density; the params are set back on the view to apply the new margins.
     */
    private void setSmallScreen(RecyclerView rv) {

        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) rv.getLayoutParams();
        marginParams.setMargins(10, 5, 10, 0);
        rv.setLayoutParams(marginParams);
        rv.setPadding(5, 5, 5, 5);
    }

    private void event(){

        // The cast ties this fragment to LogActivity; any other host throws ClassCastException
        // here.
        LogActivity act = (LogActivity) getActivity();

        ActionBar actionBar = act.getSupportActionBar();
        // The up arrow is off because the custom view supplies its own back button.
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setCustomView(R.layout.custom_actionbar);

        View view =actionBar.getCustomView();

        actionBarTitle = view.findViewById(R.id.actionBar_title);
        imageButtonLeft = view.findViewById(R.id.action_bar_back);
        imageButtonRight = view.findViewById(R.id.action_bar_item);

        imageButtonLeft.setOnClickListener(this);
        // GONE rather than INVISIBLE, so the unused right button takes no space in the bar.
        imageButtonRight.setVisibility(View.GONE);

        actionBarTitle.setText(R.string.log);

    }

    @Override
    public void onClick(View v) {
        // Same exit as the hardware back key: it starts the tab activity and finishes this one.
        switch (v.getId()){
            case R.id.action_bar_back:

                Intent intent = new Intent(getActivity(), AppMrg.sharedAppMrg().commonTabActivity.getClass());
                getActivity().startActivity(intent);
                getActivity().finish();

                break;
        }
    }
}

/*
 * Shows a single-column list of operators for the category in the "from" extra, taken from the
 * operator list cached as JSON in shared preferences. onCreate reads "from", then GetId sets up
 * the toolbar and calls getOperatorList to fill the operator field. It attaches ListScreenAdapter
 * only when that list is non-empty. The search box filters the same list by operator name and
 * passes the result to the adapter. ItemClick opens RechargeActivity with the tapped operator's
 * data plus the category.
 */
package com.melvevia.loginimwalletWl.Recharge.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.gson.Gson;
import com.melvevia.loginimwalletWl.R;
import com.melvevia.loginimwalletWl.Recharge.dto.ListScreenAdapter;
import com.melvevia.loginimwalletWl.Util.ApplicationConstant;
import com.melvevia.loginimwalletWl.Util.dto.Operator;
import com.melvevia.loginimwalletWl.Util.dto.OperatorList;

import java.util.ArrayList;

public class OperatorListScreen extends AppCompatActivity {

    RecyclerView recycler_view;
    /**
     * The full, unfiltered list for the chosen category; every search filters from this list, so
     * typed text does not narrow an earlier result.
     */
    ArrayList<Operator> operator = new ArrayList<>();
    OperatorList operatorList = new OperatorList();
    ListScreenAdapter mAdapter;
    String type = "";
    String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_operator_list);
        // getExtras() is null when the launching intent has no extras, so this screen must be
        // started with a "from" extra; getOperatorList calls equalsIgnoreCase on it whenever a
        // list is cached.
        from = getIntent().getExtras().getString("from");
        GetId();
    }

    private void GetId() {

        recycler_view = (RecyclerView) findViewById(R.id.recycler_view0);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("Select Operator");

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Must run before the size check below because it replaces operator.
        getOperatorList();


        // With no operators, no adapter or layout manager is set, so the list stays blank and
        // mAdapter stays null, which the search listener checks.
        if (operator != null && operator.size() > 0) {

            mAdapter = new ListScreenAdapter(operator, this);
            // A span count of 1 lays items out as one vertical column.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
            recycler_view.setLayoutManager(gridLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);


        }


    }


    /**
     * Reads the operator list cached under operatorListPref. "from" is matched
     * case-insensitively. If no list is cached yet or no category matches, operator keeps its
     * earlier value, which starts as an empty list.
     */
    public void getOperatorList() {
        SharedPreferences pref = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE);

        String dataString = pref.getString(ApplicationConstant.INSTANCE.operatorListPref, null);
        // Gson returns null for a null string, which is the case when nothing is cached under this
        // key.
        operatorList = new Gson().fromJson(dataString, OperatorList.class);
        if (operatorList == null) {
            return;
        }

        // These are separate ifs, not else-if, but the category names differ, so at most one
        // matches; e.g. "dth" takes the DTH branch. A getter returning null leaves operator null,
        // which GetId's null check guards.
        if (from.equalsIgnoreCase("Prepaid")) {
            operator = operatorList.getPrepaidOperator();

        }

        if (from.equalsIgnoreCase("Postpaid")) {
            operator = operatorList.getPostpaidOperator();

        }

        if (from.equalsIgnoreCase("DTH")) {
            operator = operatorList.getDthOperator();

        }

        if (from.equalsIgnoreCase("Electricity")) {
            operator = operatorList.getElectricityOperator();

        }

        if (from.equalsIgnoreCase("water")) {
            operator = operatorList.getWater();

        }

        if (from.equalsIgnoreCase("Landline")) {
            operator = operatorList.getLandlineOperator();

        }

        if (from.equalsIgnoreCase("Gas")) {
            operator = operatorList.getGasOperator();

        }

        if (from.equalsIgnoreCase("Insurance")) {
            operator = operatorList.getInsurance();

        }


    }

    /**
     * The id travels as a String extra "selectedId", and the category goes as "ProviderName",
     * which RechargeActivity uses to decide which buttons to show.
     */
    public void ItemClick(String name, int id, String url, String param1, String param2, String param3, String param4) {
        Log.e("Click", " name: " + name + ", id: " + id + ", url: " + url
                + ", param1: " + param1 + ", param2: " + param2 + ", param3: " + param3);
        Intent intent = new Intent(this, RechargeActivity.class);
        intent.putExtra("selected", name);
        intent.putExtra("selectedId", String.valueOf(id));
        intent.putExtra("param1", param1);
        intent.putExtra("param2", param2);
        intent.putExtra("param3", param3);
        intent.putExtra("param4", param4);
        intent.putExtra("url", url);
        intent.putExtra("ProviderName", from);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);


        final MenuItem item = menu.findItem(R.id.action_search);
        // The action view of action_search, as declared in menu_search.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                Log.e("query", query);
                // Returning false leaves submit to the SearchView's default handling; filtering
                // happens on every text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Log.e("query", newText);
                // With no operators the list has no adapter, and there is nothing to filter.
                if (mAdapter == null) {
                    return true;
                }
                // Lower-casing both the query and the names makes the match case-insensitive; e.g.
                // "air" matches "Airtel". An empty query matches every name and restores the full
                // list.
                newText = newText.toLowerCase();
                ArrayList<Operator> filteredList = new ArrayList<>();
                for (Operator name : operator) {
                    final String text = name.getOPNAME().toLowerCase();
                    if (text.contains(newText)) {
                        filteredList.add(name);
                    }
                }

                mAdapter.filter(filteredList);
                return true;
            }
        });
        // Returning true makes the menu display.
        return true;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


}

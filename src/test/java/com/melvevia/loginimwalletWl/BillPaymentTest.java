/*
 * Robolectric tests of bill payment, from a dashboard tile through the operator list to the
 * RechargeActivity form. They cover the search filter, the inputs built from parameter labels,
 * bill fetch, payment and the form reset. Screens are opened with MobileRechargeTest's helpers
 * (openTile, row, start, dashboard), and the form is driven through TestSupport's type, click,
 * text, waitFor and dialogMessage. Each assertion depends on the operators, bills and balance that
 * the test server holds.
 */
package com.melvevia.loginimwalletWl;

import static com.melvevia.loginimwalletWl.MobileRechargeTest.dashboard;
import static com.melvevia.loginimwalletWl.MobileRechargeTest.openTile;
import static com.melvevia.loginimwalletWl.MobileRechargeTest.row;
import static com.melvevia.loginimwalletWl.MobileRechargeTest.start;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import com.melvevia.loginimwalletWl.Recharge.ui.OperatorListScreen;
import com.melvevia.loginimwalletWl.Recharge.ui.RechargeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillPaymentTest extends TestSupport {

    @After
    public void close() {
        // Teardown is delegated to MobileRechargeTest, whose helpers opened the screens used here.
        MobileRechargeTest.closeStarted();
    }


    /** Opens the tile's operator list and taps the operator at the position. */
    static RechargeActivity openOperator(int tile, int position) throws Exception {
        // Takes the list screen's next started intent, so the tap must actually launch an activity
        // before start runs.
        OperatorListScreen list = openTile(tile, OperatorListScreen.class);
        row((RecyclerView) list.findViewById(R.id.recycler_view0), position).performClick();
        return start(RechargeActivity.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void tileListsItsOperatorsSearchFiltersAndATapOpensTheForm() throws Exception {
        OperatorListScreen screen = openTile(R.id.electricity, OperatorListScreen.class);
        RecyclerView list = screen.findViewById(R.id.recycler_view0);
        // The electricity tile lists two operators before any search.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("City Power Board", text(row(list, 0), R.id.name));
        ((SearchView) ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView())
                .setQuery("STATE", false);
        assertEquals(1, list.getAdapter().getItemCount());
        // After filtering, row 0 is the surviving operator, so the extras checked below come from
        // it and not from City Power Board.
        row(list, 0).performClick();
        Intent form = shadowOf(screen).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("32", form.getStringExtra("selectedId"));
        assertEquals("images/op/power.png", form.getStringExtra("url"));
    }

    @Test
    public void formShowsOneInputPerParameterLabel() throws Exception {
        // The first insurance operator has two labels, so exactly two inputs become visible.
        RechargeActivity form = openOperator(R.id.Insurance, 0);
        assertEquals("Life Insurance Co", text(form, R.id.title));
        assertEquals("Policy Number", ((EditText) form.findViewById(R.id.option1)).getHint().toString());
        assertEquals("Date of Birth", ((EditText) form.findViewById(R.id.option2)).getHint().toString());
        assertEquals(View.VISIBLE, form.findViewById(R.id.option2).getVisibility());
        // A third input with no label stays hidden.
        assertEquals(View.GONE, form.findViewById(R.id.option3).getVisibility());
        // This operator offers no bill fetch, so its button is gone.
        assertEquals(View.GONE, form.findViewById(R.id.villPlanButton).getVisibility());
    }

    @Test
    public void fetchedBillFillsTheAmountAndAnUnknownNumberIsRefused() throws Exception {
        RechargeActivity form = openOperator(R.id.electricity, 0);
        type(form, R.id.ed_mobile, "100200300");
        click(form, R.id.villPlanButton);
        // Polls because the bill arrives asynchronously; the dialog message is empty until then.
        waitFor(() -> dialogMessage().length() > 0);
        assertEquals("Customer Name: Asha Verma\nBill Number: CPB-7781\nDue Date: 25-07-2025\nDue Amount: 850.00", dialogMessage());
        // The fetch copies the due amount into the amount field.
        assertEquals("850.00", text(form, R.id.ed_amount));
        type(form, R.id.ed_mobile, "999");
        click(form, R.id.villPlanButton);
        // A number without a bill yields this message instead of bill details.
        waitFor(() -> dialogMessage().equals("No bill found for this number"));
    }

    @Test
    public void billIsFoundByItsLabelledNumberAndAPaymentLowersItsDue() throws Exception {
        RechargeActivity form = openOperator(R.id.electricity, 1);
        click(form, R.id.villPlanButton);
        // A fetch with an empty number is refused before any request is made.
        assertEquals("This field is required", ((EditText) form.findViewById(R.id.ed_mobile)).getError().toString());
        assertEquals("Consumer Number", ((EditText) form.findViewById(R.id.option1)).getHint().toString());
        type(form, R.id.ed_mobile, "9876543210");
        // The bill is looked up by the number typed into the labelled "Consumer Number" input.
        type(form, R.id.option1, "500600700");
        click(form, R.id.villPlanButton);
        waitFor(() -> dialogMessage().endsWith("Due Amount: 1240.50"));
        type(form, R.id.ed_amount, "1000");
        click(form, R.id.bt_pay);
        // Amounts are shown with two decimals, so "1000" appears as 1000.00; the operator name is
        // added in brackets.
        waitFor(() -> dialogMessage().startsWith("Recharge of Rs. 1000.00 to 9876543210 (State Electricity Co) successful."));
        // Clearing the form after success leaves the labelled input visible.
        assertEquals(View.VISIBLE, form.findViewById(R.id.option1).getVisibility());
        type(form, R.id.ed_mobile, "500600700");
        click(form, R.id.villPlanButton);
        // The payment lowered the stored due: 1240.50 − 1000 = 240.50.
        waitFor(() -> dialogMessage().endsWith("Due Amount: 240.50"));
    }

    @Test
    public void payNeedsNumberAndAmountThenGoesThroughAndResets() throws Exception {
        RechargeActivity form = openOperator(R.id.dth, 0);
        // The DTH operator has no bill fetch, so its button is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.villPlanButton).getVisibility());
        // A single blank submit flags both required fields at once.
        click(form, R.id.bt_pay);
        assertEquals("This field is required", ((EditText) form.findViewById(R.id.ed_mobile)).getError().toString());
        assertEquals("This field is required", ((EditText) form.findViewById(R.id.ed_amount)).getError().toString());
        type(form, R.id.ed_mobile, "3001234567");
        type(form, R.id.ed_amount, "300");
        click(form, R.id.bt_pay);
        waitFor(() -> dialogMessage().startsWith("Recharge of Rs. 300.00 to 3001234567 (Tata Play) successful."));
        // A successful payment empties the number field.
        assertEquals("", text(form, R.id.ed_mobile));
        // Polls until the dashboard balance reflects the 300 debit.
        waitFor(() -> text(dashboard, R.id.Ubalance).equals("Rs. 4700.00"));
    }
}

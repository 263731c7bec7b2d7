package com.melvevia.loginimwalletWl.DMRBANK;

import com.melvevia.loginimwalletWl.DMR.ui.AddBeneficiary;

/** AddBeneficiary on the "bank" provider's (Bankopen) calls and stored sender. */
public class AddBeneficiaryBank extends AddBeneficiary {

    public AddBeneficiaryBank() {
        from = "bank";
    }
}

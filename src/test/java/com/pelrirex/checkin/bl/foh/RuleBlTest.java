/*
 * Checks the duplicate-phone rule against a store holding one added customer. A stored phone gives
 * the formatted message and that customer's id. An unknown phone, or the customer's own id passed
 * as the exclusion, gives neither.
 */
package com.pelrirex.checkin.bl.foh;

import static com.pelrirex.checkin.TestSupport.waitUntil;
import static com.pelrirex.checkin.ui.checkin.CheckInFlow.addCustomer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.helper.ParmOut;
import com.pelrirex.checkin.ui.checkin.checkincommands.CheckInCustomer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CompletableFuture;

/** The duplicate-customer rule that registration (J6, J7) rests on. */
@RunWith(RobolectricTestRunner.class)
public class RuleBlTest {

    private RuleBl ruleBl;

    @Before
    public void setUp() throws Exception {
        BehindLicence.activate();
        ruleBl = new CheckInCustomer(null, POSApplication.POSApp).ruleBl;
        addCustomer("customer-eve", "5558889999", "Eve", "Gray", "", 0);
    }

    /** The rule's message, with the id it hands back after it ("message|id"); it reads the store, so off the main thread. */
    private String check(String phone, String excludeId) {
        CompletableFuture<String> result = CompletableFuture.supplyAsync(() -> {
            try {
                ParmOut<String> id = new ParmOut<>();
                // A result of "|" means both the message and the returned id are empty strings,
                // because a null in either would print as "null".
                return ruleBl.checkForDuplicateCustomer(POSApplication.POSApp, phone, "", excludeId, id) + "|" + id.getValue();
            } catch (Exception e) {
                // An exception comes back as its text, so the assertions fail with that text
                // shown.
                return e.toString();
            }
        });
        waitUntil(result::isDone, 10000);
        return result.join();
    }

    @Test
    public void storedPhoneIsADuplicateAndHandsBackItsId() {
        String found = check("5558889999", "");
        // The phone is shown as 555-888-9999 and the name in capitals.
        assertTrue(found, found.startsWith("There are already customers with this Phone#\n\nNAME: EVE GRAY     PHONE: 555-888-9999\n"));
        assertTrue(found, found.endsWith("|customer-eve"));

        assertEquals("|", check("5550000000", ""));
        // Excluding customer-eve's own id means her phone counts as no duplicate.
        assertEquals("|", check("5558889999", "customer-eve"));
    }
}

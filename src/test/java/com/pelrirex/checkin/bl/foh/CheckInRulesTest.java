/*
 * Exercises the check-in rules on the seeded store as loaded by the check-in screen. Each test
 * activates afresh, which clears lookupWrapper before the screen loads it again, then takes the
 * presenter's waiting-list logic and the first company. The tests change that company's
 * redemption, game and issuance models in place, so the fresh setUp keeps one test's changes out
 * of the next. Redemption values and game days are computed directly. Saving a check-in runs on a
 * worker thread and reports through out-parameters.
 */
package com.pelrirex.checkin.bl.foh;

import static com.pelrirex.checkin.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.pelrirex.checkin.BehindLicence;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.helper.ModelHelper;
import com.pelrirex.checkin.helper.ParmOut;
import com.pelrirex.checkin.model.GameBaseModel;
import com.pelrirex.checkin.model.LoyaltyIssuanceBaseModel;
import com.pelrirex.checkin.model.LoyaltyLogModel;
import com.pelrirex.checkin.model.RedemptionBaseModel;
import com.pelrirex.checkin.model.RedemptionType;
import com.pelrirex.checkin.model.ServiceStatus;
import com.pelrirex.checkin.model.SharedCompanyBaseModel;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.WaitingListBaseModel;
import com.pelrirex.checkin.model.WaitingListItemBaseModel;
import com.pelrirex.checkin.model.VisitLogModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/** The rules of J9-J16 on the seeded store as the check-in screen loads it: redemption, game days, wait numbers, points. */
@RunWith(RobolectricTestRunner.class)
public class CheckInRulesTest {

    /**
     * Taken from the started screen's presenter, so it works on the lookups that screen loaded.
     */
    private WaitingListBl waitingListBl;
    /**
     * The asserts after each in-place change show that the rules read these same objects.
     */
    private SharedCompanyBaseModel company;

    @Before
    public void setUp() throws Exception {
        BehindLicence.activate();
        waitingListBl = BehindLicence.startCheckIn(false).get().getPresenter().waitingListBl;
        company = POSApplication.lookupWrapper.getLookUpCompany().getCompanyBaseModels().get(0);
    }

    /** Repositories wait for callbacks on the main looper: run the rule on a thread of its own. */
    private static <T> T offMain(Callable<T> work) {
        // Holds the result or the exception thrown; null means not finished, so work that returned
        // null would time out.
        AtomicReference<Object> out = new AtomicReference<>();
        // A separate thread, because waitUntil keeps the main looper turning here; running the
        // work on the main thread would block the callbacks it waits for.
        new Thread(() -> {
            try {
                out.set(work.call());
            } catch (Exception e) {
                out.set(e);
            }
        }).start();
        waitUntil(() -> out.get() != null, 20000);
        // Rethrown as AssertionError so the test fails with the cause attached.
        if (out.get() instanceof Exception) throw new AssertionError(out.get());
        @SuppressWarnings("unchecked") T t = (T) out.get();
        return t;
    }

    /**
     * Earned points and balance start equal, so each balance below is the starting points plus
     * what the save adds.
     */
    private SharedCustomerBaseModel customer(String id, String phone, int points) {
        SharedCustomerBaseModel c = new SharedCustomerBaseModel();
        c.setId(id);
        c.setCellPhone(phone);
        c.setLoyaltyProgramId("loyalty-1");
        c.setPointsEarned(points);
        c.setPointsBalance(points);
        return c;
    }

    /**
     * Out-parameters of saveWaitingList: the models it writes, the id of the entry it used and the
     * customer's new points balance.
     */
    private final List<Object> saved = new ArrayList<>();
    private final ParmOut<String> savedId = new ParmOut<>();
    private final ParmOut<Integer> balance = new ParmOut<>();

    private int save(WaitingListBaseModel entry, SharedCustomerBaseModel customer) {
        // Cleared first so saved holds only this save's models.
        saved.clear();
        // The returned int is the wait number the entry ended with, as the asserts read it.
        return offMain(() -> waitingListBl.saveWaitingList(saved, entry, customer, savedId, balance));
    }

    private static Date day(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        // clear() drops the current time of day, so the Date is local midnight of the given day.
        c.clear();
        // Calendar months count from 0, hence month - 1; day(y, 1, d) falls in January.
        c.set(year, month - 1, dayOfMonth);
        return c.getTime();
    }

    @Test
    public void redemptionValueByType() {
        // Built with a null argument; these value rules work on the shared lookups alone.
        RuleBl rules = new RuleBl(null);
        // Matrix (seed): 100 -> $5, 200 -> $12, 300 -> $20; the highest tier reached counts.
        assertEquals(0, rules.getLoyaltyRedemptionValue(99), 0);
        assertEquals(5, rules.getLoyaltyRedemptionValue(100), 0);
        // 299 is short of the 300 tier, so the 200 tier's $12 applies.
        assertEquals(12, rules.getLoyaltyRedemptionValue(299), 0);
        // Points far past the top tier still give only the top tier's value.
        assertEquals(20, rules.getLoyaltyRedemptionValue(5000), 0);

        RedemptionBaseModel r = company.getLoyaltyRedemption(); // $5 for every 100 points
        // Setting the type on the company's redemption moves the rule off the matrix.
        r.redemptionType = RedemptionType.PER_VISIT;
        // 250 points hold two whole hundreds: 2 x $5 = $10, and the remaining 50 give nothing.
        assertEquals(10, rules.getLoyaltyRedemptionValue(250), 0); // whole hundreds only
        r.redemptionType = RedemptionType.FIXED;
        assertEquals(10, rules.getLoyaltyRedemptionValue(200), 0);
        // 250 / 100 x $5 = $12.50.
        assertEquals(12.5, rules.getLoyaltyRedemptionValue(250), 0); // part of a hundred counts too
        Locale was = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // a comma for the decimal point
        try {
            // 333 / 100 x $5 = 16.65; the delta absorbs floating-point rounding, and the value
            // must not change under a locale that writes a comma.
            assertEquals(16.65, rules.getLoyaltyRedemptionValue(333), 0.001);
        } finally {
            // Restored in finally so a failure cannot leave later tests in the German locale.
            Locale.setDefault(was);
        }
        // With zero points per unit, the rule gives 0 whatever the balance.
        r.redemptionPoints = 0;
        assertEquals(0, rules.getLoyaltyRedemptionValue(200), 0);
    }

    @Test
    public void gameIsPlayedOnItsDaysWithinItsDates() {
        RuleBl rules = new RuleBl(null);
        GameBaseModel game = company.getGame();
        game.setStartDate(day(2025, 1, 6)); // a Monday
        game.setEndDate(day(2025, 1, 12));
        // Only Tuesday is switched off; the asserts show Monday and Sunday of the range are still
        // played.
        game.setIsTues(false);
        assertTrue(rules.isPlayGameToday(day(2025, 1, 6)));
        // Both the start and the end date count as inside the range.
        assertTrue(rules.isPlayGameToday(day(2025, 1, 12)));
        assertFalse(rules.isPlayGameToday(day(2025, 1, 7))); // Tuesday is off
        // The day before the start and the day after the end are outside it.
        assertFalse(rules.isPlayGameToday(day(2025, 1, 5)));
        assertFalse(rules.isPlayGameToday(day(2025, 1, 13)));
        // Without its wheel, the game is not played even on a valid day.
        game.setWheelOfFortune(null);
        assertFalse(rules.isPlayGameToday(day(2025, 1, 6)));
    }

    @Test
    public void newEntriesDrawWaitNumbersOpenOnesTakeMoreServices() {
        SharedCustomerBaseModel ann = customer("cust-ann", "5550100001", 40);
        assertEquals(1, save(waitingListBl.createCheckIn(ann), ann)); // the counter starts at 1
        // A save with a null customer still draws the next number, 2.
        assertEquals(2, save(waitingListBl.createCheckIn(customer("cust-bo", "5550100002", 0)), null));

        // An open entry for ann with wait number 7 is placed in the lookup by hand, as if she had
        // checked in earlier.
        WaitingListBaseModel open = waitingListBl.createCheckIn(ann);
        open.setId("wl-open");
        open.setWaitListNum(7);
        WaitingListItemBaseModel manicure = new WaitingListItemBaseModel();
        manicure.setItemName("Manicure");
        manicure.setUserInfo(new com.pelrirex.checkin.model.UserInfoBaseModel());
        open.getWaitingListItems().add(manicure);
        // Added to the list the rule searches for open entries.
        POSApplication.lookupWrapper.getLookUpWaitingList().getWaitingListBaseModels().add(open);

        // A second check-in by ann while her entry is open is merged into that entry instead of
        // drawing a new number.
        WaitingListBaseModel again = waitingListBl.createCheckIn(ann);
        again.getWaitingListItems().add(manicure);
        assertEquals(7, save(again, ann));
        assertEquals("wl-open", savedId.getValue());
        assertSame(open, saved.get(0));
        // The open entry now holds its own manicure and the one that was added.
        assertEquals(2, open.getWaitingListItems().size());
        assertEquals(50, (int) balance.getValue()); // 40 + 10 of the first visit today; none again

        WaitingListBaseModel appointment = waitingListBl.createCheckIn(ann);
        appointment.setAppointmentId("appt-1");
        appointment.getWaitingListItems().add(manicure);
        assertEquals(7, save(appointment, ann));
        assertEquals(1, open.getWaitingListItems().size()); // the appointment's services replace the open ones

        // Once the open entry is done, ann's next check-in is new and draws 3, after the 1 and 2
        // given above.
        open.setServiceStatus(ServiceStatus.DONE);
        assertEquals(3, save(waitingListBl.createCheckIn(ann), ann));
    }

    @Test
    public void visitPointsFollowTheDayRule() {
        Map<String, Object> issuance = new HashMap<>();
        // Every day is switched on with 0 cash and 2.0 non-cash; the keys come out as isSun,
        // sunCash, sunNonCash and so on, the names modelForMap maps onto the model.
        for (String d : new String[]{"sun", "mon", "tues", "wed", "thurs", "fri", "sat"}) {
            // "tues" gives isTues, the same flag as setIsTues above.
            issuance.put("is" + Character.toUpperCase(d.charAt(0)) + d.substring(1), true);
            issuance.put(d + "Cash", 0.0);
            issuance.put(d + "NonCash", 2.0);
        }
        company.loyaltyIssuance = ModelHelper.modelForMap(issuance, LoyaltyIssuanceBaseModel.class);
        SharedCustomerBaseModel ann = customer("cust-ann", "5550100001", 40);
        save(waitingListBl.createCheckIn(ann), ann);
        // 40 + 10 x 2 = 60.
        assertEquals(60, (int) balance.getValue()); // 10 a visit, doubled today
        assertEquals(1, (int) ann.getVisitCount());
        assertTrue(((VisitLogModel) saved.stream().filter(o -> o instanceof VisitLogModel).findFirst().get()).isFirstVisit);
        // The loyalty log records the 20 points of this visit.
        assertEquals(20, (int) ((LoyaltyLogModel) saved.stream().filter(o -> o instanceof LoyaltyLogModel).findFirst().get()).getPoints());

        // Only the day flags go off; the amounts stay.
        issuance.replaceAll((k, v) -> v instanceof Boolean ? false : v);
        company.loyaltyIssuance = ModelHelper.modelForMap(issuance, LoyaltyIssuanceBaseModel.class);
        SharedCustomerBaseModel bo = customer("cust-bo", "5550100002", 0);
        // With every day off, bo still gets the plain 10 points of a visit without doubling: 0 +
        // 10 = 10.
        save(waitingListBl.createCheckIn(bo), bo);
        assertEquals(10, (int) balance.getValue()); // a day that is off leaves the points as they are

        // With every loyalty program inactive, the balance stays at 0 and no loyalty log is
        // written.
        POSApplication.lookupWrapper.getLookUpLoyaltyProgram().getLoyaltyProgramBaseModels().forEach(p -> p.setIsActive(false));
        SharedCustomerBaseModel cy = customer("cust-cy", "5550100003", 0);
        save(waitingListBl.createCheckIn(cy), cy);
        assertEquals(0, (int) balance.getValue());
        assertNull(saved.stream().filter(o -> o instanceof LoyaltyLogModel).findFirst().orElse(null));
    }
}

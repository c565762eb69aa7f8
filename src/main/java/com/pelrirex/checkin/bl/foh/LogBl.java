/*
 * Builds unsaved visit log and loyalty log models stamped with a business time and a creation
 * time. Each time is stored both as yyyy-MM-dd HH:mm:ss text in the US locale and as epoch
 * milliseconds in a double. The visit path first asks the injected repository for existing logs
 * for this customer and ticket under the app's uid, and returns null if any exist. The loyalty
 * path builds a new model on every call. Persisting the returned models is left to the caller.
 */
package com.pelrirex.checkin.bl.foh;

import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.helper.DateUtils;
import com.pelrirex.checkin.model.LoyaltyLogModel;
import com.pelrirex.checkin.model.LoyaltyLogType;
import com.pelrirex.checkin.model.VisitLogModel;
import com.pelrirex.checkin.repository.IVisitLogRepository;

import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Named;

public class LogBl implements ILogBl {
    /**
     * Injected repository used only to look up existing visit logs; this class never writes
     * through it.
     */
    public IVisitLogRepository visitLogRepository;

    @Inject
    public LogBl(@Named("visitLogRepository") IVisitLogRepository visitLogRepository) {
        this.visitLogRepository = visitLogRepository;
    }

    @Override
    public VisitLogModel addCustomerVisitLog(String customerId, String ticketId, int ticketNum, Date businessDate, boolean isFirstTempCheckIn) throws IllegalAccessException, InstantiationException, InterruptedException, ExecutionException {
        // The lookup is scoped by the application-wide uid read from POSApplication.POSApp, so
        // that must be set before this method is called.
        List<VisitLogModel> visitLogModels = visitLogRepository.getCustomerVisitLog(customerId, ticketId, POSApplication.POSApp.getUid());

        // Only create a visit log when none exists yet for this ticket
        if (visitLogModels.size() == 0) {
            VisitLogModel visitLogModel = new VisitLogModel();

            // The text and numeric forms describe the same instant; for example, a business date
            // 1000 ms after the epoch gives a businessDateNum of 1000.0.
            visitLogModel.setBusinessDate(DateUtils.format(businessDate, "yyyy-MM-dd HH:mm:ss", Locale.US));
            visitLogModel.setCreateTime(DateUtils.format(DateUtils.now(), "yyyy-MM-dd HH:mm:ss", Locale.US));
            visitLogModel.setBusinessDateNum((double) businessDate.getTime());
            visitLogModel.setCreateTimeNum((double) DateUtils.now().getTime());
            visitLogModel.setCustomerId(customerId);
            visitLogModel.setTicketId(ticketId);
            visitLogModel.setTicketNum(ticketNum);
            // The first-visit mark comes from the caller's flag, not from the lookup result.
            visitLogModel.setIsFirstVisit(isFirstTempCheckIn);

            // Returned unsaved; the caller is responsible for persisting it.
            return visitLogModel;
        } else {
            // Null means a log already exists rather than an error, so callers must check for it.
            return null;
        }
    }

    @Override
    public LoyaltyLogModel addLoyaltyLog(String eCorpCustomerId, String cellPhone, String ticketId, int ticketNum, Date ticketTime, int points, LoyaltyLogType type) {
        // Unlike the visit log there is no lookup for an existing entry, so each call yields a new
        // log.
        LoyaltyLogModel loyaltyLogModel = new LoyaltyLogModel();

        loyaltyLogModel.setECorpCustomerId(eCorpCustomerId);
        loyaltyLogModel.setCellPhone(cellPhone);
        loyaltyLogModel.setTicketId(ticketId);
        loyaltyLogModel.setTicketNum(ticketNum);
        loyaltyLogModel.setBusinessDate(DateUtils.format(ticketTime, "yyyy-MM-dd HH:mm:ss", Locale.US));
        loyaltyLogModel.setCreateTime(DateUtils.format(DateUtils.now(), "yyyy-MM-dd HH:mm:ss", Locale.US));
        // ticketTime must not be null, because getTime() is called on it here and it is formatted
        // above.
        loyaltyLogModel.setBusinessDateNum((double) ticketTime.getTime());
        loyaltyLogModel.setCreateTimeNum((double) DateUtils.now().getTime());
        loyaltyLogModel.setPoints(points);
        loyaltyLogModel.setLoyaltyLogType(type);
        // Set to false explicitly, so the entry is not marked to skip cloud-function handling.
        loyaltyLogModel.setIsIgnoreCloudFunction(false);

        return loyaltyLogModel;
    }
}

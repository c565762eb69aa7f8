/*
 * Routes saves of mixed model batches to two repositories: RTBaseModel instances go to
 * miscRepository, and everything else, including null elements, goes to customerDtoRepository.
 * Each method first partitions its input by that test, then makes one repository call per
 * non-empty group, passing the same apiLoginId and transactionKey through. The JobCombo methods
 * also keep removals apart from additions, sending removals before additions within each group,
 * and issue the customerDto group's calls before the misc group's. No state is kept between calls
 * beyond the two injected repositories.
 */
package com.pelrirex.checkin.services;

import com.pelrirex.checkin.model.Jobs.JobCombo;
import com.pelrirex.checkin.model.RTBaseModel;
import com.pelrirex.checkin.repository.ICustomerDtoRepository;
import com.pelrirex.checkin.repository.IMiscRepository;
import com.pelrirex.checkin.util.Utilities;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class DBService implements IDBService {

    /**
     * Both repositories are set once by the constructor but are public, so other code can read or
     * replace them afterwards.
     */
    public ICustomerDtoRepository customerDtoRepository;
    public IMiscRepository miscRepository;

    @Inject
    public DBService(@Named("customerDtoRepository") ICustomerDtoRepository customerDtoRepository,
                     @Named("miscRepository") IMiscRepository miscRepository) {
        this.customerDtoRepository = customerDtoRepository;
        this.miscRepository = miscRepository;
    }

    /**
     * Saves the non-RTBaseModel group first and the RTBaseModel group second, then returns the
     * input list itself rather than anything the repositories produce. For example [rt1, x, rt2]
     * saves [x] through customerDtoRepository, then [rt1, rt2] through miscRepository. An empty
     * list makes no repository call; a null list throws NullPointerException at the loop.
     */
    @Override
    public List<Object> saveBatch(List<Object> items, String apiLoginId, String transactionKey) throws Exception {
        List<Object> rtModels = new ArrayList<Object>();
        List<Object> rfModels = new ArrayList<Object>();
        for (Object item : items) {
            if (item instanceof RTBaseModel) {
                rtModels.add(item);
            } else {
                rfModels.add(item);
            }
        }

        // Empty groups are skipped, so a repository is never called with an empty batch.
        if (rfModels.size() > 0) {
            customerDtoRepository.saveBatch(rfModels, apiLoginId, transactionKey);
        }

        if (rtModels.size() > 0) {
            miscRepository.saveBatch(rtModels, apiLoginId, transactionKey);
        }

        return items;
    }

    /**
     * Same partition and order as saveBatch, but each group goes to the repositories' Async
     * methods and nothing is returned to the caller.
     */
    @Override
    public void saveBatchAsync(List<Object> items, String apiLoginId, String transactionKey) throws Exception {
        List<Object> rtModels = new ArrayList<Object>();
        List<Object> rfModels = new ArrayList<Object>();
        for (Object item : items) {
            if (item instanceof RTBaseModel) {
                rtModels.add(item);
            } else {
                rfModels.add(item);
            }
        }

        if (rfModels.size() > 0) {
            customerDtoRepository.saveBatchAsync(rfModels, apiLoginId, transactionKey);
        }

        if (rtModels.size() > 0) {
            miscRepository.saveBatchAsync(rtModels, apiLoginId, transactionKey);
        }
    }

    /**
     * Splits both the remove and add lists by the RTBaseModel test into two JobCombo buckets, then
     * saves each bucket with at most two calls: one holding only removals, then one holding only
     * additions. Example: removes [A(RT), B] and adds [C] give rf removes [B] and adds [C], and rt
     * removes [A]; B is removed and that result passed to Utilities.sleeper, then C is added, then
     * A is removed through miscRepository.
     */
    @Override
    public JobCombo saveBatchCombo(JobCombo jobCombo, String apiLoginId, String transactionKey) throws Exception {
        // Each bucket gets its own empty lists up front so the partition loops can add to them
        // without null checks.
        JobCombo rfModels = new JobCombo();
        rfModels.setAddObjects(new ArrayList<Object>());
        rfModels.setRemoveObjects(new ArrayList<Object>());

        JobCombo rtModels = new JobCombo();
        rtModels.setAddObjects(new ArrayList<Object>());
        rtModels.setRemoveObjects(new ArrayList<Object>());

        // Removals are partitioned before additions, and each bucket keeps the input order.
        for (Object item : jobCombo.getRemoveObjects()) {
            if (item instanceof RTBaseModel) {
                rtModels.getRemoveObjects().add(item);
            } else {
                rfModels.getRemoveObjects().add(item);
            }
        }

        for (Object item : jobCombo.getAddObjects()) {
            if (item instanceof RTBaseModel) {
                rtModels.getAddObjects().add(item);
            } else {
                rfModels.getAddObjects().add(item);
            }
        }

        // One JobCombo is reused for every call; each step gives it fresh lists instead of
        // clearing the old ones, so the lists handed to an earlier call are left unchanged.
        JobCombo single = new JobCombo();

        // Only when a group has both removals and additions does the removal call's result go to
        // Utilities.sleeper before the additions are sent.
        boolean sleep = rfModels.getAddObjects().size() > 0 && rfModels.getRemoveObjects().size() > 0;

        if (sleep) {
            if (rfModels.getRemoveObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getRemoveObjects().addAll(rfModels.getRemoveObjects());
                JobCombo res = customerDtoRepository.saveBatchCombo(single, apiLoginId, transactionKey);
                Utilities.sleeper(res);
            }

            if (rfModels.getAddObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getAddObjects().addAll(rfModels.getAddObjects());
                customerDtoRepository.saveBatchCombo(single, apiLoginId, transactionKey);
            }
        } else {
            // With only one kind of change present, or none, at most one of the two calls below
            // runs and Utilities.sleeper is not called.
            if (rfModels.getRemoveObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getRemoveObjects().addAll(rfModels.getRemoveObjects());
                customerDtoRepository.saveBatchCombo(single, apiLoginId, transactionKey);
            }

            if (rfModels.getAddObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getAddObjects().addAll(rfModels.getAddObjects());
                customerDtoRepository.saveBatchCombo(single, apiLoginId, transactionKey);
            }
        }

        // The RTBaseModel bucket follows the same rule against miscRepository, and starts only
        // after every customerDtoRepository call above has returned.
        boolean sleep2 = rtModels.getAddObjects().size() > 0 && rtModels.getRemoveObjects().size() > 0;

        if (sleep2) {
            if (rtModels.getRemoveObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getRemoveObjects().addAll(rtModels.getRemoveObjects());
                JobCombo res2 = miscRepository.saveBatchCombo(single, apiLoginId, transactionKey);
                Utilities.sleeper(res2);
            }

            if (rtModels.getAddObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getAddObjects().addAll(rtModels.getAddObjects());
                miscRepository.saveBatchCombo(single, apiLoginId, transactionKey);
            }
        } else {
            if (rtModels.getRemoveObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getRemoveObjects().addAll(rtModels.getRemoveObjects());
                miscRepository.saveBatchCombo(single, apiLoginId, transactionKey);
            }

            if (rtModels.getAddObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getAddObjects().addAll(rtModels.getAddObjects());
                miscRepository.saveBatchCombo(single, apiLoginId, transactionKey);
            }
        }

        // The input jobCombo is returned as is; the repositories' returned JobCombo objects are
        // not merged into it.
        return jobCombo;
    }

    /**
     * Same partition and call order as saveBatchCombo, but additions and lone removals go to the
     * repositories' Async methods. When a group has both kinds, its removal stays a blocking
     * saveBatchCombo call whose result goes to Utilities.sleeper, so that group's additions are
     * sent only after the removal call returns.
     */
    @Override
    public void saveBatchComboAsync(JobCombo jobCombo, String apiLoginId, String transactionKey) throws Exception {
        JobCombo rfModels = new JobCombo();
        rfModels.setAddObjects(new ArrayList<Object>());
        rfModels.setRemoveObjects(new ArrayList<Object>());

        JobCombo rtModels = new JobCombo();
        rtModels.setAddObjects(new ArrayList<Object>());
        rtModels.setRemoveObjects(new ArrayList<Object>());

        for (Object item : jobCombo.getRemoveObjects()) {
            if (item instanceof RTBaseModel) {
                rtModels.getRemoveObjects().add(item);
            } else {
                rfModels.getRemoveObjects().add(item);
            }
        }

        for (Object item : jobCombo.getAddObjects()) {
            if (item instanceof RTBaseModel) {
                rtModels.getAddObjects().add(item);
            } else {
                rfModels.getAddObjects().add(item);
            }
        }

        JobCombo single = new JobCombo();

        boolean sleep = rfModels.getAddObjects().size() > 0 && rfModels.getRemoveObjects().size() > 0;

        if (sleep) {
            if (rfModels.getRemoveObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getRemoveObjects().addAll(rfModels.getRemoveObjects());
                // Blocking, unlike the calls in the else branch below; its returned JobCombo is
                // what Utilities.sleeper receives.
                JobCombo res = customerDtoRepository.saveBatchCombo(single, apiLoginId, transactionKey);
                Utilities.sleeper(res);
            }

            if (rfModels.getAddObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getAddObjects().addAll(rfModels.getAddObjects());
                customerDtoRepository.saveBatchComboAsync(single, apiLoginId, transactionKey);
            }
        } else {
            if (rfModels.getRemoveObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getRemoveObjects().addAll(rfModels.getRemoveObjects());
                customerDtoRepository.saveBatchComboAsync(single, apiLoginId, transactionKey);
            }

            if (rfModels.getAddObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getAddObjects().addAll(rfModels.getAddObjects());
                customerDtoRepository.saveBatchComboAsync(single, apiLoginId, transactionKey);
            }
        }

        // As in saveBatchCombo, the miscRepository calls come only after the customerDtoRepository
        // calls above have been issued or, for a blocking removal, have returned.
        boolean sleep2 = rtModels.getAddObjects().size() > 0 && rtModels.getRemoveObjects().size() > 0;

        if (sleep2) {
            if (rtModels.getRemoveObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getRemoveObjects().addAll(rtModels.getRemoveObjects());
                JobCombo res2 = miscRepository.saveBatchCombo(single, apiLoginId, transactionKey);
                Utilities.sleeper(res2);
            }

            if (rtModels.getAddObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getAddObjects().addAll(rtModels.getAddObjects());
                miscRepository.saveBatchComboAsync(single, apiLoginId, transactionKey);
            }
        } else {
            if (rtModels.getRemoveObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getRemoveObjects().addAll(rtModels.getRemoveObjects());
                miscRepository.saveBatchComboAsync(single, apiLoginId, transactionKey);
            }

            if (rtModels.getAddObjects().size() > 0) {
                single.setAddObjects(new ArrayList<Object>());
                single.setRemoveObjects(new ArrayList<Object>());
                single.getAddObjects().addAll(rtModels.getAddObjects());
                miscRepository.saveBatchComboAsync(single, apiLoginId, transactionKey);
            }
        }

    }
}

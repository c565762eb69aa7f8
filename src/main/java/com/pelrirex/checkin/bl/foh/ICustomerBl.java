/*
 * Contract for customer operations. It covers creating an empty customer for a position and adding
 * a customer. It also covers creating corporate and account records from names and contact
 * details, and looking up points by cell phone with a point factor.
 */
package com.pelrirex.checkin.bl.foh;

import com.pelrirex.checkin.model.ECorpCustomerBaseModel;
import com.pelrirex.checkin.model.SharedCustomerBaseModel;
import com.pelrirex.checkin.model.api.CustomerAccountWebApiDto;
import com.pelrirex.checkin.model.dto.CustomerPointDto;

import java.util.concurrent.ExecutionException;

public interface ICustomerBl {
    SharedCustomerBaseModel createEmptyCustomer(int position);

    void addCustomer(SharedCustomerBaseModel sharedCustomerBaseModel);

    ECorpCustomerBaseModel addCustomerCorp(String firstName, String lastName) throws InterruptedException, ExecutionException;

    CustomerAccountWebApiDto addCustomerAccount(String firstName, String lastName, String email, String phone, int type, int status);

    CustomerPointDto getCustomerPoints(String cellPhone, int pointFactor);
}

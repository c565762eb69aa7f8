/*
 * Looks up user info for an employee id.
 */
package com.pelrirex.checkin.bl.lookup;

import com.pelrirex.checkin.model.UserInfoBaseModel;

public interface ILookUpEmployee {
    UserInfoBaseModel getUserInfo(String employeeId);
}

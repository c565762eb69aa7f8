/*
 * Member-less marker type that RestResponseObject implements, so callers can hold a response
 * whatever its payload type.
 */
package com.pelrirex.checkin.model.api;

public interface IRestResponseObject {
}

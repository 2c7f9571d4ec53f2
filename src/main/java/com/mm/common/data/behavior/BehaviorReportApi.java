/*
 * Declares one POST call to the behavior/report path that sends a caller-built RequestBody and
 * yields a PendingRequest wrapping a ResultBean with an untyped payload.
 */
package com.mm.common.data.behavior;

import reactive.PendingRequest;

import com.mm.lib.base.http.model.ResultBean;

import retrofit2.http.Body;
import retrofit2.http.POST;

import okhttp3.RequestBody;

public interface BehaviorReportApi {
    @POST("behavior/report")
    PendingRequest<ResultBean<Object>> report(@Body RequestBody body);
}

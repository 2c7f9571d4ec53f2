/*
 * Declares one POST call to the behavior/report path that sends a caller-built RequestBody and
 * yields a PendingRequest wrapping a ResultBean with an untyped payload.
 */
package com.mm.common.data.behavior;

import async.PendingRequest;

import com.mm.lib.base.http.model.ResultBean;

import netapi.HttpBody;
import netapi.HttpPost;

import okhttp3.RequestBody;

public interface BehaviorReportApi {
    @HttpPost("behavior/report")
    PendingRequest<ResultBean<Object>> report(@HttpBody RequestBody body);
}

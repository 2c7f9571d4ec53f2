/*
 * Declares the guard-related HTTP calls: each POSTs a caller-built request body to its relative
 * path and returns a PendingRequest of a ResultBean.
 */
package api;

import retrofit2.http.Body;
import retrofit2.http.POST;

import com.mm.lib.base.http.model.ResultBean;
import com.mm.lib.base.http.model.ResultListBean;
import com.mm.module.message.model.GuardLogBean;
import com.mm.module.message.model.SecretFriendModel;
import com.mm.module.message.model.WatchCenterBean;

import reactive.PendingRequest;

import java.util.List;

import okhttp3.RequestBody;

/**
 * List calls wrap items in ResultListBean; the pop-status call types its payload as Object, so no
 * model class describes it.
 */
public interface GuardApi {

    /** 守护密友 */
    @POST("guard/guardList")
    PendingRequest<ResultBean<ResultListBean<List<SecretFriendModel>>>> getGuardList(@Body RequestBody requestBody);

    /** 守护日志 */
    @POST("guard/guardLog")
    PendingRequest<ResultBean<ResultListBean<List<GuardLogBean>>>> getGuardLog(@Body RequestBody requestBody);

    /**
     * @return 是否展示密友看顾中心入口弹窗
     */
    @POST("guard/guardCenterPopStatus")
    PendingRequest<ResultBean<Object>> getGuardCenterPopStatus(@Body RequestBody body);

    /**
     * 谁在看顾我
     *
     * @return 密友看护
     */
    @POST("guard/guardCenter")
    PendingRequest<ResultBean<WatchCenterBean>> getGuardCenter(@Body RequestBody body);
}

/*
 * Sends a message to the log report URL as a fire-and-forget form POST through a lazily created
 * singleton. The outcome is only written to the local log. Errors, whether thrown while building
 * the request or returned by the server, never reach the caller.
 */
package verify;

import constant.UrlConfig;

import net.ApiService;
import net.RequestCallback;
import net.RequestClient;
import net.RequestConfig;

import util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class LogReporter {

    public static volatile LogReporter instance;

    public static LogReporter getInstance() {
        if (instance == null) {
            synchronized (LogReporter.class) {
                if (instance == null) {
                    instance = new LogReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 日志上报
     */
    public void reportLog(String msg) {
        try {
            Map params = ApiService.getInstance().buildLogReportParams(msg);
            String url = UrlConfig.getLogReportUrl();
            RequestClient requestClient = new RequestClient(url);
            Map headers = new HashMap<>(1);
            headers.put("Content-Type", "application/x-www-form-urlencoded");
            RequestConfig httpConfig = new RequestConfig();
            // Marks the request as a log report. No timeouts are set here, so RequestConfig's own
            // values apply.
            httpConfig.setLogReport(true);

            requestClient.post(params, headers, httpConfig, new RequestCallback() {
                @Override
                public void onFailure(int responseCode, String response) {
                    LogUtils.log("PROCESS_SDK_LOGTAG<-->", "logReport  onFailure-->", responseCode);
                    LogUtils.logResponse("NET_INFO_SDK_LOGTAG<-->", "logReport onFailure response-->", response);
                }

                @Override
                public void onSuccess(int responseCode, String response) {

                    LogUtils.logResponse("NET_INFO_SDK_LOGTAG<-->", "logReport response-->", response);
                }
            });

        } catch (Exception e) {
            // Exceptions raised while building or posting the request are only printed, so
            // reportLog never throws an Exception to its caller.
            e.printStackTrace();
        }
    }
}

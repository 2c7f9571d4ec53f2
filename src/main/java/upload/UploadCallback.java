/*
 * Receives the outcome of an UploadManager upload. Callers implement the one spelling they need;
 * UploadManager reports through every spelling, and the others do nothing. A result map takes
 * each local path to the URL it was stored under; the list holds the paths that failed.
 */
package upload;

import java.util.List;
import java.util.Map;

public interface UploadCallback {
    default void onUploadPrepared(Map<?, ?> formData) {
    }

    /** Each path to the key its stored URL comes under in onSuccess (the path itself). */
    default void onPrepared(Map<String, String> keys) {
    }

    /** The stored URL of each uploaded path, before onSuccess. */
    default void onUploadMap(Map<String, String> uploaded) {
    }

    default void onSuccess(Map<String, String> uploaded, List<String> failed) {
    }

    default void onUploadSuccess(Map<?, ?> uploaded, List<?> failed) {
    }

    default void onError(String error) {
    }

    default void onFailure(Map<String, String> failed) {
    }

    default void onUploadFailed(String error) {
    }

    default void onFailure(String error) {
    }
}

/*
 * The remark of a voice greeting (VoiceGreetViewModel): saved with the greeting through
 * CustomSayApi's voice update (profile/updateVoiceCustomSay).
 */
package api

import app.api.BooleanFlagMapper
import app.api.CustomSayRepository
import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.common.utils.toObservable
import io.reactivex.rxjava3.core.Observable

object RemarkApi {
    fun saveRemark(greetId: Int, remark: String): Observable<Boolean> =
        CustomSayRepository.api.updateVoiceCustomSay(
            IBaseHttpService.mapToRequestBody(hashMapOf<String, Any>("user_custom_say_id" to greetId, "remark" to remark))
        ).toObservable().map(BooleanFlagMapper)
}

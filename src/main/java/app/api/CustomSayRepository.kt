/*
 * The user's custom greetings as GreetViewModel reaches them (ApiService.resourceUtil): the list of
 * one kind ("message", "voice", "image"), adding a text, picture or voice greeting and deleting
 * one, over CustomSayApi.
 */
package app.api

import com.mm.lib.base.http.IBaseHttpService
import com.mm.lib.common.utils.toObservable
import com.mm.module.user.model.GreetModel
import io.reactivex.rxjava3.core.Observable
import service.ServiceLocator

object CustomSayRepository {

    val api: CustomSayApi by lazy { ServiceLocator.instance.getService(CustomSayApi::class.java) }

    @Suppress("UNCHECKED_CAST")
    fun getGreetList(type: String): Observable<List<GreetModel>> =
        api.getUserCustomSayList(IBaseHttpService.mapToRequestBody(hashMapOf<String, Any>("type" to type)))
            .toObservable()
            .map { ListResultMapper.apply(it) as List<GreetModel> }

    /** A text (type "message") or a picture's address (type "image"). */
    fun addGreet(content: String, type: String): Observable<Boolean> =
        api.addUserCustomSay(IBaseHttpService.mapToRequestBody(hashMapOf<String, Any>("type" to type, "content" to content)))
            .toObservable()
            .map(BooleanFlagMapper)

    fun addVoiceGreet(voiceUrl: String, duration: Int, type: String): Observable<Boolean> =
        api.addUserCustomSay(
            IBaseHttpService.mapToRequestBody(hashMapOf<String, Any>("type" to type, "content" to voiceUrl, "voice_duration" to duration))
        ).toObservable().map(BooleanFlagMapper)

    fun deleteGreet(id: Int): Observable<Boolean> =
        api.deleteUserCustomSay(IBaseHttpService.mapToRequestBody(hashMapOf<String, Any>("user_custom_say_id" to id)))
            .toObservable()
            .map(BooleanFlagMapper)
}

/*
 * The service that keeps a voice or video call running while its screen is away; the call's
 * state lives in its CallViewModel2. It registers itself in ServiceRegistry while it runs, so
 * other parts (the IM logout notice, the chat screen) can find the call in progress.
 */
package com.mm.module.message.service

import com.mm.lib.common.BaseService
import com.mm.module.message.vm.CallViewModel2

class CallService : BaseService<CallViewModel2>()

package androidx.compose.runtime

import androidx.compose.foundation.SyncResponseParseFunction
import androidx.compose.foundation.text.input.internal.ConsentResponseParser
import com.lorrafen.consent2.sync.dto.ConsentSyncDto
import option.Present
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import consent.sync.ConsentApplyCall
import consent.sync.ConsentSyncManager

  /**
   * caseIndex 0 belonged to an unrelated library and is cut. Otherwise first is the ConsentSyncManager, second the
   * Present payload, and p0 a Triple of three strings.
   */
  class SyncPipeline(val caseIndex: Int, val first: Any, val second: Any) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
      when (caseIndex) {
        else -> {
          val syncData = p0 as Triple<String, String, String>
          val consent = (first as ConsentSyncManager)
          val syncEvent = second as Present<*>
          val syncApi = consent.syncApi
          val dto = syncEvent.content as ConsentSyncDto
          // The GPP SID and session number are read when this function runs, not later when the
          // call executes.
          val gppSid = consent.gppRepository.getGppSid()
          val sessionNumber = consent.sessionTracker.getSession()?.id ?: 0L
          // The Triple parts are passed in order, followed by the session number, the payload and
          // the GPP SID.
          val call = ConsentApplyCall(syncApi, syncData.first, syncData.second, syncData.third, sessionNumber, dto, gppSid)
          // Runs the call in the background and maps its response
          return Single.fromCallable(call).map { SyncResponseParseFunction(ConsentResponseParser(syncApi, 2)).invoke(it) }.subscribeOn(Schedulers.io())
        }
      }
    }

  }

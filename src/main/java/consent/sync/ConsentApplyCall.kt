package consent.sync

import com.lorrafen.consent2.sync.dto.ConsentSyncDto
import com.lorrafen.consent2.sync.dto.SyncRequest
import java.util.concurrent.Callable
import okhttp3.Response

/** One sync post: the identities, session and GPP section ids around the payload. */
class ConsentApplyCall(
    private val syncApi: SyncDependencies,
    private val instanceId: String,
    private val adid: String,
    private val userId: String,
    private val session: Long,
    private val dto: ConsentSyncDto,
    private val gppSid: String,
) : Callable<Response> {
    override fun call(): Response = syncApi.postApplies(SyncRequest(instanceId, adid, userId, session, gppSid, dto))
}

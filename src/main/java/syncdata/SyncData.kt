package syncdata

import com.lorrafen.consent2.sync.dto.ConsentSyncDto
import option.Option

/** What one sync would post: the payload, or Absent while a precondition fails. */
data class SyncData(val payload: Option<ConsentSyncDto>)
